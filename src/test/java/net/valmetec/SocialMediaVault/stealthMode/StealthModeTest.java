/*
 * Robolectric tests of stealth mode: the Settings row and check box switch the launcher component
 * between disabled and enabled, the state is stored and shown again after the static flag is
 * cleared, and a cancelled confirmation or a device without telephony leaves it off. Settings sets
 * the telephony feature and a no-lock login before opening MainActivity on its Setting fragment.
 * Dial sends the outgoing-call broadcast to show that one code cancels the call and opens the app
 * while other numbers pass through.
 */
package net.valmetec.SocialMediaVault.stealthMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import net.valmetec.SocialMediaVault.AppTestBase;
import net.valmetec.SocialMediaVault.MainActivity;
import net.valmetec.SocialMediaVault.MainActivityCommon;
import net.valmetec.SocialMediaVault.R;
import net.valmetec.SocialMediaVault.commonFeatures.Common;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;

public class StealthModeTest extends AppTestBase
{
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The component whose enabled state each test reads; COMPONENT_ENABLED_STATE_DEFAULT means it
	 * was never changed.
	 */
	private final ComponentName launcher = new ComponentName(app, MainActivityCommon.MainActivityAppPackageName);

	private Activity Settings(boolean hasTelephony)
	{
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, hasTelephony);
		SetLock(SecurityLocksCommon.LoginOptions.None, "");
		return Open(MainActivity.class, new Intent().putExtra(Common.fragment_Intent, "Setting"));
	}

	@Test
	public void RowTurnsStealthModeOnAcrossARestartAndOffAgain()
	{
		// The row shows a dialog; only its OK disables the launcher component.
		Click(Settings(true), R.id.ll_stealth_mode);
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_Ok).performClick();
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(launcher));

		// Clearing the static flag imitates a restart: the reopened Settings must set it true
		// again and check the box, so the state is read back from storage.
		SecurityLocksCommon.IsStealthModeOn = false;
		Activity restarted = Settings(true);
		assertTrue(SecurityLocksCommon.IsStealthModeOn);
		assertTrue(((CheckBox) restarted.findViewById(R.id.cb_stealth_mode)).isChecked());
		// A second tap turns stealth mode off with no dialog, re-enables the launcher and saves
		// false.
		Click(restarted, R.id.ll_stealth_mode);
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(launcher));
		assertFalse(StealthModeSharedPreferences.GetObject(app).GetIsStealthModeOn());
	}

	@Test
	public void BackOnTheBoxsConfirmationLeavesTheBoxAndStealthModeOff()
	{
		Activity settings = Settings(true);
		Click(settings, R.id.cb_stealth_mode);
		// Cancelling the dialog only queues its cancel callback, so the main looper is idled
		// before the box and the stored flag are checked.
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(((CheckBox) settings.findViewById(R.id.cb_stealth_mode)).isChecked());
		assertFalse(StealthModeSharedPreferences.GetObject(app).GetIsStealthModeOn());
	}

	@Test
	public void WithoutTelephonyStealthModeStaysOff()
	{
		// Without telephony the box stays unchecked, a toast explains why, and the launcher stays
		// in its default, never-set state.
		Activity settings = Settings(false);
		Click(settings, R.id.cb_stealth_mode);
		assertEquals("Stealth Mode needs a phone that can make calls.", LatestToast());
		assertFalse(((CheckBox) settings.findViewById(R.id.cb_stealth_mode)).isChecked());
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, app.getPackageManager().getComponentEnabledSetting(launcher));
	}

	/** Dials a number; returns the number the call goes on with. */
	private String Dial(String number)
	{
		// A one-slot array lets the anonymous receiver hand its result back to this method.
		final String[] dialled = new String[1];
		Intent call = new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number);
		// Sent ordered with the number as initial result data: the app's receivers run first, and
		// this final receiver reads what they leave, null when one cleared it to cancel the call.
		app.sendOrderedBroadcast(call, null, new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				dialled[0] = getResultData();
			}
		}, null, Activity.RESULT_OK, number, null);
		// Idling the main looper delivers the broadcast before the result is read.
		shadowOf(Looper.getMainLooper()).idle();
		return dialled[0];
	}

	@Test
	public void DialCodeCancelsTheCallAndOpensTheApp()
	{
		// An ordinary number comes back unchanged and starts nothing; *8800 comes back null and
		// MainActivity is started.
		assertEquals("5551234", Dial("5551234"));
		assertNull(shadowOf(app).getNextStartedActivity());

		assertNull(Dial("*8800"));
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
	}
}
