/*
 * Tests the panic switch: choosing gestures on its own screen, the lock chooser acting on shake
 * and palm-on-face sensor events, and the shake threshold in AccelerometerManager. Send builds an
 * event with the given values for the default sensor of a type and delivers it to that sensor's
 * listeners. LockChooser registers an accelerometer and a proximity sensor first, so that Send and
 * the screen find them.
 */
package net.valmetec.SocialMediaVault.panicSwitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import net.valmetec.SocialMediaVault.AppTestBase;
import net.valmetec.SocialMediaVault.R;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityCredentialsActivity;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;

public class PanicSwitchTest extends AppTestBase
{
	/**
	 * Taken from the application, so the screens under test and Send share one sensor service.
	 */
	private final SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);

	private ShadowSensorManager Sensors()
	{
		return shadowOf(sensorManager);
	}

	private void Send(int sensorType, float... values)
	{
		Sensor sensor = sensorManager.getDefaultSensor(sensorType);
		Sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
	}

	/** The lock chooser, which listens for the panic gestures, with the device's sensors. */
	private Activity LockChooser()
	{
		Sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
		SetLock(SecurityLocksCommon.LoginOptions.None, "");
		return Open(SecurityCredentialsActivity.class, new Intent());
	}

	@Test
	public void ShakeChosenOnThePanicScreenOpensTheBrowser()
	{
		Activity panicSwitch = Open(PanicSwitchActivity.class, new Intent());
		Click(panicSwitch, R.id.cb_shake);
		Click(panicSwitch, R.id.rb_browser);
		// The two clicks store the choice in PanicSwitchCommon, which the lock chooser reads.
		assertTrue(PanicSwitchCommon.IsShakeOn);

		Activity chooser = LockChooser();
		Send(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.8f);
		// z stays at 9.8, resting gravity, so only the jump of 20 in x makes the shake.
		Send(Sensor.TYPE_ACCELEROMETER, 20, 0, 9.8f);
		Intent browser = shadowOf(chooser).getNextStartedActivity();
		// The browser choice opens a view intent.
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
	}

	@Test
	public void PalmOnFaceGoesToTheHomeScreen()
	{
		PanicSwitchCommon.IsPalmOnFaceOn = true;
		Activity chooser = LockChooser();
		Send(Sensor.TYPE_PROXIMITY, 5);
		// A distance of 5 means nothing is near, so no screen starts; 0 means a palm covers the
		// sensor.
		assertNull(shadowOf(chooser).getNextStartedActivity());
		Send(Sensor.TYPE_PROXIMITY, 0);
		// With SwitchApp left at HomeScreen by ResetStatics, the panic starts a home intent.
		assertTrue(shadowOf(chooser).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void NothingHappensWithEverySwitchOff()
	{
		Activity chooser = LockChooser();
		Send(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.8f);
		Send(Sensor.TYPE_ACCELEROMETER, 30, 30, 9.8f);
		Send(Sensor.TYPE_PROXIMITY, 0);
		// ResetStatics leaves every switch off, so neither a strong shake nor a covered sensor
		// starts anything.
		assertNull(shadowOf(chooser).getNextStartedActivity());
	}

	@Test
	public void ShakeIsReportedOnlyPastTheThreshold()
	{
		final List<Float> shakes = new ArrayList<Float>();
		Sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		assertTrue(AccelerometerManager.isSupported(RuntimeEnvironment.getApplication()));
		AccelerometerManager.startListening(new AccelerometerListener()
		{
			@Override
			public void onAccelerationChanged(float x, float y, float z)
			{
			}

			@Override
			public void onShake(float force)
			{
				shakes.add(force);
			}
		});
		Send(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.8f);
		// A step of 10 in x alone is not reported.
		Send(Sensor.TYPE_ACCELEROMETER, 10, 0, 9.8f);
		// This step from the previous reading is 16 in y only, and it is reported as force 16.
		Send(Sensor.TYPE_ACCELEROMETER, 10, 16, 9.8f);
		AccelerometerManager.stopListening();
		// After stopListening no reading reaches the listener, so the count stays at one shake.
		Send(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.8f);
		assertEquals(1, shakes.size());
		assertEquals(16f, shakes.get(0), 0.01f);
	}
}
