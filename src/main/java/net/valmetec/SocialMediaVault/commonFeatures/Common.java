/*
 * Shared UI helpers and app-wide static state: flags and string keys read by other classes, enums
 * naming the fragments and browser list types, in-place recoloring of layout backgrounds,
 * clipboard copy with a toast, and the upgrade dialog. The dialog routes a tap on its body to
 * InAppPurchase and toggles SecurityLocksCommon.IsAppDeactive. The flag becomes false before the
 * purchase flow starts and true when the dialog is cancelled.
 */
package net.valmetec.SocialMediaVault.commonFeatures;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import net.valmetec.SocialMediaVault.InAppPurchase;
import net.valmetec.SocialMediaVault.R;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;

public class Common 
{
	public static boolean  isBannerAdShow = true;
    public static String fragment_Intent = "FragmentToSet";
    
	/**
	 * Stored as the constant's name string, which FragmentToSet.valueOf can turn back into the
	 * enum; it starts as SocialMediaFragment.
	 */
	public static String fragment_Name = FragmentToSet.SocialMediaFragment.toString();
	public static boolean IsPreviewStarted = false;
	public static boolean IsRateReview = true;
	public static String FLBANNERID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	public enum FragmentToSet
	{
		SocialMediaFragment,
		PrivateBrowser, 
		NotesLock,
		Setting, 
		More,
		GetPro,
		About;
	}
	
	/**
	 * Icon type of a UrlAdapter list, compared by ordinal.
	 */
	public enum BrowserMenuType
	{
		Bookmark,
		Download;
	}
	
	 /**
	  * Requires the layout's background to be a GradientDrawable, since the cast fails otherwise.
	  * setColor changes that drawable in place, and the same layout object is returned.
	  */
	 public RelativeLayout changeRelativeLayoutColor(Context context, RelativeLayout ll)
	    {
	    	//RelativeLayout colored
	    	GradientDrawable navigationBarDrawable = (GradientDrawable)ll.getBackground();  
	    	navigationBarDrawable.setColor(context.getResources().getColor(R.color.actionbar_color_transparent));  
			// Apply the colored background to the layout
	    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
	    		ll.setBackground(navigationBarDrawable);
	    	}
	    	else{
	    		ll.setBackgroundDrawable(navigationBarDrawable);	    		
	    	}
			return ll;
	    }

	 /**
	  * Same recoloring as changeRelativeLayoutColor, for a LinearLayout whose background must also
	  * be a GradientDrawable.
	  */
	 public LinearLayout changeLinearLayoutColor(Context context, LinearLayout ll)
	    {
	    	//LinearLayout colored
	    	GradientDrawable navigationBarDrawable = (GradientDrawable)ll.getBackground();  
	    	navigationBarDrawable.setColor(context.getResources().getColor(R.color.actionbar_color_transparent));  
			// Apply the colored background to the layout
	    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
	    		ll.setBackground(navigationBarDrawable);
	    	}
	    	else{
	    		ll.setBackgroundDrawable(navigationBarDrawable);	    		
	    	}
			return ll;
	    }
	 
	 /**
	  * Copies the text as a plain-text clip labelled copypop, replacing the current primary clip,
	  * then confirms with a short toast.
	  */
	 @SuppressLint("NewApi")
	 public static void copyToClipboard(Context context, String text)
     {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("copypop", text);
		clipboard.setPrimaryClip(clip);
		
		Toast.makeText(context, "Text Copied!", Toast.LENGTH_SHORT).show();
     }
	 
	 public static void ShowGetProDialog(final Context context)
	 {
		final Dialog dialog = new Dialog(context, R.style.FullHeightDialog);
		dialog.setContentView(R.layout.popup_get_pro);		
		final ImageButton btnDialogCancel = (ImageButton) dialog.findViewById(R.id.btnDialogCancel);		
		LinearLayout ll_background = (LinearLayout) dialog.findViewById(R.id.ll_background);
		
		// A tap on the dialog's background layout starts the purchase flow.
		ll_background.setOnClickListener(new View.OnClickListener() 
	 	{
			 
			 @Override
			 public void onClick(View view) 
			 {				 
				 SecurityLocksCommon.IsAppDeactive = false;
				 // If InAppPurchase fails to start, any exception is caught and a toast tells the
				 // user to restart; the dialog is dismissed either way.
				 try{
					 
					InAppPurchase.getInstance().startPurchase();					
				 }
				 catch(Exception ex){
					 ex.printStackTrace();
					 Toast.makeText(context, "IabHelper not setup, Please restart app to make inApp purchase", Toast.LENGTH_SHORT).show();
				 }
				 
				 dialog.dismiss();
			 }
		 });	
			 	
			 btnDialogCancel.setOnClickListener(new View.OnClickListener() 
			 	{
					 
					 @Override
					 public void onClick(View view) 
					 {
						 dialog.dismiss();
						 // The cancel path sets the flag back to true, the reverse of the purchase
						 // path.
						 SecurityLocksCommon.IsAppDeactive = true;
					 }
				 });	
					
			 dialog.show();	 
	 }

}
