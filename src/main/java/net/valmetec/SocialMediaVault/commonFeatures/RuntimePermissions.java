/*
 * Single shared helper that checks one runtime permission and, when it is missing, asks the system
 * for it.
 */
package net.valmetec.SocialMediaVault.commonFeatures;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;

public class RuntimePermissions 
{
	static RuntimePermissions instance = new RuntimePermissions();
	private RuntimePermissions(){}
	
	public static RuntimePermissions getInstance()
	{
		return instance;
	}
	
	/**
	 * Returns true at once below API 23 or when the permission is already granted. Otherwise it
	 * starts the system request, sets IsAppDeactive false and returns false, so the caller must
	 * wait for the result callback carrying the same request code.
	 */
	public boolean isPermissionGranted(Activity activity, String permission, int request) 
	{
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 
	    {
	        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) 
	        {
	               return true;
	        } 
	        else 
	        {
	        	ActivityCompat.requestPermissions(activity, new String[] {permission}, request );
	        	SecurityLocksCommon.IsAppDeactive = false;
	            return false;
	        }
	    }
	    else 
	    { //permission is automatically granted on sdk<23 upon installation
	           return true;
	    }
	}	
	
	 public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) 
	 {
		 int result = grantResults[0];
	 }
	 
}
