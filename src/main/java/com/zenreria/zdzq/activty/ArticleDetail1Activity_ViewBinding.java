/*
 * Connects the four view fields of ArticleDetail1Activity to views found under a root view.
 * unbind() clears those fields again and drops the reference to the activity.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cuxv.yqjpgmx.fjmxirg.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class ArticleDetail1Activity_ViewBinding implements Unbinder {
  private ArticleDetail1Activity target;

  @UiThread
  public ArticleDetail1Activity_ViewBinding(ArticleDetail1Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.mtitle, "field 'mtitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.qib_back = Utils.findRequiredViewAsType(source, R.id.qibback, "field 'qib_back'", QMUIAlphaImageButton.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ArticleDetail1Activity target = this.target;
    // Because target is nulled here, unbind() can run only once; a second call would read fields
    // through a null target.
    this.target = null;

    target.mtitle = null;
    target.tv1 = null;
    target.qib_back = null;
    target.fl = null;
  }
}
