/*
 * Inflates the vrat_upwas layout into this LinearLayout and drives a list screen with two category
 * buttons and two detail panels that sit beside the list panel. The constructor only inflates the
 * layout, so initVratUpwasData must run before anything else. It looks up the three panels, shows
 * only the list, styles both buttons and selects the category stored in the shared PanchangData.
 * Choosing a category rebuilds the list adapter, and tapping a row hides the list and fills one
 * detail panel. In the Hindu panel, rows under the first entry open a further detail that reuses
 * the Jain panel. Each close button shows the list again.
 */
package com.synorex.panchang2013;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.synorex.utils.UIUtils;

public class VratUpwasView extends LinearLayout {

	/**
	 * Kept for building the dialog adapter in setVratUpvasHinduDialog; the category adapters use
	 * RootActivity.rootActivityDelegate instead.
	 */
	Context context ; 
	Button hinduButton ; 
	Button jainButton ;
	/**
	 * The list panel, found by id vratUpvasRelativeLayout. This field and the two panels below are
	 * null until initVratUpwasData runs, and after it the click handlers keep exactly one of the
	 * three panels visible.
	 */
	RelativeLayout vratUpvasLinearLayout ; 
	RelativeLayout vratUpvasDialogRelativeLayout ;
	RelativeLayout vratUpvasJainDialogRelativeLayout ;

	/**
	 * Looked up again on every category switch, so it always refers to the list that holds the
	 * current adapter.
	 */
	ListView vratUpwasListView ;

	public VratUpwasView(Context context) {
		super(context);
		this.context = context ;
		initComponent(context);	
	}

	public VratUpwasView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context ;
		initComponent(context);
	}

	private void initComponent(Context context) {
		// With a null root and attachToRoot false, the layout params declared on the XML root are
		// dropped, and addView then gives the view default LinearLayout params.
		View v = LayoutInflater.from(context).inflate(R.layout.vrat_upwas,null, false);
		addView(v);
	}


	/**
	 * Returns the device width minus the scaled horizontal list margin on both sides. For example,
	 * a 480 px wide device with a scaled margin of 10 gives 480 - 10 * 2 = 460.
	 */
	public int getVratUpwasViewListViewWidth() {
		int width = UIUtils.getDeviceWidth() - UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.HORIZONTAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE) * 2;
		return width ;
	}

	/**
	 * Must be called once after construction and before any click can happen, because every other
	 * method reads the panel and button fields it assigns.
	 */
	public void initVratUpwasData() {

		vratUpvasLinearLayout = (RelativeLayout) findViewById(R.id.vratUpvasRelativeLayout);
		vratUpvasDialogRelativeLayout = (RelativeLayout) findViewById(R.id.vratUpvasDialogRelativeLayout);
		vratUpvasJainDialogRelativeLayout = (RelativeLayout) findViewById(R.id.vratUpvasJainDescRelativeLayout);

		// Start on the list, with both detail panels removed from layout (GONE, not just
		// invisible).
		vratUpvasLinearLayout.setVisibility(View.VISIBLE);
		vratUpvasDialogRelativeLayout.setVisibility(View.GONE);
		vratUpvasJainDialogRelativeLayout.setVisibility(View.GONE);

		hinduButton  = (Button) findViewById(R.id.hinduButton);
		// Index 0 gives the label of the first category button and index 1 the second, both in the
		// current language.
		hinduButton.setText(PanchangData.getSharedPanchangData().getReligionCategoryForLanguage(0));
		// Start and end background images are picked from arrays indexed by the screen size index,
		// so the two buttons look like the left and right halves of one control.
		hinduButton.setBackgroundResource(Constant.GALLERY_START_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		hinduButton.setMinimumHeight(PanchangData.getSharedPanchangData().getTitleButtonBackgroundHeight());
		hinduButton.setMinimumWidth(PanchangData.getSharedPanchangData().getGalleryButtonBackgroundWidth());
		hinduButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		hinduButton.setTextSize(TypedValue.COMPLEX_UNIT_PX , PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		hinduButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				setBackgroundAndTextColor(hinduButton);
				setVratUpvasCategory(Constant.CATEGORY_RELIGION_HINDU);
			}
		});
		jainButton  = (Button) findViewById(R.id.jainButton);
		jainButton.setText(PanchangData.getSharedPanchangData().getReligionCategoryForLanguage(1));
		jainButton.setBackgroundResource(Constant.GALLERY_END_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		jainButton.setMinimumHeight(PanchangData.getSharedPanchangData().getTitleButtonBackgroundHeight());
		jainButton.setMinimumWidth(PanchangData.getSharedPanchangData().getGalleryButtonBackgroundWidth());
		jainButton.setTextSize(TypedValue.COMPLEX_UNIT_PX , PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		jainButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		jainButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				setBackgroundAndTextColor(jainButton);
				setVratUpvasCategory(Constant.CATEGORY_RELIGION_JAIN);
			}
		});
		// Any selectedReligion other than CATEGORY_RELIGION_HINDU falls through to the Jain
		// branch, so one of the two buttons is always highlighted and one list is always loaded.
		if(PanchangData.getSharedPanchangData().selectedReligion == Constant.CATEGORY_RELIGION_HINDU) {
			setBackgroundAndTextColor(hinduButton);
			setVratUpvasCategory(Constant.CATEGORY_RELIGION_HINDU);
		} else {
			setBackgroundAndTextColor(jainButton);
			setVratUpvasCategory(Constant.CATEGORY_RELIGION_JAIN);
		}
	}

	/**
	 * @param category (0) = Hinduism , (1) = Jain
	 */
	private void setVratUpvasCategory(final int category) {

		// Runs on every button tap. It rebuilds the list's layout params, adapter and click
		// listener, so earlier state for the other category is fully replaced.
		RelativeLayout buttonRelativeLayout = (RelativeLayout) findViewById(R.id.buttonRelativeLayout);
		buttonRelativeLayout.setId(R.id.buttonRelativeLayout);

		vratUpwasListView = (ListView) findViewById(R.id.vratUpwasListView);

		// Fresh params replace whatever the XML set, so the margins and the BELOW rule must all be
		// re-added here.
		RelativeLayout.LayoutParams listViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);	

		int horizontalMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.HORIZONTAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE);
		int verticalMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, Constant.VERTICAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE);
		// The bottom margin is 3 px smaller than the top. For example, a scaled vertical margin of
		// 12 gives a top of 12 and a bottom of 9.
		listViewParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin - 3);

		// Keeps the list under the button bar inside the RelativeLayout; without this rule it
		// would overlap the buttons at the top.
		listViewParams.addRule(RelativeLayout.BELOW,buttonRelativeLayout.getId());	
		vratUpwasListView.setLayoutParams(listViewParams);
		
		// setOverScrollMode only exists from API level 9, so the call is guarded by a check for a
		// version newer than FROYO (API 8).
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			vratUpwasListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		
		// Each category has its own data array, and the adapter receives the category and this
		// view.
		if(category == Constant.CATEGORY_RELIGION_HINDU) {
			VratUpwasAdapter vratUpwasAdapter = new VratUpwasAdapter(RootActivity.rootActivityDelegate, PanchangData.getSharedPanchangData().getVratUpvasArr() ,category , VratUpwasView.this);
			vratUpwasListView.setAdapter(vratUpwasAdapter);
		} else {
			VratUpwasAdapter vratUpwasAdapter = new VratUpwasAdapter(RootActivity.rootActivityDelegate, PanchangData.getSharedPanchangData().getVratUpvasJainArr() ,category , VratUpwasView.this);
			vratUpwasListView.setAdapter(vratUpwasAdapter);
		}

		// The listener captures the category passed to this call, so a row tap opens the panel for
		// whichever category was selected last.
		vratUpwasListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list is hidden first, then only the matching detail panel is shown, and it
				// is filled with data for the tapped row index.
				vratUpvasLinearLayout.setVisibility(View.GONE);
				if(category == Constant.CATEGORY_RELIGION_HINDU) {
					vratUpvasDialogRelativeLayout.setVisibility(View.VISIBLE);
					vratUpvasJainDialogRelativeLayout.setVisibility(View.GONE);
					setVratUpvasHinduDialog(position);
				} else {
					vratUpvasJainDialogRelativeLayout.setVisibility(View.VISIBLE);
					vratUpvasDialogRelativeLayout.setVisibility(View.GONE);
					setVratUpvasJainDialog(position);
				}
			}
		});
	}

	/**
	 * Fills the Jain detail panel for the tapped row. The same panel is reused for every row, so
	 * each call overwrites the title, description, scroll position, margins and close listener.
	 */
	private void setVratUpvasJainDialog(int position) {
		// 14 is a design value for the default device height, scaled to this device's height.
		int topMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 14);
		TextView vratUpvasJainTitleTextView = (TextView) vratUpvasJainDialogRelativeLayout.findViewById(R.id.vratUpvasJainTitleTextView);
		vratUpvasJainTitleTextView.setText(PanchangData.getSharedPanchangData().getVratUpvasJainKeyString(position));
		vratUpvasJainTitleTextView.setTextColor(Color.parseColor("#5d0606"));
		vratUpvasJainTitleTextView.setShadowLayer(0.5f, 0f, 0.5f, Color.parseColor("#5d0606"));
		vratUpvasJainTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getDialogTitleTextViewFontSize());
		vratUpvasJainTitleTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		((ViewGroup.MarginLayoutParams) vratUpvasJainTitleTextView.getLayoutParams()).topMargin = topMargin;

		int bottomMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 10);
		TextView vratUpvasDesciptionTextView = (TextView) vratUpvasJainDialogRelativeLayout.findViewById(R.id.vratUpvasDesciptionTextView);
		// The description is looked up by row index with the key "Description".
		vratUpvasDesciptionTextView.setText(PanchangData.getSharedPanchangData().getVratUpvasJainDesStringForIndex(position,"Description"));
		// Uses the typeface for the selected language, while the title uses the shared content
		// font.
		vratUpvasDesciptionTextView.setTypeface(PanchangData.getSharedPanchangData().getTypefaceFontForLanguageIndex(PanchangData.getSharedPanchangData().selectedLanguage));
		vratUpvasDesciptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX , PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		// The text is not clickable, so taps and long presses are not handled by it.
		vratUpvasDesciptionTextView.setClickable(false);
		vratUpvasDesciptionTextView.setLongClickable(false);

		((ViewGroup.MarginLayoutParams) vratUpvasDesciptionTextView.getLayoutParams()).bottomMargin = bottomMargin;

		ScrollView scrollview = (ScrollView)vratUpvasJainDialogRelativeLayout.findViewById(R.id.scroll);
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			scrollview.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		}
		// Resets the scroll position left over from the previous entry shown in this reused panel.
		scrollview.scrollTo(0, 0);

		// A left margin of 20 design units, scaled against the device width.
		final int scaledLeftMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 20);
		((ViewGroup.MarginLayoutParams) scrollview.getLayoutParams()).leftMargin = scaledLeftMargin;


		final int imgMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 10);
		ImageButton closeButton = (ImageButton) vratUpvasJainDialogRelativeLayout.findViewById(R.id.closeImageButton);
		closeButton.setBackgroundResource(Constant.CLOSE_BUTTON_XML_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		closeButton.setMinimumHeight(PanchangData.getSharedPanchangData().getImageButtonHeight()); 
		closeButton.setMinimumWidth(PanchangData.getSharedPanchangData().getImageButtonWidth());

		((ViewGroup.MarginLayoutParams) closeButton.getLayoutParams()).rightMargin = imgMargin;
		((ViewGroup.MarginLayoutParams) closeButton.getLayoutParams()).topMargin = imgMargin;

		// Replaces any earlier close listener. The Hindu panel does not need hiding here, because
		// it is already GONE whenever this panel is shown.
		closeButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				vratUpvasLinearLayout.setVisibility(View.VISIBLE);
				vratUpvasJainDialogRelativeLayout.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Fills the Hindu detail panel for the tapped row index, with a second list built by
	 * VratUpwasDialogAdapter.
	 */
	private void setVratUpvasHinduDialog(final int position) {

		int topMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 14);
		TextView vratUpwasTitleTextView = (TextView) vratUpvasDialogRelativeLayout.findViewById(R.id.vratUpwasTitleTextView);
		vratUpwasTitleTextView.setText(PanchangData.getSharedPanchangData().getVratUpvasKeyString(position));
		vratUpwasTitleTextView.setTextColor(Color.parseColor("#5d0606"));
		vratUpwasTitleTextView.setShadowLayer(0.5f, 0f, 0.5f, Color.parseColor("#5d0606"));
		vratUpwasTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getDialogTitleTextViewFontSize());
		vratUpwasTitleTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		((ViewGroup.MarginLayoutParams) vratUpwasTitleTextView.getLayoutParams()).topMargin = topMargin;
		
		setVratUpwasDialogListData(position);

		// The rows come from the array stored under the shared vratUpvasKey. The outer row index
		// is also passed to the adapter.
		VratUpwasDialogAdapter vratUpwasDialogAdapter = new VratUpwasDialogAdapter(context,PanchangData.getSharedPanchangData().getVratUpvasArrayForKey(PanchangData.getSharedPanchangData().vratUpvasKey) , VratUpwasView.this ,position);
		// This scaled value of 6 is used both as the divider height and as the list's top margin.
		final int height = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 6);
		final int horizontalMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 10);
		int bottomMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 10);
		ListView vratUpwasDialogListView = (ListView) vratUpvasDialogRelativeLayout.findViewById(R.id.vratUpwasDialogListView);
		vratUpwasDialogListView.setAdapter(vratUpwasDialogAdapter);
		vratUpwasDialogListView.setDividerHeight(height);
		((ViewGroup.MarginLayoutParams) vratUpwasDialogListView.getLayoutParams()).topMargin = height;
		((ViewGroup.MarginLayoutParams) vratUpwasDialogListView.getLayoutParams()).bottomMargin = bottomMargin;
		((ViewGroup.MarginLayoutParams) vratUpwasDialogListView.getLayoutParams()).leftMargin = horizontalMargin;
		((ViewGroup.MarginLayoutParams) vratUpwasDialogListView.getLayoutParams()).rightMargin = horizontalMargin;

		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			vratUpwasDialogListView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		}

		// Lets focusable views inside the rows take focus instead of the row as a whole.
		vratUpwasDialogListView.setItemsCanFocus(true);

		// Sub-rows open a further detail only when the outer entry is row 0. For any other entry,
		// taps on sub-rows do nothing.
		vratUpwasDialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					final int dialogPosition, long id) {
				if(position == 0) {
					// The Hindu panel is swapped for the Jain panel, which is reused to show the
					// detail of the tapped sub-row.
					vratUpvasLinearLayout.setVisibility(View.GONE);
					vratUpvasDialogRelativeLayout.setVisibility(View.GONE);
					vratUpvasJainDialogRelativeLayout.setVisibility(View.VISIBLE);
					setVratUpvasHinduDialogForFirstPosition(dialogPosition);
				}
			}
		});
		
		final int imgMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 10);
		ImageButton closeButton = (ImageButton) vratUpvasDialogRelativeLayout.findViewById(R.id.vratUpwasCloseImageButton);
		closeButton.setBackgroundResource(Constant.CLOSE_BUTTON_XML_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		closeButton.setMinimumHeight(PanchangData.getSharedPanchangData().getImageButtonHeight()); 
		closeButton.setMinimumWidth(PanchangData.getSharedPanchangData().getImageButtonWidth());

		((ViewGroup.MarginLayoutParams) closeButton.getLayoutParams()).rightMargin = imgMargin;
		((ViewGroup.MarginLayoutParams) closeButton.getLayoutParams()).topMargin = imgMargin;

		// Closing hides both detail panels and shows the list again, whichever one was visible.
		closeButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				vratUpvasLinearLayout.setVisibility(View.VISIBLE);
				vratUpvasDialogRelativeLayout.setVisibility(View.GONE);
				vratUpvasJainDialogRelativeLayout.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Fills the reused Jain panel with the title and description for a sub-row of the first Hindu
	 * entry. Its close button returns to the list, not to the Hindu panel it came from.
	 */
	private void setVratUpvasHinduDialogForFirstPosition(int position) {

		int topMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 14);
		TextView vratUpvasJainTitleTextView = (TextView) vratUpvasJainDialogRelativeLayout.findViewById(R.id.vratUpvasJainTitleTextView);
		vratUpvasJainTitleTextView.setText(PanchangData.getSharedPanchangData().GETVratUpvasDayStringForIndex(position));
		vratUpvasJainTitleTextView.setTextColor(Color.parseColor("#5d0606"));
		vratUpvasJainTitleTextView.setShadowLayer(0.5f, 0f, 0.5f, Color.parseColor("#5d0606"));
		vratUpvasJainTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getDialogTitleTextViewFontSize());
		vratUpvasJainTitleTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		((ViewGroup.MarginLayoutParams) vratUpvasJainTitleTextView.getLayoutParams()).topMargin = topMargin;

		int bottomMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 10);
		TextView vratUpvasDesciptionTextView = (TextView) vratUpvasJainDialogRelativeLayout.findViewById(R.id.vratUpvasDesciptionTextView);
		vratUpvasDesciptionTextView.setTypeface(PanchangData.getSharedPanchangData().getTypefaceFontForLanguageIndex(PanchangData.getSharedPanchangData().selectedLanguage));
		// The description string is chosen by the sub-row index.
		String desStr = PanchangData.getSharedPanchangData().GetVratUpvasDiscriptionStringForIndex(position);
		vratUpvasDesciptionTextView.setText(desStr);
		vratUpvasDesciptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX , PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		vratUpvasDesciptionTextView.setClickable(false);
		vratUpvasDesciptionTextView.setLongClickable(false);

		((ViewGroup.MarginLayoutParams) vratUpvasDesciptionTextView.getLayoutParams()).bottomMargin = bottomMargin;

		ScrollView scrollview = (ScrollView)vratUpvasJainDialogRelativeLayout.findViewById(R.id.scroll);
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			scrollview.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		}
		// The scroll position is reset because the panel may still hold the offset from a Jain
		// entry or from an earlier sub-row.
		scrollview.scrollTo(0, 0);
		final int scaledLeftMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 20);
		((ViewGroup.MarginLayoutParams) scrollview.getLayoutParams()).leftMargin = scaledLeftMargin;

		final int imgMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 10);
		ImageButton closeButton = (ImageButton) vratUpvasJainDialogRelativeLayout.findViewById(R.id.closeImageButton);
		closeButton.setBackgroundResource(Constant.CLOSE_BUTTON_XML_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		closeButton.setMinimumHeight(PanchangData.getSharedPanchangData().getImageButtonHeight()); 
		closeButton.setMinimumWidth(PanchangData.getSharedPanchangData().getImageButtonWidth());

		((ViewGroup.MarginLayoutParams) closeButton.getLayoutParams()).rightMargin = imgMargin;
		((ViewGroup.MarginLayoutParams) closeButton.getLayoutParams()).topMargin = imgMargin;

		// Only the Jain panel needs hiding, since the Hindu panel was set to GONE before this
		// method ran.
		closeButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				vratUpvasLinearLayout.setVisibility(View.VISIBLE);
				vratUpvasJainDialogRelativeLayout.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Highlights the given button with the larger highlight font size and a shadow, and resets the
	 * other button to the title size with no shadow. All buttons keep the same text colour. For
	 * example, tapping the Jain button enlarges it and removes the Hindu button's shadow.
	 */
	private void setBackgroundAndTextColor(Button button) {
		button.setTextColor(Color.parseColor("#5d0606"));
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX , PanchangData.getSharedPanchangData().getHilightedTextViewFontSize());
		button.setShadowLayer(0.5f, 0f, 0.5f, Color.parseColor("#5d0606"));

		// Compares object references, so only the exact button instance counts as selected.
		if(button != hinduButton) {
			hinduButton.setTextColor(Color.parseColor("#5d0606"));
			hinduButton.setTextSize(TypedValue.COMPLEX_UNIT_PX , PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
			hinduButton.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);
		}

		if(button != jainButton) {
			jainButton.setTextColor(Color.parseColor("#5d0606"));
			jainButton.setTextSize(TypedValue.COMPLEX_UNIT_PX , PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
			jainButton.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);
		}
	}
	
	private void setVratUpwasDialogListData(int index) {
		
		String key = null ; 
		
		// Maps row indexes 0 to 12 to fixed lookup keys, and any other index leaves the key null.
		switch (index) {
		case 0:
			key = "Weekly";
			break;
		case 1:
			key = "Ekadashi";
			break;
		case 2:
			key = "Sankashti Chaturthi";
			break;
		case 3:
			key = "Purnima Vrat";
			break;
		case 4:
			key = "Amavasya";
			break;
		case 5:
			key = "Satyanarayan Vrat";
			break;
		case 6:
			key = "Masik ShivRatri";
			break;
		case 7:
			key = "Masik DurgaAshtami";
			break;
		case 8:
			key = "Skanda Sashti";
			break;
		case 9:
			key = "Masik Karthigai";
			break;
		case 10:
			key = "Shraddha Days";
			break;
		case 11:
			key = "Masik Kalashtami";
			break;
		case 12:
			key = "Pradosham Days";
			break;
		}
		
		PanchangData.getSharedPanchangData().getVratUpvasArrayForKey(key);
		
	}
}
