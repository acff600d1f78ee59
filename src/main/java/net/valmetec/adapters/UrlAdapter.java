/*
 * Shows a list of URL strings in rows built from a custom layout, with the URL as the row's text.
 * The icon is picked by the list type given at construction: bookmark and download lists each get
 * their own drawable.
 */
package net.valmetec.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.valmetec.SocialMediaVault.commonFeatures.Common;
import net.valmetec.SocialMediaVault.R;

public class UrlAdapter extends ArrayAdapter
{

    List<String> urlList;
    Context con;
    /**
     * Holds a BrowserMenuType ordinal. A value matching neither Bookmark nor Download leaves the
     * row image as the layout defines it.
     */
    private int listIcon = 0;
    Resources res;
    LayoutInflater layoutInflater;

    public UrlAdapter(Context context, int textViewResourceId, List<String> list, int listIconType)
    {

        super(context, textViewResourceId, list);
        res = context.getResources();
        urlList = list;
        con = context;
        listIcon = listIconType;
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        // A fresh row is inflated for every position with no parent, so the layout root's own
        // layout parameters are not resolved against the list.
        View view = layoutInflater.inflate(R.layout.custom_url_item, null);

        TextView lblurlitem = (TextView) view.findViewById(R.id.lblurlitem);
        ImageView imgurlitem = (ImageView)view.findViewById(R.id.imgurlitem);

        if(listIcon == Common.BrowserMenuType.Bookmark.ordinal())
        {
            imgurlitem.setImageResource(R.drawable.download_bokmrk_histry_list_icon);
        }
        else if(listIcon == Common.BrowserMenuType.Download.ordinal())
        {
            imgurlitem.setImageResource(R.drawable.download_dwnlod_histry_list_icon);
        }

        // position indexes the same list handed to the superclass, so it stays within the count
        // the adapter reports.
        String url = urlList.get(position);

        lblurlitem.setText(url);
        return view;
    }

}
