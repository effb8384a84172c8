/*
 * A flashlight screen that switches the torch of camera id "0" through CameraManager.setTorchMode.
 * A tap on kaiguan turns the torch on or off according to torchOn and swaps the switch image. The
 * top bar's back button and onStop both turn it off. cameraManager is fetched in initViews and
 * used by all three.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.cuxv.yqjpgmx.fjmxirg.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShouDianTongActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.kaiguan)
    ImageView kaiguan;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Used without a null check in onStop and in both click handlers, so initViews must set it
     * first.
     */
    private CameraManager cameraManager;
    /**
     * Whether the last successful setTorchMode call turned the torch on. kaiguan's handler picks
     * the direction of the next switch from it.
     */
    protected boolean torchOn = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoudiantong;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initViews() {
        topbar.setTitle("闪光灯");

        cameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);

        // The back button switches the torch off before finishing. On systems older than API 23,
        // where setTorchMode does not exist, it only finishes.
        topbar.addLeftImageButton(R.mipmap.jsq_back, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The camera id "0" is fixed here and in every other setTorchMode call, so
                        // all of them act on the same torch.
                        cameraManager.setTorchMode("0", false);
                    }


                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
                finish();
            }
        });

        kaiguan.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {

                // torchOn mirrors the last state that setTorchMode set. If it fails, the flag and
                // the image stay as they were.
                if (!torchOn) {
                    try {
                        cameraManager.setTorchMode("0", true);
                        torchOn = true;
                        kaiguan.setBackgroundResource(R.mipmap.anniuniu1);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        cameraManager.setTorchMode("0", false);
                        kaiguan.setBackgroundResource(R.mipmap.kaiguan);
                        torchOn = false;
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        showBannerAd(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }


    @Override
    protected boolean isAdEnabled() {
        return false;
    }

    /**
     * Switches the torch off whenever the screen stops, so the light does not stay on in the
     * background. torchOn and the image are set back to off with it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {

            // Below API 23 the torch is not touched, and torchOn and the image keep their values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraManager.setTorchMode("0", false);
                torchOn = false;
                kaiguan.setBackgroundResource(R.mipmap.kaiguan);
            }


        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
