/*
 * Builds the Settings screen with three active entries: security credentials, panic switch and
 * stealth mode. Stealth mode lives in three places that the handlers update together: the saved
 * preference, SecurityLocksCommon.IsStealthModeOn, and the enabled state of the main activity
 * component, which is disabled to turn stealth on and enabled to turn it off. A tap on the row
 * goes through EnableDisableStealthMode and StealthModeDialog, and a tap on the checkbox goes
 * through its own listener. The two paths meet because setChecked from the row path re-enters that
 * listener, and isLayoutPressed tells it the row already asked for confirmation. onPause records
 * the host activity and the Setting fragment name unless a handler cleared IsAppDeactive first.
 */
package net.valmetec.SocialMediaVault.fragments;

import android.app.Dialog;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import net.valmetec.SocialMediaVault.MainActivityCommon;
import net.valmetec.SocialMediaVault.R;
import net.valmetec.SocialMediaVault.commonFeatures.Common;
import net.valmetec.SocialMediaVault.panicSwitch.PanicSwitchActivity;
import net.valmetec.SocialMediaVault.settings.securitycredentials.ConfirmPasswordPinActivity;
import net.valmetec.SocialMediaVault.settings.securitycredentials.ConfirmPatternActivity;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityCredentialsActivity;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityCredentialsSharedPreferences;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;
import net.valmetec.SocialMediaVault.stealthMode.StealthModeSharedPreferences;

public class FragmentSettings extends Fragment{

	LinearLayout ll_Settings_security_credentials,ll_cloud_backup,ll_themes,ll_panic_switch,ll_password_recovery,
	ll_stealth_mode,ll_data_recovery,ll_change_password,ll_storage_options,ll_background,ll_main;
	RelativeLayout rl_Settings_cloud_backup,rl_Settings__themes,rl_Settings_panic_switch,rl_Settings_password_recovery,
	rl_Settings_stealth_mode,rl_Settings_data_recovery,rl_Settings_change_password,rl_Settings_storage_option;
	/**
	 * Read once in onCreateView. The credentials routing and onPause both use this cached value,
	 * so a login type changed elsewhere while the view lives is not seen.
	 */
	String LoginOption="";
	// Stealth mode ON/OFF state
	boolean  IsStealthModeOn = false,isSDCard=false;	
	CheckBox cb_stealth_mode;
	Dialog dialog;
	/**
	 * Set true only by the row's dialog, just before it checks the box, and cleared again by the
	 * checkbox listener. While it is true, the listener skips its own confirmation dialog.
	 */
	boolean isLayoutPressed = false;
	StealthModeSharedPreferences stealthModeSharedPreferences;
	ScrollView ll_fmain;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {			
		View rootView = inflater.inflate(R.layout.fragment_setting, container, false);		
		// Needed for onCreateOptionsMenu to be called, which applies the empty menu and the
		// Settings title.
		setHasOptionsMenu(true);	  
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		ll_background =(LinearLayout) rootView.findViewById(R.id.ll_background);	 
		ll_main =(LinearLayout) rootView.findViewById(R.id.ll_main);

		SecurityLocksCommon.IsAppDeactive=true;		
		stealthModeSharedPreferences = StealthModeSharedPreferences.GetObject(getActivity());
		LoginOption = SecurityCredentialsSharedPreferences.GetObject(getActivity()).GetLoginType();
		ll_Settings_security_credentials =(LinearLayout) rootView.findViewById(R.id.ll_Settings_security_credentials);
			

		ll_panic_switch =(LinearLayout) rootView.findViewById(R.id.ll_panic_switch);
		ll_stealth_mode =(LinearLayout) rootView.findViewById(R.id.ll_stealth_mode);
		

		rl_Settings_panic_switch=(RelativeLayout) rootView.findViewById(R.id.rl_Settings_panic_switch);
		rl_Settings_stealth_mode=(RelativeLayout) rootView.findViewById(R.id.rl_Settings_stealth_mode);
		

		cb_stealth_mode= (CheckBox) rootView.findViewById(R.id.cb_stealth_mode);
		// The box is set from the saved preference before its listener is attached below, so this
		// initial setChecked triggers no component change and no dialog.
		IsStealthModeOn = stealthModeSharedPreferences.GetIsStealthModeOn();
		if(IsStealthModeOn){
			cb_stealth_mode.setChecked(true);
		}else cb_stealth_mode.setChecked(false);

		ll_Settings_security_credentials.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SecurityLocksCommon.IsAppDeactive=false;
				// Routes by saved login type: Pattern goes to the pattern check, Pin or Password
				// to the PIN/password check, and anything else, None included, straight to
				// SecurityCredentialsActivity with no check. Each branch finishes the host
				// activity.
				if(SecurityLocksCommon.LoginOptions.Pattern.toString().equals(LoginOption))
				{
					SecurityLocksCommon.IsConfirmPatternActivity=true;
				    Intent intentSecurityCredentials = new Intent(getActivity(), ConfirmPatternActivity.class);
	 				startActivity(intentSecurityCredentials);
	 				getActivity().finish();
				}
				else if(SecurityLocksCommon.LoginOptions.Pin.toString().equals(LoginOption)||
						       			(SecurityLocksCommon.LoginOptions.Password.toString().equals(LoginOption)))
				{
	    		     Intent intentSecurityCredentials = new Intent(getActivity(), ConfirmPasswordPinActivity.class);
	     			 startActivity(intentSecurityCredentials);
	     			getActivity().finish();
				}
				else 
				{
				   Intent intentSecurityCredentials = new Intent(getActivity(), SecurityCredentialsActivity.class);
	 			   startActivity(intentSecurityCredentials);
	 			   getActivity().finish();
				}
			}
		});	

		//// panic switch
		ll_panic_switch.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The panic switch needs the purchase; without it the Get Pro dialog is shown
				// instead. The flag is cleared in both branches.
				if(MainActivityCommon.isPurchased){
					SecurityLocksCommon.IsAppDeactive=false;
					Intent intent = new Intent(getActivity(), PanicSwitchActivity.class);
					startActivity(intent);
					getActivity().finish();
					getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}else{
					
					SecurityLocksCommon.IsAppDeactive=false;
					Common.ShowGetProDialog(getActivity());
				}
			}
		});

		
		///// stealth mode
		ll_stealth_mode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				EnableDisableStealthMode();				
			}
		});	

	
		cb_stealth_mode.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				// Without telephony the box is forced back to unchecked and the no-SIM toast is
				// shown, whatever state was requested.
				boolean hasTelephony = getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
				if (hasTelephony)
				{
					IsStealthModeOn = stealthModeSharedPreferences.GetIsStealthModeOn();	
					// Unchecking re-enables the main activity component and clears both the saved
					// and the shared flag. The deactivated toast appears only while
					// isLayoutPressed is true.
					if(!isChecked){					
					
						try {			
							PackageManager p = getActivity().getPackageManager();
							ComponentName componentName = new ComponentName(getActivity(),MainActivityCommon.MainActivityAppPackageName);
							// DONT_KILL_APP keeps the running process alive while the component
							// state changes. Any failure is printed, and the preferences below are
							// updated regardless.
							p.setComponentEnabledSetting(componentName,PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);	     	  
						} catch (Exception e) {
							e.printStackTrace();
						}

						stealthModeSharedPreferences.SetIsStealthModeOn(false);
						IsStealthModeOn=false;
						SecurityLocksCommon.IsStealthModeOn=false;
						cb_stealth_mode.setChecked(false);								

						if (isLayoutPressed) {
							Toast.makeText(getActivity(),R.string.toast_setting_Stealth_Mode_Deactivated, Toast.LENGTH_SHORT).show();
						}

					}else {
						// A direct check of the box arrives with isLayoutPressed false, so the
						// user must confirm in this dialog first; the box already shows checked
						// while it is open.
						if(!isLayoutPressed)
						{
					        // Assigned to the field rather than a local, so the OK and Cancel
					        // handlers below dismiss this same dialog.
					        dialog = new Dialog(getActivity(),R.style.FullHeightDialog);
							dialog.setContentView(R.layout.stealth_mode_popup);
							
							LinearLayout ll_Stealth_Mode_TopBaar = (LinearLayout)dialog.findViewById(R.id.ll_Stealth_Mode_TopBaar);
							ll_Stealth_Mode_TopBaar.setBackgroundColor(getResources().getColor(R.color.icon_color10));
							
							TextView lbl_Ok =(TextView)dialog.findViewById(R.id.lblOk);
							lbl_Ok.setTextColor(getResources().getColor(R.color.app_text_color));
							
							TextView lbl_Cancel =(TextView)dialog.findViewById(R.id.lblCancel);
							lbl_Cancel.setTextColor(getResources().getColor(R.color.app_text_color));
							
							LinearLayout ll_Ok = (LinearLayout)dialog.findViewById(R.id.ll_Ok);
							ll_Ok.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									dialog.dismiss();
									try {			
										PackageManager p = getActivity().getPackageManager();
										ComponentName componentName = new ComponentName(getActivity(),MainActivityCommon.MainActivityAppPackageName);
										// Disabling the main activity component is what turns
										// stealth on, after which the reboot toast is shown. The
										// box is already checked here, so setChecked(true) does
										// not fire the listener again.
										p.setComponentEnabledSetting(componentName,PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);		     	  
									} catch (Exception e) {
										e.printStackTrace();
									}
									stealthModeSharedPreferences.SetIsStealthModeOn(true);
									IsStealthModeOn=false;
									SecurityLocksCommon.IsStealthModeOn=true;
									cb_stealth_mode.setChecked(true);
									
									Toast.makeText(getActivity(),R.string.toast_setting_Stealth_Mode_reboot, Toast.LENGTH_SHORT).show();
								}
							});
							LinearLayout ll_Cancel = (LinearLayout)dialog.findViewById(R.id.ll_Cancel);
							ll_Cancel.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									// Cancel unchecks the box, which re-enters this listener with
									// isChecked false and runs the unchecking branch, re-enabling
									// the component and clearing the saved flag.
									dialog.dismiss();
								    cb_stealth_mode.setChecked(false);								
									
								}
							});
							// Back or a touch outside cancels like Cancel does.
							dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
								
								@Override
								public void onCancel(DialogInterface d) {
									cb_stealth_mode.setChecked(false);
								}
							});
							dialog.show();
						} else{ 
							
							// Reached when the OK button in StealthModeDialog checked the box. The
							// component is already disabled at that point, so only the flags are
							// written again.
							stealthModeSharedPreferences.SetIsStealthModeOn(true);
							IsStealthModeOn=false;
							SecurityLocksCommon.IsStealthModeOn=true;
							cb_stealth_mode.setChecked(true);

							// StealthModeDialog has already shown the reboot message.
							// Cleared so the next direct tap on the box asks for confirmation
							// again.
							isLayoutPressed = false;
						}
					}
				} else {cb_stealth_mode.setChecked(false);
				Toast.makeText(getActivity(),R.string.toast_setting_Stealth_Mode_NoSim_Message, Toast.LENGTH_SHORT).show();
				}
			}
		}

				);	
		return rootView;
	}



	public void EnableDisableStealthMode(){

		// Entry point for row taps. Trace: with stealth off it opens StealthModeDialog. With
		// stealth on it re-enables the component, clears both flags and unchecks the box if it was
		// checked. Unchecking re-enters the listener's unchecking branch with isLayoutPressed
		// false, which repeats the enable without a toast, so only this method's toast appears.
		boolean hasTelephony = getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
		if (hasTelephony) {

			IsStealthModeOn = stealthModeSharedPreferences.GetIsStealthModeOn();

			if(IsStealthModeOn){
				// disable stealth mode

				try {			
					PackageManager p = getActivity().getPackageManager();
					ComponentName componentName = new ComponentName(getActivity(),MainActivityCommon.MainActivityAppPackageName);
					p.setComponentEnabledSetting(componentName,PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);	     	  
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				stealthModeSharedPreferences.SetIsStealthModeOn(false);
				SecurityLocksCommon.IsStealthModeOn=false;				
				cb_stealth_mode.setChecked(SecurityLocksCommon.IsStealthModeOn);						

				Toast.makeText(getActivity(),R.string.toast_setting_Stealth_Mode_Deactivated, Toast.LENGTH_SHORT).show();

			}else{StealthModeDialog();}
		} else {Toast.makeText(getActivity(),R.string.toast_setting_Stealth_Mode_NoSim_Message, Toast.LENGTH_SHORT).show();}
	}


	/**
	 * Confirmation dialog for the row path. Unlike the checkbox path, Cancel here changes nothing,
	 * because the box was never checked.
	 */
	public void StealthModeDialog(){
		final Dialog dialog = new Dialog(getActivity(),R.style.FullHeightDialog);
		dialog.setContentView(R.layout.stealth_mode_popup);

		LinearLayout ll_Ok = (LinearLayout)dialog.findViewById(R.id.ll_Ok);
		ll_Ok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				try {			
					PackageManager p = getActivity().getPackageManager();
					ComponentName componentName = new ComponentName(getActivity(),MainActivityCommon.MainActivityAppPackageName);
					p.setComponentEnabledSetting(componentName,PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);	     	  
				} catch (Exception e) {
					e.printStackTrace();
				}
				stealthModeSharedPreferences.SetIsStealthModeOn(true);
				IsStealthModeOn=false;
				SecurityLocksCommon.IsStealthModeOn=true;				
				Toast.makeText(getActivity(),R.string.toast_setting_Stealth_Mode_reboot, Toast.LENGTH_SHORT).show();
				// Must be set before setChecked, because the checked change calls the listener
				// synchronously. The listener sees true, skips its own dialog and resets the flag
				// to false.
				isLayoutPressed = true;
				cb_stealth_mode.setChecked(SecurityLocksCommon.IsStealthModeOn);
			}
		});
		LinearLayout ll_Cancel = (LinearLayout)dialog.findViewById(R.id.ll_Cancel);
		ll_Cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only dismisses. Back or an outside touch likewise leaves the box, the preference
				// and the component untouched.
				dialog.dismiss();						
			}
		});
		dialog.show();
	}


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {			
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_empty, menu);	
		getActivity().getActionBar().setTitle(R.string.action_settings);	

	}	

	@Override
	public void onPause() {
		// Checked before super.onPause. When no handler cleared the flag, the host activity is
		// recorded and, unless the cached login type is None, Common.fragment_Name is set to
		// Setting.
		if(SecurityLocksCommon.IsAppDeactive) {
			SecurityLocksCommon.CurrentActivity=getActivity();
			if(!(SecurityLocksCommon.LoginOptions.None.toString().equals(LoginOption)))
			{
				Common.fragment_Name= Common.FragmentToSet.Setting.toString();			
				
			}
		}	
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
