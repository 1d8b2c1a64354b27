/*
 * Builds the mantra screen: a list of mantras for one of two religion categories, a description
 * panel for one chosen mantra, and a sub view for the first Jain entry. The constructors only
 * inflate the layout, and initMantraData must then be called once to look up the child views and
 * wire their listeners. A religion tap highlights its button and calls setMantraCategory, which
 * rebuilds the list's layout and adapter. A row tap hides the list and shows either the
 * description panel or the sub view. The close button and hideMantraSubView bring the list back.
 * All text, fonts, sizes and images come from the shared PanchangData object.
 */
package com.synorex.panchang2013;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.synorex.utils.UIUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Acts as click listener only for the close button; the religion buttons and list rows use their
 * own anonymous listeners.
 */
public class MantraView extends LinearLayout implements View.OnClickListener {

	Context context;
	
	ListView mantraListView;
	
	Button hinduButton;
	
	Button jainButton;
	
	ImageButton closeButton;
	
	TextView mantraName;
	
	TextView mantraDescriptionTextView;
	
	/**
	 * Shown in place of both panels when the first row of the Jain list is tapped.
	 */
	MantraSubView mantraSubView;
	
	/**
	 * The list panel and the description panel below are switched between; the code shows one of
	 * them, or neither while the sub view is up.
	 */
	RelativeLayout mantraRelativeLayout;
	
	RelativeLayout mantraDecsLayout;
	
	ImageView mantraDecsImageView;
	
	/**
	 * Asset folder prefix; the image name read from PanchangData is placed after it and followed
	 * by ".png".
	 */
	final String ASSETS_DIR = "MantraImages/"; // Mantra image path.
	
	public MantraView(Context context) {
		super(context);
		this.context = context;
		initComponent(context);
	}
	public MantraView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initComponent(context);
	}
	/**
	 * Only inflates and attaches the layout; no child is looked up here, so every view field stays
	 * null until initMantraData runs.
	 */
	private void initComponent(Context context) {
		View v = LayoutInflater.from(context).inflate(R.layout.mantra, null, false);
		addView(v);
	}
	
	/**
	 * Must be called once after construction and before any click or hideMantraSubView call, since
	 * those use the fields assigned here.
	 */
	public void initMantraData() {
		
		mantraSubView = (MantraSubView)findViewById(R.id.mantraSubView);
		mantraSubView.setVisibility(View.GONE);
		
		// Gives the sub view a reference back to this view so it can return to the list.
		mantraSubView.mantraView = this;
		
		mantraRelativeLayout = (RelativeLayout)findViewById(R.id.mantraRelativeLayout);
		mantraDecsLayout = (RelativeLayout)findViewById(R.id.mantraDescLayout);
		
		// The screen always opens on the list, with the description panel hidden.
		mantraRelativeLayout.setVisibility(View.VISIBLE);
		mantraDecsLayout.setVisibility(View.GONE);
		
		mantraListView = (ListView)findViewById(R.id.mantraListView);
		
		hinduButton = (Button)findViewById(R.id.hinduButton);
		// Index 0 gives the Hindu label and index 1 the Jain label, matching the order of the two
		// buttons.
		hinduButton.setText(PanchangData.getSharedPanchangData().getReligionCategoryForLanguage(0));
		// Background arrays are indexed by screen size; the Hindu button takes the start image and
		// the Jain button the end image, so together they look like one segmented control.
		hinduButton.setBackgroundResource(Constant.GALLERY_START_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		hinduButton.setMinimumHeight(PanchangData.getSharedPanchangData().getTitleButtonBackgroundHeight());
		hinduButton.setMinimumWidth(PanchangData.getSharedPanchangData().getGalleryButtonBackgroundWidth());
		hinduButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		hinduButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		hinduButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				setBackgroundAndTextColor(hinduButton);
				setMantraCategory(Constant.CATEGORY_RELIGION_HINDU);
			}
		});
		
		jainButton = (Button)findViewById(R.id.jainButton);
		jainButton.setText(PanchangData.getSharedPanchangData().getReligionCategoryForLanguage(1));
		jainButton.setBackgroundResource(Constant.GALLERY_END_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		jainButton.setMinimumHeight(PanchangData.getSharedPanchangData().getTitleButtonBackgroundHeight());
		jainButton.setMinimumWidth(PanchangData.getSharedPanchangData().getGalleryButtonBackgroundWidth());
		jainButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		jainButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		jainButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				setBackgroundAndTextColor(jainButton);
				setMantraCategory(Constant.CATEGORY_RELIGION_JAIN);
			}
		});
		
		// Preselects the religion stored in PanchangData; any value other than the Hindu constant
		// falls through to Jain.
		if (PanchangData.getSharedPanchangData().selectedReligion == Constant.CATEGORY_RELIGION_HINDU) {
			
			setBackgroundAndTextColor(hinduButton);
			setMantraCategory(Constant.CATEGORY_RELIGION_HINDU);
			
		} else {
			
			setBackgroundAndTextColor(jainButton);
			setMantraCategory(Constant.CATEGORY_RELIGION_JAIN);
		}
		
		closeButton = (ImageButton)findViewById(R.id.closeImageButton);
		closeButton.setBackgroundResource(Constant.CLOSE_BUTTON_XML_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		closeButton.setMinimumHeight(PanchangData.getSharedPanchangData().getImageButtonHeight());
		closeButton.setMinimumWidth(PanchangData.getSharedPanchangData().getImageButtonWidth());
		closeButton.setOnClickListener(this);
	}
	
	/**
	 * Full device width minus the scaled list margin on both sides; e.g. a 480 px wide device with
	 * a scaled margin of 20 gives 440 px.
	 */
	public int getMantraViewListViewWidth() {
		
		int width = UIUtils.getDeviceWidth() - UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.HORIZONTAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE) * 2;
		return width;
	}
	
	/**
	 * Runs on every religion tap as well as at startup, so it replaces the list's layout params,
	 * adapter and item listener each time rather than adding to them.
	 */
	private void setMantraCategory(final int category) {
		
		RelativeLayout buttonRelativeLayout = (RelativeLayout)findViewById(R.id.buttonRelativeLayout);
		buttonRelativeLayout.setId(R.id.buttonRelativeLayout);
		
		RelativeLayout.LayoutParams mantraParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		int horizontalMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.HORIZONTAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE);
		int verticalMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, Constant.VERTICAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE);
		int dividerHeight = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, Constant.VERTICAL_LISTVIEW_DEVIDER_HEIGHT_FOR_DEFAULT_DEVICE);
		
		mantraListView.setDividerHeight(dividerHeight);
		// Bottom margin is 3 px less than the top one; e.g. a scaled vertical margin of 10 gives
		// 10 at the top and 7 at the bottom.
		mantraParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin-3);
		// Anchors the list under the row holding the two religion buttons.
		mantraParams.addRule (RelativeLayout.BELOW, buttonRelativeLayout.getId());
		
		// Over-scroll mode only exists on API levels above Froyo, so older devices skip this call.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO) {
			
			mantraListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		
		mantraListView.setCacheColorHint(Color.TRANSPARENT);
		mantraListView.requestFocus(0);
		mantraListView.setLayoutParams(mantraParams);
		
		// The adapter gets the Hindu or the Jain key list, so row positions index into that
		// religion's mantra table.
		if (category == Constant.CATEGORY_RELIGION_HINDU) {
			
			MantraAdapter mantraAdapter = new MantraAdapter(RootActivity.rootActivityDelegate, PanchangData.getSharedPanchangData().getMantraCategoryKeys(), category, this);
			mantraListView.setAdapter(mantraAdapter);
			
		} else {
			
			MantraAdapter mantraAdapter = new MantraAdapter(RootActivity.rootActivityDelegate, PanchangData.getSharedPanchangData().getJainMantraCategoryKeys(), category, this);
			mantraListView.setAdapter(mantraAdapter);
		}
		
		// The listener captures this call's category, so a tap is resolved against the list that
		// is shown when the tap happens.
		mantraListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// First Jain entry opens the sub view instead of a description
				if (category == Constant.CATEGORY_RELIGION_JAIN && position == 0) {
					
					// For this row neither panel is shown; the sub view fills the screen after its
					// data is loaded.
					mantraSubView.setVisibility(View.VISIBLE);
					mantraSubView.initMantraSubViewData();
					
					mantraRelativeLayout.setVisibility(View.GONE);
					mantraDecsLayout.setVisibility(View.GONE);
					
				} else {
					
					// Fills the description panel for the tapped position before making it
					// visible.
					setMantraDescriptionData(position, category);
					
					mantraRelativeLayout.setVisibility(View.GONE);
					mantraDecsLayout.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	/**
	 * Marks the given button as selected with the highlighted font size and a shadow, and resets
	 * the other button to the title font size with no shadow; the text color stays the same for
	 * both.
	 */
	private void setBackgroundAndTextColor(Button button) {
		
		button.setTextColor(Color.parseColor("#5d0606"));
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getHilightedTextViewFontSize());
		button.setShadowLayer(0.5f, 0.0f, 0.5f, Color.parseColor("#5d0606"));
		
		// Compared by reference, so exactly one of the two buttons is reset each call.
		if (button != hinduButton) {
			
			hinduButton.setTextColor(Color.parseColor("#5d0606"));
			hinduButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
			hinduButton.setShadowLayer(0.0f, 0.00f, 0.0f, Color.TRANSPARENT);
		}
		if (button != jainButton) {
			
			jainButton.setTextColor(Color.parseColor("#5d0606"));
			jainButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
			jainButton.setShadowLayer(0.0f, 0.00f, 0.0f, Color.TRANSPARENT);
		}
	}
	
	/**
	 * Fills the title, description and image of the description panel for one row; the index is
	 * the list position and the category chooses whether the Hindu or Jain tables are read.
	 */
	private void setMantraDescriptionData(int index, int category) {
		
		int titleHorizontalMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 50);
		int titleVerticalMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 15);
		
		mantraName = (TextView)findViewById(R.id.mantraTitleTextView);
		mantraName.setId(R.id.mantraTitleTextView);
		String mantraNameStr;
		
		if (category == Constant.CATEGORY_RELIGION_HINDU) {
			
			mantraNameStr = PanchangData.getSharedPanchangData().getMantraInfoForIndex(index, "FullMantra");
			
		} else {
			
			mantraNameStr = PanchangData.getSharedPanchangData().getJainMantraInfoForIndex(index, "FullMantra");
		}
		
		mantraName.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		mantraName.setText(mantraNameStr);
		mantraName.setTextColor(Color.parseColor("#5d0606"));
		mantraName.setShadowLayer(0.5f, 0.0f, 0.5f, Color.parseColor("#5d0606"));
		
		// The existing params are changed in place, keeping the title's other layout rules from
		// the XML.
		MarginLayoutParams mantraLayoutParams = (MarginLayoutParams)mantraName.getLayoutParams();
		mantraLayoutParams.setMargins(titleHorizontalMargin, titleVerticalMargin, titleHorizontalMargin, 0);
		
		int margin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 10);
		mantraDescriptionTextView = (TextView)findViewById(R.id.mantraDesciptionTextView);
		String mantraDecsStr ;
		
		if (category == Constant.CATEGORY_RELIGION_HINDU) {
			
			mantraDecsStr = PanchangData.getSharedPanchangData().getMantraInfoForIndex(index, "MantraDescription");
			
		} else {
			
			mantraDecsStr = PanchangData.getSharedPanchangData().getJainMantraInfoForIndex(index, "MantraDescription");
		}
		
		mantraDescriptionTextView.setText(mantraDecsStr);
		((MarginLayoutParams) mantraDescriptionTextView.getLayoutParams()).leftMargin = margin;
		mantraDescriptionTextView.setTypeface(PanchangData.getSharedPanchangData().getTypefaceFontForLanguageIndex(PanchangData.getSharedPanchangData().selectedLanguage));
		mantraDescriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		
		// Normal-size screens get the smaller default font for the title; every other size gets
		// the dialog title size.
		if ((RootActivity.getCurrentActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			
			mantraName.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
			
		} else {
			
			mantraName.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDialogTitleTextViewFontSize());
		}
		
		// Looked up inside the description panel, not the whole view.
		ScrollView scrollview = (ScrollView)mantraDecsLayout.findViewById(R.id.scroll);
		
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO) {
			
			scrollview.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		
		int scaledLeftMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 20);
		
		MarginLayoutParams mantraDescParams = (MarginLayoutParams)scrollview.getLayoutParams();
		mantraDescParams.leftMargin  = scaledLeftMargin;
		
		int verticalMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 5);
		// The image frame is square, its side scaled from 50 px at the default device width.
		int borderwidth = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 50);
		int borderheight = borderwidth;
		
		RelativeLayout.LayoutParams mantaImageborderParams = new RelativeLayout.LayoutParams(borderwidth, borderheight);
		mantaImageborderParams.setMargins(0, verticalMargin, 0,  verticalMargin);
		// Places the frame under the title, which is why the title's id is needed here.
		mantaImageborderParams.addRule(RelativeLayout.BELOW, mantraName.getId());
		mantaImageborderParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		RelativeLayout mantraDescFrameLayout = (RelativeLayout) findViewById(R.id.mantraDescFrameLayout);
		mantraDescFrameLayout.setLayoutParams(mantaImageborderParams);
		
		// The image is scaled from 46 px against the frame's 50, so a thin border of the frame
		// shows around it.
		int imagewidth = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 46);
		int imageheight = imagewidth;
		
		mantraDecsImageView = (ImageView)findViewById(R.id.mantraDecsImageView);
		RelativeLayout.LayoutParams mantraImageParams = new RelativeLayout.LayoutParams(imagewidth, imageheight);
		mantraImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		mantraImageParams.addRule(RelativeLayout.CENTER_VERTICAL);
		mantraImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		mantraDecsImageView.setLayoutParams(mantraImageParams);
		
		String mantraImageName;
		
		if (category == Constant.CATEGORY_RELIGION_HINDU) {
			
			// For example, an image name of "X" gives the asset path "MantraImages/X.png".
			mantraImageName = ASSETS_DIR + PanchangData.getSharedPanchangData().getMantraImageNameForIndex(index, "MantraImageName") + ".png";
			
		} else {
			
			mantraImageName = ASSETS_DIR + PanchangData.getSharedPanchangData().getJainMantraImageNameForIndex(index, "MantraImageName") + ".png";
		}
		
		try {
			
			InputStream ims = this.getResources().getAssets().open(mantraImageName);
			Bitmap bitmap = BitmapFactory.decodeStream(ims);
			ims.close();
			mantraDecsImageView.setImageBitmap(bitmap);
			
		} catch (IOException e) {
			// When the asset cannot be opened, the error is only logged and the image view keeps
			// whatever bitmap it showed before.
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View view) {
		
		// Returns from the description panel to the list; the selected religion and list contents
		// are left as they were.
		if (view == closeButton) {
			
			mantraRelativeLayout.setVisibility(View.VISIBLE);
			mantraDecsLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Shows the list panel again and hides the description panel; the sub view's own visibility is
	 * not changed here.
	 */
	public void hideMantraSubView() {
		
		mantraRelativeLayout.setVisibility(View.VISIBLE);
		mantraDecsLayout.setVisibility(View.GONE);
	}
}
