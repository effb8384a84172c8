/*
 * A screen test that fills view h with one solid color at a time. Each tap on h moves to the next
 * of five colors and wraps around. initViews() adds a back button and a title to the top bar and
 * shows the first color.
 */
package com.zenreria.zdzq.activty;

import android.graphics.Color;
import android.view.View;

import com.cuxv.yqjpgmx.fjmxirg.R;
import com.zenreria.zdzq.R$id;
import com.zenreria.zdzq.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

public final class ScreenCheckActivity extends AdActivity {
    private HashMap<Integer, View> findViewCache;
    private final int[] colors;
    private int colorIndex;

    private void cycleColor() {
        // The index advances before painting and wraps with the modulo, so index 4 (blue) goes to
        // 0 (black).
        this.colorIndex = (this.colorIndex + 1) % this.colors.length;
        findCachedViewById(R$id.h).setBackgroundColor(this.colors[this.colorIndex]);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen_check;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedViewById(R$id.Q)).addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_left_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ScreenCheckActivity.this.finish();
                    }
                });
        ((QMUITopBarLayout) findCachedViewById(R$id.Q)).setTitle("屏幕检测");
        findCachedViewById(R$id.h).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ScreenCheckActivity.this.cycleColor();
            }
        });
        // Since colorIndex starts at 0 and is advanced first, the screen opens on white, and black
        // comes after four taps.
        cycleColor();
    }

    public View findCachedViewById(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap<>();
        }
        View view = this.findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.findViewCache.put(id, view);
        }
        return view;
    }

    public ScreenCheckActivity() {
        // colors is final and set only here, so its length of five fixes the cycle.
        this.colors = new int[]{Color.BLACK,
                Color.WHITE,
                Color.RED,
                Color.GREEN,
                Color.BLUE};
    }
}
