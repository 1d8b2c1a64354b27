/*
 * Supplies list rows that each show two strings, taken from PanchangData.getVicharInfoForIndex by
 * row position under the keys "DreamName" and "DreamEffect". The string list passed in only sets
 * the row count, since the row text never comes from those items. A new row gets its background
 * and its TextView holder when it is inflated; recycled rows reuse both and only have their text,
 * typeface and font size refreshed.
 */
package com.synorex.panchang2013;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synorex.utils.UIUtils;

import java.util.ArrayList;

public class VicharAdapter extends ArrayAdapter<String> {

    private Activity activity;
    VicharView vicharView;
    int scaledTitleMargin;
    int listRowID;
    int viewWidth;
    int viewHeight;
    
    RelativeLayout.LayoutParams viewParam;
    RelativeLayout.LayoutParams dateViewParam;
   
    public VicharAdapter(Activity activity,ArrayList<String> keysArr, VicharView vicharView) {
        super(activity, R.layout.vichar_listrow, keysArr);
        this.activity = activity;
        this.vicharView=vicharView;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      
        ViewHolder holder;
        // A row is inflated against parent without attaching, so the parent's layout params apply.
        // Its background is set only here, and recycled rows keep it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.vichar_listrow, parent, false);
            // The row background is chosen from an array by the screen size index. The scaled
            // sizes below are worked out again each time a new row is inflated.
            listRowID=Constant.LISTROW_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()];
            convertView.setBackgroundResource(listRowID);
           
            scaledTitleMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),Constant.DEFAULT_DEVICE_WIDTH, 15);
            
            viewWidth = vicharView.getVicharViewListViewWidth();
            // The row height comes from UIUtils.getScaledHeight, given the background image's
            // width and height and the list width taken from vicharView.
            viewHeight = UIUtils.getScaledHeight(UIUtils.getImageWidthForImageID(listRowID), UIUtils.getImageHeightForImageID(listRowID) ,viewWidth);
            
            holder = new ViewHolder();
            
            holder.vicharTextView = (TextView) convertView.findViewById(R.id.vicharTextView);
            holder.effectTextView = (TextView) convertView.findViewById(R.id.effectTextView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder as its tag, so no lookups are repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        
        	// The text is looked up by position in PanchangData, not read from the adapter's list
        	// item.
        	String  vicharText = PanchangData.getSharedPanchangData().getVicharInfoForIndex(position, "DreamName");
    		holder.vicharTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
    		holder.vicharTextView.setText(vicharText);
        
        
            String  effectText = PanchangData.getSharedPanchangData().getVicharInfoForIndex(position, "DreamEffect");
    		holder.effectTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
    		holder.effectTextView.setText(effectText);
        	
        // Normal screens use the normal-layout font size; every other screen size uses the default
        // size, in raw pixels.
        if((RootActivity.getCurrentActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_NORMAL){
    		holder.vicharTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX , PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
    		holder.effectTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX , PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
        }
        else{
        	holder.vicharTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX , PanchangData.getSharedPanchangData().getDefaultFontSize());
    		holder.effectTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX , PanchangData.getSharedPanchangData().getDefaultFontSize());

        }
        
        return convertView;
    }

    /**
     * Being static, the holder keeps no reference to the adapter; it only caches the row's two
     * TextViews.
     */
    private static class ViewHolder {
        public TextView vicharTextView;
        public TextView effectTextView;
       
    }
}
