/*
 * Persists sign-in strings, three first-time flags, rating state and the chosen lock type as
 * key-value pairs in a private preferences file. Each getter reads one key with a fallback for
 * missing values; each setter opens an editor, writes one key and commits. The single instance
 * holds no data itself: reads and writes go through whichever static handle GetObject last
 * assigned.
 */
package net.valmetec.SocialMediaVault.settings.securitycredentials;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one preferences file for sign-in data and first-run flags; every accessor reads or writes
 * the shared static handle set by GetObject.
 */
public class SecurityCredentialsSharedPreferences {

	/**
	 * File name; the strings below are key names within it, so renaming any one leaves values
	 * saved under the old name unread.
	 */
	private static String _fileName = "SignInSharedPreference";
	private static String _username = "username";
	private static String _password = "password";
	private static String _email = "email";
	private static String _guid = "guid";
	private static String _isFirstLogin = "IsFirstLogin";
	private static String _showFirstTimeEmailPopup = "ShowFirstTimeEmailPopup";
	private static String _showFirstTimeTutorial = "ShowFirstTimeTutorial";
	private static String _rateCount = "RateCount";
	private static String _isAppRated = "IsAppRated";
	private static String _loginType = "LoginType";
	

	private static SecurityCredentialsSharedPreferences securityCredentialsSharedPreferencesObj;
	private static SharedPreferences mySharedPref;
	private static Context context;

	/**
	 * Creates the instance only once but rebinds the context and preferences handle on every call,
	 * so it must run before any accessor or they hit a null handle.
	 */
	public static SecurityCredentialsSharedPreferences GetObject(Context con) {
		if (securityCredentialsSharedPreferencesObj == null) {
			securityCredentialsSharedPreferencesObj = new SecurityCredentialsSharedPreferences();
		}
		context = con;

		// MODE_PRIVATE keeps the file readable only by this app.
		mySharedPref = con.getSharedPreferences(_fileName, Context.MODE_PRIVATE);
		return securityCredentialsSharedPreferencesObj;
	}

	public String get_username() {
		return mySharedPref.getString(_username, "");
	}

	public void set_username(String username) {
		SharedPreferences.Editor editor = mySharedPref.edit();
		editor.putString(_username, username);
		// commit writes synchronously before returning, so the next read sees the new value.
		editor.commit();
	}

	public String get_password() {
		return mySharedPref.getString(_password, "");
	}

	public void set_password(String password) {
		SharedPreferences.Editor editor = mySharedPref.edit();
		editor.putString(_password, password);
		editor.commit();
	}
	
	public String get_email() {
		return mySharedPref.getString(_email, "");
	}

	public void set_email(String email) {
		SharedPreferences.Editor editor = mySharedPref.edit();
		editor.putString(_email, email);
		editor.commit();
	}
	
	public String get_guid() {
		return mySharedPref.getString(_guid, "");
	}

	public void set_guid(String guid) {
		SharedPreferences.Editor editor = mySharedPref.edit();
		editor.putString(_guid, guid);
		editor.commit();
	}

	/**
	 * putBoolean unboxes the Boolean, so a null argument throws NullPointerException; the same
	 * holds for the other boolean setters.
	 */
	public void SetShowFirstTimeTutorial(Boolean showFirstTimeTutorial) {
		SharedPreferences.Editor prefsEditor = mySharedPref.edit();
		prefsEditor.putBoolean(_showFirstTimeTutorial, showFirstTimeTutorial);
		prefsEditor.commit();
	}
	
	public boolean GetShowFirstTimeTutorial() {
		// A missing key reads as true, so on a fresh file this flag, the email popup flag and the
		// first-login flag all start on.
		return mySharedPref.getBoolean(_showFirstTimeTutorial, true);
	}
	
	public void SetShowFirstTimeEmailPopup(Boolean showFirstTimeEmailPopup) {
		SharedPreferences.Editor prefsEditor = mySharedPref.edit();
		prefsEditor.putBoolean(_showFirstTimeEmailPopup, showFirstTimeEmailPopup);
		prefsEditor.commit();
	}
	
	public boolean GetShowFirstTimeEmailPopup() {
		return mySharedPref.getBoolean(_showFirstTimeEmailPopup, true);
	}
	
	public void SetIsFirstLogin(Boolean isFirstLogin) {
		SharedPreferences.Editor prefsEditor = mySharedPref.edit();
		prefsEditor.putBoolean(_isFirstLogin, isFirstLogin);
		prefsEditor.commit();
	}
	
	public boolean GetIsFirstLogin() {
		return mySharedPref.getBoolean(_isFirstLogin, true);
	}
	
	public void SetIsAppRated(Boolean isAppRated) {
		SharedPreferences.Editor prefsEditor = mySharedPref.edit();
		prefsEditor.putBoolean(_isAppRated, isAppRated);
		prefsEditor.commit();
	}
	
	public boolean GetIsAppRated() {
		// Unlike the first-time flags, a missing key reads as false.
		return mySharedPref.getBoolean(_isAppRated, false);
	}
	
	public int GetRateCount() {
		return mySharedPref.getInt(_rateCount, 0);
	}
	
	/**
	 * Overwrites rather than adds: to raise the count from 2 to 3, pass GetRateCount() + 1.
	 */
	public void SetRateCount(int rateCount) {
		SharedPreferences.Editor prefsEditor = mySharedPref.edit();
		prefsEditor.putInt(_rateCount, rateCount);
		prefsEditor.commit();
	}
	
	public String GetLoginType() {
		// No lock until one is chosen.
		return mySharedPref.getString(_loginType, SecurityLocksCommon.LoginOptions.None.toString());
	}
	
	/**
	 * Accepts any string; GetLoginType returns it as stored without checking it against
	 * LoginOptions.
	 */
	public void SetLoginType(String loginType) {
		SharedPreferences.Editor prefsEditor = mySharedPref.edit();
		prefsEditor.putString(_loginType, loginType);
		prefsEditor.commit();
	}
}
