/*
 * Binds each row of the Jain planetary mantra list in MantraSubView to a name and a picture read
 * by position from the shared PanchangData store. New rows are inflated, sized from the sub-view's
 * list width and cached with a ViewHolder. Each bind then sets the text, the screen-dependent font
 * size, the arrow margin and the asset image. The keys list given to the constructor decides only
 * the row count, so it must line up with PanchangData's Jain planetary tables.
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

public class MantraSubViewAdapter extends ArrayAdapter<String> {
    private static final String ASSETS_DIR = "MantraImages/";
    private Activity activity;
    /**
     * The MantraSubView whose list width sizes each new row.
     */
    MantraSubView mantraView;

    /************ MantraSubViewAdapter Constructor***********/

    /**
     * MantraSubViewAdapter Constructor
     */
    public MantraSubViewAdapter(Activity activity, ArrayList<String> keysArr, MantraSubView mantraSubView) {
        super(activity, R.layout.mantra_listrow, keysArr);
        this.activity = activity;
        this.mantraView = mantraSubView;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only new rows get a background, minimum size and holder; recycled rows keep these from
        // their first inflate.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mantra_listrow, null, true);
            int listRowID = Constant.LISTROW_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()];
            convertView.setBackgroundResource(listRowID);

            int viewWidth = mantraView.getMantraViewListViewWidth();
            // The height is derived from the background image's width and height at the list
            // width, so the row follows the image's proportions.
            int viewHeight =UIUtils.getScaledHeight(UIUtils.getImageWidthForImageID(listRowID),UIUtils.getImageHeightForImageID(listRowID),viewWidth);
            convertView.setMinimumHeight(viewHeight);
            convertView.setMinimumWidth(viewWidth);

            holder = new ViewHolder();
            holder.mantraNameTextView = (TextView) convertView.findViewById(R.id.mantraNameTextView);
            holder.mantraNameTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
            holder.mantraImageView = (ImageView) convertView.findViewById(R.id.mantraImageView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        String mantraNameText;
        String imgFilePath;

        // There is no category switch here; every row reads the Jain planetary tables.
        mantraNameText =  PanchangData.getSharedPanchangData().getJainPlanetaryMantraInfoForIndex(position, "MantraName");
        imgFilePath = ASSETS_DIR + PanchangData.getSharedPanchangData().getJainPlanetaryMantraImageNameForIndex(position, "MantraImageName") + ".png";


        holder.mantraNameTextView.setText(mantraNameText);

        // The normal screen size class gets the normal-layout font size, and any other size class
        // gets the default size.
        if ((RootActivity.getCurrentActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL){
            // on a normal-size screen device
            holder.mantraNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
        }
        else {
            holder.mantraNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getDefaultFontSize());

        }

        ImageView dropDownImageView = (ImageView)convertView.findViewById(R.id.dropDownArrowImageView);
        int horizontalMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 12);

        dropDownImageView.setBackgroundResource(Constant.DROP_DOWN_ARROW_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);

        // The arrow's right margin is scaled from base 12 and reapplied on every bind.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dropDownImageView.getLayoutParams();
        layoutParams.rightMargin = horizontalMargin;
        // The asset path is MantraImages/ plus the name plus .png. If the file fails to open or
        // read, the error is printed and a recycled row keeps its previous image.
        try {
            InputStream ims = activity.getResources().getAssets().open(imgFilePath);
            final Bitmap bitmap = BitmapFactory.decodeStream(ims);
            ims.close();
            holder.mantraImageView.setImageBitmap(bitmap);

        }catch(IOException e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Caches the row's image and name views so that rebinding skips findViewById.
     */
    private static class ViewHolder{
        public ImageView mantraImageView;
        public TextView mantraNameTextView;
    }
}
