package net.valmetec.SocialMediaVault.settings.securitycredentials;

import android.app.Activity;

/**
 * Lock state shared by the screens. IsAppDeactive is true while a pause means the app is being
 * left; screens clear it before moving inside the app.
 */
public class SecurityLocksCommon 
{
	public static boolean IsAppDeactive = true;
	// The screen the app was left from, reopened after unlocking.
	public static Activity CurrentActivity = null;
	public static boolean IsConfirmPatternActivity = false;
	public static boolean IsStealthModeOn = false;
	public static boolean isSettingDecoy = false;
	public static boolean IsFirstLogin = true;
	public static boolean IsnewloginforAd = false;
	public static boolean IsNewLoginForAlert = false;
	
	/**
	 * In the order of the rows of the lock chooser.
	 */
	public enum LoginOptions
	{
		None,
		Password,
		Pin,
		Pattern;
	}
}
