package net.valmetec.SocialMediaVault;

import android.app.Activity;
import android.widget.Toast;

import com.android.vending.billing.IabHelper;

import net.valmetec.SocialMediaVault.commonFeatures.SocialMediaApps;

/**
 * The pro upgrade through the store's billing helper. setup is called by the start; startPurchase
 * throws until then, which Common.ShowGetProDialog reports.
 */
public class InAppPurchase 
{
	public static String SKU_PRO = "net.valmetec.socialmediavault.pro";
	static InAppPurchase instance = new InAppPurchase();
	private Activity activity;
	private IabHelper mHelper;
	
	private InAppPurchase(){}
	
	public static InAppPurchase getInstance()
	{
		return instance;
	}
	
	public void setup(Activity activity)
	{
		this.activity = activity;
		mHelper = new IabHelper(activity);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() 
		{
			@Override
			public void onIabSetupFinished(boolean success) 
			{
				if (!success)
				{
					mHelper = null;
				}
			}
		});
	}
	
	public void startPurchase()
	{
		mHelper.launchPurchaseFlow(activity, SKU_PRO, new IabHelper.OnIabPurchaseFinishedListener() 
		{
			@Override
			public void onIabPurchaseFinished(boolean purchased, String sku) 
			{
				// Only a purchase the store confirms unlocks the pro features.
				if (purchased)
				{
					MainSharedPreferences.getObject(activity).setIsPurchased(true);
					MainActivityCommon.isPurchased = true;
					// Rebuilt now that isPurchased is set, so a saved order gets the pro sites too.
					MainSharedPreferences.getObject(activity).SetAppsOrderModel(SocialMediaApps.setDefaultSocialMediaApps(activity));
					Toast.makeText(activity, R.string.toast_purchased, Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(activity, R.string.toast_not_purchased, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
