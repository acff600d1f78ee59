/*
 * Robolectric tests drive the app's lock screens through their views: choosing a lock from the
 * list on a first start, setting a PIN or pattern, and unlocking on the next launch after the app
 * is paused. Type and Draw fill the fields or tap pattern dots and press OK, while ChooseLock and
 * ChooserFromSettings reach the lock chooser from a fresh launch or from Settings. The tests check
 * the toasts for empty, mismatched and wrong entries, that nothing starts after a rejected entry,
 * the stored login type, the hack-attempt list and the screen each unlock returns to.
 */
package net.valmetec.SocialMediaVault.settings.securitycredentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

import net.valmetec.SocialMediaVault.AppTestBase;
import net.valmetec.SocialMediaVault.MainActivity;
import net.valmetec.SocialMediaVault.R;
import net.valmetec.SocialMediaVault.commonFeatures.Common;
import net.valmetec.SocialMediaVault.more.HackAttemptActivity;

public class LockTest extends AppTestBase
{
	/**
	 * Screens that take a single entry, such as the unlock screens, are typed with null confirm so
	 * the confirm field is left untouched.
	 */
	private void Type(Activity activity, String password, String confirm)
	{
		((EditText) activity.findViewById(R.id.et_password)).setText(password);
		if (confirm != null)
		{
			((EditText) activity.findViewById(R.id.et_confirm_password)).setText(confirm);
		}
		Click(activity, R.id.btn_ok);
	}

	/** Taps the pattern's dots, numbered 1 to 9, then OK. */
	private void Draw(Activity activity, int... dots)
	{
		ViewGroup ll_pattern = activity.findViewById(R.id.ll_pattern);
		// Dots map row by row into three groups of three, so dot 5 gives group (5-1)/3 = 1 and
		// child (5-1)%3 = 1, the centre, and dot 9 gives group 2, child 2.
		for (int dot : dots)
		{
			((ViewGroup) ll_pattern.getChildAt((dot - 1) / 3)).getChildAt((dot - 1) % 3).performClick();
		}
		Click(activity, R.id.btn_pattern_ok);
	}

	/**
	 * Launches MainActivity, follows it to the chooser list, taps the given row and returns the
	 * screen that row starts; row 2 leads to the PIN screen and row 3 to the pattern screen in
	 * these tests.
	 */
	private Activity ChooseLock(int row) throws Exception
	{
		Activity chooser = Follow(Launch(MainActivity.class));
		shadowOf((ListView) chooser.findViewById(R.id.SecurityCredentialsListView)).performItemClick(row);
		return Follow(chooser);
	}

	@Test
	public void PinSetOnFirstStartUnlocksTheNextStart() throws Exception
	{
		Activity setPin = ChooseLock(2);
		// An empty entry is refused with a toast before the two fields are compared.
		Type(setPin, "", "");
		assertEquals("Please enter it first.", LatestToast());
		// 1234 against 1243 differ in their last two digits, so the mismatch toast shows and no
		// activity is started.
		Type(setPin, "1234", "1243");
		assertEquals("The two entries do not match.", LatestToast());
		assertNull(shadowOf(setPin).getNextStartedActivity());

		// Matching entries move on to the social-media grid and store "Pin" as the login type.
		Type(setPin, "1234", "1234");
		Activity grid = Follow(setPin);
		assertNotNull(grid.findViewById(R.id.gv_SocialMedia));
		assertEquals("Pin", SecurityCredentialsSharedPreferences.GetObject(setPin).GetLoginType());

		// After a pause, a new launch must stop at the PIN unlock screen instead of the grid.
		Pause(grid);
		Activity unlock = Follow(Launch(MainActivity.class));
		assertTrue(unlock instanceof ConfirmPasswordPinActivity);
		Type(unlock, "", null);
		assertEquals("Please enter it first.", LatestToast());
		Type(unlock, "9999", null);
		assertEquals("Wrong, please try again.", LatestToast());
		assertNull(shadowOf(unlock).getNextStartedActivity());
		Type(unlock, "1234", null);
		assertNotNull(Follow(unlock).findViewById(R.id.gv_SocialMedia));

		// The count of one shows that only the wrong 9999 entry is recorded: the empty try and the
		// correct PIN add no row.
		ListView attempts = Open(HackAttemptActivity.class, new Intent()).findViewById(R.id.lv_hack_attempts);
		assertEquals(1, attempts.getCount());
		assertTrue(attempts.getAdapter().getItem(0).toString().endsWith("9999"));
	}

	/** Settings, Security Locks, the stored secret confirmed: the lock chooser. */
	private Activity ChooserFromSettings(SecurityLocksCommon.LoginOptions loginOption, String secret) throws Exception
	{
		// The stored lock is set first, and the static IsAppDeactive flag is cleared before
		// MainActivity is opened straight on its Setting fragment; the test that opens Settings
		// without this helper does the same.
		SetLock(loginOption, secret);
		SecurityLocksCommon.IsAppDeactive = false;
		MainActivity main = Open(MainActivity.class, new Intent().putExtra(Common.fragment_Intent, "Setting"));
		Click(main, R.id.ll_Settings_security_credentials);
		Activity confirm = Follow(main);
		// The stored secret is typed with null confirm, as on the unlock screens.
		Type(confirm, secret, null);
		return Follow(confirm);
	}

	@Test
	public void PatternSetThroughSettingsAfterConfirmingThePin() throws Exception
	{
		// The PIN 1234 is stored and confirmed; row 3 then opens the pattern screen.
		Activity chooser = ChooserFromSettings(SecurityLocksCommon.LoginOptions.Pin, "1234");
		shadowOf((ListView) chooser.findViewById(R.id.SecurityCredentialsListView)).performItemClick(3);

		Activity setPattern = Follow(chooser);
		// The second drawing differs only in its last dot, 3 against 6, so the pair is refused
		// with the mismatch toast; 1-5-9 drawn twice is accepted.
		Draw(setPattern, 1, 2, 3);
		Draw(setPattern, 1, 2, 6);
		assertEquals("The two entries do not match.", LatestToast());
		Draw(setPattern, 1, 5, 9);
		Draw(setPattern, 1, 5, 9);
		// Saving the pattern returns to the chooser with row 3 checked.
		chooser = Follow(setPattern);
		ListView rows = chooser.findViewById(R.id.SecurityCredentialsListView);
		assertTrue(((SecurityCredentialsEnt) rows.getAdapter().getItem(3)).GetisCheck());

		Pause(chooser);
		Activity unlock = Follow(Launch(MainActivity.class));
		assertTrue(unlock instanceof ConfirmPatternActivity);
		// The partial 1-5 is wrong; the full 1-5-9 returns to the security credentials screen that
		// was paused.
		Draw(unlock, 1, 5);
		assertEquals("Wrong, please try again.", LatestToast());
		Draw(unlock, 1, 5, 9);
		assertTrue(Follow(unlock) instanceof SecurityCredentialsActivity);
	}

	@Test
	public void LeavingWithALockEndsTheScreenAndTheUnlockReturnsThere() throws Exception
	{
		// With a password lock, pausing MainActivity finishes it, unlike the no-lock case at the
		// end, and the unlock after a relaunch returns to the Settings view it was showing.
		SetLock(SecurityLocksCommon.LoginOptions.Password, "secret");
		SecurityLocksCommon.IsAppDeactive = false;
		MainActivity main = Open(MainActivity.class, new Intent().putExtra(Common.fragment_Intent, "Setting"));
		Pause(main);
		assertTrue(main.isFinishing());

		Activity unlock = Follow(Launch(MainActivity.class));
		Type(unlock, "secret", null);
		Activity back = Follow(unlock);
		assertNotNull(back.findViewById(R.id.ll_Settings_security_credentials));
	}

	@Test
	public void ChooserBackKeyOpensSettingsOnceAndTheUnlockReturnsToSetPin() throws Exception
	{
		Activity chooser = ChooserFromSettings(SecurityLocksCommon.LoginOptions.Password, "secret");
		// Down and up are both dispatched so the key makes a full back press; exactly one activity
		// is started, carrying the Setting fragment extra.
		chooser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		chooser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals("Setting", shadowOf(chooser).getNextStartedActivity().getStringExtra(Common.fragment_Intent));
		assertNull(shadowOf(chooser).getNextStartedActivity());

		// A second pass picks row 2 and pauses on the set-PIN screen; unlocking after a relaunch
		// must come back to the screen titled lbl_set_pin.
		chooser = ChooserFromSettings(SecurityLocksCommon.LoginOptions.Password, "secret");
		shadowOf((ListView) chooser.findViewById(R.id.SecurityCredentialsListView)).performItemClick(2);
		Activity setPin = Follow(chooser);
		Pause(setPin);
		Activity unlock = Follow(Launch(MainActivity.class));
		Type(unlock, "secret", null);
		assertEquals(setPin.getString(R.string.lbl_set_pin), Follow(unlock).getActionBar().getTitle());
	}

	@Test
	public void WithNoLockTheStartOpensTheGridAndLeavingKeepsIt()
	{
		// With the None lock and an empty secret, the launch opens the grid directly and pausing
		// leaves MainActivity running.
		SetLock(SecurityLocksCommon.LoginOptions.None, "");
		MainActivity main = Launch(MainActivity.class);
		assertNotNull(main.findViewById(R.id.gv_SocialMedia));
		Pause(main);
		assertFalse(main.isFinishing());
	}
}
