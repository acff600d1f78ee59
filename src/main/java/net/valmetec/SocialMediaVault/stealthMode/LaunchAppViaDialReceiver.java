/*
 * Handles the outgoing-call broadcast. When the dialled number is the stealth-mode code, it clears
 * the broadcast's result and starts the stealth-mode activity by its explicit package and class
 * name.
 */
package net.valmetec.SocialMediaVault.stealthMode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.valmetec.SocialMediaVault.MainActivityCommon;

public class LaunchAppViaDialReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle bundle;
        String phoneNumber;
        bundle = intent.getExtras();
        if (bundle != null) {

            phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            // Dialling the stealth-mode code cancels the call and opens the app instead
            if (phoneNumber.equals("*8800")) {
                setResultData(null);
                Intent intentToLaunchApp = new Intent();
                intentToLaunchApp.setClassName(MainActivityCommon.AppPackageName , MainActivityCommon.StealthModeActivityAppPackageName);
                // A broadcast receiver's context has no activity task of its own, so the new-task
                // flag is needed to start an activity from here.
                intentToLaunchApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentToLaunchApp);
            }
        }
    }
}
