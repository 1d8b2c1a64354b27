/*
 * Fills the national holiday list rows: an ArrayAdapter whose key list sets the row count, while
 * each row's date, day and name come from PanchangData by row position. When a row is first
 * inflated, it gets its background and caches its TextViews in a ViewHolder stored as the view's
 * tag. Recycled rows reuse that holder. Every bind sets the font and a text size chosen by
 * screen-size class.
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

public class NationalHolidayAdapter  extends ArrayAdapter<String>
{
	private Activity activity;
	
	int listRowID;
	int listRowIDOneLiner;


	/**
	 * These size fields are recomputed each time a new row is inflated, and nothing else in this
	 * adapter reads them.
	 */
	int scaledTitleMargin;
	int viewWidth;
	int viewHeight;
	int viewHeightOneLiner;
	RelativeLayout.LayoutParams viewParam;
	RelativeLayout.LayoutParams dateViewParam;
	/**
	 * Provides the list width that these size calculations use.
	 */
	FestivalView festivalView;
	
	public NationalHolidayAdapter(Activity activity_Value, ArrayList<String> keysArr, FestivalView festivalView_Value)
	{
		super(activity_Value, R.layout.nationalholiday_listrow, keysArr);
		activity = activity_Value;
		festivalView = festivalView_Value;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder viewHolder;
		
		// Only a new row needs inflating and lookup; a recycled row already carries its holder in
		// its tag.
		if (convertView == null) 
		{			
			convertView = inflater.inflate(R.layout.nationalholiday_listrow, parent, false);
			listRowID = Constant.LISTROW_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()];
			convertView.setBackgroundResource(listRowID);
			
			listRowIDOneLiner = Constant.LISTROW_BACKGROUND_ONE_LINER_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()];
			convertView.setBackgroundResource(listRowID);
			
			// A base margin of 15 scaled to the device width.
			scaledTitleMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 15);

			viewWidth = festivalView.getFestivalViewListViewWidth();
			viewHeight = UIUtils.getScaledHeight(UIUtils.getImageWidthForImageID(listRowID), UIUtils.getImageHeightForImageID(listRowID), viewWidth);
			// Integer division, so for example a height of 121 gives 60.
			viewHeightOneLiner = viewHeight/2;

			viewHolder = new ViewHolder();
			viewHolder.dateTextView = ((TextView)convertView.findViewById(R.id.dateTextView));
			viewHolder.dayTextView = ((TextView)convertView.findViewById(R.id.dayTextView));
			viewHolder.holidayNameTextView = ((TextView)convertView.findViewById(R.id.holidayNameTextView));
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}
 
    	// Text is looked up by position rather than from the key at that position. The key list's
    	// length and order must therefore match the holiday indices in PanchangData.
    	String dateText = PanchangData.getSharedPanchangData().getNationalHolidayInfoForIndex(position, "HolidayDate");
    	viewHolder.dateTextView.setTypeface(
				PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
    	viewHolder.dateTextView.setText(dateText);

    	String dayText = PanchangData.getSharedPanchangData().getNationalHolidayInfoForIndex(position, "HolidayDay");
    	viewHolder.dayTextView.setTypeface(
				PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
    	viewHolder.dayTextView.setText(dayText);

    	String holidayNameText = PanchangData.getSharedPanchangData().getNationalHolidayInfoForIndex(position, "HolidayName");
    	viewHolder.holidayNameTextView.setTypeface(
				PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
    	viewHolder.holidayNameTextView.setText(holidayNameText);
    	
    	// Normal-size screens use their own font size; small, large and xlarge screens share the
    	// default size.
    	if ((RootActivity.getCurrentActivity().getResources().getConfiguration().screenLayout 
				& Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL)
    	{	
	    	viewHolder.dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
	    	viewHolder.dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
	    	viewHolder.holidayNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
    	}
    	else
    	{
			viewHolder.dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					PanchangData.getSharedPanchangData().getDefaultFontSize());
			viewHolder.dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					PanchangData.getSharedPanchangData().getDefaultFontSize());
			viewHolder.holidayNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					PanchangData.getSharedPanchangData().getDefaultFontSize());
    	}

    	return convertView;
	}
	/**
	 * Static holder so binding a recycled row needs no findViewById calls.
	 */
	private static class ViewHolder
	{
		public TextView dateTextView;
		public TextView dayTextView;
		public TextView holidayNameTextView;
	} 
}
