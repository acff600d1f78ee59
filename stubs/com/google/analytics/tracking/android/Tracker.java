/*
 * Stand-in for the Google Analytics v3 tracker: each hit is the fields set so far plus the hit's
 * own, written to the log under the tag "GAv3"; no network.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker
{
	private final String trackingId;
	private final Map<String, String> fields = new HashMap<String, String>();

	Tracker(String trackingId)
	{
		this.trackingId = trackingId;
	}

	public void set(String key, String value)
	{
		fields.put(key, value);
	}

	public void send(Map<String, String> params)
	{
		Map<String, String> hit = new HashMap<String, String>(fields);
		hit.putAll(params);
		Log.i("GAv3", trackingId + " " + hit);
	}
}
