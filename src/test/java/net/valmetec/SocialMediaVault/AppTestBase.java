package net.valmetec.SocialMediaVault;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.android.vending.billing.BillingTestAccess;
import org.robolectric.android.controller.ActivityController;

import net.valmetec.SocialMediaVault.commonFeatures.Common;
import net.valmetec.SocialMediaVault.fragments.FragmentSocialMedia;
import net.valmetec.SocialMediaVault.panicSwitch.PanicSwitchCommon;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityCredentialsSharedPreferences;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;

/**
 * Resets the app's statics, as a new process would, and drives screens as the system does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase
{
	private final Map<Activity, ActivityController<?>> controllers = new HashMap<Activity, ActivityController<?>>();

	@Before
	public void ResetStatics()
	{
		SecurityLocksCommon.IsAppDeactive = true;
		SecurityLocksCommon.CurrentActivity = null;
		SecurityLocksCommon.IsConfirmPatternActivity = false;
		MainActivityCommon.isPurchased = false;
		MainActivityCommon.loginCount = 0;
		Common.fragment_Name = Common.FragmentToSet.SocialMediaFragment.toString();
		FragmentSocialMedia.socialMediaList = null;
		PanicSwitchCommon.IsFlickOn = false;
		PanicSwitchCommon.IsShakeOn = false;
		PanicSwitchCommon.IsPalmOnFaceOn = false;
		PanicSwitchCommon.SwitchingApp = PanicSwitchCommon.SwitchApp.HomeScreen.toString();
		BillingTestAccess.SetPurchased(InAppPurchase.SKU_PRO, false);
		// Answered on an earlier start; the start's request is tested on its own.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	/** Stores a lock as the lock screens do, past the first login. */
	protected void SetLock(SecurityLocksCommon.LoginOptions loginOption, String secret)
	{
		SecurityCredentialsSharedPreferences preferences = SecurityCredentialsSharedPreferences.GetObject(RuntimeEnvironment.getApplication());
		preferences.SetIsFirstLogin(false);
		preferences.SetLoginType(loginOption.toString());
		preferences.set_password(secret);
	}

	protected String LatestToast()
	{
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	protected void Click(Activity activity, int viewId)
	{
		activity.findViewById(viewId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the app as the launcher does. */
	protected <T extends Activity> T Launch(Class<T> activityClass)
	{
		return Open(activityClass, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
	}

	protected <T extends Activity> T Open(Class<T> activityClass, Intent intent)
	{
		ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		controllers.put(controller.get(), controller);
		return controller.get();
	}

	/** Leaves the screen, as the home key does. */
	protected void Pause(Activity activity)
	{
		controllers.get(activity).pause();
	}

	/** Opens the screen that the given one started last, pausing the given one first. */
	protected Activity Follow(Activity from) throws Exception
	{
		Intent next = shadowOf(from).getNextStartedActivity();
		Pause(from);
		Class<? extends Activity> activityClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		return Open(activityClass, next);
	}
}
