/*
 * Builds the list of sites shown as apps, each a SocialMediaModel with a display name, an icon
 * resource and a URL read from resources. setDefaultSocialMediaApps adds a fixed sequence through
 * setModel, so the order of the add calls is the order of the returned list. It always adds 55
 * entries, plus 4 more only when MainActivityCommon.isPurchased is true, giving 59. A fresh list
 * is built on every call.
 */
package net.valmetec.SocialMediaVault.commonFeatures;

import android.content.Context;

import java.util.ArrayList;

import net.valmetec.SocialMediaVault.MainActivityCommon;
import net.valmetec.SocialMediaVault.R;
import net.valmetec.SocialMediaVault.model.SocialMediaModel;

public class SocialMediaApps 
{
	/**
	 * Needs a Context only so setModel can resolve string resources; the result is a new mutable
	 * ArrayList that the caller may reorder.
	 */
	public static ArrayList<SocialMediaModel> setDefaultSocialMediaApps(Context context)
	 {
		    //define arraylist
		    ArrayList<SocialMediaModel> socialMediaAppsList = new ArrayList<SocialMediaModel>();

	        //create SocialMediaModel objects for the default apps and initialize with data
		    socialMediaAppsList.add(setModel(context, R.string.app_twitter, R.drawable.twitter,R.string.url_twitter));
		    // Indexes follow add order: the entry above is index 0, this one is index 1, and so
		    // on, which is the position a positional adapter binds.
		    socialMediaAppsList.add(setModel(context, R.string.app_instagram, R.drawable.instagram,R.string.url_instagram));
		    socialMediaAppsList.add(setModel(context, R.string.app_facebook, R.drawable.fb,R.string.url_facebook));
		    socialMediaAppsList.add(setModel(context, R.string.app_youtube, R.drawable.youtube,R.string.url_youtube));
		    socialMediaAppsList.add(setModel(context, R.string.app_Linkedin, R.drawable.linkedin,R.string.url_Linkedin));
			socialMediaAppsList.add(setModel(context, R.string.app_pinterest, R.drawable.pinterest,R.string.url_pinterest));
			
			// This group occupies indexes 6 to 9; inserting or removing a line shifts every later
			// index by one.
			socialMediaAppsList.add(setModel(context, R.string.app_google_plus, R.drawable.gplus,R.string.url_google_plus));
			socialMediaAppsList.add(setModel(context, R.string.app_reddit, R.drawable.reddit,R.string.url_reddit));
			socialMediaAppsList.add(setModel(context, R.string.app_tumblr, R.drawable.tumblr,R.string.url_tumblr));
			socialMediaAppsList.add(setModel(context, R.string.app_Gmail, R.drawable.gmail,R.string.url_Gmail));
			
			// Each call passes the name string id, then the drawable id, then the URL string id.
			// All three are ints, so swapping two still compiles but gives the wrong text, link or
			// icon. This group takes indexes 10 to 13.
			socialMediaAppsList.add(setModel(context, R.string.app_outlookmail, R.drawable.outlookmail,R.string.url_outlookmail));
			socialMediaAppsList.add(setModel(context, R.string.app_yahoomail, R.drawable.yahoomail,R.string.url_yahoomail));
			socialMediaAppsList.add(setModel(context, R.string.app_aolmail, R.drawable.aol,R.string.url_aolmail));
			socialMediaAppsList.add(setModel(context, R.string.app_VKontakte, R.drawable.vkontakte,R.string.url_VKontakte));
			
			// Indexes 14 and 15; the blank lines between groups have no effect on the list.
			socialMediaAppsList.add(setModel(context, R.string.app_9Gag, R.drawable.nine_gag,R.string.url_9Gag));
			socialMediaAppsList.add(setModel(context, R.string.app_Buzzfeed, R.drawable.buzzfeed,R.string.url_Buzzfeed));
			
			
			// The longest run, 21 entries from index 16 to 36.
			socialMediaAppsList.add(setModel(context, R.string.app_Imgur, R.drawable.imgur, R.string.url_Imgur));
			socialMediaAppsList.add(setModel(context, R.string.app_LifeHacker, R.drawable.lifehacker, R.string.url_LifeHacker));
			socialMediaAppsList.add(setModel(context, R.string.app_myspace, R.drawable.my_space,R.string.url_myspace));
			socialMediaAppsList.add(setModel(context, R.string.app_vimeo, R.drawable.vimeo,R.string.url_vimeo));
			socialMediaAppsList.add(setModel(context, R.string.app_sound_cloud, R.drawable.sound_cloud,R.string.url_sound_cloud));
			socialMediaAppsList.add(setModel(context, R.string.app_digg, R.drawable.digg,R.string.url_digg));
			socialMediaAppsList.add(setModel(context, R.string.app_path, R.drawable.path,R.string.url_path));
			socialMediaAppsList.add(setModel(context, R.string.app_dailymotion, R.drawable.dailymotion,R.string.url_dailymotion));
			socialMediaAppsList.add(setModel(context, R.string.app_netflix, R.drawable.netflix,R.string.url_netflix));
			socialMediaAppsList.add(setModel(context, R.string.app_Xanga, R.drawable.xanga,R.string.url_Xanga));
			socialMediaAppsList.add(setModel(context, R.string.app_stumbleupon, R.drawable.stumbleupon,R.string.url_stumbleupon));
			socialMediaAppsList.add(setModel(context, R.string.app_Classmates, R.drawable.classmates,R.string.url_Classmates));
			socialMediaAppsList.add(setModel(context, R.string.app_CyWorld, R.drawable.cyworld,R.string.url_CyWorld));
			socialMediaAppsList.add(setModel(context, R.string.app_Badoo, R.drawable.badoo,R.string.url_Badoo));
			socialMediaAppsList.add(setModel(context, R.string.app_Fotolog, R.drawable.fotolog,R.string.url_Fotolog));
			socialMediaAppsList.add(setModel(context, R.string.app_BlackPlanet, R.drawable.blackplanet,R.string.url_BlackPlanet));
			socialMediaAppsList.add(setModel(context, R.string.app_GaiaOnline, R.drawable.gaia,R.string.url_GaiaOnline));
			socialMediaAppsList.add(setModel(context, R.string.app_Flixster, R.drawable.flixster,R.string.url_Flixster));
			socialMediaAppsList.add(setModel(context, R.string.app_Skyrock, R.drawable.skyrock,R.string.url_Skyrock));
			socialMediaAppsList.add(setModel(context, R.string.app_deviantArt, R.drawable.deviantart,R.string.url_deviantart));
			socialMediaAppsList.add(setModel(context, R.string.app_Habbo, R.drawable.habbo,R.string.url_Habbo));
			
			// Indexes 37 to 41.
			socialMediaAppsList.add(setModel(context, R.string.app_Google, R.drawable.google,R.string.url_Google));
			socialMediaAppsList.add(setModel(context, R.string.app_vine, R.drawable.vine,R.string.url_vine));
			socialMediaAppsList.add(setModel(context, R.string.app_Twoo, R.drawable.twoo,R.string.url_Twoo));
			socialMediaAppsList.add(setModel(context, R.string.app_Box, R.drawable.box,R.string.url_Box));
			socialMediaAppsList.add(setModel(context, R.string.app_Last_fm, R.drawable.lastfm,R.string.url_Last_fm));
			
			// Indexes 42 to 46.
			socialMediaAppsList.add(setModel(context, R.string.app_Dropbox, R.drawable.dropbox,R.string.url_Dropbox));
			socialMediaAppsList.add(setModel(context, R.string.app_Qzone, R.drawable.qzone,R.string.url_Qzone));
			socialMediaAppsList.add(setModel(context, R.string.app_Travian, R.drawable.travian,R.string.url_Travian));
			socialMediaAppsList.add(setModel(context, R.string.app_WeHeartIt, R.drawable.heart_it,R.string.url_WeHeartIt));
			socialMediaAppsList.add(setModel(context, R.string.app_MyLife, R.drawable.mylife,R.string.url_MyLife));
			
			// Indexes 47 to 51.
			socialMediaAppsList.add(setModel(context, R.string.app_SinaWeibo, R.drawable.weibo,R.string.url_SinaWeibo));
			socialMediaAppsList.add(setModel(context, R.string.app_Odnoklassniki, R.drawable.odnoklassniki,R.string.url_Odnoklassniki));
			socialMediaAppsList.add(setModel(context, R.string.app_WAYN, R.drawable.wayn,R.string.url_WAYN));
			socialMediaAppsList.add(setModel(context, R.string.app_yikyak, R.drawable.yikyak,R.string.url_yikyak));
			socialMediaAppsList.add(setModel(context, R.string.app_mymfb, R.drawable.mymfb,R.string.url_mymfb));
			
			// Indexes 52 to 54, the last of the 55 entries added unconditionally.
			socialMediaAppsList.add(setModel(context, R.string.app_medium, R.drawable.medium,R.string.url_medium));
			socialMediaAppsList.add(setModel(context, R.string.app_flickr, R.drawable.flickr,R.string.url_flickr));
			socialMediaAppsList.add(setModel(context, R.string.app_slack, R.drawable.slack,R.string.url_slack));
			
			
			
			// isPurchased is read at the moment of the call, so a list built before the flag
			// turned true lacks these four entries until the method runs again. When the flag is
			// true, they take indexes 55 to 58.
			if(MainActivityCommon.isPurchased)
			{
				socialMediaAppsList.add(setModel(context, R.string.app_wikipedia, R.drawable.wikipedia,R.string.url_Wikipedia));
				socialMediaAppsList.add(setModel(context, R.string.app_scribd, R.drawable.scribd,R.string.url_scribd));				
				socialMediaAppsList.add(setModel(context, R.string.app_quora, R.drawable.quora,R.string.url_quora));
				socialMediaAppsList.add(setModel(context, R.string.app_foursquare, R.drawable.foursquare,R.string.url_foursquare));
			}			
						
	        return socialMediaAppsList;
	    } 
	 
	 /**
	  * Turns resource ids into a model: the name and URL are resolved to strings now, in the
	  * context's current locale and configuration, while the icon stays an id for the view to load
	  * later.
	  */
	 public static SocialMediaModel setModel(Context context,int appName,int appiconId,int appUrl)
	    {			
			SocialMediaModel model = new SocialMediaModel();	        
	        // getString throws Resources.NotFoundException if the id does not name a string
	        // resource, so a bad id fails here at once rather than later in the view.
	        model.set_appName(context.getResources().getString(appName));
	        model.set_appIconId(appiconId);
	        model.setAppLink(context.getResources().getString(appUrl));
	        return model;
	    }
}
