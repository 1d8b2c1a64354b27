/*
 * Supplies the rows of the muhurt list for one category, filling each row's date, day and
 * nakshatra from PanchangData by category and position. Rows whose nakshatra is null are turned
 * into shorter one-line rows, with the nakshatra hidden and date and day moved to the left and
 * right edges. Because that change alters a row's layout, such rows are never recycled; a fresh
 * row is inflated in their place. Row width comes from the owning MuhurtsView, and row height is
 * derived from the background image's proportions.
 */
package com.synorex.panchang2013;

import android.app.Activity;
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

public class MuhurtAdapter extends ArrayAdapter<String> {
	
	private Activity activity;
	
	private int selectedCategory;
	
	/**
	 * Used only to get the list width that row sizes are scaled from.
	 */
	MuhurtsView muhurtsView;
	
	/**
	 * Row metrics are stored in fields when a row is inflated and reused for recycled rows; the
	 * first call always inflates, so they are set before any row reads them.
	 */
	int listRowID;
	int scaledTitleMargin;
	int viewWidth;
	int viewHeight;
	int listRowIDOneLiner;
	int viewHeightOneLiner;
	
	RelativeLayout.LayoutParams viewParam;
	RelativeLayout.LayoutParams dateViewParam;
	
	/**
	 * keysArr gives the row count; the text of each row is looked up from PanchangData by category
	 * and position, not taken from its entries.
	 */
	public MuhurtAdapter(Activity activity, int category, ArrayList<String> keysArr, MuhurtsView muhurtsView) {
		
		super(activity, R.layout.table_row, keysArr);
		selectedCategory = category;
		this.activity = activity;
		this.muhurtsView = muhurtsView;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		
		// A recycled row whose nakshatra view is hidden was turned into a one-line row, so a fresh
		// two-line row is inflated instead of undoing those layout changes.
		if (convertView == null || ((ViewHolder)convertView.getTag()).nakshtraNameTextView.getVisibility() == View.GONE) {
			
			convertView = inflater.inflate(R.layout.table_row, parent, false);
			// Background images are indexed by screen size; the one-line variant is kept for rows
			// without a nakshatra.
			listRowID = Constant.LISTROW_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()];
			
			convertView.setBackgroundResource(listRowID);
			listRowIDOneLiner = Constant.LISTROW_BACKGROUND_ONE_LINER_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()];
			convertView.setBackgroundResource(listRowID);
			
			scaledTitleMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 15);
			
			viewWidth = muhurtsView.getMuhurtViewListViewWidth();
			// Row height keeps the background image's aspect ratio at the list width.
			viewHeight = UIUtils.getScaledHeight(UIUtils.getImageWidthForImageID(listRowID), UIUtils.getImageHeightForImageID(listRowID), viewWidth);
			// Integer division, so a 121 px row gives a 60 px one-line row.
			viewHeightOneLiner = viewHeight/2;
			
			holder = new ViewHolder();
			
			holder.dateTextView = (TextView)convertView.findViewById(R.id.dateTextView);
			holder.dayTextView = (TextView)convertView.findViewById(R.id.dayTextView);
			holder.nakshtraNameTextView = (TextView)convertView.findViewById(R.id.nakshtraNameTextView);
			
			convertView.setTag(holder);
			
		} else {
			
			holder = (ViewHolder)convertView.getTag();
		}
		
		String dateText = PanchangData.getSharedPanchangData().getMuhurtInfoForIndex(selectedCategory, position, "Date");
		holder.dateTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		holder.dateTextView.setText(dateText);
		
		String dayText = PanchangData.getSharedPanchangData().getMuhurtInfoForIndex(selectedCategory, position, "Day");
		holder.dayTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		holder.dayTextView.setText(dayText);
		
		String nakshtraNameText = PanchangData.getSharedPanchangData().getMuhurtInfoForIndex(selectedCategory, position, "Nakshatra");
		holder.nakshtraNameTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		
		String nakshtraLable;
		// English gets the English label; any other language gets the alternate label, drawn with
		// the content typeface set above.
		if (PanchangData.getSharedPanchangData().selectedLanguage == Constant.LANGUAGE_ENGLISH) {
			
			nakshtraLable = "Nakshtra :";
			
		} else {
			
			nakshtraLable = "u{k= %";
		}
		
		// Built before the null check but only shown when a nakshatra exists.
		String nakshatraStr = nakshtraLable + " " + nakshtraNameText;
		
		convertView.setMinimumWidth(viewWidth);
		
		// Rows without a nakshatra are shown as a single line
		if (nakshtraNameText == null) {
			
			// Switches to the half-height background and drops the nakshatra line.
			convertView.setBackgroundResource(listRowIDOneLiner);
			convertView.setMinimumHeight(viewHeightOneLiner);
			
			holder.nakshtraNameTextView.setVisibility(View.GONE);
			
			// New params center the date vertically at the left margin, in place of its two-line
			// position.
			dateViewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			dateViewParam.addRule(RelativeLayout.CENTER_VERTICAL);
			dateViewParam.addRule(RelativeLayout.ALIGN_LEFT);
			dateViewParam.leftMargin = scaledTitleMargin;
			
			holder.dateTextView.setLayoutParams(dateViewParam);
			
			// Puts the day on the same line, against the right edge.
			viewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			viewParam.addRule(RelativeLayout.CENTER_VERTICAL);
			viewParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			viewParam.rightMargin = scaledTitleMargin;
			
			holder.dayTextView.setLayoutParams(viewParam);
			
		} else {
					
			holder.nakshtraNameTextView.setText(nakshatraStr);
			
			// Two-line rows come from a fresh inflate or from a recycled two-line row, so only
			// their text and height need setting.
			convertView.setMinimumHeight(viewHeight);
		}
		
		// Normal-size screens use the smaller default font for all three text views; other sizes
		// use the standard default size.
		if((RootActivity.getCurrentActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			
			holder.dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
			holder.dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
			holder.nakshtraNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
			
		} else {
			
			holder.dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSize());
			holder.dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSize());
			holder.nakshtraNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSize());
		}
		
		return convertView;
	}
	
	
	/**
	 * Caches the three text views on the row through its tag, so recycled rows skip the lookups.
	 */
	private static class ViewHolder {
		
		public TextView dateTextView;
		public TextView dayTextView;
		public TextView nakshtraNameTextView;
	}
}
