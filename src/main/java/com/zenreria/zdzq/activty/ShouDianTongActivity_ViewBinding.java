/*
 * ButterKnife finds this class by the activity's class name plus _ViewBinding. It calls the
 * constructor with the window's decor view as source, so the layout holding topbar, kaiguan and
 * bannerView must already be set. unbind later sets those three fields back to null.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cuxv.yqjpgmx.fjmxirg.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Assigns each view by id when the activity binds. findRequiredViewAsType throws if an id is
 * missing from the layout or the view has another type.
 */
public class ShouDianTongActivity_ViewBinding implements Unbinder {
  private ShouDianTongActivity target;

  @UiThread
  public ShouDianTongActivity_ViewBinding(ShouDianTongActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.kaiguan = Utils.findRequiredViewAsType(source, R.id.kaiguan, "field 'kaiguan'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Keeps the target in a local so the binding drops its own reference before it clears the
    // activity's fields.
    ShouDianTongActivity target = this.target;
    this.target = null;

    target.topbar = null;
    target.kaiguan = null;
    target.bannerView = null;
  }
}
