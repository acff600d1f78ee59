/*
 * Reuses the set-password layout with the confirm field hidden, and hands the typed text to
 * ConfirmLock. ConfirmLock checks the text, logs a wrong entry and, when it is right, moves on.
 * isUnlock decides where a right secret and back lead: to the screen the app was left from, or to
 * the lock chooser in Settings.
 */
package net.valmetec.SocialMediaVault.settings.securitycredentials;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import net.valmetec.SocialMediaVault.R;

/**
 * Asks for the stored password or PIN: from Settings before the lock may change, or at start as
 * the unlock screen (the extra IsUnlock).
 */
public class ConfirmPasswordPinActivity extends Activity 
{
	EditText et_password;
	boolean isUnlock;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_password_activity);
		SecurityLocksCommon.IsAppDeactive = true;
		isUnlock = getIntent().getBooleanExtra("IsUnlock", false);
		
		et_password = (EditText) findViewById(R.id.et_password);
		findViewById(R.id.et_confirm_password).setVisibility(View.GONE);
		Button btn_ok = (Button) findViewById(R.id.btn_ok);
		
		getActionBar().setTitle(R.string.lbl_enter_password);
		// A stored PIN lock switches the title and keyboard to masked digits; any other type keeps
		// the password title and input.
		if (SecurityLocksCommon.LoginOptions.Pin.toString().equals(SecurityCredentialsSharedPreferences.GetObject(this).GetLoginType()))
		{
			getActionBar().setTitle(R.string.lbl_enter_pin);
			et_password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		}
		
		btn_ok.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// On a wrong or empty entry ConfirmLock only shows a message, and the field keeps
				// its text.
				SecurityCredentialsActivityMethods.ConfirmLock(ConfirmPasswordPinActivity.this, et_password.getText().toString(), isUnlock);
			}
		});
	}
	
	/**
	 * Leaving ends this screen, and the next start asks again.
	 */
	@Override
	protected void onPause() 
	{
		// ConfirmLock clears the flag before starting the next screen, so only leaving the app
		// reaches this finish.
		if (SecurityLocksCommon.IsAppDeactive) 
		{
			finish();
		}
		super.onPause();
	}
	
	@Override
	public void onBackPressed() 
	{
		// Unlike the other screens, back here does not go to a fixed fragment: it depends on why
		// the screen was opened.
		SecurityCredentialsActivityMethods.ConfirmBack(this, isUnlock);
	}
}
