/*
 * Starts ScreenCheckActivity and checks that each click on view h moves its colour from white
 * through red, green, blue and black back to white. It also checks that top bar Q shows the
 * screen's title and that its left button finishes the activity.
 */
package com.zenreria.zdzq.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.cuxv.yqjpgmx.fjmxirg.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenCheckActivityTest {

    @Test
    public void tapsCycleFiveColoursAndBackCloses() {
        ScreenCheckActivity activity = Robolectric.buildActivity(ScreenCheckActivity.class).setup().get();
        View screen = activity.findViewById(R.id.h);
        // The background must stay a plain ColorDrawable, or these casts fail.
        assertEquals(Color.WHITE, ((ColorDrawable) screen.getBackground()).getColor());
        for (int colour : new int[]{Color.RED, Color.GREEN, Color.BLUE, Color.BLACK, Color.WHITE}) {
            screen.performClick();
            assertEquals(colour, ((ColorDrawable) screen.getBackground()).getColor());
        }
        QMUITopBarLayout topBar = activity.findViewById(R.id.Q);
        assertEquals("屏幕检测", topBar.getTitleView().getText().toString());

        activity.findViewById(R.id.topbar_left_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
