/*
 * Supplies the rows of a dialog listing entries for one chosen vrat or upwas kind; each row shows
 * a name, a date and a day string read from PanchangData by position. The layout depends only on
 * selectedVratUpvasIndex, which is fixed at construction, so every row of one adapter takes the
 * same branch. Index 0 shows only the day, centred, on a half-height background. Indexes 6 to 9,
 * 11 and 12 hide the name and place date and day on a half-height background. All other indexes
 * show all three views on a full-height row. Sizes measured when a row is inflated are kept in
 * adapter fields and reused by recycled rows.
 */
package com.synorex.panchang2013;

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

public class VratUpwasDialogAdapter extends ArrayAdapter<Object>{

    private final Context context;
	/**
	 * Chooses the layout branch in getView and never changes after construction.
	 */
	int selectedVratUpvasIndex;
	VratUpwasView vratUpwasView;
	
	/**
	 * These are set on each fresh inflation and shared by all rows; recycled rows use the values
	 * from an earlier inflation.
	 */
	int viewWidth,viewHeight,viewHeightOneLiner;
	int listRowID,verticalmargin,scaledTitleMargin,listRowIDOneLiner;
	/**
	 * Rebuilt on each call in the one-liner branches; the fields only hold the latest instance.
	 */
	RelativeLayout.LayoutParams dateViewParam,viewParam;
	
    /**
     * The context inflates rows, and vratUpwasView supplies the row width.
     */
    public VratUpwasDialogAdapter(Context context,ArrayList<Object> arrayList,VratUpwasView vratUpwasView,int selectedVratUpvasIndex) {
		
		super(context, R.layout.vratupwas_dialog_listrow,arrayList);
		this.vratUpwasView = vratUpwasView;
		this.context = context;
		this.selectedVratUpvasIndex = selectedVratUpvasIndex;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
			
		ViewHolder holder;
		
		LayoutInflater inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
		
		// Only fresh rows measure the margins and sizes and find the views; recycled rows get
		// their holder back from the tag.
		if(convertView == null)
		{

			
			convertView = inflater.inflate(R.layout.vratupwas_dialog_listrow, parent, false);
			// Reference margins of 8 vertically and 15 horizontally, scaled to this device, set
			// the gaps between the three text views.
			verticalmargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),Constant.DEFAULT_DEVICE_HIEGHT , 8);
			scaledTitleMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),Constant.DEFAULT_DEVICE_WIDTH , 15);
			
			listRowID = Constant.LISTROW_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()];
			convertView.setBackgroundResource(listRowID);

			// Background for the half-height variants, picked by the same screen-size index.
			listRowIDOneLiner = Constant.LISTROW_BACKGROUND_ONE_LINER_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()];
			convertView.setBackgroundResource(listRowID);
			
			viewWidth = vratUpwasView.getVratUpwasViewListViewWidth();
			viewHeight = UIUtils.getScaledHeight(UIUtils.getImageWidthForImageID(listRowID),UIUtils.getImageHeightForImageID(listRowID), viewWidth);
			// One-liner rows are half the full height using integer division; for example, 91
			// gives 45.
			viewHeightOneLiner = viewHeight/2;
			
			convertView.setMinimumWidth(viewWidth);
			
			holder =  new ViewHolder();
			holder.vratUpwasNameTextView = (TextView)convertView.findViewById(R.id.vratUpwasNameTextView);
			holder.vratUpwasNameTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
			// The screen-size check below overwrites these sizes, and it runs for every row.
			holder.vratUpwasNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSize());
			holder.vratUpwasDateTextView = (TextView)convertView.findViewById(R.id.vratUpwasDateTextView);
			holder.vratUpwasDateTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
			holder.vratUpwasDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSize());						
			
			holder.vratUpwasDayTextView= (TextView)convertView.findViewById(R.id.vratUpwasDayTextView);
			holder.vratUpwasDayTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
			holder.vratUpwasDayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSize());
			
			convertView.setTag(holder);
			
		}
		else
		{
			holder = (ViewHolder)convertView.getTag();
			
		}
		
		// Normal-size screens use the font size for the normal layout
        if((RootActivity.getCurrentActivity().getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			holder.vratUpwasNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
			holder.vratUpwasDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
			holder.vratUpwasDayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
		} else {
			holder.vratUpwasNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSize());
			holder.vratUpwasDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSize());
			holder.vratUpwasDayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSize());
		}
		
		// All three strings are read by list position, so the PanchangData entries must line up
		// with the adapter's list.
		String nameText = PanchangData.getSharedPanchangData().getVratUpvasNameStringForIndex(position);
		
		System.out.println("Name String = " + nameText);
		
		holder.vratUpwasNameTextView.setText(nameText);
		
		String dateText = PanchangData.getSharedPanchangData().getVratUpvasDateStringForIndex(position);
		holder.vratUpwasDateTextView.setText(dateText);
		
		
		String dayText = PanchangData.getSharedPanchangData().GETVratUpvasDayStringForIndex(position);
		holder.vratUpwasDayTextView.setText(dayText);
		
		// For index 0, only the day is shown, centred both ways in a half-height row.
		if(selectedVratUpvasIndex == 0)
		{
			convertView.setBackgroundResource(listRowIDOneLiner);
			convertView.setMinimumHeight(viewHeightOneLiner);
			holder.vratUpwasNameTextView.setVisibility(View.GONE);
			holder.vratUpwasDateTextView.setVisibility(View.GONE);
			
			
			viewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			viewParam.addRule(RelativeLayout.CENTER_VERTICAL);
			viewParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
			
			holder.vratUpwasDayTextView.setLayoutParams(viewParam);
		}
		else if((selectedVratUpvasIndex != 6) && (selectedVratUpvasIndex != 7) && (selectedVratUpvasIndex != 8) && (selectedVratUpvasIndex != 9) 
				&& (selectedVratUpvasIndex != 11) && (selectedVratUpvasIndex != 12))
		{
			holder.vratUpwasNameTextView.setVisibility(View.VISIBLE);
			holder.vratUpwasNameTextView.setText(nameText);
			
			((ViewGroup.MarginLayoutParams) holder.vratUpwasNameTextView.getLayoutParams()).bottomMargin = verticalmargin+3;
			
			((ViewGroup.MarginLayoutParams) holder.vratUpwasDateTextView.getLayoutParams()).topMargin = verticalmargin;
			((ViewGroup.MarginLayoutParams) holder.vratUpwasDateTextView.getLayoutParams()).leftMargin = scaledTitleMargin;
			
			((ViewGroup.MarginLayoutParams) holder.vratUpwasDayTextView.getLayoutParams()).topMargin = verticalmargin;
			((ViewGroup.MarginLayoutParams) holder.vratUpwasDayTextView.getLayoutParams()).rightMargin = scaledTitleMargin;	
			// This restores the full-height minimum.
			convertView.setMinimumHeight(viewHeight);
		}
		else
		{
			// For indexes 6 to 9, 11 and 12, the name is hidden and date and day share one
			// half-height line. For example, index 7 fails the not-equal chain above and lands
			// here.
			convertView.setBackgroundResource(listRowIDOneLiner);
			convertView.setMinimumHeight(viewHeightOneLiner);
			
			holder.vratUpwasNameTextView.setVisibility(View.GONE);
			
			// New layout parameters replace the inflated ones, so the date is vertically centred
			// with scaledTitleMargin on its left.
			dateViewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			dateViewParam.addRule(RelativeLayout.CENTER_VERTICAL);
			dateViewParam.addRule(RelativeLayout.ALIGN_LEFT);
			dateViewParam.leftMargin = scaledTitleMargin;
			holder.vratUpwasDateTextView.setLayoutParams(dateViewParam);
			
			// The day is pinned to the parent's right edge with the same margin, mirroring the
			// date.
			viewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			viewParam.addRule(RelativeLayout.CENTER_VERTICAL);
			viewParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			viewParam.rightMargin = scaledTitleMargin;
			holder.vratUpwasDayTextView.setLayoutParams(viewParam);
		}
		
		
		return convertView;
	}
	
	/**
	 * Holds the three text views found at inflation, so recycled rows skip the lookups.
	 */
	private static class ViewHolder
	{
		public TextView vratUpwasNameTextView;
		public TextView vratUpwasDateTextView;
		public TextView vratUpwasDayTextView;
	}

}
