package net.valmetec.SocialMediaVault;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * App-wide state shared by the screens: the purchase, the component names stealth mode switches,
 * the login count for the rate prompt and the site being browsed.
 */
public class MainActivityCommon 
{
	public static boolean isPurchased = false;
	public static String AppPackageName = "net.valmetec.SocialMediaVault";
	// The launcher entry (an activity-alias of MainActivity) that stealth mode disables.
	public static String MainActivityAppPackageName = "net.valmetec.SocialMediaVault.MainActivityAlias";
	// The activity the dial code opens while the launcher entry is disabled.
	public static String StealthModeActivityAppPackageName = "net.valmetec.SocialMediaVault.MainActivity";
	public static int loginCount = 0;
	public static String currentUrl = "";
	public static int currentUrlIndex = 0;
	
	public static boolean isNetworkOnline(Context context)
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}
	
	public static int getScreenOrientation(Activity activity)
	{
		return activity.getResources().getConfiguration().orientation;
	}
	
	public static boolean isTablet10Inch(Context context)
	{
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}
	
	public static boolean isTablet7Inch(Context context)
	{
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
