/*
 * Between start() and stop(), registers itself at UI rate for the deprecated orientation sensor.
 * It forwards the first value to the listener only when that value moved more than one degree
 * since the previous reading. A device without the service or the sensor gets no callbacks.
 */
package com.dalrania.lightinquiry.listener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方向传感器监听：start() 注册，stop() 注销，方向（绕 Z 轴的角度）有变化时回调 OnOrientationListener。
 */
public class OrientationListener implements SensorEventListener {

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }

    private final Context mContext;
    private SensorManager mSensorManager;
    /**
     * Previous reading, starting at 0. It is updated on every event even when no callback fires,
     * so a steady drift of 0.5 degrees per event never triggers the listener.
     */
    private float lastX;
    private OnOrientationListener mOnOrientationListener;

    public OrientationListener(Context context) {
        this.mContext = context;
    }

    @SuppressWarnings("deprecation")
    public void start() {
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            if (sensor != null) {
                mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    public void stop() {
        if (mSensorManager != null) {
            // Does nothing before start(), since the manager is only fetched there.
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // The difference is not wrapped around 360, so a move from 359 to 1 degree counts as
            // 358 and fires.
            float x = event.values[SensorManager.DATA_X];
            // 变化超过 1 度才回调
            if (Math.abs(x - lastX) > 1.0 && mOnOrientationListener != null) {
                mOnOrientationListener.onOrientationChanged(x);
            }
            lastX = x;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        this.mOnOrientationListener = listener;
    }
}
