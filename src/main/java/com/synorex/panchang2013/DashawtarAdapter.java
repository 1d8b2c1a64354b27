/*
 * Fills list rows for one of two avatar sets, taking each row's name, number and image from the
 * shared PanchangData by position. The list passed to the constructor only fixes how many rows
 * there are; its strings are never shown. category picks the Dashavtar getters when it equals
 * Constant.CATEGORY_AVTAR_DASHAVTAR and the Navratri getters otherwise. Rows are inflated once and
 * reused through a ViewHolder kept in the view's tag, and their size depends on the list width
 * reported by the given DashawtarView.
 */
package com.synorex.panchang2013;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

/**
 * Custom adapter for displaying an array of Dashawtar Data.
 * <p/>
 * Note that this adapter requires a DashawtarView class.
 */

public class DashawtarAdapter extends ArrayAdapter<String>{

    /**
     * Prefix for asset paths: an image name x read from PanchangData is loaded as
     * DashawtarImages/x.png.
     */
    private final static String ASSETS_DIR = "DashawtarImages/";

    private Activity activity;

    /**
     * Asked for its list width each time a new row is inflated, to size that row.
     */
    DashawtarView dashawtarView;
    /**
     * Compared with Constant.CATEGORY_AVTAR_DASHAVTAR in getView; any other value selects the
     * Navratri data.
     */
    int category;

    /**
     * The superclass gets the list and the same row layout, so the inherited row count is the
     * list's size.
     */
    public DashawtarAdapter(Activity activity, ArrayList<String> dashawtar, int category, DashawtarView dashawtarView) {
        super(activity, R.layout.dashawtar_listrow, dashawtar);
        this.dashawtarView = dashawtarView;

        this.activity = activity;
        this.category = category;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // Only new rows get background, minimum size, fonts, colours and the name's top margin;
        // recycled rows keep these from their first inflation and only receive new content below.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.dashawtar_listrow, parent, false);

            int listRowID = Constant.LISTROW_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()];

            convertView.setBackgroundResource(listRowID);

            int nameTextViewMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 5);

            final int listRowWidth= dashawtarView.getDashawtarListViewWidth();
            // The row height comes from the background image's width and height and the list
            // width, passed to UIUtils.getScaledHeight.
            final int listRowHeight=UIUtils.getScaledHeight(UIUtils.getImageWidthForImageID(listRowID),UIUtils.getImageHeightForImageID(listRowID),listRowWidth);

            convertView.setMinimumHeight(listRowHeight);
            convertView.setMinimumWidth(listRowWidth);

            viewHolder = new ViewHolder();

            viewHolder.awtarNameTextView = (TextView)convertView.findViewById(R.id.awtarNameTextView);
            viewHolder.awtarNameTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());

            viewHolder.awtarNameTextView.setTextColor(Color.parseColor("#5d0606"));
            viewHolder.awtarNameTextView.setShadowLayer(0.5F,0,0.5F, Color.parseColor("#5d0606"));

            ((ViewGroup.MarginLayoutParams)viewHolder.awtarNameTextView.getLayoutParams()).topMargin = nameTextViewMargin;

            viewHolder.awatarNumberTextView = (TextView)convertView.findViewById(R.id.awtarNumerTextView);
            viewHolder.awatarNumberTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());

            viewHolder.awatarImageView = (ImageView)convertView.findViewById(R.id.awtarImageView);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        // position is passed straight to the PanchangData getters of the chosen set.
        String name;
        String number;
        String imageName;
        if (category == Constant.CATEGORY_AVTAR_DASHAVTAR) {
            name = PanchangData.getSharedPanchangData().getDashawtarInfoForIndex(position, "AvtarName");
            number = PanchangData.getSharedPanchangData().getDashawtarInfoForIndex(position, "AvtarNumber");
            imageName = ASSETS_DIR + PanchangData.getSharedPanchangData().getDashawtarImageNameForIndex(position, "AvtarImage") + ".png";
        } else {
            name = PanchangData.getSharedPanchangData().getNavratriInfoForIndex(position, "AvtarName");
            number = PanchangData.getSharedPanchangData().getNavratriInfoForIndex(position, "AvtarNumber");
            imageName = ASSETS_DIR + PanchangData.getSharedPanchangData().getNavratriImageNameForIndex(position, "AvtarImage") + ".png";
        }

        viewHolder.awtarNameTextView.setText(name);
        viewHolder.awatarNumberTextView.setText(number);

        // Normal-size screens get the separate normal-layout font size, and every other size class
        // uses the default size; both sizes are in pixels and are reapplied on every bind.
        if ((RootActivity.getCurrentActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            viewHolder.awtarNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
            viewHolder.awatarNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
        } else {
            viewHolder.awtarNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSize());
            viewHolder.awatarNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSize());
        }

        // Looked up on every bind rather than kept in the ViewHolder, so its background and right
        // margin are set again each time.
        ImageView  dropDownImageView = (ImageView)convertView.findViewById(R.id.dropDownArrowImageView);

        int horizontalMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 12);

        dropDownImageView.setBackgroundResource(Constant.DROP_DOWN_ARROW_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);

        ((ViewGroup.MarginLayoutParams)dropDownImageView.getLayoutParams()).rightMargin = horizontalMargin;
        // The image is decoded on each bind with no caching; if the asset cannot be opened, the
        // IOException is only printed and the ImageView keeps whatever bitmap the reused row
        // already had.
        try {
            InputStream assetsDets = activity.getResources().getAssets().open(imageName);
            Bitmap bitmap = BitmapFactory.decodeStream(assetsDets);
            assetsDets.close();
            viewHolder.awatarImageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Caches the three child views, found once per inflated row, so later binds skip findViewById
     * for them.
     */
    private static class ViewHolder {
        public TextView awatarNumberTextView;
        public TextView awtarNameTextView;
        public ImageView awatarImageView;
    }
}
