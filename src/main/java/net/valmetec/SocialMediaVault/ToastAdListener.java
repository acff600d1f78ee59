/*
 * Ad event listener whose only action is in onAdClosed; the other callbacks do nothing.
 */
package net.valmetec.SocialMediaVault;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;

public class ToastAdListener extends AdListener
{
	  private Context mContext;

	  public ToastAdListener(Context context)
	  {
		  mContext = context;
	  }

	  @Override
	  public void onAdLoaded() 
	  {
		  
	  }

	  @Override
	  public void onAdFailedToLoad(int errorCode) 
	  {
		  switch (errorCode) 
		  {
		      default:
		    	  return;
		  }
	  }

	  @Override
	  public void onAdOpened() 
	  {
	  }

	  @Override
	  public void onAdClosed()
	  {
		  // Sets the same static flag that Common's upgrade dialog sets to true when cancelled and
		  // to false before a purchase starts.
		  SecurityLocksCommon.IsAppDeactive = true;	
	  }

	  @Override
	  public void onAdLeftApplication()
	  {
	  }
}
