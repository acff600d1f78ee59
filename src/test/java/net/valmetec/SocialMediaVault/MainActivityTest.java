/*
 * Robolectric tests of the main screen's start: where a first start leads, how the bottom bar
 * swaps content inside one activity, and the phone-state permission request. Each test begins from
 * the statics reset in AppTestBase. SetLock stores a None lock past the first login, so a launch
 * opens the grid directly.
 */
package net.valmetec.SocialMediaVault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityCredentialsActivity;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;

public class MainActivityTest extends AppTestBase
{
	@Test
	public void FirstStartShowsLockChooserAndNoneOpensGrid() throws Exception
	{
		MainActivity main = Launch(MainActivity.class);
		// With no lock stored yet, MainActivity starts the lock chooser instead of showing
		// content.
		Activity chooser = Follow(main);
		assertTrue(chooser instanceof SecurityCredentialsActivity);
		ListView rows = chooser.findViewById(R.id.SecurityCredentialsListView);
		// Four rows, one per LoginOptions value, with row 0 as None.
		assertEquals(4, rows.getCount());

		shadowOf(rows).performItemClick(0);
		Activity grid = Follow(chooser);
		GridView gridView = grid.findViewById(R.id.gv_SocialMedia);
		// 55 sites are shown to a copy that is not purchased.
		assertEquals(55, gridView.getCount());
		assertEquals("Social Media", grid.getActionBar().getTitle().toString());
	}

	@Test
	public void BarMovesBetweenTheFourScreens()
	{
		SetLock(SecurityLocksCommon.LoginOptions.None, "");
		MainActivity main = Launch(MainActivity.class);
		assertNotNull(main.findViewById(R.id.gv_SocialMedia));

		// Each bar button replaces the content of the same activity, so every check looks up its
		// view on main.
		Click(main, R.id.btn_settings);
		assertNotNull(main.findViewById(R.id.ll_Settings_security_credentials));
		assertEquals("Settings", main.getActionBar().getTitle().toString());
		Click(main, R.id.btn_more);
		assertNotNull(main.findViewById(R.id.ll_hack_attempt));
		Click(main, R.id.btn_get_pro);
		assertNotNull(main.findViewById(R.id.ll_buy));
		Click(main, R.id.btn_social_media);
		assertNotNull(main.findViewById(R.id.gv_SocialMedia));
	}

	@Test
	public void StartAsksForThePhoneStatePermission()
	{
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
		SetLock(SecurityLocksCommon.LoginOptions.None, "");
		MainActivity main = Launch(MainActivity.class);
		assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
		// The flag stays cleared while the system prompt is open, so the pause the prompt causes
		// doesn't count as leaving the app; the answer sets it back.
		assertFalse(SecurityLocksCommon.IsAppDeactive);
		main.onRequestPermissionsResult(MainActivity.REQUEST_READ_PHONE_STATE, new String[] { Manifest.permission.READ_PHONE_STATE },
				new int[] { PackageManager.PERMISSION_DENIED });
		assertTrue(SecurityLocksCommon.IsAppDeactive);
	}
}
