/*
 * Persists app settings in the private mainPreferences SharedPreferences file: three boolean
 * flags, plus the user's app list stored as Gson JSON. getObject keeps one shared instance, but it
 * rebinds the static context and preferences handle on every call. So getObject must run before
 * any getter or setter, and the context from the latest caller is the one used. Each setter writes
 * a single key and commits it synchronously.
 */
package net.valmetec.SocialMediaVault;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.valmetec.SocialMediaVault.model.SocialMediaModel;

public class MainSharedPreferences
{	
	private static Context context;
	private static MainSharedPreferences mainSharedPreferencesObj;
	private static SharedPreferences myPrefs;
	
	
	private static String _fileName = "mainPreferences";
	private static String _isStart = "isFirstStart";
	private static String _isPurchased = "isPurchased";
	private static String _hasKitkatLimit = "hasKitkatLimit";
	private static String _appsOrder = "appsOrder";
	
	public static MainSharedPreferences getObject(Context context) 
	{
		if (mainSharedPreferencesObj == null) 
		{
			mainSharedPreferencesObj = new MainSharedPreferences();
		}
		MainSharedPreferences.context = context;
		// myPrefs is static and is assigned only here, while every instance method reads it, so
		// calling a getter or setter before getObject has run fails.
		myPrefs = MainSharedPreferences.context.getSharedPreferences(_fileName, Context.MODE_PRIVATE);
		return mainSharedPreferencesObj;
	}
	
	public void setHasKitkatLimit(boolean isKitkatLimit)
	{
		SharedPreferences.Editor editor = myPrefs.edit();
	    editor.putBoolean(_hasKitkatLimit, isKitkatLimit);
	    // commit writes synchronously, so the value is stored before the setter returns.
	    editor.commit();
	}
	
	public boolean getHasKitkatLimit()
	{
		return myPrefs.getBoolean(_hasKitkatLimit, true); 
		//will return true if _hasKitkatLimit not exist
	}
	
	
	public void setIsStart(boolean isStart)
	{
		SharedPreferences.Editor editor = myPrefs.edit();
	    editor.putBoolean(_isStart, isStart);
	    editor.commit();
	}
	//will return true if _isStart not exist
	public boolean getIsStart()
	{
		return myPrefs.getBoolean(_isStart, true); 
	}
	
	public void setIsPurchased(boolean isPurchased)
	{
		SharedPreferences.Editor editor = myPrefs.edit();
	    editor.putBoolean(_isPurchased, isPurchased);
	    editor.commit();
	}
	//will return false if _isPurchased not exist
	public boolean getIsPurchased()
	{
		return myPrefs.getBoolean(_isPurchased, false); 
	}
	
	
	public void SetAppsOrderModel (ArrayList<SocialMediaModel> socialMediaModelEntity)
    {
    	SharedPreferences.Editor prefsEditor = myPrefs.edit();
        Gson gson = new Gson();
        // The whole list, including its order, becomes one JSON string under appsOrder, replacing
        // any string saved earlier.
        String json_socialMediaModelEntity = gson.toJson(socialMediaModelEntity);                           
        prefsEditor.putString(_appsOrder, json_socialMediaModelEntity);
        prefsEditor.commit();
    }
    
    public ArrayList<SocialMediaModel> GetAppsOrderModel ()
    {
    	String json = myPrefs.getString(_appsOrder, "");
        Gson gson = new Gson();
        // The TypeToken carries the ArrayList<SocialMediaModel> generic type that erasure would
        // otherwise drop, so Gson builds SocialMediaModel elements rather than generic maps.
        ArrayList<SocialMediaModel> socialMediaModelEntity = gson.fromJson(json, new TypeToken<ArrayList<SocialMediaModel>>(){}.getType());
        return socialMediaModelEntity;
    }
}
