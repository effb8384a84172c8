/*
 * Subclasses supply only a layout id and an initViews body. mContext and mActivity both point at
 * the screen itself and are set just before initViews runs. A subclass turns the banner off by
 * overriding isAdEnabled, and asks for a banner through showAd or showBannerAd with a container of
 * its own. showLoading and hideLoading share the loadingDialog field, so hideLoading closes the
 * tip that the latest showLoading opened.
 */
package com.zenreria.zdzq.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import stub.ad.BannerAd;

/**
 * Base class of every screen. onCreate sets the content view from getLayoutId(), binds the views
 * through the screen's _ViewBinding class (a screen without one is left as it is), then calls
 * initViews(). It also shows the loading tip and, where isAdEnabled(), the banner ad.
 */
public abstract class AdActivity extends Activity {
    protected Context mContext;
    protected Activity mActivity;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Needs the content view set above, since ButterKnife looks the bound views up in the
        // window's decor view.
        ButterKnife.bind(this);
        mContext = this;
        mActivity = this;
        initViews();
    }

    protected boolean isAdEnabled() {
        return true;
    }

    protected void showAd(FrameLayout container) {
        if (isAdEnabled()) {
            container.addView(BannerAd.load(this));
        }
    }

    protected void showBannerAd(FrameLayout container, ViewGroup bannerView2) {
        showAd(container);
    }

    protected void showLoading(String text) {
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    /** Does nothing when no tip shows. */
    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
