/*
 * Turns a list of festival keys into rows showing a date, a day, a festival name and an image for
 * one category. The keys only set the row count through ArrayAdapter; the shown text and image
 * name are read from PanchangData by category and position. Rows are recycled through a ViewHolder
 * stored as the view's tag: background, size and typefaces are set once when a row is inflated,
 * while text, font size and image are set again on every call. Row width comes from the
 * FestivalView passed in.
 */
package com.synorex.panchang2013;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synorex.utils.UIUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FestivalAdapter extends ArrayAdapter<String>   {

	private Activity activity;
	private int selectedCategory ;
	private static final String ASSETS_DIR = "FestivalImages/";
	FestivalView festivalView;

	/**
	 * keysArr is handed to ArrayAdapter, which uses it for the item count.
	 */
	public FestivalAdapter(Activity activity, int category, final ArrayList<String> keysArr ,FestivalView festivalView ) {
		super(activity, R.layout.festival_listrow, keysArr);
        selectedCategory = category;
		this.activity = activity;
		this.festivalView = festivalView;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder vh;
        
        // Only newly inflated rows get the background, size and typefaces; recycled rows keep what
        // they were given then.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.festival_listrow, parent, false);
            
            int listRowID = Constant.LISTROW_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()];
            convertView.setBackgroundResource(listRowID);
            int viewWidth = festivalView.getFestivalViewListViewWidth();
            // The row height is derived from the background image's width and height and the list
            // width taken from FestivalView.
            int viewHeight = UIUtils.getScaledHeight(UIUtils.getImageWidthForImageID(listRowID), UIUtils.getImageHeightForImageID(listRowID), viewWidth);
           
            convertView.setMinimumHeight(viewHeight);
            convertView.setMinimumWidth(viewWidth);
           
            vh = new ViewHolder();
            
            vh.dateTextView = (TextView) convertView.findViewById(R.id.dateTextView);
            vh.dateTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());

            vh.festivalNameTextView = (TextView) convertView.findViewById(R.id.festivalNameTextView);
            vh.festivalNameTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());

            vh.dayTextView = (TextView) convertView.findViewById(R.id.dayTextView);
            vh.dayTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());

            vh.festivalImageView = (ImageView) convertView.findViewById(R.id.festivalImageView);
            
            convertView.setTag( vh );
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        
        // Text is read on every call because a recycled row may now show a different position.
        String dateText = PanchangData.getSharedPanchangData().getFestivalInfoForIndex(selectedCategory,position,"Date");
        vh.dateTextView.setText(dateText);

        String dayText = PanchangData.getSharedPanchangData().getFestivalInfoForIndex(selectedCategory,position,"Day");
        vh.dayTextView.setText(dayText);

        String festivalNameText = PanchangData.getSharedPanchangData().getFestivalInfoForIndex(selectedCategory,position,"FestivalName");
        vh.festivalNameTextView.setText(festivalNameText);
        
        // Normal-size screens use their own font size; small, large, xlarge and undefined sizes
        // all use the default size.
        int screenSize = RootActivity.getCurrentActivity().getResources().getConfiguration().screenLayout &
        Configuration.SCREENLAYOUT_SIZE_MASK;
        
        if(screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL){

        	vh.dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        	PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());

        	vh.dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        	PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());

        	vh.festivalNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        	PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
        }
        else{
        	vh.dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            PanchangData.getSharedPanchangData().getDefaultFontSize());

        	vh.dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            PanchangData.getSharedPanchangData().getDefaultFontSize());

        	vh.festivalNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            PanchangData.getSharedPanchangData().getDefaultFontSize());
        }
       
        // The arrow image and its margin are looked up and set again on every call rather than
        // held in the ViewHolder.
        ImageView dropDownImageView = (ImageView) convertView.findViewById(R.id.dropDownArrowImageView);
        int horizontalMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),
        		Constant.DEFAULT_DEVICE_WIDTH, 12);

        dropDownImageView.setBackgroundResource(Constant.DROP_DOWN_ARROW_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
        ViewGroup.MarginLayoutParams festivalNameTextViewLayoutParams = (ViewGroup.MarginLayoutParams) dropDownImageView.getLayoutParams();
        festivalNameTextViewLayoutParams.rightMargin = horizontalMargin;

        // The asset path joins the folder, the image name and ".png", for example
        // "FestivalImages/X.png" for a name X.
        String imgFilePath = ASSETS_DIR + PanchangData.getSharedPanchangData().getFestivalImageNameForIndex(selectedCategory,position,"FestivalImg") + ".png";
        // The image is decoded on every call, including for recycled rows; if opening fails, the
        // exception is only printed and the row keeps the bitmap it last showed.
        try {
            InputStream ims = RootActivity.getCurrentActivity().getResources().getAssets().open(imgFilePath);
            Bitmap bitmap = BitmapFactory.decodeStream(ims);
            ims.close();
            vh.festivalImageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        return convertView;
    }

	
	/**
	 * Holds a row's child views so that recycled rows skip findViewById.
	 */
	private static class ViewHolder {
		public TextView dateTextView;
        public TextView festivalNameTextView;
        public TextView dayTextView;
        public ImageView festivalImageView;
	}

}
