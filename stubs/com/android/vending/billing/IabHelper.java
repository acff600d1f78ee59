/*
 * Stand-in for the Play Store's in-app billing helper (IabHelper): billing is not rebuilt here, so
 * no store is reached and every purchase ends "not purchased". Only code among the tests can list
 * an item as owned (the package-private ownedSkus).
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class IabHelper
{
	static final Set<String> ownedSkus = new HashSet<String>();
	private boolean isSetupDone = false;

	public interface OnIabSetupFinishedListener
	{
		void onIabSetupFinished(boolean success);
	}

	public interface OnIabPurchaseFinishedListener
	{
		void onIabPurchaseFinished(boolean purchased, String sku);
	}

	public IabHelper(Context context)
	{
	}

	public void startSetup(OnIabSetupFinishedListener listener)
	{
		isSetupDone = true;
		listener.onIabSetupFinished(true);
	}

	public void launchPurchaseFlow(Activity activity, String sku, OnIabPurchaseFinishedListener listener)
	{
		if (!isSetupDone)
		{
			throw new IllegalStateException("IabHelper is not set up");
		}
		listener.onIabPurchaseFinished(ownedSkus.contains(sku), sku);
	}
}
