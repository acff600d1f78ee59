/*
 * Shows the list of lock types and lets the user pick one: None is saved at once, while Password,
 * Pin and Pattern each hand off to a setting screen along with the decoy flag. The shared flag
 * SecurityLocksCommon.IsAppDeactive is set true in onCreate and cleared by each of this screen's
 * navigation paths. onPause uses that flag to tell a move inside the app from the app being left,
 * and finishes the screen in that case when a lock other than None is saved. onResume and onPause
 * pair up to start and stop the accelerometer and proximity listeners, which trigger the panic
 * switch only while the screen is in front.
 */
package net.valmetec.SocialMediaVault.settings.securitycredentials;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import net.valmetec.SocialMediaVault.MainActivity;
import net.valmetec.SocialMediaVault.R;
import net.valmetec.SocialMediaVault.commonFeatures.Common;
import net.valmetec.SocialMediaVault.panicSwitch.AccelerometerListener;
import net.valmetec.SocialMediaVault.panicSwitch.AccelerometerManager;
import net.valmetec.SocialMediaVault.panicSwitch.PanicSwitchActivityMethods;
import net.valmetec.SocialMediaVault.panicSwitch.PanicSwitchCommon;

public class SecurityCredentialsActivity extends Activity implements
		AccelerometerListener, SensorEventListener {

	private ListView securityCredentialsListView;
	private ArrayList<SecurityCredentialsEnt> securityCredentialsEntList;
	private SecurityCredentialsListAdapter adapter;

	TextView lblloginoptionitem;
	RelativeLayout ll_background;
	/**
	 * Copied from SecurityLocksCommon.isSettingDecoy in onCreate and forwarded as an extra to the
	 * password, PIN and pattern screens.
	 */
	boolean isSettingDecoy = false;

	private SensorManager sensorManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.security_credentials_activity);

		// Action Bar
		getActionBar().setTitle(R.string.security_locks);

		// Marks the app as left until one of the navigation paths below clears it; onPause reads
		// this to decide whether to finish the screen.
		SecurityLocksCommon.IsAppDeactive = true;

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		ll_background = (RelativeLayout) findViewById(R.id.ll_background);

		securityCredentialsListView = (ListView) findViewById(R.id.SecurityCredentialsListView);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		isSettingDecoy = SecurityLocksCommon.isSettingDecoy;

		securityCredentialsListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// Assumes the rows come in the order 0 None, 1 Password, 2 Pin, 3 Pattern;
						// any other position does nothing.
						switch (position) {
						case 0:// None
							SecurityCredentialsSharedPreferences securityCredentialsSharedPreferences = SecurityCredentialsSharedPreferences
									.GetObject(SecurityCredentialsActivity.this);
							securityCredentialsSharedPreferences
									.SetLoginType(SecurityLocksCommon.LoginOptions.None.toString());

							Toast.makeText(
									SecurityCredentialsActivity.this,
									R.string.lblsetting_SecurityCredentials_Set_WarningYourdataisnotsecured,
									Toast.LENGTH_SHORT).show();
							// Rebuilds the list and adapter after the save, so the rows are read
							// again.
							BindSecurityCredentials();

							// On the first login, choosing None completes setup. The first-login
							// flag is cleared both in memory and in preferences, and the user goes
							// straight to the main screen. Otherwise the screen stays open with
							// the rebuilt list.
							if (SecurityLocksCommon.IsFirstLogin) {
								SecurityLocksCommon.IsFirstLogin = false;
								SecurityLocksCommon.IsnewloginforAd = true;
								SecurityLocksCommon.IsNewLoginForAlert = true;
								SecurityLocksCommon.IsAppDeactive = false;
								securityCredentialsSharedPreferences
										.SetIsFirstLogin(false);
								// open main screen
								Intent intentMain = new Intent(
										SecurityCredentialsActivity.this,
										MainActivity.class);
								startActivity(intentMain);
								overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
								
								finish();
							}

							break;

						case 1:// Password
							// Cleared before leaving so that onPause treats this as a move inside
							// the app and does not record the screen as CurrentActivity.
							SecurityLocksCommon.IsAppDeactive = false;
							// open new Activity

							Intent intentpass = new Intent(
									SecurityCredentialsActivity.this,
									SetPasswordActivity.class);
							// Password and Pin share SetPasswordActivity, and this extra tells it
							// which one to set.
							intentpass.putExtra("LoginOption", "Password");
							intentpass
									.putExtra("isSettingDecoy", isSettingDecoy);
							startActivity(intentpass);
							finish();

							break;
						case 2:// Pin
							SecurityLocksCommon.IsAppDeactive = false;
							// open new Activity
							Intent intentpin = new Intent(
									SecurityCredentialsActivity.this,
									SetPasswordActivity.class);
							intentpin.putExtra("LoginOption", "Pin");
							intentpin.putExtra("isSettingDecoy", isSettingDecoy);
							startActivity(intentpin);
							finish();

							break;
						case 3:// Pattern
							SecurityLocksCommon.IsAppDeactive = false;
							// open new Activity
							Intent intentpattern = new Intent(
									SecurityCredentialsActivity.this,
									SetPatternActivity.class);
							// Pattern has its own screen, so no LoginOption extra is sent.
							intentpattern.putExtra("isSettingDecoy",
									isSettingDecoy);
							startActivity(intentpattern);
							finish();

							break;
							
						}
					}
				});

		BindSecurityCredentials();
	}

	/**
	 * Each call fetches a new list from SecurityCredentialsActivityMethods and sets a new adapter,
	 * replacing the previous one.
	 */
	private void BindSecurityCredentials() {
		SecurityCredentialsActivityMethods securityCredentialsActivityMethods = new SecurityCredentialsActivityMethods();
		securityCredentialsEntList = securityCredentialsActivityMethods
				.GetSecurityCredentialsDetail(this);
		adapter = new SecurityCredentialsListAdapter(this,
				android.R.layout.simple_list_item_1,
				securityCredentialsEntList);
		securityCredentialsListView.setAdapter(adapter);
	}

	@Override
	public void onAccelerationChanged(float x, float y, float z) {

	}

	@Override
	public void onShake(float force) {
		// Flick and shake lead to the same app switch, so either flag being on is enough.
		if (PanicSwitchCommon.IsFlickOn) {
			PanicSwitchActivityMethods.SwitchApp(this);
		} else if (PanicSwitchCommon.IsShakeOn) {
			PanicSwitchActivityMethods.SwitchApp(this);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
			// A reading of 0 means something is right over the sensor, such as a palm, which fires
			// the switch when that mode is on.
			if (event.values[0] == 0) {
				if (PanicSwitchCommon.IsPalmOnFaceOn) {
					PanicSwitchActivityMethods.SwitchApp(this);
				}
			}
		}
	}

	/**
	 * Sensors are stopped here and started again in onResume, so their callbacks only run while
	 * this screen is in front.
	 */
	@Override
	protected void onPause() {
		// unregister listener
		sensorManager.unregisterListener(this);
		if (AccelerometerManager.isListening()) {

			// Stop Accelerometer Listening
			AccelerometerManager.stopListening();
		}

		SecurityCredentialsSharedPreferences securityCredentialsSharedPreferences = SecurityCredentialsSharedPreferences
				.GetObject(getApplicationContext());
		String LoginOption = securityCredentialsSharedPreferences
				.GetLoginType();

		// When a lock is saved and no navigation path cleared IsAppDeactive, the screen is
		// recorded as CurrentActivity and finished. With login type None it is left as is.
		if (!SecurityLocksCommon.LoginOptions.None.toString().equals(LoginOption)) {

			if (SecurityLocksCommon.IsAppDeactive) {
				SecurityLocksCommon.CurrentActivity = SecurityCredentialsActivity.this;
				finish();
			}
		}

		super.onPause();
	}

	@Override
	protected void onResume() {

		if (AccelerometerManager.isSupported(this)) {

			// Start Accelerometer Listening
			AccelerometerManager.startListening(this);

		}
		sensorManager.registerListener(
				this,
				sensorManager
						.getDefaultSensor(Sensor.TYPE_PROXIMITY),
				SensorManager.SENSOR_DELAY_NORMAL);

		super.onResume();
	}

	// Back Button
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// During first login this key skips the jump to settings and gets the default handling
			// instead.
			if (!SecurityLocksCommon.IsFirstLogin) {
				SecurityLocksCommon.IsAppDeactive = false;
				// open new Activity
				Intent intent = new Intent(SecurityCredentialsActivity.this,
						MainActivity.class);
				// Tells MainActivity to open its settings fragment.
				intent.putExtra(Common.fragment_Intent, Common.FragmentToSet.Setting.toString());
				startActivity(intent);

				finish();
				// Handled here, so the key-up does not run onBackPressed as well.
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Shows a back icon and makes the home button clickable; taps arrive in
		// onOptionsItemSelected as android.R.id.home.
		getActionBar().setIcon(R.drawable.top_back_icon);
		getActionBar().setHomeButtonEnabled(true);

		return super.onCreateOptionsMenu(menu);
	}

	// Back Button
	@Override
	public void onBackPressed() {
		// Same exit as the back key: it clears IsAppDeactive and returns to the settings fragment
		// with a fade. Unlike onKeyDown, it does not check IsFirstLogin.
		SecurityLocksCommon.IsAppDeactive = false;
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		intent.putExtra(Common.fragment_Intent, Common.FragmentToSet.Setting.toString());
		startActivity(intent);
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The home button behaves like back, including during first login.
		case android.R.id.home:
			SecurityLocksCommon.IsAppDeactive = false;
			Intent intent = new Intent(getApplicationContext(),
					MainActivity.class);
			intent.putExtra(Common.fragment_Intent, Common.FragmentToSet.Setting.toString());
			startActivity(intent);
			finish();

			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			
			break;

		}

		return super.onOptionsItemSelected(item);
	}

}
