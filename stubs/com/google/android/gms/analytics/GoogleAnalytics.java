/*
 * Stand-in for Google Analytics v4 (com.google.android.gms.analytics), which no registry reachable
 * here serves: newTracker reads the tracking id from the app's tracker configuration XML.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public class GoogleAnalytics
{
	private final Context context;

	private GoogleAnalytics(Context context)
	{
		this.context = context;
	}

	public static GoogleAnalytics getInstance(Context context)
	{
		return new GoogleAnalytics(context);
	}

	public Tracker newTracker(int configResId)
	{
		String trackingId = null;
		XmlResourceParser parser = context.getResources().getXml(configResId);
		try
		{
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
			{
				if (event == XmlPullParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name")))
				{
					trackingId = parser.nextText();
				}
			}
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("Unreadable tracker configuration", e);
		}
		finally
		{
			parser.close();
		}
		return new Tracker(trackingId);
	}
}
