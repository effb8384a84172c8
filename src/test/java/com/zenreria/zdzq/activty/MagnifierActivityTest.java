/*
 * Checks MagnifierActivity against Robolectric's legacy Camera shadow. The screen opens the front
 * camera and toggles the torch through flash mode. It zooms in steps of a tenth of max zoom, kept
 * within 0 to max, and switches to the back camera, releasing the old one. It turns the preview in
 * 90° steps, releases the camera on pause and reopens it on resume. Assertions read the shared
 * Camera.Parameters that Robolectric keeps per camera id.
 */
package com.zenreria.zdzq.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.cuxv.yqjpgmx.fjmxirg.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MagnifierActivityTest {

    @Before
    public void registerCameras() {
        // Robolectric knows no cameras until they are added. Each id equals its facing constant,
        // and both report orientation 90, the display orientation the rotation test counts from.
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(facing, info);
        }
    }

    /** The parameters that Robolectric keeps for that camera id across opens. */
    private static Camera.Parameters parameters(int cameraId) {
        Camera camera = Camera.open(cameraId);
        Camera.Parameters parameters = camera.getParameters();
        camera.release();
        return parameters;
    }

    /**
     * Polls for up to 5 s of real time, idling the main looper after each 10 ms sleep so that work
     * posted there runs. If the level never arrives, the assert reports the last level seen.
     */
    private static void waitForLevel(ImageButton button, int level) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (button.getDrawable().getLevel() != level && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(level, button.getDrawable().getLevel());
    }

    /**
     * Goes through dispatchTouchEvent, which reaches a touch listener as well as click handling,
     * whereas performClick reaches only the click listener.
     */
    private static void tap(View button) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void torchAndZoom() throws InterruptedException {
        Camera.Parameters parameters = parameters(Camera.CameraInfo.CAMERA_FACING_FRONT);
        // Raising max-zoom on the shared parameters before the activity opens the camera gives it
        // a zoom range of 0 to 25.
        parameters.set("max-zoom", 25);
        MagnifierActivity activity = Robolectric.buildActivity(MagnifierActivity.class).setup().get();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.a)).getChildCount());

        ImageButton torch = activity.findViewById(R.id.p);
        // Level 2 goes with flash mode off and level 1 with torch, as the two clicks below show.
        assertEquals(2, torch.getDrawable().getLevel());
        torch.performClick();
        waitForLevel(torch, 1);
        assertEquals("torch", parameters.getFlashMode());
        torch.performClick();
        waitForLevel(torch, 2);
        assertEquals("off", parameters.getFlashMode());

        // Each step is 25 / 10 = 2; the thirteenth step in is kept at 25, the last one out at 0.
        for (int i = 0; i < 13; i++) {
            activity.findViewById(R.id.t).performClick();
        }
        assertEquals(25, parameters.getZoom());
        activity.findViewById(R.id.q).performClick();
        assertEquals(23, parameters.getZoom());
        // From 23, eleven more steps reach 1; the twelfth would give -1 and stops at 0.
        for (int i = 0; i < 12; i++) {
            activity.findViewById(R.id.q).performClick();
        }
        assertEquals(0, parameters.getZoom());
    }

    @Test
    public void switchRotatePauseBackAndRelease() {
        ActivityController<MagnifierActivity> controller = Robolectric.buildActivity(MagnifierActivity.class).setup();
        MagnifierActivity activity = controller.get();
        // Read by reflection, so this needs a field named camera holding the open Camera.
        Camera front = ReflectionHelpers.getField(activity, "camera");

        activity.findViewById(R.id.s).performClick();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(front).isReleased());
        Camera back = ReflectionHelpers.getField(activity, "camera");

        // The display starts at 90: three turns left wrap through 180 and 270 to 0, one right to 270.
        for (int i = 0; i < 3; i++) {
            tap(activity.findViewById(R.id.r));
        }
        assertEquals(0, shadowOf(back).getDisplayOrientation());
        tap(activity.findViewById(R.id.u));
        assertEquals(270, shadowOf(back).getDisplayOrientation());
        // r and u also set the picture rotation in the parameters, which ends at 270 as well.
        assertEquals(270, shadowOf(back.getParameters()).getRotation());

        // Pausing frees the camera for other apps; resuming opens the same one and previews again.
        controller.pause();
        assertTrue(shadowOf(back).isReleased());
        controller.resume();
        Camera reopened = ReflectionHelpers.getField(activity, "camera");
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(reopened).isPreviewing());

        activity.findViewById(R.id.o).performClick();
        assertTrue(activity.isFinishing());
        // The camera opened on resume is released by these lifecycle calls, not by finishing
        // alone.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(reopened).isReleased());
    }
}
