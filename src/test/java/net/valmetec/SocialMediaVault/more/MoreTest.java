/*
 * Tests the More screen, opened as MainActivity at the More fragment with a None lock. It covers
 * sharing the app, the hack attempt log and the way back from it, rating with no store installed,
 * and the ad banner for free and purchased copies.
 */
package net.valmetec.SocialMediaVault.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import net.valmetec.SocialMediaVault.AppTestBase;
import net.valmetec.SocialMediaVault.MainActivity;
import net.valmetec.SocialMediaVault.MainSharedPreferences;
import net.valmetec.SocialMediaVault.R;
import net.valmetec.SocialMediaVault.commonFeatures.Common;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;

public class MoreTest extends AppTestBase
{
	private MainActivity More()
	{
		SetLock(SecurityLocksCommon.LoginOptions.None, "");
		return Open(MainActivity.class, new Intent().putExtra(Common.fragment_Intent, "More"));
	}

	@Test
	public void TellAFriendSharesTheStoreLink()
	{
		MainActivity more = More();
		Click(more, R.id.ll_tell_friend_icon);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.ll_share).performClick();
		// Share goes through the system chooser, which wraps a send intent whose text ends with
		// the app's store page.
		Intent chooser = shadowOf(more).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=net.valmetec.SocialMediaVault"));
	}

	@Test
	public void HackAttemptLogReturnsToMore() throws Exception
	{
		MainActivity more = More();
		Click(more, R.id.ll_hack_attempt);
		Activity log = Follow(more);
		// With no attempts recorded, the list is empty and its label is shown in its place.
		assertEquals(0, ((ListView) log.findViewById(R.id.lv_hack_attempts)).getCount());
		assertTrue(log.findViewById(R.id.lbl_no_hack_attempts).isShown());
		log.onBackPressed();
		// Back starts MainActivity again, and that activity shows the More content.
		assertNotNull(Follow(log).findViewById(R.id.ll_hack_attempt));
	}

	@Test
	public void RateAndReviewWithoutAStoreStaysOnMore()
	{
		// With activity checking on, the store intent can't resolve, and More must not finish
		// because of it.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MainActivity more = More();
		Click(more, R.id.ll_rate_and_review);
		assertFalse(more.isFinishing());
	}

	@Test
	public void FreeCopyShowsTheBannerAndAPurchasedOneDoesNot()
	{
		LinearLayout ad = More().findViewById(R.id.ll_ad);
		// A free copy fills ll_ad with a label that includes Common.FLBANNERID.
		assertTrue(((TextView) ad.getChildAt(0)).getText().toString().contains(Common.FLBANNERID));
		MainSharedPreferences.getObject(RuntimeEnvironment.getApplication()).setIsPurchased(true);
		// The stored purchase flag alone empties ll_ad on the next open; the static isPurchased
		// stays false here.
		assertEquals(0, ((LinearLayout) More().findViewById(R.id.ll_ad)).getChildCount());
	}
}
