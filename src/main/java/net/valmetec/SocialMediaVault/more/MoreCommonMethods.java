/*
 * Builds the tell-a-friend dialog over the given activity. Share sends a plain-text message
 * through the system share chooser, with the app name as subject and the store's details address
 * for AppPackageName at the end of the text, then dismisses. Cancel only dismisses.
 */
package net.valmetec.SocialMediaVault.more;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import net.valmetec.SocialMediaVault.MainActivityCommon;
import net.valmetec.SocialMediaVault.R;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;

/**
 * Static helpers only; no instance or state is kept.
 */
public class MoreCommonMethods 
{
	/**
	 * A dialog inside the activity whose share button sends the app's store link through the
	 * share chooser.
	 */
	public static void TellaFriendDialog(final Activity activity)
	{
		final Dialog dialog = new Dialog(activity, R.style.FullHeightDialog);
		dialog.setContentView(R.layout.tell_a_friend_popup);
		LinearLayout ll_share = (LinearLayout) dialog.findViewById(R.id.ll_share);
		LinearLayout ll_Cancel = (LinearLayout) dialog.findViewById(R.id.ll_Cancel);
		
		ll_share.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Cleared before the chooser opens, so the pause it causes is not read as leaving.
				SecurityLocksCommon.IsAppDeactive = false;
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
				intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.tell_a_friend_text)
						+ " https://play.google.com/store/apps/details?id=" + MainActivityCommon.AppPackageName);
				activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.tell_a_friend)));
				// Dismissed after the chooser is started, so returning to the activity shows no
				// dialog.
				dialog.dismiss();
			}
		});
		
		ll_Cancel.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
