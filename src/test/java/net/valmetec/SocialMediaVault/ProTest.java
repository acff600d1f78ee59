/*
 * Tests the pro purchase, with BillingTestAccess deciding whether IabHelper reports the pro item
 * as owned. Open(String) stores a None lock and opens MainActivity at the named fragment. Buy taps
 * the latest dialog's background, which must close that dialog. The free test tries each way to
 * buy: the get-pro screen, the grid menu and the panic switch row. The paid test checks what the
 * purchase unlocks.
 */
package net.valmetec.SocialMediaVault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.android.vending.billing.BillingTestAccess;

import net.valmetec.SocialMediaVault.commonFeatures.Common;
import net.valmetec.SocialMediaVault.panicSwitch.PanicSwitchActivity;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;

public class ProTest extends AppTestBase
{
	private MainActivity Open(String fragment)
	{
		SetLock(SecurityLocksCommon.LoginOptions.None, "");
		// Passing the fragment name through Common.fragment_Intent opens MainActivity at that
		// screen with no lock step.
		return Open(MainActivity.class, new Intent().putExtra(Common.fragment_Intent, fragment));
	}

	private void Buy()
	{
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.ll_background).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void FreeCopyStaysFreeFromEveryWayToBuy()
	{
		MainActivity getPro = Open("GetPro");
		Click(getPro, R.id.rl_background);
		Buy();
		assertEquals("Not purchased: this copy stays free.", LatestToast());

		MainActivity grid = Open("SocialMediaFragment");
		shadowOf(grid).clickMenuItem(R.id.action_buy);
		Buy();
		assertEquals(55, ((GridView) grid.findViewById(R.id.gv_SocialMedia)).getCount());

		MainActivity settings = Open("Setting");
		Click(settings, R.id.ll_panic_switch);
		Buy();
		// A failed purchase starts nothing and stores neither the purchase nor an app order.
		assertNull(shadowOf(settings).getNextStartedActivity());
		assertFalse(MainActivityCommon.isPurchased);
		assertFalse(MainSharedPreferences.getObject(settings).getIsPurchased());
		assertNull(MainSharedPreferences.getObject(settings).GetAppsOrderModel());
	}

	@Test
	public void PaidCopyGetsFourMoreSitesAndThePanicSwitch() throws Exception
	{
		// An order saved before the purchase gets the pro sites too.
		shadowOf(Open("SocialMediaFragment")).clickMenuItem(R.id.action_sort);
		// Pressing OK in the sort dialog stores the current order while the copy is still free.
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_Ok).performClick();
		BillingTestAccess.SetPurchased(InAppPurchase.SKU_PRO, true);
		Click(Open("GetPro"), R.id.rl_background);
		Buy();
		assertEquals("Thank you! Social Media Vault Pro is unlocked.", LatestToast());

		// Clearing the in-memory flag, as a new process would, checks that the unlock does not
		// rest on it alone.
		MainActivityCommon.isPurchased = false;
		// 59 is the free 55 plus the four pro sites.
		assertEquals(59, ((GridView) Open("SocialMediaFragment").findViewById(R.id.gv_SocialMedia)).getCount());
		MainActivity settings = Open("Setting");
		Click(settings, R.id.ll_panic_switch);
		// A purchased copy opens the panic switch screen, where the free copy started nothing.
		Activity panicSwitch = Follow(settings);
		assertTrue(panicSwitch instanceof PanicSwitchActivity);
	}
}
