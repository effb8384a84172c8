/*
 * A magnifier screen that shows a live preview from the legacy android.hardware.Camera API in the
 * SurfaceView g. initViews() wires close, torch, zoom-out, zoom-in and switch-camera buttons, plus
 * two rotate buttons that share onTouch, and then opens the camera with startPreview. Every
 * handler shares the open camera, its one cameraParams object, zoomLevel and maxZoom. The torch
 * button's image level doubles as the torch state, with 1 for on and 2 for off. onPause and
 * onDestroy release the camera, onResume reopens it with the saved zoom and torch, and regaining
 * focus triggers a refocus.
 */
package com.zenreria.zdzq.activty;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.cuxv.yqjpgmx.fjmxirg.R;
import com.zenreria.zdzq.R$id;
import com.zenreria.zdzq.ad.AdActivity;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;

public final class MagnifierActivity extends AdActivity implements View.OnTouchListener {
    /**
     * Maps view ids to views for findCachedViewById, and is created on first use.
     */
    private HashMap<Integer, View> findViewCache;
    private Camera camera;
    /**
     * Parameters read from the open camera in startPreview. Edits to this object take effect only
     * when passed back through camera.setParameters, which each handler does after changing it.
     */
    private Camera.Parameters cameraParams;
    private boolean isBusy;
    /**
     * Highest zoom index of the current camera, read again on each startPreview. zoomLevel is kept
     * between 0 and this value.
     */
    private int maxZoom;
    private int zoomLevel;
    /**
     * Time of the last ACTION_DOWN in milliseconds, which onTouch uses to tell a short tap from a
     * hold.
     */
    private long lastTouchTime;
    private float rotationAngle;

    private int displayOrientation = 90;
    /**
     * The front camera is opened first, and switchCamera alternates between front and back.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_magnifier;
    }

    @Override
    protected void initViews() {
        showBannerAd((FrameLayout) findCachedViewById(R$id.a), findViewById(R.id.bannerView2));
        findCachedViewById(R$id.o).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MagnifierActivity.this.finish();
            }
        });
        findCachedViewById(R$id.p).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MagnifierActivity.this.toggleFlash();
            }
        });
        findCachedViewById(R$id.q).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The zoom-out and zoom-in buttons call adjustZoom only when a step is still
                // possible, and adjustZoom clamps the result as well.
                if (MagnifierActivity.this.zoomLevel > 0) {
                    MagnifierActivity.this.adjustZoom(false);
                }
            }
        });
        findCachedViewById(R$id.t).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (MagnifierActivity.this.zoomLevel < MagnifierActivity.this.maxZoom) {
                    MagnifierActivity.this.adjustZoom(true);
                }
            }
        });
        findCachedViewById(R$id.s).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MagnifierActivity.this.switchCamera();
            }
        });
        // Both rotate buttons share one listener; onTouch treats r as left and u as right.
        findCachedViewById(R$id.r).setOnTouchListener(this);
        findCachedViewById(R$id.u).setOnTouchListener(this);
        ImageButton iv_magnifier2 = (ImageButton) findCachedViewById(R$id.p);
        // Level 2 is the torch-off image. toggleFlash and onResume read this level back, with 1
        // meaning on.
        iv_magnifier2.setImageLevel(2);
        SurfaceView fl_magnifier = (SurfaceView) findCachedViewById(R$id.g);
        SurfaceHolder holder = fl_magnifier.getHolder();
        // Opens the camera now, so the first onResume finds it open and skips reopening.
        startPreview(holder);
    }

    @Override
    protected boolean isAdEnabled() {
        return false;
    }

    /**
     * Returns the view for id and calls findViewById only when the cache has no view for it. A
     * null result is stored as null, so that id is looked up again on the next call.
     */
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

    /**
     * Works on a new thread: it reads the button level, sets the flash mode to "off" when the
     * level is 1 and to "torch" otherwise, applies the parameters and refocuses. It then posts the
     * opposite image level to the UI thread. For example, at level 2 the torch turns on and the
     * image becomes level 1, so the next tap turns it off.
     */
    private final void toggleFlash() {
        if (this.camera != null && !this.isBusy) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ImageButton iv_magnifier2 = (ImageButton) findCachedViewById(R$id.p);
                    Drawable drawable = iv_magnifier2.getDrawable();
                    // image level 1 means the torch is on
                    final boolean torchOn = drawable.getLevel() == 1;
                    Camera.Parameters parameters = MagnifierActivity.this.cameraParams;
                    if (torchOn) {
                        if (parameters != null) {
                            parameters.setFlashMode("off");
                        }
                        Camera camera = MagnifierActivity.this.camera;
                        if (camera != null) {
                            camera.setParameters(MagnifierActivity.this.cameraParams);
                        }
                    } else {
                        if (parameters != null) {
                            parameters.setFlashMode("torch");
                        }
                        Camera camera = MagnifierActivity.this.camera;
                        if (camera != null) {
                            camera.setParameters(MagnifierActivity.this.cameraParams);
                        }
                    }
                    Camera camera2 = MagnifierActivity.this.camera;
                    if (camera2 != null) {
                        camera2.autoFocus(null);
                    }
                    MagnifierActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            ImageButton button;
                            int level;
                            if (torchOn) {
                                button = (ImageButton) findCachedViewById(R$id.p);
                                level = 2;
                            } else {
                                button = (ImageButton) findCachedViewById(R$id.p);
                                level = 1;
                            }
                            button.setImageLevel(level);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Flips cameraId between back and front, then reopens through startPreview, which releases the
     * old camera and reads maxZoom and cameraParams again for the new one.
     */
    public final void switchCamera() {
        int i;
        if (this.cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            i = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            i = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        this.cameraId = i;
        SurfaceView fl_magnifier = (SurfaceView) findCachedViewById(R$id.g);
        SurfaceHolder holder = fl_magnifier.getHolder();
        startPreview(holder);
    }

    /**
     * Used by onWindowFocusChanged. It leaves camera null when opening fails instead of throwing.
     */
    private final void reopenCamera() {
        if (this.camera != null) {
            this.camera.release();
        }
        this.camera = openCameraSafely();
    }

    /**
     * Releases any open camera before opening cameraId. Camera.open is not wrapped here, so a
     * camera that cannot be opened throws out of this method. An IOException from
     * setPreviewDisplay is printed, and the preview is then not started.
     */
    private final void startPreview(SurfaceHolder holder) {
        if (this.camera != null) {
            this.camera.release();
        }
        this.camera = Camera.open(this.cameraId);
        this.cameraParams = this.camera.getParameters();
        this.maxZoom = this.cameraParams.getMaxZoom();
        try {
            this.camera.setPreviewDisplay(holder);
            setCameraDisplayOrientation(this.cameraId);
            this.camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps the orientation by 90 degrees and applies it both to the preview and to the picture
     * rotation parameter. Left counts up with a wrap, so 270 + 90 gives 0; right counts down, so 0
     * - 90 gives 270.
     */
    private final void rotateDisplay(boolean left) {
        if (this.camera != null && !this.isBusy) {
            if (left) {
                this.displayOrientation += 90;
                if (this.displayOrientation > 270) {
                    this.displayOrientation = 0;
                }
            } else {
                this.displayOrientation -= 90;
                if (this.displayOrientation < 0) {
                    this.displayOrientation = 270;
                }
            }
            Camera camera = this.camera;
            if (camera != null) {
                camera.setDisplayOrientation(this.displayOrientation);
            }
            Camera.Parameters parameters = this.cameraParams;
            if (parameters != null) {
                parameters.setRotation(this.displayOrientation);
            }
            Camera camera2 = this.camera;
            if (camera2 != null) {
                camera2.setParameters(this.cameraParams);
            }
        }
    }

    /**
     * Moves rotationAngle by 5 degrees. The sum is stored at once, and the early returns skip only
     * the wrap. Going up, 360 becomes 365 and then 0; going down, 0 becomes -5 and then 360.
     */
    private final void adjustRotation(boolean left) {
        if (this.camera != null && !this.isBusy) {
            float f;
            if (left) {
                this.rotationAngle += (float) 5;
                if (this.rotationAngle > ((float) 360)) {
                    f = 0.0f;
                } else {
                    return;
                }
            } else {
                this.rotationAngle -= (float) 5;
                if (this.rotationAngle < 0.0f) {
                    f = 360.0f;
                } else {
                    return;
                }
            }
            this.rotationAngle = f;
        }
    }

    /**
     * Moves zoomLevel by a tenth of maxZoom, rounded down, clamps it to 0..maxZoom, applies it and
     * refocuses. With maxZoom 99 the step is 9, so zooming in goes 0, 9, ... 90 and then 99. With
     * maxZoom below 10 the step is 0 and the level never changes.
     */
    private final void adjustZoom(boolean increase) {
        if (this.camera == null || this.isBusy) {
            return;
        }
        if (increase) {
            this.zoomLevel += this.maxZoom / 10;
            if (this.zoomLevel > this.maxZoom) {
                this.zoomLevel = this.maxZoom;
            }
        } else {
            this.zoomLevel -= this.maxZoom / 10;
            if (this.zoomLevel < 0) {
                this.zoomLevel = 0;
            }
        }
        Camera.Parameters parameters = this.cameraParams;
        if (parameters != null) {
            parameters.setZoom(this.zoomLevel);
        }
        Camera camera = this.camera;
        if (camera != null) {
            camera.setParameters(this.cameraParams);
        }
        Camera camera2 = this.camera;
        if (camera2 != null) {
            camera2.autoFocus(null);
        }
    }

    private final Camera openCameraSafely() {
        try {
            return Camera.open(this.cameraId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sets the preview orientation from the display rotation and the sensor orientation of
     * cameraId. A front camera uses (360 - (rotation + orientation) % 360) % 360 to undo its
     * mirroring, and a back camera uses (orientation - rotation + 360) % 360. With the display at
     * 0, a back sensor at 90 gives 90, and a front sensor at 270 also gives 90.
     */
    private final void setCameraDisplayOrientation(int cameraId) {
        int i;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        switch (display.getRotation()) {
            case Surface.ROTATION_90:
                i = 90;
                break;
            case Surface.ROTATION_180:
                i = 180;
                break;
            case Surface.ROTATION_270:
                i = 270;
                break;
            default:
                i = 0;
                break;
        }
        int i2 = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - (i + cameraInfo.orientation) % 360) % 360 : ((cameraInfo.orientation - i) + 360) % 360;
        Camera camera2 = this.camera;
        if (camera2 != null) {
            camera2.setDisplayOrientation(i2);
        }
    }

    /**
     * Releases the camera while the screen is in the background so other apps can open it.
     * onResume() opens it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Camera camera2 = this.camera;
        if (camera2 != null) {
            camera2.release();
        }
        this.camera = null;
    }

    /**
     * Reopens the camera that onPause() released, with the zoom and torch that the screen shows.
     * On the first resume the camera from initViews() is still open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this.camera == null) {
            SurfaceView fl_magnifier = (SurfaceView) findCachedViewById(R$id.g);
            startPreview(fl_magnifier.getHolder());
            // startPreview read fresh parameters, so the saved zoom and torch have to be set on
            // them again before setParameters.
            this.cameraParams.setZoom(this.zoomLevel);
            if (((ImageButton) findCachedViewById(R$id.p)).getDrawable().getLevel() == 1) {
                this.cameraParams.setFlashMode("torch");
            }
            this.camera.setParameters(this.cameraParams);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause may already have released the camera and nulled the field, hence the check.
        Camera camera2 = this.camera;
        if (camera2 != null) {
            camera2.release();
        }
        this.camera = null;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        if (this.camera == null) {
            return true;
        }
        boolean shouldLeft = v.equals(findCachedViewById(R$id.r));
        // A tap shorter than 500 ms rotates the preview by 90 degrees on release. Once a press has
        // lasted over 500 ms, each move event turns rotationAngle by 5 degrees. A press held for
        // 600 ms and then released rotates nothing on release.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                Calendar now = Calendar.getInstance();
                this.lastTouchTime = now.getTimeInMillis();
                break;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                Calendar now1 = Calendar.getInstance();
                if (now1.getTimeInMillis() - this.lastTouchTime < 500) {
                    rotateDisplay(shouldLeft);
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Calendar now2 = Calendar.getInstance();
                if (now2.getTimeInMillis() - this.lastTouchTime > 500) {
                    adjustRotation(shouldLeft);
                    break;
                }
                break;
        }
        // Returning true for ACTION_DOWN is what makes the view receive the move and up events of
        // the same gesture.
        return true;
    }

    /**
     * Refocuses each time the window regains focus. If autoFocus throws, the camera is released
     * and reopened through openCameraSafely(), which leaves the field null when opening fails, and
     * its preview is started again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            try {
                if (this.camera != null) {
                    this.camera.autoFocus(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (this.camera != null) {
                        this.camera.release();
                    }
                    this.camera = null;
                    reopenCamera();
                    if (this.camera != null) {
                        // A reopened camera has no preview surface or orientation, so both are set
                        // again before the preview starts and the camera refocuses.
                        this.camera.setPreviewDisplay(((SurfaceView) findCachedViewById(R$id.g)).getHolder());
                        setCameraDisplayOrientation(this.cameraId);
                        this.camera.startPreview();
                        this.camera.autoFocus(null);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

}
