/*
 * Turns SensorManager's full sensor list and two PackageManager feature flags into
 * newline-separated lines, which the phone-info screen shows unchanged.
 */
package com.zenreria.zdzq.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;

/**
 * Reports the device's own hardware: a line for each sensor, and whether it has a camera and a
 * flash.
 */
public class HardwareTester {

    public static String test(Activity activity) {
        StringBuilder report = new StringBuilder();
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
        // With no sensors, a single no-sensor line stands in for the list, and the loop below adds
        // nothing.
        if (sensors.isEmpty()) {
            report.append("未检测到传感器\n");
        }
        for (Sensor sensor : sensors) {
            report.append("传感器: ").append(sensor.getName()).append('\n');
        }
        PackageManager packageManager = activity.getPackageManager();
        report.append("摄像头: ").append(packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) ? "有" : "无").append('\n');
        // The last line has no newline after it. One sensor named Accelerometer, a camera and no
        // flash give exactly 传感器: Accelerometer, 摄像头: 有 and 闪光灯: 无.
        report.append("闪光灯: ").append(packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) ? "有" : "无");
        return report.toString();
    }
}
