/*
 * Opens the chosen switch target: a fixed web page when the shared setting names Browser,
 * otherwise the home screen.
 */
package net.valmetec.SocialMediaVault.panicSwitch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PanicSwitchActivityMethods {

	public static void SwitchApp(Context con) {
		Intent SwitchAppIntent = null;
		if (PanicSwitchCommon.SwitchingApp
				.equals(PanicSwitchCommon.SwitchApp.Browser.toString())) {
			SwitchAppIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://www.google.com"));
		} else {
			SwitchAppIntent = new Intent(Intent.ACTION_MAIN);
			SwitchAppIntent.addCategory(Intent.CATEGORY_HOME);
		}
		if (SwitchAppIntent != null) {
			// Closes activities above the target in its task when it is already running.
			SwitchAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			con.startActivity(SwitchAppIntent);
		}
	}
}
