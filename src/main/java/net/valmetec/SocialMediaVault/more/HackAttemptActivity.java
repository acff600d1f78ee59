/*
 * Keeps a newest-first log of wrong secrets as one JSON array of strings under a single
 * preferences key. ConfirmLock calls AddHackAttempt on a mismatch, and this screen reads the same
 * list into a plain list view. Setting IsAppDeactive on create means a pause here is taken as
 * leaving the app, so CloseIfAppLeft ends the screen when a lock is set. Back returns to the More
 * fragment through OpenFragment, which clears the flag first.
 */
package net.valmetec.SocialMediaVault.more;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.valmetec.SocialMediaVault.MainActivity;
import net.valmetec.SocialMediaVault.R;
import net.valmetec.SocialMediaVault.commonFeatures.Common;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityCredentialsActivityMethods;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;

/**
 * The log of wrong secrets entered on the lock screens, newest first: when, and what was entered.
 */
public class HackAttemptActivity extends Activity 
{
	/**
	 * The file and key that hold the JSON array; AddHackAttempt and GetHackAttempts must name the
	 * same pair or new entries would not be read back.
	 */
	private static String _fileName = "HackAttempts";
	private static String _hackAttempts = "hackAttempts";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hack_attempt_activity);
		getActionBar().setTitle(R.string.hack_attempts);
		// Moves to other screens of the app clear this flag first, so it stays true only when the
		// user leaves the app from here.
		SecurityLocksCommon.IsAppDeactive = true;
		
		ListView lv_hack_attempts = (ListView) findViewById(R.id.lv_hack_attempts);
		// With no entries, the list shows the no-attempts label in its place.
		lv_hack_attempts.setEmptyView(findViewById(R.id.lbl_no_hack_attempts));
		lv_hack_attempts.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, GetHackAttempts(this)));
	}
	
	public static void AddHackAttempt(Context con, String enteredSecret)
	{
		// Rewrites the whole list on every entry: the stored array is read, extended and saved
		// back as one string.
		ArrayList<String> hackAttempts = GetHackAttempts(con);
		// Index 0 keeps the list newest first; each entry is the local date-time, three spaces,
		// then the entered text.
		hackAttempts.add(0, DateFormat.getDateTimeInstance().format(new Date()) + "   " + enteredSecret);
		SharedPreferences.Editor prefsEditor = con.getSharedPreferences(_fileName, Context.MODE_PRIVATE).edit();
		prefsEditor.putString(_hackAttempts, new Gson().toJson(hackAttempts));
		// commit writes synchronously, so the entry is stored before ConfirmLock shows its
		// message.
		prefsEditor.commit();
	}
	
	private static ArrayList<String> GetHackAttempts(Context con)
	{
		String json = con.getSharedPreferences(_fileName, Context.MODE_PRIVATE).getString(_hackAttempts, "");
		ArrayList<String> hackAttempts = new Gson().fromJson(json, new TypeToken<ArrayList<String>>(){}.getType());
		// Nothing stored yet reads as null.
		return hackAttempts != null ? hackAttempts : new ArrayList<String>();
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
		// Goes back to the More fragment rather than the previous screen.
		MainActivity.OpenFragment(this, Common.FragmentToSet.More.toString());
	}
}
