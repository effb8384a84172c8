package com.zenreria.zdzq.activty;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.internal.view.SupportMenu;
import androidx.core.view.ViewCompat;

import com.cuxv.yqjpgmx.fjmxirg.R;
import com.zenreria.zdzq.R$id;
import com.zenreria.zdzq.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

/**
 * Screen test that fills one view with a solid color and moves to the next color on each tap.
 */
public final class ScreenCheckActivity extends AdActivity {
    private HashMap _$_findViewCache;
    private final int[] colors;
    private int colorIndex;

    private void cycleColor() {
        // The modulo wraps back to the first of the five colors. Because initViews() calls this
        // once, the first color shown is index 1, not index 0.
        this.colorIndex = (this.colorIndex + 1) % this.colors.length;
        _$_findCachedViewById(R$id.h).setBackgroundColor(this.colors[this.colorIndex]);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen_check;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) _$_findCachedViewById(R$id.Q)).addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_left_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ScreenCheckActivity.this.finish();
                    }
                });
        ((QMUITopBarLayout) _$_findCachedViewById(R$id.Q)).setTitle("屏幕检测");
        _$_findCachedViewById(R$id.h).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ScreenCheckActivity.this.cycleColor();
            }
        });
        cycleColor();
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public ScreenCheckActivity() {
        new Handler(Looper.getMainLooper());
        // The order of entries is the order in which taps show them.
        this.colors = new int[]{ViewCompat.MEASURED_STATE_MASK,
                -1,
                SupportMenu.CATEGORY_MASK,
                -16711936,
                -16776961};
    }
}
