/*
 * Stand-in for Google Mobile Ads' banner view: no network; a plain bar labelled "Ad" and its unit
 * id, which reports the ad as loaded to its listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView
{
	private String adUnitId;
	private AdListener adListener;

	public AdView(Context context)
	{
		super(context);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.rgb(255, 224, 130));
		setTextColor(Color.BLACK);
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest)
	{
		if (adUnitId == null)
		{
			throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
		}
		setText("Ad  " + adUnitId);
		if (adListener != null)
		{
			adListener.onAdLoaded();
		}
	}
}
