/*
 * Supplies the rows of the vrat and upwas list, each showing one name read from PanchangData by
 * position. The name comes from the Hindu key list when the category equals the Hindu religion
 * constant, and from the Jain list otherwise. The row count comes from the ArrayList handed to the
 * superclass, while the text comes from PanchangData by position. Rows are recycled through a
 * ViewHolder, and the owning VratUpwasView supplies the row width.
 */
package com.synorex.panchang2013;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synorex.utils.UIUtils;

import java.util.ArrayList;

public class VratUpwasAdapter extends ArrayAdapter<Object>{

	private Activity activity;
	int category;
	VratUpwasView vratUpwasView;

	
    /**
     * The category is fixed here, so every row of one adapter reads from the same name list.
     */
    public VratUpwasAdapter(Activity activity,ArrayList<Object> arrayList,int category,VratUpwasView vratUpwasView) {
		
		super(activity, R.layout.vratupwas_listrow,arrayList);
		this.vratUpwasView = vratUpwasView;
		this.activity = activity;
		this.category = category;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		String nameText;
	
		ViewHolder holder;
		
		LayoutInflater inflater =(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
		
		// Only new rows get the background, size limits and text styling; recycled rows keep those
		// settings and are found again through the tag.
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.vratupwas_listrow, parent, false);
			
			int listRowID = Constant.LISTROW_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()];
			convertView.setBackgroundResource(listRowID);
			
			int viewWidth = vratUpwasView.getVratUpwasViewListViewWidth();
			// The minimum height is scaled from the background image's width and height to the row
			// width, keeping the image's proportions.
			int viewHeight = UIUtils.getScaledHeight(UIUtils.getImageWidthForImageID(listRowID),UIUtils.getImageHeightForImageID(listRowID), viewWidth);
			
			convertView.setMinimumHeight(viewHeight);
			convertView.setMinimumWidth(viewWidth);

			holder =  new ViewHolder();
			holder.vratUpwasNameTextView = (TextView)convertView.findViewById(R.id.vratUpwasNameTextView);
			holder.vratUpwasNameTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
			holder.vratUpwasNameTextView.setTextColor(Color.parseColor("#5d0606"));
			holder.vratUpwasNameTextView.setShadowLayer(0.5f, 0, 0.5f,Color.parseColor("#5d0606"));
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)convertView.getTag();
		}
		// Normal-size screens get the dialog title font size
		if((RootActivity.getCurrentActivity().getResources().getConfiguration().screenLayout &
	               Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			holder.vratUpwasNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDialogTitleTextViewFontSize());
		} else {
			holder.vratUpwasNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		}
		
		// The arrow's background and right margin are reapplied on every call, recycled or not.
		// The margin is a reference value of 12 scaled to the device width.
		ImageView dropDownImageView = (ImageView)convertView.findViewById(R.id.dropDownImageView);
		
		int horizontalMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 12);
		dropDownImageView.setBackgroundResource(Constant.DROP_DOWN_ARROW_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		((ViewGroup.MarginLayoutParams) dropDownImageView.getLayoutParams()).rightMargin = horizontalMargin;
		
		// Any category other than the Hindu constant falls through to the Jain names.
		if(this.category == Constant.CATEGORY_RELIGION_HINDU)
		{
			nameText = PanchangData.getSharedPanchangData().getVratUpvasKeyString(position);
		}
		else
		{
			nameText = PanchangData.getSharedPanchangData().getVratUpvasJainKeyString(position);
		}
		
		holder.vratUpwasNameTextView.setText(nameText);
		
		return convertView;
	}
	
	/**
	 * Holds the name view found at inflation, so recycled rows skip the lookup.
	 */
	private static class ViewHolder
	{
		public TextView vratUpwasNameTextView;
	}

}
