/*
 * Builds the More screen, a list of rows that open an outside page, a store listing, the hack
 * attempt screen or a tell-a-friend dialog. Each row that starts an activity first clears
 * SecurityLocksCommon.IsAppDeactive, and onResume sets it again. onPause reads the flag: when it
 * is still true, onPause records the host activity and, if a login type other than None is saved,
 * stores the social media fragment name in Common.fragment_Name. The flag therefore separates
 * leaving through one of these rows from any other pause.
 */
package net.valmetec.SocialMediaVault.fragments;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.valmetec.SocialMediaVault.MainActivityCommon;
import net.valmetec.SocialMediaVault.R;
import net.valmetec.SocialMediaVault.commonFeatures.Common;
import net.valmetec.SocialMediaVault.more.HackAttemptActivity;
import net.valmetec.SocialMediaVault.more.MoreCommonMethods;
import net.valmetec.SocialMediaVault.moreProducts.MoreCommon;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityCredentialsSharedPreferences;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;

public class FragmentMore extends Fragment{

	Common commonFeatures;
	LinearLayout ll_hack_attempt,ll_rate_and_review,ll_tell_a_friend,ll_mobile_products,ll_desktop_products,ll_license_agrement;	
	RelativeLayout rl_icon_mobile_products,rl_icon_desktop_products,ll_hack_attempt_icon,ll_rate_and_review_icon,ll_tell_a_friend_icon,ll_license_agrement_icon;	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {						
		View rootView = inflater.inflate(R.layout.more_activity, container, false);
		// Without this call the framework never invokes onCreateOptionsMenu below, so the empty
		// menu and the More title would not be applied.
		setHasOptionsMenu(true);	 
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		commonFeatures=new Common();
		
		SecurityLocksCommon.IsAppDeactive=true;
		ll_hack_attempt=(LinearLayout) rootView.findViewById(R.id.ll_hack_attempt);
		ll_rate_and_review=(LinearLayout) rootView.findViewById(R.id.ll_rate_and_review);
		ll_tell_a_friend=(LinearLayout) rootView.findViewById(R.id.ll_tell_friend_icon);
		ll_mobile_products=(LinearLayout) rootView.findViewById(R.id.ll_mobile_products);
		ll_desktop_products=(LinearLayout) rootView.findViewById(R.id.ll_desktop_products);
		ll_license_agrement=(LinearLayout) rootView.findViewById(R.id.ll_license_agrement);
		
		ll_hack_attempt_icon=(RelativeLayout) rootView.findViewById(R.id.rl_More_icon_hack_attempt);
		ll_rate_and_review_icon=(RelativeLayout) rootView.findViewById(R.id.rl_More_icon_rate_and_review);
		ll_tell_a_friend_icon=(RelativeLayout) rootView.findViewById(R.id.rl_More_icon_tell_friend);
		rl_icon_mobile_products=(RelativeLayout) rootView.findViewById(R.id.rl_icon_mobile_products);
		rl_icon_desktop_products=(RelativeLayout) rootView.findViewById(R.id.rl_icon_desktop_products);
		ll_license_agrement_icon=(RelativeLayout) rootView.findViewById(R.id.rl_More_icon_license_agrement);
				
		ll_mobile_products.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cleared before the store page opens, so the onPause that follows records
				// nothing; onResume sets the flag back on return.
				SecurityLocksCommon.IsAppDeactive=false;
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
			}
		});

		ll_desktop_products.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SecurityLocksCommon.IsAppDeactive=false;
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MoreCommon.OurDextopProductsLink)));
			}
		});
	
		ll_hack_attempt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The host activity is finished after the new one starts, so Back from the hack
				// attempt screen does not return here. The fade animation replaces the default
				// transition.
				SecurityLocksCommon.IsAppDeactive=false;
				Intent intHackAttempt = new Intent(getActivity(), HackAttemptActivity.class);
				startActivity(intHackAttempt);
				getActivity().finish();	
				getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				
			}
		});

		ll_rate_and_review.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SecurityLocksCommon.IsAppDeactive=false;
				// The market link has no fallback: if no app handles the market scheme, the
				// exception is caught and ignored and nothing opens, while IsRateReview and the
				// cleared flag stay as set.
				Common.IsRateReview=true;
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +  MainActivityCommon.AppPackageName)));
				} catch (ActivityNotFoundException e) {
					
				}
			}
		});

		ll_tell_a_friend.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MoreCommonMethods.TellaFriendDialog(getActivity());
				
			}
		});

		ll_license_agrement.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SecurityLocksCommon.IsAppDeactive=false;
				final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/social-media-vault/license"));
				startActivity(intent);
			}
		});

		return rootView;
	}	
	
	@Override
	public void onResume() {		
		super.onResume();
		// Re-arms the flag after a row cleared it. For example, it is false on returning from the
		// browser opened by the licence row and becomes true here, so the next ordinary pause is
		// recorded again.
		SecurityLocksCommon.IsAppDeactive=true;
		
	}
	@Override
	public void onPause() {
		super.onPause();
		SecurityCredentialsSharedPreferences securityCredentialsSharedPreferences= SecurityCredentialsSharedPreferences.GetObject(getActivity());
		String LoginOption= securityCredentialsSharedPreferences.GetLoginType();

		// Trace: after a row click the flag is false, so nothing is recorded. After any other
		// pause it is still true, so with a Pin login the fragment name becomes
		// SocialMediaFragment, while with None only CurrentActivity is set.
		if(SecurityLocksCommon.IsAppDeactive) {
			SecurityLocksCommon.CurrentActivity=getActivity();
			if(!(SecurityLocksCommon.LoginOptions.None.toString().equals(LoginOption)))//some thing is there
			{
				Common.fragment_Name= Common.FragmentToSet.SocialMediaFragment.toString();
				

			}
		}
	}
	/**
	 * Replaces the action bar items with the empty menu and sets the title to the More string each
	 * time the menu is built.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {			
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_empty, menu);	
		getActivity().getActionBar().setTitle(R.string.more);	
	}
}
