/*
 * Checks the flashlight screen against Robolectric's camera2 CameraManager. Clicking kaiguan turns
 * camera 0's torch on and off and swaps the toggle's background picture. The top bar's right
 * button turns the torch off and finishes the screen, and stopping the activity also turns the
 * torch off. bannerView must hold no child after start-up.
 */
package com.zenreria.zdzq.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cuxv.yqjpgmx.fjmxirg.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

@RunWith(RobolectricTestRunner.class)
public class ShouDianTongActivityTest {
    private ShadowCameraManager cameras;

    @Before
    public void registerCamera() {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        cameras = shadowOf(manager);
        // Robolectric's CameraManager lists no camera until one is added, and the torch state is
        // read back by this id "0".
        cameras.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    /**
     * The toggle's picture is checked through its background, by the resource id that drawable was
     * made from.
     */
    private static int image(ImageView view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void switchTurnsTorchOnAndOffAndBackTurnsItOff() {
        ShouDianTongActivity activity = Robolectric.buildActivity(ShouDianTongActivity.class).setup().get();
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.bannerView)).getChildCount());
        ImageView toggle = activity.findViewById(R.id.kaiguan);

        toggle.performClick();
        assertTrue(cameras.getTorchMode("0"));
        assertEquals(R.mipmap.anniuniu1, image(toggle));
        toggle.performClick();
        assertFalse(cameras.getTorchMode("0"));
        assertEquals(R.mipmap.kaiguan, image(toggle));

        // Turns the torch on again, so the right button is seen turning it off.
        toggle.performClick();
        activity.findViewById(R.id.topbar_right_btn).performClick();
        assertFalse(cameras.getTorchMode("0"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stoppingTurnsTorchOff() {
        ActivityController<ShouDianTongActivity> controller = Robolectric.buildActivity(ShouDianTongActivity.class).setup();
        controller.get().findViewById(R.id.kaiguan).performClick();
        assertTrue(cameras.getTorchMode("0"));
        // Stopping alone turns the torch off, with no finish or back press.
        controller.pause().stop();
        assertFalse(cameras.getTorchMode("0"));
    }
}
