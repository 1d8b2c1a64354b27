/*
 * Shows a photo gallery as a LinearLayout: two category buttons over a grid of images, and a
 * full-screen dialog with a download button for the tapped image. The constructors only inflate
 * the layout, so initPhotoGalleryData must be called before the buttons or grid are used. It fills
 * the grid with the shared PanchangData's selected religion and highlights the matching button.
 * Each button tap rebuilds the grid adapter for its category. Each grid tap builds a new dialog
 * whose image comes from the assets folder, and the decoded Bitmap is kept in a field for the
 * dialog's download button.
 */
package com.synorex.panchang2013;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.synorex.utils.UIUtils;

import java.io.IOException;
import java.io.InputStream;

public class PhotoGalleryView extends LinearLayout {

	public PhotoGalleryView(Context context) {
		super(context);
		// The context is kept for setGalleryCategory, which passes it to each new
		// PhotoGalleryAdapter.
		this.context = context;
		initComponent(context);
	}

	GridView iconGridview;
	Button jainButton;
	Button hinduButton;
	/**
	 * Replaced on every grid tap; the back button dismisses whatever dialog this field holds when
	 * it is clicked.
	 */
	Dialog dialog;
	Dialog photoGalleryDialog;
	Context context;
	/**
	 * Holds the image decoded for the most recent grid tap; the download listener reads it later,
	 * so it is shared across taps.
	 */
	Bitmap bitmap;
	/**
	 * Asset path prefix; for a name "abc" returned by getGalleryImageNameForIndex, the full path
	 * is "PhotoGalleryImages/Images/abc.png".
	 */
	private static final String ASSETS_DIR = "PhotoGalleryImages/Images/";

	public PhotoGalleryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initComponent(context);
	}

	private void initComponent(Context context) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		// With a null root and attach false, the root element's layout_ attributes are not
		// applied; addView then gives the view this LinearLayout's default layout params.
		View v = mInflater.inflate(R.layout.photogallery, null, false);
		addView(v);
	}

	/**
	 * Sets the background images of the category buttons according to the screen size, and their text style.
	 */
	public void initPhotoGalleryData() {
		// Safe to run before the buttons are looked up, because setGalleryCategory only finds the
		// grid view.
		setGalleryCategory(PanchangData.getSharedPanchangData().selectedReligion);

		hinduButton = (Button) this.findViewById(R.id.hinduButton);
		hinduButton.setText(PanchangData.getSharedPanchangData().getReligionCategoryForLanguage(0));
		// Background arrays are indexed by the screen size index, so each array must have an entry
		// for every index PanchangData can return.
		hinduButton.setBackgroundResource(Constant.GALLERY_START_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData
				.getSharedPanchangData().getScreenSizeIndex()]);

		hinduButton.setMinimumHeight(PanchangData.getSharedPanchangData().getTitleButtonBackgroundHeight());
		hinduButton.setMinimumWidth(PanchangData.getSharedPanchangData().getGalleryButtonBackgroundWidth());
		hinduButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		hinduButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());

		hinduButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				setBackgroundAndTextColor(hinduButton);
				setGalleryCategory(Constant.CATEGORY_RELIGION_HINDU);
			}
		});

		jainButton = (Button) this.findViewById(R.id.jainButton);
		jainButton.setText(PanchangData.getSharedPanchangData().getReligionCategoryForLanguage(1));
		jainButton.setBackgroundResource(Constant.GALLERY_END_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData
				.getSharedPanchangData().getScreenSizeIndex()]);

		jainButton.setMinimumHeight(PanchangData.getSharedPanchangData().getTitleButtonBackgroundHeight());
		jainButton.setMinimumWidth(PanchangData.getSharedPanchangData().getGalleryButtonBackgroundWidth());
		jainButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		jainButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());

		jainButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				setBackgroundAndTextColor(jainButton);
				setGalleryCategory(Constant.CATEGORY_RELIGION_JAIN);
			}
		});
		// Any religion value other than CATEGORY_RELIGION_HINDU highlights the Jain button.
		if (PanchangData.getSharedPanchangData().selectedReligion == Constant.CATEGORY_RELIGION_HINDU) {
			setBackgroundAndTextColor(hinduButton);
		} else {
			setBackgroundAndTextColor(jainButton);
		}
	}

	/**
	 * Highlights the given button and resets the text style of the other category button.
	 * 
	 * @param button
	 *            the button to highlight
	 */
	private void setBackgroundAndTextColor(Button button) {
		// Both states use the same colour, so only the larger highlighted font size and the shadow
		// mark the selected button.
		button.setTextColor(Color.parseColor("#5d0606"));
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getHilightedTextViewFontSize());
		button.setShadowLayer(0.5f, 0.0f, 0.5f, Color.parseColor("#5d0606"));

		// Compared by reference, so only the button not passed in is reset to the title font size
		// with a transparent shadow.
		if (button != hinduButton) {
			hinduButton.setTextColor(Color.parseColor("#5d0606"));
			hinduButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
			hinduButton.setShadowLayer(0.0f, 0.0f, 0.0f, Color.TRANSPARENT);
		}
		if (button != jainButton) {
			jainButton.setTextColor(Color.parseColor("#5d0606"));
			jainButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
			jainButton.setShadowLayer(0.0f, 0.0f, 0.0f, Color.TRANSPARENT);
		}
	}

	/**
	 * Creates a PhotoGalleryAdapter for the given category, sets it on the grid view and opens the selected
	 * wallpaper image full screen when a grid item is clicked.
	 * @param category
	 */
	private void setGalleryCategory(final int category) {
		// A new adapter is made on each call, and the spacing and item listener are applied again;
		// the final category is captured so a tap's position is looked up in that category.
		PhotoGalleryAdapter galleryAdapter = new PhotoGalleryAdapter(RootActivity.rootActivityDelegate, category, context);
		iconGridview = (GridView) findViewById(R.id.iconGridView);
		// One value, from UIUtils with a base of 12, is used for both horizontal and vertical
		// spacing.
		final int verticalSpacing = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 12); 

		iconGridview.setHorizontalSpacing(verticalSpacing);
		iconGridview.setVerticalSpacing(verticalSpacing);

		// setOverScrollMode exists only from API level 9, so the check keeps FROYO and older
		// devices from calling it.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
			iconGridview.setOverScrollMode(View.OVER_SCROLL_NEVER);

		iconGridview.requestFocus(0);
		iconGridview.setAdapter(galleryAdapter);
		iconGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				dialog = new Dialog(RootActivity.rootActivityDelegate, android.R.style.Theme_Translucent_NoTitleBar);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.gallery_wallpaperview);
				// This will hide the Statusbar
				dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

				RelativeLayout topWallpaperFooter = (RelativeLayout) dialog.findViewById(R.id.topWallpaperFooter); 
				// One height, worked out by UIUtils from the footer drawable's size and the device
				// width, is shared by both footers so they match.
				int titleWallpaperHeight = UIUtils.getScaledHeight(UIUtils.getImageWidthForImageID(R.drawable.wallpaperfooter),
						UIUtils.getImageHeightForImageID(R.drawable.wallpaperfooter), UIUtils.getDeviceWidth());
				// These FrameLayout params assume both footers sit directly in a FrameLayout
				// inside the dialog layout.
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UIUtils.getDeviceWidth(), titleWallpaperHeight);
				topWallpaperFooter.setBackgroundResource(Constant.WALLPAPER_FOOTER_IMAGE_ARR[PanchangData.getSharedPanchangData()
						.getScreenSizeIndex()]);
				topWallpaperFooter.setLayoutParams(layoutParams);

				RelativeLayout bottomWallpaperFooter = (RelativeLayout) dialog.findViewById(R.id.bottomWallpaperFooter); 
				layoutParams = new FrameLayout.LayoutParams(UIUtils.getDeviceWidth(), titleWallpaperHeight);
				bottomWallpaperFooter.setBackgroundResource(Constant.WALLPAPER_FOOTER_IMAGE_ARR[PanchangData.getSharedPanchangData()
						.getScreenSizeIndex()]);
				// Only the bottom footer sets a gravity; the top one keeps FrameLayout's default
				// top-left placement.
				layoutParams.gravity = Gravity.BOTTOM;
				bottomWallpaperFooter.setLayoutParams(layoutParams);
				
				
				ImageView wallpaper = (ImageView) dialog.findViewById(R.id.galleryWallpaperImageView);
				
				String imgFilePath = ASSETS_DIR + PanchangData.getSharedPanchangData().getGalleryImageNameForIndex(category, position, "ImageName")+ ".png";

				try {
					// If the asset is missing, the IOException is only printed, the image view
					// stays empty, and bitmap keeps the image from the previous tap.
					InputStream ims = getResources().getAssets().open(imgFilePath);
					bitmap = BitmapFactory.decodeStream(ims);
					ims.close();
					wallpaper.setImageBitmap(bitmap);
				} catch (IOException e) {
					e.printStackTrace();
				}
				TextView name = (TextView) dialog.findViewById(R.id.wallpaperImageNameTextView);
				name.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
				name.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
				name.setText(PanchangData.getSharedPanchangData().getGalleryNameForIndex(category, position));
				Button button = (Button) dialog.findViewById(R.id.galleryBackButton);
				button.setBackgroundResource(Constant.BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
				button.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
				// Both label pairs pick the first string only for Constant.LANGUAGE_HIDNI; other
				// languages get English text.
				if (PanchangData.getSharedPanchangData().selectedLanguage == Constant.LANGUAGE_HIDNI) {
					button.setText("okil");
				} else {
					button.setText("Back");
				}
				button.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				// The dialog is shown before the download button is set up; its views already
				// exist from setContentView, so styling them after show still takes effect.
				dialog.show();

				Button downloadButton = (Button) dialog.findViewById(R.id.downloadButton);
				downloadButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
				downloadButton.setBackgroundResource(Constant.BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData()
						.getScreenSizeIndex()]);
				if (PanchangData.getSharedPanchangData().selectedLanguage == Constant.LANGUAGE_HIDNI) {
					downloadButton.setText("MkmuyksM");
				} else {
					downloadButton.setText("Download");
				}
				downloadButton.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						try {
							// This saves the bitmap field, which holds the image decoded for the
							// most recent tap. It uses the title "myImage" and description
							// "images". A failed save, null result or exception, shows no
							// toast.
							if (MediaStore.Images.Media.insertImage(RootActivity.rootActivityDelegate.getContentResolver(),
									bitmap, "myImage", "images") != null) {
								Toast.makeText(RootActivity.rootActivityDelegate, "Image saved ", Toast.LENGTH_SHORT)
										.show();
							}
						} catch (Exception e) {

						}
					}
				});
			}
		});
	}
}
