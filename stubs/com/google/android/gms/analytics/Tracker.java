/*
 * Stand-in for the Google Analytics v4 tracker: holds the tracking id it was configured with.
 */
package com.google.android.gms.analytics;

public class Tracker
{
	final String trackingId;

	Tracker(String trackingId)
	{
		this.trackingId = trackingId;
	}
}
