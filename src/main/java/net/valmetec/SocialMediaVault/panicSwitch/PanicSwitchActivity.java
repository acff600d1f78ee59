/*
 * Shows the panic switch choices from PanicSwitchCommon's static fields and writes them back on
 * every change. One listener serves the three checkboxes and the browser radio button. Each time
 * it runs, it re-reads all four controls, not just the one that changed, so every field is set
 * from the screen together. As on the other locked screens, IsAppDeactive makes leaving the app
 * end this screen, and back returns to Settings.
 */
package net.valmetec.SocialMediaVault.panicSwitch;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import net.valmetec.SocialMediaVault.MainActivity;
import net.valmetec.SocialMediaVault.R;
import net.valmetec.SocialMediaVault.commonFeatures.Common;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityCredentialsActivityMethods;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;

/**
 * Panic switch settings (pro): which gestures switch away from the app, and whether to the
 * browser or the home screen. Kept in PanicSwitchCommon.
 */
public class PanicSwitchActivity extends Activity 
{
	CheckBox cb_flick, cb_shake, cb_palm_on_face;
	RadioButton rb_browser, rb_home_screen;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.panic_switch_activity);
		getActionBar().setTitle(R.string.panic_switch);
		SecurityLocksCommon.IsAppDeactive = true;
		
		cb_flick = (CheckBox) findViewById(R.id.cb_flick);
		cb_shake = (CheckBox) findViewById(R.id.cb_shake);
		cb_palm_on_face = (CheckBox) findViewById(R.id.cb_palm_on_face);
		rb_browser = (RadioButton) findViewById(R.id.rb_browser);
		rb_home_screen = (RadioButton) findViewById(R.id.rb_home_screen);
		
		cb_flick.setChecked(PanicSwitchCommon.IsFlickOn);
		cb_shake.setChecked(PanicSwitchCommon.IsShakeOn);
		cb_palm_on_face.setChecked(PanicSwitchCommon.IsPalmOnFaceOn);
		// Only the exact Browser name selects the browser; any other stored string, such as the
		// HomeScreen default, shows Home screen checked.
		boolean isBrowser = PanicSwitchCommon.SwitchApp.Browser.toString().equals(PanicSwitchCommon.SwitchingApp);
		rb_browser.setChecked(isBrowser);
		rb_home_screen.setChecked(!isBrowser);
		
		CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				PanicSwitchCommon.IsFlickOn = cb_flick.isChecked();
				PanicSwitchCommon.IsShakeOn = cb_shake.isChecked();
				PanicSwitchCommon.IsPalmOnFaceOn = cb_palm_on_face.isChecked();
				// An unchecked browser button maps to HomeScreen, so exactly one target is ever
				// stored.
				PanicSwitchCommon.SwitchingApp = (rb_browser.isChecked() ? PanicSwitchCommon.SwitchApp.Browser
						: PanicSwitchCommon.SwitchApp.HomeScreen).toString();
			}
		};
		cb_flick.setOnCheckedChangeListener(listener);
		cb_shake.setOnCheckedChangeListener(listener);
		cb_palm_on_face.setOnCheckedChangeListener(listener);
		// The home screen button has no listener of its own; SwitchingApp follows only from
		// whether rb_browser is checked when the listener runs.
		rb_browser.setOnCheckedChangeListener(listener);
	}
	
	@Override
	protected void onPause() 
	{
		SecurityCredentialsActivityMethods.CloseIfAppLeft(this);
		super.onPause();
	}
	
	@Override
	public void onBackPressed() 
	{
		// Back opens the main screen on the Settings fragment, which is where this screen is
		// reached from.
		MainActivity.OpenFragment(this, Common.FragmentToSet.Setting.toString());
	}
}
