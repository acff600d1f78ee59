package net.valmetec.SocialMediaVault;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import net.valmetec.SocialMediaVault.commonFeatures.Common;
import net.valmetec.SocialMediaVault.commonFeatures.RuntimePermissions;
import net.valmetec.SocialMediaVault.fragments.FragmentGetPro;
import net.valmetec.SocialMediaVault.fragments.FragmentMore;
import net.valmetec.SocialMediaVault.fragments.FragmentSettings;
import net.valmetec.SocialMediaVault.fragments.FragmentSocialMedia;
import net.valmetec.SocialMediaVault.settings.securitycredentials.ConfirmPasswordPinActivity;
import net.valmetec.SocialMediaVault.settings.securitycredentials.ConfirmPatternActivity;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityCredentialsActivity;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityCredentialsActivityMethods;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityCredentialsSharedPreferences;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;
import net.valmetec.SocialMediaVault.stealthMode.StealthModeSharedPreferences;

/**
 * The start and the main screen. A start from outside the app (launcher or dial code) finds
 * SecurityLocksCommon.IsAppDeactive still set, since moves inside the app clear it first; such a
 * start counts a login and, with a lock set, goes to the unlock screen. The first login goes to
 * the lock chooser. The main screen shows the fragment named by the extra Common.fragment_Intent.
 */
public class MainActivity extends Activity 
{
	public static final int REQUEST_READ_PHONE_STATE = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		MainActivityCommon.isPurchased = MainSharedPreferences.getObject(this).getIsPurchased();
		SecurityCredentialsSharedPreferences securityCredentialsSharedPreferences = SecurityCredentialsSharedPreferences.GetObject(this);
		SecurityLocksCommon.IsFirstLogin = securityCredentialsSharedPreferences.GetIsFirstLogin();
		SecurityLocksCommon.IsStealthModeOn = StealthModeSharedPreferences.GetObject(this).GetIsStealthModeOn();
		InAppPurchase.getInstance().setup(this);
		
		MainActivityCommon.loginCount = securityCredentialsSharedPreferences.GetRateCount();
		if (SecurityLocksCommon.IsAppDeactive)
		{
			MainActivityCommon.loginCount++;
			securityCredentialsSharedPreferences.SetRateCount(MainActivityCommon.loginCount);
		}
		
		String LoginOption = securityCredentialsSharedPreferences.GetLoginType();
		Intent lockIntent = null;
		if (SecurityLocksCommon.IsFirstLogin)
		{
			lockIntent = new Intent(this, SecurityCredentialsActivity.class);
		}
		else if (SecurityLocksCommon.IsAppDeactive && SecurityLocksCommon.LoginOptions.Pattern.toString().equals(LoginOption))
		{
			SecurityLocksCommon.IsConfirmPatternActivity = false;
			lockIntent = new Intent(this, ConfirmPatternActivity.class);
		}
		else if (SecurityLocksCommon.IsAppDeactive && !SecurityLocksCommon.LoginOptions.None.toString().equals(LoginOption))
		{
			lockIntent = new Intent(this, ConfirmPasswordPinActivity.class);
			lockIntent.putExtra("IsUnlock", true);
		}
		if (lockIntent != null)
		{
			SecurityLocksCommon.IsAppDeactive = false;
			startActivity(lockIntent);
			finish();
			return;
		}
		
		setContentView(R.layout.activity_main);
		BindNavigation(R.id.btn_social_media, Common.FragmentToSet.SocialMediaFragment);
		BindNavigation(R.id.btn_settings, Common.FragmentToSet.Setting);
		BindNavigation(R.id.btn_more, Common.FragmentToSet.More);
		BindNavigation(R.id.btn_get_pro, Common.FragmentToSet.GetPro);
		SetFragment(getIntent().getStringExtra(Common.fragment_Intent));
		
		if (Common.isBannerAdShow && !MainActivityCommon.isPurchased)
		{
			AdView adView = new AdView(this);
			adView.setAdUnitId(Common.FLBANNERID);
			adView.setAdListener(new ToastAdListener(this));
			((LinearLayout) findViewById(R.id.ll_ad)).addView(adView);
			adView.loadAd(new AdRequest.Builder().build());
		}
	}
	
	/**
	 * Asked once the fragments are up, since they set IsAppDeactive, which the request clears.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) 
	{
		super.onPostCreate(savedInstanceState);
		if (!isFinishing())
		{
			RuntimePermissions.getInstance().isPermissionGranted(this, Manifest.permission.READ_PHONE_STATE, REQUEST_READ_PHONE_STATE);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) 
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		RuntimePermissions.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Back from the permission dialog, a pause again means leaving the app.
		SecurityLocksCommon.IsAppDeactive = true;
	}
	
	private void BindNavigation(int buttonId, final Common.FragmentToSet fragmentToSet)
	{
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				SetFragment(fragmentToSet.toString());
			}
		});
	}
	
	/**
	 * Shows the named fragment; any other name shows the social media grid.
	 */
	public void SetFragment(String fragmentName)
	{
		Fragment fragment = new FragmentSocialMedia();
		if (Common.FragmentToSet.Setting.toString().equals(fragmentName))
		{
			fragment = new FragmentSettings();
		}
		else if (Common.FragmentToSet.More.toString().equals(fragmentName))
		{
			fragment = new FragmentMore();
		}
		else if (Common.FragmentToSet.GetPro.toString().equals(fragmentName))
		{
			fragment = new FragmentGetPro();
		}
		getFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
	}
	
	/**
	 * Moves inside the app to the main screen on the named fragment, ending the calling screen.
	 */
	public static void OpenFragment(Activity activity, String fragmentName)
	{
		SecurityLocksCommon.IsAppDeactive = false;
		Intent intent = new Intent(activity, MainActivity.class);
		intent.putExtra(Common.fragment_Intent, fragmentName);
		activity.startActivity(intent);
		activity.finish();
	}
	
	@Override
	protected void onPause() 
	{
		SecurityCredentialsActivityMethods.CloseIfAppLeft(this);
		super.onPause();
	}
}
