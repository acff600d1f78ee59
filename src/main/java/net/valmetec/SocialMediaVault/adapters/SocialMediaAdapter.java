package net.valmetec.SocialMediaVault.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.valmetec.SocialMediaVault.R;
import net.valmetec.SocialMediaVault.model.SocialMediaModel;

/**
 * List adapter drawing an icon and a label for each SocialMediaModel.
 */
public class SocialMediaAdapter extends BaseAdapter 
{
	private Context mContext;
	//define objects
	ArrayList<SocialMediaModel> appsModel;
	LayoutInflater inflater;
	
	
    /**
     * This constructor leaves appsModel and inflater null, so getCount and getView throw if the
     * adapter is used as built here.
     */
    public SocialMediaAdapter(Context c) 
    {
        mContext = c;
    }
    
    public SocialMediaAdapter(Context c,ArrayList<SocialMediaModel> appsModel )
    {
        mContext = c;
        this.appsModel=appsModel;
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Throws if the list passed in was null.
     */
    public int getCount() 
    {
        return appsModel.size();
    }

    /**
     * Always returns null and the id is always 0, so callers cannot look up items or rely on
     * stable ids through the adapter.
     */
    public Object getItem(int position) 
    {
        return null;
    }

    public long getItemId(int position) 
    {
        return 0;
    }

    // create or reuse the list item view for each app
    public View getView(int position, View convertView, ViewGroup parent) 
    {
    	// checking condition that if list item is new (first time) or recycled
    	Holder holder=new Holder();
    	// A null convertView means a new row must be inflated and its views stored in the tag;
    	// otherwise the row is recycled and its holder reused.
    	if(convertView==null)
    	{
    		// define inflater
    		convertView=inflater.inflate(R.layout.list_item_social_media, parent, false);
    		
    		//initialize objects
        	holder.iv_appIcon = (ImageView)convertView.findViewById(R.id.iv_appIcon);
        	holder.tv_appLabel = (TextView)convertView.findViewById(R.id.tv_appLabel);			
    				
    		//save the holder so the views are not looked up again
	        convertView.setTag(holder);
    	}
    	else
    	{
    		holder = (Holder)convertView.getTag();
    	}		
	
    	//bind data with your list item
    	holder.iv_appIcon.setImageResource(appsModel.get(position).get_appIconId());
    	holder.tv_appLabel.setText(appsModel.get(position).get_appName());
    	return convertView;
    }
    
	//View holder for a list item
	public class Holder{
		//the views our list item has inside
		ImageView iv_appIcon;
	    TextView tv_appLabel;		
	}
}
