package com.android.vending.billing;

/**
 * Test-only switch that makes the billing stand-in answer "purchased" for an item.
 */
public class BillingTestAccess
{
	public static void SetPurchased(String sku, boolean purchased)
	{
		if (purchased)
		{
			IabHelper.ownedSkus.add(sku);
		}
		else
		{
			IabHelper.ownedSkus.remove(sku);
		}
	}
}
