package net.valmetec.SocialMediaVault.WebView;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.valmetec.SocialMediaVault.MainActivity;
import net.valmetec.SocialMediaVault.MainActivityCommon;
import net.valmetec.SocialMediaVault.commonFeatures.Common;
import net.valmetec.SocialMediaVault.fragments.FragmentSocialMedia;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityCredentialsActivityMethods;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;

/**
 * Opens the site chosen on the grid (MainActivityCommon.currentUrl, entry "index" of the grid's
 * list) inside the app; links followed stay here.
 */
public class WebViewActivity extends Activity 
{
	WebView wv_browser;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		SecurityLocksCommon.IsAppDeactive = true;
		wv_browser = new WebView(this);
		setContentView(wv_browser);
		
		int index = getIntent().getIntExtra("index", MainActivityCommon.currentUrlIndex);
		getActionBar().setTitle(FragmentSocialMedia.socialMediaList.get(index).get_appName());
		wv_browser.getSettings().setJavaScriptEnabled(true);
		wv_browser.setWebViewClient(new WebViewClient());
		wv_browser.loadUrl(MainActivityCommon.currentUrl);
	}
	
	/**
	 * Back goes to the previous page, and from the first one to the grid.
	 */
	@Override
	public void onBackPressed() 
	{
		if (wv_browser.canGoBack())
		{
			wv_browser.goBack();
		}
		else
		{
			MainActivity.OpenFragment(this, Common.FragmentToSet.SocialMediaFragment.toString());
		}
	}
	
	@Override
	protected void onPause() 
	{
		SecurityCredentialsActivityMethods.CloseIfAppLeft(this);
		super.onPause();
	}
}
