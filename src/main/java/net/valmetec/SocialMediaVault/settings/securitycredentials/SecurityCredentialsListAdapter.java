/*
 * Turns each SecurityCredentialsEnt into a list row showing its label, icon and a checkbox, and
 * highlights the rows whose entity is marked checked. The activity builds the list and passes it
 * in. getView reads the entry at the given position and inflates a fresh row layout on each call,
 * so the rootView passed in is never reused.
 */
package net.valmetec.SocialMediaVault.settings.securitycredentials;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.valmetec.SocialMediaVault.R;

public class SecurityCredentialsListAdapter extends ArrayAdapter {

	private final Context con;
	/**
	 * The same list given to ArrayAdapter; getView reads entries from it by position.
	 */
	private final ArrayList<SecurityCredentialsEnt> SecurityCredentialsEntList;
	Resources res;
	LayoutInflater layoutInflater;

	public SecurityCredentialsListAdapter(Context con, int resourceId,
			ArrayList<SecurityCredentialsEnt> SecurityCredentialsEntList) {
		super(con, resourceId, SecurityCredentialsEntList);

		this.con = con;
		this.SecurityCredentialsEntList = SecurityCredentialsEntList;
		res = con.getResources();

		layoutInflater = (LayoutInflater) con
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public View getView(final int position, View rootView, ViewGroup parent) {

		// A new row is inflated on every call, so no state from an earlier row, such as a checked
		// box or a highlight, carries over.
		rootView = layoutInflater.inflate(
				R.layout.security_credentials_activity_item, null);

		TextView lblLoginOption = (TextView) rootView
				.findViewById(R.id.lblloginoptionitem);
		lblLoginOption.setTextColor(con.getResources().getColor(
				R.color.app_text_color));
		ImageView iv_login_option_icon = (ImageView) rootView
				.findViewById(R.id.icon);

		// Now finally the checkbox
		CheckBox cbLoginOptionitem = (CheckBox) rootView
				.findViewById(R.id.cbLoginOptionitem);
		RelativeLayout ll_securitycredentials = (RelativeLayout) rootView
				.findViewById(R.id.ll_securitycredentials);

		// The checkbox only shows state. Making it unclickable lets a tap fall through to the row
		// and the list's item click listener.
		cbLoginOptionitem.setClickable(false);

		// Render the data binded with this row
		SecurityCredentialsEnt securityCredentialsEnt = SecurityCredentialsEntList
				.get(position);

		cbLoginOptionitem.setClickable(false);

		// Only checked entries get the highlight drawable; the others get the plain background
		// colour.
		if (securityCredentialsEnt.GetisCheck()) {
			ll_securitycredentials
					.setBackgroundResource(R.drawable.list_login_option_click);
			cbLoginOptionitem.setChecked(true);
			lblLoginOption.setTextColor(con.getResources().getColor(
					R.color.app_text_color));
		} else {
			ll_securitycredentials.setBackgroundResource(R.color.app_bg_color);
		}
		lblLoginOption.setText(securityCredentialsEnt.GetLoginOption());
		cbLoginOptionitem.setChecked(securityCredentialsEnt.GetisCheck());

		// GetDrawable supplies a resource ID, which is set as the icon's background rather than
		// its image.
		iv_login_option_icon
				.setBackgroundResource(securityCredentialsEnt.GetDrawable());

		return rootView;
	}

}
