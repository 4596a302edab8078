/*
 * Turns accelerometer readings into shake events for a ShakeListener. Between start and stop it
 * receives readings at the fastest sensor rate. Each reading is marked accelerating when its
 * squared magnitude exceeds the squared threshold, then added to a SampleWindow with the event's
 * timestamp. When the window reports a shake, it is emptied before the listener is called, so
 * another shake needs a fresh window of samples.
 */
package com.taldavio.p2n.xunbao._helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

	private SensorManager sensorManager;
	private Sensor accelerometer;
	private final ShakeListener listener;
	private final SampleWindow window = new SampleWindow();

	/**
	 * Static, so setShakeThreshold changes it for every detector at once.
	 */
	private static int shakeThreshold = 11;

	public ShakeDetector(Context context, ShakeListener listener) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		this.listener = listener;
	}


	/**
	 * Start listening for shakes.
	 *
	 * @return true if the device has an accelerometer and listening was started.
	 */
	public boolean start() {
		if (accelerometer != null) {
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
			return true;
		}
		return false;
	}

	/**
	 * Stop listening for shakes.
	 */
	public void stop() {
		if (accelerometer != null) {
			sensorManager.unregisterListener(this, accelerometer);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// Ignored.
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		boolean accelerating = isShaking(event);
		long timestamp = event.timestamp;
		window.add(timestamp, accelerating);
		if (window.shouldTrigger()) {
			window.clear();
			listener.onShake();
		}
	}

	private boolean isShaking(SensorEvent event) {
		float gX = event.values[0];
		float gY = event.values[1];
		float gZ = event.values[2];

		// Squares are compared so no square root is needed: with 11, a reading (0, 9.8, 5) gives
		// 96.04 + 25 = 121.04 > 121, so it counts as accelerating.
		double fMagnitude = gX * gX + gY * gY + gZ * gZ;

		return fMagnitude > shakeThreshold * shakeThreshold;
	}

	public static int getShakeThreshold() {
		return shakeThreshold;
	}

	public static void setShakeThreshold(int shakeThreshold) {
		ShakeDetector.shakeThreshold = shakeThreshold;
	}
}
