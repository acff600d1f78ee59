/*
 * Shows the user's social media sites as a grid of icons and opens a chosen site in
 * WebViewActivity. The order is loaded from MainSharedPreferences, and SocialMediaApps supplies
 * defaults when nothing is stored. It is kept in the static socialMediaList, which the click
 * handler, the sorting dialog and setListView all read. The sorting dialog reorders a copy and
 * writes it back only on OK, and the grid's column count follows orientation and tablet size at
 * creation and on configuration change. A rate prompt appears after enough logins, and
 * SecurityLocksCommon.IsAppDeactive is cleared before launching outside screens and checked in
 * onPause.
 */
package net.valmetec.SocialMediaVault.fragments;

import android.app.Dialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.analytics.HitBuilders;
import com.terlici.dragndroplist.DragNDropListView;
import com.terlici.dragndroplist.DragNDropSimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.valmetec.SocialMediaVault.MainActivityCommon;
import net.valmetec.SocialMediaVault.MainSharedPreferences;
import net.valmetec.SocialMediaVault.R;
import net.valmetec.SocialMediaVault.SocialMediaVaultApplicationTracker;
import net.valmetec.SocialMediaVault.WebView.WebViewActivity;
import net.valmetec.SocialMediaVault.adapters.SocialMediaAdapter;
import net.valmetec.SocialMediaVault.commonFeatures.Common;
import net.valmetec.SocialMediaVault.commonFeatures.SocialMediaApps;
import net.valmetec.SocialMediaVault.model.SocialMediaModel;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityCredentialsSharedPreferences;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;

public class FragmentSocialMedia extends Fragment
{
	View rootView;
	/**
	 * Static so that updateListView, which has no instance, can swap the grid's adapter; it holds
	 * the grid from the most recently created view.
	 */
	static GridView gv_SocialMedia;
	/**
	 * Current display order of the sites; setListView always builds from it, and grid clicks
	 * resolve against it by name.
	 */
	public static ArrayList<SocialMediaModel> socialMediaList;
	/**
	 * Working copy edited by the sorting dialog; it is a separate list, so drags never touch
	 * socialMediaList until OK is pressed.
	 */
	ArrayList<SocialMediaModel> tempSocialMediaList;
	MainSharedPreferences mainSharedPreferences;
	SecurityCredentialsSharedPreferences securityCredentialsSharedPreferences;
	private Tracker mGaTracker;
	/**
	 * Used both as the analytics event category for site clicks and as the screen name sent in
	 * onResume.
	 */
	private String GA_SocialMedia = "Social Media";
	
	/**
	 * Builds the non-cancelable rate prompt with three choices; the first two mark the app as
	 * rated so rate() never shows it again, while the third only restarts the login counter.
	 */
	public void showRateDialog() 
	{
		final Dialog dialog = new Dialog(getActivity(), R.style.FullHeightDialog);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.rate_app_popup);

		LinearLayout ll_rate_five_star = (LinearLayout) dialog.findViewById(R.id.ll_rate_five_star);
		LinearLayout ll_dislike = (LinearLayout) dialog.findViewById(R.id.ll_dislike);
		LinearLayout ll_later = (LinearLayout) dialog.findViewById(R.id.ll_later);

		ll_rate_five_star.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// Cleared before leaving for the store so onPause skips its lock bookkeeping; if
				// no store app handles the link the error is ignored, yet the app is still marked
				// as rated.
				SecurityLocksCommon.IsAppDeactive = false;
				try 
				{
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MainActivityCommon.AppPackageName)));
				} catch (ActivityNotFoundException ex) {
					
				}
				securityCredentialsSharedPreferences.SetIsAppRated(true);
				dialog.dismiss();
			}
		});

		ll_dislike.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// Marked rated before the mail chooser opens, so the prompt is gone even if no
				// mail app is found.
				securityCredentialsSharedPreferences.SetIsAppRated(true);
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@socialvault.example" });
				i.putExtra(Intent.EXTRA_SUBJECT, "Social Network Vault");
				i.putExtra(Intent.EXTRA_TEXT, "");

				try 
				{
					SecurityLocksCommon.IsAppDeactive = false;
					startActivity(Intent.createChooser(i, "Support via email..."));
				} catch (ActivityNotFoundException ex) {
					
				}
				dialog.dismiss();
			}
		});

		ll_later.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Resetting the count to zero and saving it means rate() waits for the counter to
				// pass 2 again before reshowing the prompt.
				MainActivityCommon.loginCount = 0;
				securityCredentialsSharedPreferences.SetRateCount(MainActivityCommon.loginCount);
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Shows the prompt only when all three conditions hold: not yet rated, network online, and
	 * loginCount above 2; for example a count of 3 shows it while 2 does not.
	 */
	public void rate() 
	{
		if (!securityCredentialsSharedPreferences.GetIsAppRated())
		{
			if (MainActivityCommon.isNetworkOnline(getActivity())) 
			{
				if (MainActivityCommon.loginCount > 2) 
				{
					showRateDialog();
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) 
	{
		setHasOptionsMenu(true);

		rootView = inflater.inflate(R.layout.fragment_social_media, null);
		gv_SocialMedia = (GridView) rootView.findViewById(R.id.gv_SocialMedia);
		mainSharedPreferences=MainSharedPreferences.getObject(getActivity());
		// Set on each view creation; the paths that open another app clear it, and onPause reads
		// it.
		SecurityLocksCommon.IsAppDeactive = true;
		securityCredentialsSharedPreferences=SecurityCredentialsSharedPreferences.GetObject(getActivity());
		socialMediaList=mainSharedPreferences.GetAppsOrderModel();
		mGaTracker = GoogleAnalytics.getInstance(getActivity()).getTracker(SocialMediaVaultApplicationTracker.TrakingID);
		try 
		{
			// No stored order yet, so the default site list is used; an exception here is only
			// printed.
			if (socialMediaList==null) 
			{
				socialMediaList=SocialMediaApps.setDefaultSocialMediaApps(getActivity());	
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		gv_SocialMedia.setNumColumns(3);
		
		rate();

		// Portrait uses 3 columns, landscape on a 7- or 10-inch tablet 5, other landscape 4, and
		// anything else 3; onConfigurationChanged applies the same table.
		if (MainActivityCommon.getScreenOrientation(getActivity()) == Configuration.ORIENTATION_PORTRAIT)
		{
			gv_SocialMedia.setNumColumns(3);
			setListView();					
		} 
		else if (MainActivityCommon.getScreenOrientation(getActivity()) == Configuration.ORIENTATION_LANDSCAPE && (MainActivityCommon.isTablet10Inch(getActivity()) || MainActivityCommon.isTablet7Inch(getActivity())))
		{
			gv_SocialMedia.setNumColumns(5);				
			setListView();					
		}
		else if (MainActivityCommon.getScreenOrientation(getActivity()) == Configuration.ORIENTATION_LANDSCAPE) 
		{
			gv_SocialMedia.setNumColumns(4);				
			setListView();					
		}
		else
		{
			gv_SocialMedia.setNumColumns(3);
			setListView();
		}
		
		gv_SocialMedia.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The app name is the second child of the item's inner layout
				ViewGroup itemView = (ViewGroup) view;
				RelativeLayout rl_child = (RelativeLayout) itemView.getChildAt(0);
				TextView txt =(TextView) rl_child.getChildAt(1);
				String name = txt.getText().toString();
				
				// The grid may be showing a filtered list from updateListView, so the clicked
				// position is not used; the label text is matched case-insensitively against the
				// full list to get the index passed to WebViewActivity and stored in
				// MainActivityCommon.
				for (int i = 0; i < socialMediaList.size(); i++) 
				{
					if (socialMediaList.get(i).get_appName().equalsIgnoreCase(name))
					{
						Intent intent = new Intent(getActivity(), WebViewActivity.class);
						intent.putExtra("index", i);
						MainActivityCommon.currentUrl=socialMediaList.get(i).getAppLink();
						MainActivityCommon.currentUrlIndex=i;
						mGaTracker.send(new HitBuilders.EventBuilder().setCategory(GA_SocialMedia)
								.setAction(name).build());
						startActivity(intent);
						getActivity().overridePendingTransition(android.R.anim.fade_in,
								android.R.anim.fade_out);
						// Finishing the hosting activity after the fade transition removes it from
						// the back stack.
						getActivity().finish();
					}
				}
			}
		});

		return rootView;
	}
	
	/**
	 * Creates a new adapter over socialMediaList on every call, so any reassignment of the list,
	 * such as after sorting, shows on the grid.
	 */
	public void setListView()
	{
		SocialMediaAdapter adapter=new SocialMediaAdapter(getActivity(), socialMediaList);
		gv_SocialMedia.setAdapter(adapter);
	}
	/**
	 * Shows another list, such as a filtered subset, without changing socialMediaList; it relies
	 * on gv_SocialMedia having been set by onCreateView.
	 */
	public static void updateListView(Context con,ArrayList<SocialMediaModel> filteredSocialMediaList)
	{
		SocialMediaAdapter adapter=new SocialMediaAdapter(con, filteredSocialMediaList);
		gv_SocialMedia.setAdapter(adapter);
	}
	
	
	public void showSocialMediaSortingDialog()
    {
		// Shallow copy: the dialog reorders the same model objects inside a separate list.
		tempSocialMediaList=new ArrayList<>(socialMediaList);
          ArrayList<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
           
          for (int i = 0; i < socialMediaList.size(); i++) 
           {
               // Each map supplies the label and icon for one row; _id keeps the row's original
               // position.
               HashMap<String, Object> item = new HashMap<String, Object>();
               item.put("name",socialMediaList.get(i).get_appName());
               item.put("iconId",socialMediaList.get(i).get_appIconId());
               item.put("_id", i);
               items.add(item);
		  }
            
           final Dialog dialog = new Dialog(getActivity(), R.style.FullHeightDialog);
           dialog.setContentView(R.layout.dialog_sort_social_media);
           LinearLayout ll_Ok = (LinearLayout)dialog.findViewById(R.id.ll_Ok);
           LinearLayout ll_Cancel = (LinearLayout)dialog.findViewById(R.id.ll_Cancel);
           DragNDropListView list = (DragNDropListView)dialog.findViewById(R.id.list);
           // The name and iconId keys map to the text and image views of each row, and
           // R.id.handler is the drag handle.
           DragNDropSimpleAdapter dragNDropSimpleAdapter=new DragNDropSimpleAdapter(getActivity(), items,R.layout.list_item_sort_list_media,new String[] { "name","iconId" },new int[] {R.id.text,R.id.image},R.id.handler);

           list.setDragNDropAdapter(dragNDropSimpleAdapter);
           
           list.setOnItemDragNDropListener(new DragNDropListView.OnItemDragNDropListener() {			
   			
   			@Override
   			public void onItemDrop(DragNDropListView parent, View view, int startPosition, int endPosition, long id) {
   				// Removing before inserting gives a move: with [A,B,C,D], dragging position 0 to 2
   				// removes A to get [B,C,D] and inserts it at 2, giving [B,C,A,D].
   				SocialMediaModel fromSocialMedia = tempSocialMediaList.get(startPosition);
   				tempSocialMediaList.remove(startPosition);
   				tempSocialMediaList.add(endPosition, fromSocialMedia);
   				
   			}
   			
   			@Override
   			public void onItemDrag(DragNDropListView parent, View view, int position, long id) {
   				
   			}
   		});
           ll_Ok.setOnClickListener(new View.OnClickListener()
           {
  			
  			@Override
  			public void onClick(View v) 
  			{
  				// The edited copy becomes the shared list and is persisted, so the new order is
  				// what GetAppsOrderModel returns next time, and the grid is rebuilt from it.
  				socialMediaList=tempSocialMediaList;
  				mainSharedPreferences.SetAppsOrderModel(socialMediaList);
  				setListView();
  				dialog.dismiss();		
  			}
  		});
  		
  		ll_Cancel.setOnClickListener(new View.OnClickListener() 
  		{
  			@Override
  			public void onClick(View v) 
  			{
                // Only the copy is discarded; socialMediaList keeps its earlier order.
                tempSocialMediaList.clear();
                tempSocialMediaList=null;
				dialog.dismiss();
				setListView();
			}
		});
           dialog.show();
    }
	
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) 
	{
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_social_media, menu);
		getActivity().getActionBar().setTitle(R.string.social_media);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId())
		{
			case R.id.action_buy:
				// Cleared because the pro dialog may lead to another app, so onPause skips its
				// lock bookkeeping.
				SecurityLocksCommon.IsAppDeactive = false;
				Common.ShowGetProDialog(getActivity());
				break;
			case R.id.action_sort :
				showSocialMediaSortingDialog();
				break;
		}
		// Returns false for both items after handling them, so the event is not reported as
		// consumed.
		return false;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) 
		{
			gv_SocialMedia.setNumColumns(3);
			setListView();
		} 
		else if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && (MainActivityCommon.isTablet10Inch(getActivity()) || MainActivityCommon.isTablet7Inch(getActivity())))
		{			
			gv_SocialMedia.setNumColumns(5);
			setListView();
		}
		else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 
		{			
			gv_SocialMedia.setNumColumns(4);
			setListView();
		}
		else
		{
			gv_SocialMedia.setNumColumns(3);
			setListView();
		}
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		// The &cd parameter sets the screen name on the tracker before the screen view hit is
		// sent.
		mGaTracker.set("&cd",GA_SocialMedia);
		mGaTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
	
	@Override
	public void onPause() 
	{
		// Reads the stored login type through a freshly fetched preferences object rather than the
		// field.
		SecurityCredentialsSharedPreferences securityCredentialsSharedPreferences=SecurityCredentialsSharedPreferences.GetObject(getActivity());
		String LoginOption =  securityCredentialsSharedPreferences.GetLoginType();
		// Only while the flag is still set does it record this activity, and the fragment name is
		// recorded only when a login type other than None is configured.
		if (SecurityLocksCommon.IsAppDeactive) 
		{
			SecurityLocksCommon.CurrentActivity = getActivity();
			if(!SecurityLocksCommon.LoginOptions.None.toString().equals(LoginOption))
			{
				Common.fragment_Name = Common.FragmentToSet.SocialMediaFragment.toString();
			}
		}
		super.onPause();
	}
}
