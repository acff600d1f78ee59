/*
 * Lazily builds a single Google Analytics Tracker from the R.xml.global_tracker configuration and
 * caches it in a static field, so every later GetTraker call returns that same instance.
 */
package net.valmetec.SocialMediaVault;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class SocialMediaVaultApplicationTracker extends Application
{
	
	public static String TrakingID = "UA-XXXXXXXX-X";
	
	static Tracker tracker = null; 
	private SocialMediaVaultApplicationTracker()
	{	
	}
	
	public static Tracker GetTraker(Context con)
	{
		if(tracker == null)
		{
			tracker = GoogleAnalytics.getInstance(con).newTracker(R.xml.global_tracker);	
		}	
		return tracker;
	}	
	
}
