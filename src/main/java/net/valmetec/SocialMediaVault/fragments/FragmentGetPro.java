/*
 * Shows the upgrade screen as a fragment. It inflates the buy layout and sets the shared
 * IsAppDeactive flag. A tap anywhere on the background area opens the shared Get Pro dialog.
 */
package net.valmetec.SocialMediaVault.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.valmetec.SocialMediaVault.R;
import net.valmetec.SocialMediaVault.commonFeatures.Common;
import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityLocksCommon;

public class FragmentGetPro extends Fragment{
	
	View view;
	RelativeLayout rl_background;
	LinearLayout ll_buy;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {			
		view = inflater.inflate(R.layout.buy_add, null, false);	
		
		// This is the same flag the other fragments set on creation and clear just before starting
		// another activity; nothing in this class clears it.
		SecurityLocksCommon.IsAppDeactive=true;
		rl_background = (RelativeLayout)view.findViewById(R.id.rl_background);	
		ll_buy   = (LinearLayout)view.findViewById(R.id.ll_buy);	
		
		rl_background.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Common.ShowGetProDialog(getActivity());
			}
		});
		
		
		return view;
	}
}
