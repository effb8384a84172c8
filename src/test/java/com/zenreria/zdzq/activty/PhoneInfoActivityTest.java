/*
 * Starts PhoneInfoActivity through its Launcher helpers and checks each screen type. Battery and
 * storage fill the pie chart and hide tv, and types 3 to 5 show their text with the chart hidden.
 * With no type, tv stays empty. Types 6 to 12 run checks whose results appear on the main looper
 * after a few seconds of looper time. The helpers read the top bar title, tv and the data set the
 * activity gave the chart.
 */
package com.zenreria.zdzq.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cuxv.yqjpgmx.fjmxirg.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenreria.zdzq.entity.StorageInfo;
import com.zenreria.zdzq.util.HardwareTester;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class PhoneInfoActivityTest {

    private static PhoneInfoActivity start(Consumer<Context> starter) {
        return Starter.start(PhoneInfoActivity.class, starter).get();
    }

    private static PhoneInfoActivity start(int type) {
        // Screens chosen only by type get an empty info string.
        return start(context -> PhoneInfoActivity.Launcher.start(context, "", type));
    }

    private static String title(PhoneInfoActivity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    private static String text(PhoneInfoActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv)).getText().toString();
    }

    private static PieDataSet slices(PhoneInfoActivity activity) {
        return ((PieChart) activity.findViewById(R.id.pieChart)).getData().getDataSet();
    }

    /**
     * Moves the main looper's clock on by that many seconds and runs each task due by then, with
     * no real waiting.
     */
    private static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void batteryShowsLevelAndRestInPieChart() {
        PhoneInfoActivity activity = start(context -> PhoneInfoActivity.Launcher.startWithBattery(context, 57f));

        assertEquals("电池信息", title(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pieChart).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv).getVisibility());
        PieDataSet slices = slices(activity);
        assertEquals(2, slices.getEntryCount());
        // 57 for the level and 100 − 57 = 43 for the rest; the label prints the float with one
        // decimal.
        assertEquals(57f, slices.getEntryForIndex(0).getValue(), 0f);
        assertEquals("剩余电量:57.0 %", slices.getEntryForIndex(0).getLabel());
        assertEquals(43f, slices.getEntryForIndex(1).getValue(), 0f);
    }

    @Test
    public void storageShowsUsedAndFreeSlices() {
        StorageInfo info = new StorageInfo();
        // Available 30 and total 120 in these units give 90 of 120 used, so 75 % used and 25 %
        // free; amounts show as GB with one decimal.
        info.available = 30L * 1024 * 1024;
        info.total = 120L * 1024 * 1024;
        PhoneInfoActivity activity = start(context -> PhoneInfoActivity.Launcher.startWithStorage(context, info));

        assertEquals("存储信息", title(activity));
        PieDataSet slices = slices(activity);
        assertEquals(2, slices.getEntryCount());
        assertEquals(75f, slices.getEntryForIndex(0).getValue(), 0f);
        assertEquals("已使用75.0 %,90.0 GB", slices.getEntryForIndex(0).getLabel());
        assertEquals(25f, slices.getEntryForIndex(1).getValue(), 0f);
        assertEquals("总内存120.0 GB", slices.getLabel());
    }

    @Test
    public void textTypesShowTheirTitleAndInfo() {
        String[] titles = {"CPU信息", "网络信息", "应用信息"};
        for (int type = 3; type <= 5; type++) {
            // A copy is needed, since the lambda may only capture an effectively final variable
            // and type changes on each pass.
            int shown = type;
            PhoneInfoActivity activity = start(context -> PhoneInfoActivity.Launcher.start(context, "info " + shown, shown));
            assertEquals(titles[type - 3], title(activity));
            assertEquals("info " + type, text(activity));
            assertEquals(View.GONE, activity.findViewById(R.id.pieChart).getVisibility());
        }
    }

    @Test
    public void noTypeOnlyBackWorks() {
        PhoneInfoActivity activity = start(context -> context.startActivity(new Intent(context, PhoneInfoActivity.class)));
        assertEquals("", text(activity));
        activity.findViewById(R.id.topbar_left_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void timedChecksShowResultAfterThreeSecondsAndHideTip() {
        PhoneInfoActivity speaker = start(6);
        // The in-progress text shows at once, and the result replaces it once three seconds of
        // looper time have passed.
        assertEquals("正在检测扬声器...", text(speaker));
        waitSeconds(3);
        assertEquals("扬声器检测正常", text(speaker));

        int[] types = {8, 9};
        String[] results = {"听筒检测正常", "蓝牙正常"};
        for (int i = 0; i < types.length; i++) {
            PhoneInfoActivity activity = start(types[i]);
            // Types 8 and 9 show a tip dialog while they wait, and it must be dismissed once the
            // result shows.
            Dialog tip = ShadowDialog.getLatestDialog();
            assertTrue(tip.isShowing());
            waitSeconds(3);
            assertEquals(results[i], text(activity));
            assertFalse(tip.isShowing());
        }
    }

    @Test
    public void microphoneReadAndPermissionAnswer() {
        PhoneInfoActivity activity = start(7);
        assertEquals("正在检测麦克风...", text(activity));
        waitSeconds(3);
        assertEquals("麦克风正常", text(activity));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Every AudioRecord read after this returns an error; the first screen had already read
        // before the source was set.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                return AudioRecord.ERROR_INVALID_OPERATION;
            }
        });
        PhoneInfoActivity failing = start(7);
        // A failed read has its message up within two seconds, sooner than the three seconds that
        // success takes above.
        waitSeconds(2);
        assertEquals("麦克风检测失败", text(failing));

        // Called directly with request code 1 and a denial; the screen answers by replacing tv's
        // text.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("未授予麦克风权限", text(activity));
    }

    @Test
    public void hardwareChecksFollowTheReport() {
        // Robolectric's SensorManager starts with no sensors, so the report opens with the
        // no-sensor line.
        PhoneInfoActivity empty = start(10);
        assertTrue(HardwareTester.test(empty).startsWith("未检测到传感器\n"));
        PhoneInfoActivity noFlash = start(11);
        PhoneInfoActivity noCamera = start(12);
        // One wait covers both screens, since they share the main looper's clock.
        waitSeconds(3);
        assertEquals("闪光灯检测失败", text(noFlash));
        assertEquals("摄像头检测失败", text(noCamera));

        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensor).setName("Accelerometer");
        // Registered application-wide through the shadows, so the screens started next find one
        // sensor and a camera.
        SensorManager sensors = (SensorManager) empty.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(sensor);
        shadowOf(empty.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);

        PhoneInfoActivity activity = start(10);
        PhoneInfoActivity camera = start(12);
        waitSeconds(3);
        // The type-10 screen shows HardwareTester's report unchanged.
        assertEquals("传感器: Accelerometer\n摄像头: 有\n闪光灯: 无", text(activity));
        assertEquals("摄像头检测正常", text(camera));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The flash feature is added only now, so the report above still says no flash.
        shadowOf(empty.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        PhoneInfoActivity flash = start(11);
        waitSeconds(3);
        assertEquals("闪光灯正常", text(flash));
    }
}
