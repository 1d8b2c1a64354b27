/*
 * Supplies the thumbnail tiles of one photo gallery category to an AdapterView. The item count and
 * each icon name come from the shared PanchangData for the category given to the constructor. Each
 * tile's image is loaded from the app's assets. Tiles are inflated and sized once, then reused
 * through a ViewHolder kept in the view's tag.
 */
package com.synorex.panchang2013;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.synorex.utils.UIUtils;

import java.io.InputStream;

public class PhotoGalleryAdapter extends BaseAdapter {
    private static final String ASSETS_DIR = "PhotoGalleryImages/Icons/";
	private Context mContext;
	private int selectedCategory=0;
	private Activity activity;
	 private static class ViewHolder {
	        public ImageView imageView;

	    }
	public PhotoGalleryAdapter(Activity activity, int category,Context c) {
		mContext = c;
		selectedCategory =category;
		this.activity = activity;

	}

	public int getCount() {
		return PanchangData.getSharedPanchangData().getGalleryCategoryKeys(selectedCategory).size();
	}

	/**
	 * Items are known only by position, which is returned as both the item and its id.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder;
        if(convertView==null){
            convertView = inflater.inflate(R.layout.gallerywallpaper_thumb_adapter, parent,false);


			// The tile width is scaled from 65 on the default device, and the height is 10 less.
			// The image inside is then shrunk by a margin scaled from 12.
			int scaledTileWidth = UIUtils.getScaledWidthOfButtonImage(Constant.DEFAULT_DEVICE_WIDTH,65,UIUtils.getDeviceWidth());
            int scaledTileHeight=scaledTileWidth-10;
            convertView.setMinimumHeight(scaledTileHeight);
            convertView.setMinimumWidth(scaledTileWidth);
            viewHolder= new ViewHolder();
            viewHolder.imageView = (ImageView) convertView
                    .findViewById(R.id.gallery_image);
			int margin= UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),Constant.DEFAULT_DEVICE_WIDTH,12);
            viewHolder.imageView.setMinimumHeight(scaledTileHeight-margin);
            viewHolder.imageView.setMinimumWidth(scaledTileWidth-margin);
            convertView.setTag(viewHolder);
        }else{
        	  viewHolder = (ViewHolder)convertView.getTag();
        }

		// The asset path is PhotoGalleryImages/Icons/ plus the icon name stored under
		// "GridIconName" for this category and position, plus ".png".
		String imgFilePath =ASSETS_DIR+ PanchangData.getSharedPanchangData().getGalleryIconNameForIndex(selectedCategory,position,"GridIconName")+".png";
		// The asset is decoded again on every call. If that fails, the stack trace is printed and
		// a reused tile keeps the bitmap it showed before.
		try
		{
            InputStream ims = activity.getResources().getAssets().open(imgFilePath);
            Bitmap bitmap = BitmapFactory.decodeStream(ims);
            ims.close();
			viewHolder.imageView.setImageBitmap(bitmap);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}


		return convertView;
	}
}
