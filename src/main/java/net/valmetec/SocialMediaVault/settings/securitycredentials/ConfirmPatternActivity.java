/*
 * Collects a pattern into a StringBuilder through SetPatternActivity.BindPatternDots and checks
 * its text with ConfirmLock. The static IsConfirmPatternActivity picks the mode: MainActivity sets
 * it false before an unlock, and the Settings caller sets it true. It is reset to false after a
 * right pattern or back, so a later start defaults to unlock.
 */
package net.valmetec.SocialMediaVault.settings.securitycredentials;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import net.valmetec.SocialMediaVault.R;

/**
 * Asks for the stored pattern: from Settings (SecurityLocksCommon.IsConfirmPatternActivity) before
 * the lock may change, otherwise at start as the unlock screen.
 */
public class ConfirmPatternActivity extends Activity 
{
	LinearLayout ll_pattern;
	StringBuilder pattern = new StringBuilder();
	boolean isUnlock;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pattern_activity);
		getActionBar().setTitle(R.string.lbl_enter_pattern);
		SecurityLocksCommon.IsAppDeactive = true;
		// Read once at creation; changing the static flag later does not change this screen's
		// mode.
		isUnlock = !SecurityLocksCommon.IsConfirmPatternActivity;
		
		ll_pattern = (LinearLayout) findViewById(R.id.ll_pattern);
		SetPatternActivity.BindPatternDots(ll_pattern, pattern);
		
		findViewById(R.id.btn_pattern_clear).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Clear runs the same binding as creation on the same builder, so the next entry
				// starts over.
				SetPatternActivity.BindPatternDots(ll_pattern, pattern);
			}
		});
		
		findViewById(R.id.btn_pattern_ok).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if (SecurityCredentialsActivityMethods.ConfirmLock(ConfirmPatternActivity.this, pattern.toString(), isUnlock))
				{
					// Reset only when the pattern is right, since a wrong try stays on this screen
					// in the same mode.
					SecurityLocksCommon.IsConfirmPatternActivity = false;
				}
				else
				{
					// A wrong or empty pattern runs the same binding as Clear, ready for another
					// try.
					SetPatternActivity.BindPatternDots(ll_pattern, pattern);
				}
			}
		});
	}
	
	/**
	 * Leaving ends this screen, and the next start asks again.
	 */
	@Override
	protected void onPause() 
	{
		if (SecurityLocksCommon.IsAppDeactive) 
		{
			finish();
		}
		super.onPause();
	}
	
	@Override
	public void onBackPressed() 
	{
		// Cleared before leaving, so the mode is not carried over to the next pattern screen.
		SecurityLocksCommon.IsConfirmPatternActivity = false;
		SecurityCredentialsActivityMethods.ConfirmBack(this, isUnlock);
	}
}
