package net.valmetec.SocialMediaVault.panicSwitch;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Passes accelerometer readings to one AccelerometerListener, and calls its onShake when the
 * acceleration changes by more than SHAKE_THRESHOLD between two readings.
 */
public class AccelerometerManager 
{
	// In m/s2; a phone held still changes by far less between readings.
	public static final float SHAKE_THRESHOLD = 15.0f;
	
	private static SensorManager sensorManager;
	private static AccelerometerListener listener;
	private static boolean running = false;
	private static float[] lastReading = null;
	
	/**
	 * Must be called before startListening, which listens through the sensor manager found here.
	 */
	public static boolean isSupported(Context context)
	{
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		return sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
	}
	
	public static boolean isListening()
	{
		return running;
	}
	
	public static void startListening(AccelerometerListener accelerometerListener)
	{
		listener = accelerometerListener;
		lastReading = null;
		running = sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}
	
	public static void stopListening()
	{
		running = false;
		sensorManager.unregisterListener(sensorEventListener);
	}
	
	private static SensorEventListener sensorEventListener = new SensorEventListener() 
	{
		@Override
		public void onSensorChanged(SensorEvent event) 
		{
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			if (lastReading != null)
			{
				float dx = x - lastReading[0];
				float dy = y - lastReading[1];
				float dz = z - lastReading[2];
				float force = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
				if (force > SHAKE_THRESHOLD)
				{
					listener.onShake(force);
				}
			}
			lastReading = new float[] { x, y, z };
			listener.onAccelerationChanged(x, y, z);
		}
		
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) 
		{
		}
	};
}
