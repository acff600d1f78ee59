/*
 * Collects a new password, or a PIN when the intent asks for one, typed twice. Once both entries
 * match and are not empty, it passes the option name and the secret to
 * SecurityCredentialsActivityMethods.SaveLock. onCreate picks the mode from the LoginOption extra
 * into a field, and the OK listener reads that field when it saves. IsAppDeactive is set on
 * creation and cleared only on the back path, so CloseIfAppLeft in onPause can tell the two ways
 * out apart.
 */
package net.valmetec.SocialMediaVault.settings.securitycredentials;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import net.valmetec.SocialMediaVault.R;

/**
 * Sets a password, or a PIN when the extra LoginOption is Pin: the secret is entered twice.
 */
public class SetPasswordActivity extends Activity 
{
	EditText et_password, et_confirm_password;
	String LoginOption;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_password_activity);
		SecurityLocksCommon.IsAppDeactive = true;
		
		et_password = (EditText) findViewById(R.id.et_password);
		et_confirm_password = (EditText) findViewById(R.id.et_confirm_password);
		Button btn_ok = (Button) findViewById(R.id.btn_ok);
		
		// Password is the default: a missing extra, or any value other than the name Pin, keeps
		// it. Calling equals on the constant means a null extra just compares false.
		LoginOption = SecurityLocksCommon.LoginOptions.Password.toString();
		getActionBar().setTitle(R.string.lbl_set_password);
		if (SecurityLocksCommon.LoginOptions.Pin.toString().equals(getIntent().getStringExtra("LoginOption")))
		{
			// A PIN is typed on the number pad, so it holds digits only.
			LoginOption = SecurityLocksCommon.LoginOptions.Pin.toString();
			getActionBar().setTitle(R.string.lbl_set_pin);
			et_password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
			et_confirm_password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		}
		
		btn_ok.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				String password = et_password.getText().toString();
				// An empty first entry is rejected before the comparison, since two empty fields
				// would otherwise match. The entries are compared exactly, spaces included.
				if (password.length() == 0)
				{
					Toast.makeText(SetPasswordActivity.this, R.string.toast_enter_lock, Toast.LENGTH_SHORT).show();
				}
				else if (!password.equals(et_confirm_password.getText().toString()))
				{
					Toast.makeText(SetPasswordActivity.this, R.string.toast_lock_mismatch, Toast.LENGTH_SHORT).show();
				}
				else
				{
					SecurityCredentialsActivityMethods.SaveLock(SetPasswordActivity.this, LoginOption, password);
				}
			}
		});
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
		// Cleared before starting the chooser, so the pause that follows counts as moving inside
		// the app rather than leaving it.
		SecurityLocksCommon.IsAppDeactive = false;
		startActivity(new Intent(this, SecurityCredentialsActivity.class));
		finish();
	}
}
