/*
 * Keeps one boolean, whether stealth mode is on, in a private preferences file behind a lazily
 * created singleton. Each GetObject call rebinds the shared static context and preferences, so it
 * must run before the setter or getter is used.
 */
package net.valmetec.SocialMediaVault.stealthMode;

import android.content.Context;
import android.content.SharedPreferences;

public class StealthModeSharedPreferences {

    private static StealthModeSharedPreferences stealthModeSharedPreferences;

    static Context context;
    static SharedPreferences myPrefs;

    private static String _fileName = "StealthModeSettings";
    private static String _isStealthModeOn = "isStealthModeOn";

    private StealthModeSharedPreferences() {
    }

    public static StealthModeSharedPreferences GetObject(Context con) {
        if (stealthModeSharedPreferences == null) {
            stealthModeSharedPreferences = new StealthModeSharedPreferences();
        }
        // These statics are reassigned on every call, so the single instance reads and writes
        // through the context passed most recently.
        context = con;
        myPrefs = context.getSharedPreferences(_fileName, Context.MODE_PRIVATE);
        return stealthModeSharedPreferences;
    }

    public void SetIsStealthModeOn(Boolean isStealthModeOn) {
        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        prefsEditor.putBoolean(_isStealthModeOn, isStealthModeOn);
        prefsEditor.commit();
    }

    public boolean GetIsStealthModeOn() {
        // Reports false until the flag has been written at least once.
        return myPrefs.getBoolean(_isStealthModeOn, false);
    }
}
