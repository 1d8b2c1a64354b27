/*
 * A grid adapter that shows twelve zodiac icons, each with a name label. getCount returns the
 * length of the static mThumbIds array. getView inflates a new cell for each position, sets the
 * icon from mThumbIds and the name from PanchangData by the same position, and picks the text size
 * from the screen layout size. mThumbIds is filled once, when the class is initialised, from
 * per-sign icon arrays indexed by the screen size index current at that moment.
 */
package com.synorex.panchang2013;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synorex.utils.UIUtils;

public class HoroscopeAdapter extends BaseAdapter 
{
    private Context mContext;
    private Activity activity;
    public HoroscopeAdapter(Context context, Activity activ) 
    {
        mContext = context;
        activity = activ;
    }

    /**
     * Returns the twelve entries of mThumbIds, so positions run from 0 to 11.
     */
    public int getCount() 
    {
        return mThumbIds.length;
    }

    /**
     * Returns no item object, and getItemId returns 0 for every row, so callers can identify a
     * cell only by its position.
     */
    public Object getItem(int position) 
    {
        return null;
    }

    public long getItemId(int position) 
    {
        return 0;
    }

    // inflate a new grid item for each position referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        
    	// Padding scaled from design values of 6 horizontal and 3 vertical units; the icon gets no
    	// bottom padding.
    	final int horizontalPadding = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),Constant.DEFAULT_DEVICE_WIDTH,6);
        final int verticalPadding = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),Constant.DEFAULT_DEVICE_HIEGHT,3);
        new ImageView(mContext);

        LayoutInflater inflater = (LayoutInflater)
				mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new cell is inflated on every call, so any recycled convertView passed in is dropped.
		convertView = inflater.inflate(R.layout.horoscope_grid_item, parent, false);
		TextView zodiacSignName = (TextView) convertView.findViewById(R.id.icon_name);
		zodiacSignName.setTypeface(PanchangData.getSharedPanchangData().getFontNameForPageTitle(activity));
		// The name and the icon come from the same position, so the label text at position i pairs
		// with mThumbIds[i].
		zodiacSignName.setText(PanchangData.getSharedPanchangData().getHoroscopeZodiacSignNames(position));

		ImageView imageView = (ImageView) convertView.findViewById(R.id.horoscope_image);
        imageView.setMinimumHeight(PanchangData.getSharedPanchangData().getImageFaladeshSignHeight());
        imageView.setMinimumWidth(PanchangData.getSharedPanchangData().getImageFaladeshSignWidth());
        imageView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
        imageView.setImageResource(mThumbIds[position]);
        // Masks the screen size bits: a normal screen uses the normal-layout font size, and small,
        // large, xlarge and undefined screens use the default font size.
        if ((RootActivity.getCurrentActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) 
		{
        	zodiacSignName.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
		} else
		{
			zodiacSignName.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSize());
		}
        return convertView;
    }

    // references to our images
    public static Integer[] mThumbIds = 
    	{
	    	
	    	Constant.FALADESH_MEEN_ICON_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()],
	    	Constant.FALADESH_MAKAR_ICON_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()],
	    	Constant.FALADESH_VRISH_ICON_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()],
	    	Constant.FALADESH_MITHUN_ICON_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()],
	    	Constant.FALADESH_KARK_ICON_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()],
	    	Constant.FALADESH_SINGH_ICON_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()],
	    	Constant.FALADESH_TULA_ICON_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()],
	    	Constant.FALADESH_VRISCHIK_ICON_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()],
	    	Constant.FALADESH_KANYA_ICON_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()],
	    	Constant.FALADESH_DHANU_ICON_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()],
	    	Constant.FALADESH_MAISH_ICON_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()],
	    	Constant.FALADESH_KUMBH_ICON_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()],
    	};
}
