package net.valmetec.SocialMediaVault.settings.securitycredentials;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

import net.valmetec.SocialMediaVault.MainActivity;
import net.valmetec.SocialMediaVault.R;
import net.valmetec.SocialMediaVault.commonFeatures.Common;
import net.valmetec.SocialMediaVault.more.HackAttemptActivity;

/**
 * What the lock screens share: the chooser's rows, saving a new lock, checking an entered one and
 * closing a screen when the app is left.
 */
public class SecurityCredentialsActivityMethods 
{
	// Icons of the rows, in LoginOptions order.
	private static final int[] LoginOptionIcons = { R.drawable.login_none_icon, R.drawable.login_password_icon,
			R.drawable.login_pin_icon, R.drawable.login_pattern_icon };
	
	/**
	 * One row per LoginOptions value, in that order; the stored login type is the checked row.
	 */
	public ArrayList<SecurityCredentialsEnt> GetSecurityCredentialsDetail(Context con)
	{
		String LoginOption = SecurityCredentialsSharedPreferences.GetObject(con).GetLoginType();
		ArrayList<SecurityCredentialsEnt> securityCredentialsEntList = new ArrayList<SecurityCredentialsEnt>();
		for (SecurityLocksCommon.LoginOptions option : SecurityLocksCommon.LoginOptions.values())
		{
			securityCredentialsEntList.add(new SecurityCredentialsEnt(option.toString(),
					LoginOptionIcons[option.ordinal()], option.toString().equals(LoginOption)));
		}
		return securityCredentialsEntList;
	}
	
	/**
	 * Stores the new lock and its secret. On the first login this completes setup and opens the
	 * main screen, as choosing None does; otherwise the lock chooser shows the new lock checked.
	 */
	public static void SaveLock(Activity activity, String LoginOption, String secret)
	{
		SecurityCredentialsSharedPreferences securityCredentialsSharedPreferences = SecurityCredentialsSharedPreferences.GetObject(activity);
		securityCredentialsSharedPreferences.set_password(secret);
		securityCredentialsSharedPreferences.SetLoginType(LoginOption);
		Toast.makeText(activity, R.string.toast_lock_saved, Toast.LENGTH_SHORT).show();
		
		SecurityLocksCommon.IsAppDeactive = false;
		Intent intent = new Intent(activity, SecurityCredentialsActivity.class);
		if (SecurityLocksCommon.IsFirstLogin) 
		{
			SecurityLocksCommon.IsFirstLogin = false;
			securityCredentialsSharedPreferences.SetIsFirstLogin(false);
			intent = new Intent(activity, MainActivity.class);
		}
		activity.startActivity(intent);
		activity.finish();
	}
	
	/**
	 * Checks an entered secret against the stored one. An empty entry only gets a message; a wrong
	 * one also goes to the hack attempt log. The right one opens the lock chooser (from Settings)
	 * or, as the unlock at start, the screen the app was left from on the fragment it showed.
	 */
	public static boolean ConfirmLock(Activity activity, String secret, boolean isUnlock)
	{
		if (secret.length() == 0)
		{
			Toast.makeText(activity, R.string.toast_enter_lock, Toast.LENGTH_SHORT).show();
			return false;
		}
		if (!secret.equals(SecurityCredentialsSharedPreferences.GetObject(activity).get_password()))
		{
			HackAttemptActivity.AddHackAttempt(activity, secret);
			Toast.makeText(activity, R.string.toast_wrong_lock, Toast.LENGTH_SHORT).show();
			return false;
		}
		
		SecurityLocksCommon.IsAppDeactive = false;
		Intent intent = new Intent(activity, SecurityCredentialsActivity.class);
		if (isUnlock)
		{
			Activity currentActivity = SecurityLocksCommon.CurrentActivity;
			intent = new Intent(activity, currentActivity != null ? currentActivity.getClass() : MainActivity.class);
			if (currentActivity != null)
			{
				// Its extras too, such as which lock a Set screen sets.
				intent.putExtras(currentActivity.getIntent());
			}
			intent.putExtra(Common.fragment_Intent, Common.fragment_Name);
		}
		activity.startActivity(intent);
		activity.finish();
		return true;
	}
	
	/**
	 * Back on a confirm screen: from Settings it returns there; as the unlock screen it leaves the
	 * app.
	 */
	public static void ConfirmBack(Activity activity, boolean isUnlock)
	{
		if (isUnlock)
		{
			activity.finish();
		}
		else
		{
			MainActivity.OpenFragment(activity, Common.FragmentToSet.Setting.toString());
		}
	}
	
	/**
	 * For onPause of the screens behind the lock: when the app is being left with a lock set, the
	 * screen is remembered for the unlock and ended, as SecurityCredentialsActivity.onPause does.
	 */
	public static void CloseIfAppLeft(Activity activity)
	{
		String LoginOption = SecurityCredentialsSharedPreferences.GetObject(activity).GetLoginType();
		if (SecurityLocksCommon.IsAppDeactive && !SecurityLocksCommon.LoginOptions.None.toString().equals(LoginOption))
		{
			SecurityLocksCommon.CurrentActivity = activity;
			activity.finish();
		}
	}
}
