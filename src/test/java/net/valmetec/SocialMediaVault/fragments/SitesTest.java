/*
 * Tests the site grid: opening a site in the web view and coming back, the analytics hits, the
 * drag order in the sort dialog, the timing of the rate prompt, and the column count for each
 * configuration. StartGrid launches MainActivity with a None lock, and each call is a new start
 * that the rate prompt counts. The helpers find views by their position in the layouts, such as a
 * cell's name label or the web view as the first child of the content view.
 */
package net.valmetec.SocialMediaVault.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import net.valmetec.SocialMediaVault.AppTestBase;
import net.valmetec.SocialMediaVault.MainActivity;
import net.valmetec.SocialMediaVault.MainActivityCommon;
import net.valmetec.SocialMediaVault.R;
import net.valmetec.SocialMediaVault.SocialMediaVaultApplicationTracker;
import net.valmetec.SocialMediaVault.WebView.WebViewActivity;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityCredentialsSharedPreferences;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;

public class SitesTest extends AppTestBase
{
	private GridView StartGrid()
	{
		SetLock(SecurityLocksCommon.LoginOptions.None, "");
		// Each call is a new launch, so MainActivityCommon.loginCount goes up by one.
		return Launch(MainActivity.class).findViewById(R.id.gv_SocialMedia);
	}

	private String CellName(GridView grid, int position)
	{
		// Idling lets the grid lay out its children; without it getChildAt returns null.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup cell = (ViewGroup) grid.getChildAt(position);
		// A cell holds a group whose second child is the name label.
		return ((TextView) ((ViewGroup) cell.getChildAt(0)).getChildAt(1)).getText().toString();
	}

	private Activity OpenSite(GridView grid, int position) throws Exception
	{
		grid.performItemClick(grid.getChildAt(position), position, 0);
		// The click starts the web view activity from the grid's own activity, so Follow takes the
		// intent from there.
		return Follow((Activity) grid.getContext());
	}

	private String LoadedUrl(Activity webViewActivity)
	{
		WebView webView = (WebView) ((ViewGroup) webViewActivity.findViewById(android.R.id.content)).getChildAt(0);
		return shadowOf(webView).getLastLoadedUrl();
	}

	@Test
	public void TappedSiteOpensItsOwnAddressAndBackReturnsToTheGrid() throws Exception
	{
		GridView portrait = StartGrid();
		assertEquals(3, portrait.getNumColumns());
		Activity twitter = OpenSite(portrait, 0);
		assertTrue(twitter instanceof WebViewActivity);
		assertEquals("https://twitter.com", LoadedUrl(twitter));
		assertEquals("Twitter", twitter.getActionBar().getTitle().toString());
		// GAv3 is the analytics log tag, and cd is the Measurement Protocol screen-name field, so
		// the first hit names the grid's screen.
		assertTrue(ShadowLog.getLogsForTag("GAv3").get(0).msg.contains("&cd=Social Media"));

		twitter.onBackPressed();
		// Back starts the grid activity again, so Follow picks it up.
		GridView grid = Follow(twitter).findViewById(R.id.gv_SocialMedia);
		Activity facebook = OpenSite(grid, 2);
		assertEquals("https://www.facebook.com", LoadedUrl(facebook));
		String click = ShadowLog.getLogsForTag("GAv3").get(ShadowLog.getLogsForTag("GAv3").size() - 1).msg;
		// ea is the event-action field, so the latest hit names the tapped site.
		assertTrue(click, click.contains("&ea=Facebook"));
		// One tracker instance serves both activities.
		assertSame(SocialMediaVaultApplicationTracker.GetTraker(facebook), SocialMediaVaultApplicationTracker.GetTraker(twitter));
	}

	private void Drag(ListView list, int from, int to)
	{
		// The drag starts on the row's handle.
		View handle = list.getChildAt(from).findViewById(R.id.handler);
		Rect rect = new Rect();
		handle.getDrawingRect(rect);
		list.offsetDescendantRectToMyCoords(handle, rect);
		View target = list.getChildAt(to);
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
		// Moving to two pixels below the top of the target row drops the row there; down, move and
		// up all share one timestamp.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, rect.centerX(), target.getTop() + 2, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, rect.centerX(), target.getTop() + 2, 0));
	}

	private Dialog SortDialog(GridView grid)
	{
		shadowOf((Activity) grid.getContext()).clickMenuItem(R.id.action_sort);
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Dragging row 0 onto row 2 turns Twitter, Instagram, Facebook into Instagram, Facebook,
		// Twitter.
		Drag((ListView) dialog.findViewById(R.id.list), 0, 2);
		return dialog;
	}

	@Test
	public void DraggedOrderIsKeptOnOkAndDroppedOnCancel()
	{
		GridView grid = StartGrid();
		// Cancel drops the dragged order, so the grid keeps Twitter first.
		SortDialog(grid).findViewById(R.id.ll_Cancel).performClick();
		assertEquals("Twitter", CellName(grid, 0));

		Dialog dialog = SortDialog(grid);
		TextView firstRow = (TextView) ((ListView) dialog.findViewById(R.id.list)).getAdapter().getView(0, null, null).findViewById(R.id.text);
		assertEquals("Instagram", firstRow.getText().toString());
		dialog.findViewById(R.id.ll_Ok).performClick();
		assertEquals("Instagram", CellName(grid, 0));
		assertEquals("Twitter", CellName(grid, 2));

		// Dropping the cached list makes the next grid load its order afresh, and that order still
		// starts with Instagram.
		FragmentSocialMedia.socialMediaList = null;
		assertEquals("Instagram", CellName(StartGrid(), 0));
	}

	@Test
	public void RatePromptShowsFromTheThirdStartUntilLater()
	{
		StartGrid();
		StartGrid();
		// Two starts show nothing, and the third, with loginCount at 3, shows the prompt.
		assertEquals(0, ShadowDialog.getShownDialogs().size());
		StartGrid();
		assertEquals(3, MainActivityCommon.loginCount);
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		prompt.findViewById(R.id.ll_later).performClick();
		// Later sets the stored rate count back to 0.
		assertEquals(0, SecurityCredentialsSharedPreferences.GetObject(prompt.getContext()).GetRateCount());

		StartGrid();
		StartGrid();
		// The fourth and fifth starts add no prompt, so only one dialog was shown in the whole
		// test.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void RatePromptWaitsWhenOfflineOrRated()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the prompt waits, even with the rate count at 5.
		shadowOf(connectivityManager).setActiveNetworkInfo(null);
		SecurityCredentialsSharedPreferences.GetObject(RuntimeEnvironment.getApplication()).SetRateCount(5);
		StartGrid();
		assertEquals(0, ShadowDialog.getShownDialogs().size());

		shadowOf(connectivityManager).setDefaultNetworkActive(true);
		// With a network back but the app marked as rated, there is still no prompt.
		SecurityCredentialsSharedPreferences.GetObject(RuntimeEnvironment.getApplication()).SetIsAppRated(true);
		StartGrid();
		assertEquals(0, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void RateWithoutAStoreClosesThePrompt()
	{
		// Robolectric now fails any start that no activity resolves, as on a device without a
		// store.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		SecurityCredentialsSharedPreferences.GetObject(RuntimeEnvironment.getApplication()).SetRateCount(5);
		StartGrid();
		Dialog prompt = ShadowDialog.getLatestDialog();
		prompt.findViewById(R.id.ll_rate_five_star).performClick();
		// The prompt closes even though the store could not be opened.
		assertFalse(prompt.isShowing());
	}

	@Test
	@Config(qualifiers = "land")
	public void GridHasFourColumnsInLandscape()
	{
		// Landscape gives four columns, where portrait gives the three checked in the first test.
		assertEquals(4, StartGrid().getNumColumns());
	}

	@Test
	@Config(qualifiers = "large-land")
	public void GridHasFiveColumnsInLandscapeOnATablet()
	{
		// A large screen in landscape gives five columns.
		assertEquals(5, StartGrid().getNumColumns());
	}
}
