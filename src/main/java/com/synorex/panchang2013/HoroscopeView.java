/*
 * Shows horoscope readings as a custom LinearLayout with three tabs: monthly, yearly and Shani
 * Sadesati. The constructors only inflate R.layout.horoscope. initHoroscopeData must then be
 * called to look up the child views, style them from the shared PanchangData sizes and fonts, and
 * wire the listeners. Tapping a sign in the grid opens a popup inside this layout, whose text
 * comes from PanchangData for the saved category, the sign index and the month. The fields index,
 * monthNum and savedCategory are shared by the grid listener, the popup arrows, the month arrows
 * and updateHoroscopeResultData, which re-reads the text whenever one of them changes.
 */
package com.synorex.panchang2013;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.synorex.utils.UIUtils;

import java.util.Calendar;

/**
 * The view itself is the click listener for the previous and next month arrows. The tab buttons
 * and the popup controls use their own anonymous listeners.
 */
public class HoroscopeView extends LinearLayout implements View.OnClickListener  {

	LinearLayout horoscopeDialogLinearLayout;
	LinearLayout gridLayoutView;
	LinearLayout webViewLayout;
	Button monthlyButton, yearlyButton ;
	Button isaiButton, shanisadhesatiButton;
	TextView currenTermTextView;
	FrameLayout monthTermFramView;
	ImageView  previousMonthButton;
	ImageView nextMonthButton;
	TextView currentMonthName;
	ImageView img;
	TextView name, detail;
	public Calendar calendar;
	/**
	 * faladesh holds the text last loaded for the popup, and monthStr holds the month name last
	 * looked up.
	 */
	String faladesh = null, monthStr;
	/**
	 * index is the sign shown in the popup, from 0 to 11. monthNum is the zero-based month, from 0
	 * to 11. savedCategory is the tab last passed to setHoroscopeCategory. scaledMargin is the top
	 * margin the grid gets on the yearly tab.
	 */
	int index , scaledMargin, monthNum=0, savedCategory=0;
	ScrollView scroll; 
	Context context;

	public HoroscopeView(Context context) {
		super(context);
		this.context = context;
		initComponent(context);
	}
	
	public HoroscopeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initComponent(context);
	}

	/**
	 * Both constructors call this, so the view tree exists whether the view is built in code or
	 * inflated from XML.
	 */
	private void initComponent(Context curContext){
        LayoutInflater inflater = LayoutInflater.from(curContext);
        // The layout is inflated with no parent and then added here, so it sits under this view
        // with default LinearLayout params; without a parent, the inflated root's layout
        // attributes are not read.
        View v = inflater.inflate(R.layout.horoscope, null, false);
        this.addView(v);
    }

	/**
	 * Every view field is null until this runs, so it must be called once after construction and
	 * before the view is used. The steps run in order because later ones use views looked up
	 * earlier.
	 */
	public void initHoroscopeData() {
		
		gridLayoutView = (LinearLayout )findViewById(R.id.gridViewLinearLayout);
		webViewLayout = (LinearLayout )findViewById(R.id.webViewLinearLayout);
		monthTermFramView = (FrameLayout ) findViewById(R.id.monthFrameLayout);
		
		horoscopeDialogLinearLayout = (LinearLayout )findViewById(R.id.horoscopeDialogLinearLayout);
		// Each drawable array is indexed by the screen-size index, so one asset is picked per size
		// class.
		horoscopeDialogLinearLayout.setBackgroundResource(Constant.POP_UP_DIALOG_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		
		// Starts in the monthly layout: the grid and month selector are visible, and the Shani
		// text and popup are hidden.
		gridLayoutView.setVisibility(View.VISIBLE);
		monthTermFramView.setVisibility(View.VISIBLE);
		webViewLayout.setVisibility(View.GONE);
		horoscopeDialogLinearLayout.setVisibility(View.GONE);
		
		MarginLayoutParams gridLayoutParams = (MarginLayoutParams)gridLayoutView.getLayoutParams();
		gridLayoutParams.topMargin = 0;

		calendar = Calendar.getInstance();
		// For a device date before 2013 the month is forced to January, so monthNum later starts
		// at 0 and the previous arrow starts hidden.
		if(calendar.get(Calendar.YEAR) < 2013) {
			calendar.set(Calendar.MONTH, Calendar.JANUARY);
		}
		
		monthlyButton = (Button )findViewById(R.id.monthlyButton);
		yearlyButton = (Button )findViewById(R.id.yearlyButton);
		shanisadhesatiButton = (Button )findViewById(R.id.shaniSadesatiButton);
		// Must follow the three lookups above, since it sets the text and typeface on all three
		// buttons.
		setTermDialogStringsForLanguage();
		
		// Marks monthly as the selected tab at start. This also needs all three buttons to be
		// found, because the other two are reset.
		setBackgroundAndTextColor(monthlyButton);
		monthlyButton.setBackgroundResource(Constant.TITLE_START_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		// The minimum sizes and the pixel font size come from PanchangData for the current screen
		// size, and all three tabs use the same values.
		monthlyButton.setMinimumHeight(PanchangData.getSharedPanchangData().getTitleButtonBackgroundHeight());
		monthlyButton.setMinimumWidth(PanchangData.getSharedPanchangData().getTitleButtonBackgroundWidth());
		monthlyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());

		monthlyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setBackgroundAndTextColor(monthlyButton);
				// Monthly keeps the month selector above the grid, so the grid needs no top
				// margin. Yearly hides the selector and sets scaledMargin instead.
				MarginLayoutParams gridLayoutParams = (MarginLayoutParams)gridLayoutView.getLayoutParams();
				gridLayoutParams.topMargin = 0;

				setHoroscopeCategory(Constant.CATEGORY_HOROSCOPE_MONTHLY);
			}
		});

		int screenWidth = UIUtils.getDeviceWidth();
		// 50 is the margin for Constant.DEFAULT_DEVICE_WIDTH, and UIUtils scales it to this
		// device's width.
		scaledMargin = UIUtils.getScaledHorizontalMargin(screenWidth, Constant.DEFAULT_DEVICE_WIDTH, 50);

		yearlyButton.setBackgroundResource(Constant.TITLE_MID_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		yearlyButton.setMinimumHeight(PanchangData.getSharedPanchangData().getTitleButtonBackgroundHeight());
		yearlyButton.setMinimumWidth(PanchangData.getSharedPanchangData().getTitleButtonBackgroundWidth());
		yearlyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());

		yearlyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setBackgroundAndTextColor(yearlyButton);
				MarginLayoutParams gridLayoutParams = (MarginLayoutParams)gridLayoutView.getLayoutParams();
				gridLayoutParams.topMargin = scaledMargin;

				setHoroscopeCategory(Constant.CATEGORY_HOROSCOPE_YEARLY);
			}
		});

		shanisadhesatiButton.setBackgroundResource(Constant.TITLE_END_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		shanisadhesatiButton.setMinimumHeight(PanchangData.getSharedPanchangData().getTitleButtonBackgroundHeight());
		shanisadhesatiButton.setMinimumWidth(PanchangData.getSharedPanchangData().getTitleButtonBackgroundWidth());
		shanisadhesatiButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());

		shanisadhesatiButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setBackgroundAndTextColor(shanisadhesatiButton);
				setHoroscopeCategory(Constant.CATEGORY_HOROSCOPE_SHANI);
			}
		});

		// set Month Image Button
		previousMonthButton = (ImageView )findViewById(R.id.imgleft);
		previousMonthButton.setMinimumHeight(PanchangData.getSharedPanchangData().getImageButtonHeight());
		previousMonthButton.setMinimumWidth(PanchangData.getSharedPanchangData().getImageButtonWidth());
		previousMonthButton.setBackgroundResource(Constant.GENERIC_LEFT_BUTTON_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		previousMonthButton.setVisibility(View.VISIBLE);
		// In January, the calendar's minimum month, there is no earlier month to step to, so this
		// arrow starts hidden. The next arrow below does the same in December.
		if(calendar.get(Calendar.MONTH) == calendar.getActualMinimum(Calendar.MONTH)) {
			previousMonthButton.setVisibility(View.GONE);
		}
		previousMonthButton.setOnClickListener(this);

		nextMonthButton = (ImageView )findViewById(R.id.imgright);
		nextMonthButton.setMinimumHeight(PanchangData.getSharedPanchangData().getImageButtonHeight());
		nextMonthButton.setMinimumWidth(PanchangData.getSharedPanchangData().getImageButtonWidth());
		nextMonthButton.setBackgroundResource(Constant.GENERIC_RIGHT_BUTTON_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		nextMonthButton.setVisibility(View.VISIBLE);
		if(calendar.get(Calendar.MONTH) == calendar.getActualMaximum(Calendar.MONTH))
			nextMonthButton.setVisibility(View.GONE);

		nextMonthButton.setOnClickListener(this);

		GridView gridview = (GridView) findViewById(R.id.gridfaladesh);
		// Item positions in this adapter are used directly as indices into
		// HoroscopeAdapter.mThumbIds and as the sign indices passed to PanchangData, 0 to 11.
		gridview.setAdapter(new HoroscopeAdapter(context, RootActivity.rootActivityDelegate));
		// setOverScrollMode exists only from API 9, one level above FROYO, so older devices skip
		// the call.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO) {
			gridview.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		int verticalSpacing = UIUtils.getScaledHorizontalMargin(screenWidth, Constant.DEFAULT_DEVICE_WIDTH, 6);
		gridview.setVerticalSpacing(verticalSpacing);

		name = (TextView) findViewById(R.id.name);
		img  = (ImageView) findViewById(R.id.rasi);
		detail = (TextView) findViewById(R.id.detail);

		// Horoscope Item
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
				// The popup is part of this layout and is shown by changing its visibility. Its
				// controls are restyled, and their listeners replaced, on every tap.
				horoscopeDialogLinearLayout.setVisibility(View.VISIBLE);
				img.setImageResource(HoroscopeAdapter.mThumbIds[position]);
				int scaledLeftMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.LEFT_MARGIN_FOR_HOROSCOPE_FOR_DEFAULT_DEVICE);
				name.setTypeface(PanchangData.getSharedPanchangData().getFontNameForPageTitle(RootActivity.rootActivityDelegate));
				name.setTextColor(Color.parseColor("#5d0606")); 
				name.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getHilightedTextViewFontSize());
				name.setShadowLayer(0.5f, 0, 0.5f, Color.parseColor("#5d0606"));
				name.setText(PanchangData.getSharedPanchangData().getHoroscopeZodiacSignNames(position));
				detail.setGravity(Gravity.LEFT);
				// The title's top margin is scaled from the device height, while the horizontal
				// values are scaled from the width.
				int horoscopeDialogScaledTopMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, Constant.VERTICAL_TITLE_HOROSCOPE_MARGIN_FOR_DEFAULT_DEVICE);
				
				RelativeLayout titleDialogRelativeLayout = (RelativeLayout ) horoscopeDialogLinearLayout.findViewById(R.id.titleDialogRelativeLayout);
				MarginLayoutParams horoscopeTitleRelativeLayoutParams = (MarginLayoutParams)titleDialogRelativeLayout.getLayoutParams();
				horoscopeTitleRelativeLayoutParams.topMargin = horoscopeDialogScaledTopMargin;
				
				ImageView closeButton = (ImageView)horoscopeDialogLinearLayout.findViewById(R.id.close);
				closeButton.setBackgroundResource(Constant.CLOSE_BUTTON_XML_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
				closeButton.setMinimumHeight(PanchangData.getSharedPanchangData().getImageButtonHeight());
				closeButton.setMinimumWidth(PanchangData.getSharedPanchangData().getImageButtonWidth());
				
				ImageView leftButton = (ImageView)horoscopeDialogLinearLayout.findViewById(R.id.popupLeftArrowImageView);
				leftButton.setMinimumHeight(PanchangData.getSharedPanchangData().getImageButtonHeight());
				leftButton.setMinimumWidth(PanchangData.getSharedPanchangData().getImageButtonWidth());
				leftButton.setBackgroundResource(Constant.POPUP_LEFT_ARROW_XML_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
				MarginLayoutParams leftButtonParams = (MarginLayoutParams)leftButton.getLayoutParams();
				leftButtonParams.leftMargin = scaledLeftMargin;
				
				ImageView rightButton = (ImageView)horoscopeDialogLinearLayout.findViewById(R.id.popupRightArrowImageView);
				rightButton.setMinimumHeight(PanchangData.getSharedPanchangData().getImageButtonHeight());
				rightButton.setMinimumWidth(PanchangData.getSharedPanchangData().getImageButtonWidth());
				rightButton.setBackgroundResource(Constant.POPUP_RIGHT_ARROW_XML_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
				
				// Only the monthly and yearly tabs show the grid, so there is no Shani branch. The
				// monthly text also depends on the month chosen with the arrows.
				if(savedCategory == Constant.CATEGORY_HOROSCOPE_MONTHLY) {
					
					faladesh = PanchangData.getSharedPanchangData().getHoroscopeMonthInfoForIndex(position,monthNum);
					
				} else if(savedCategory == Constant.CATEGORY_HOROSCOPE_YEARLY) {
					faladesh = PanchangData.getSharedPanchangData().getHoroscopeYearInfoForIndex(position);
					
				}

				detail.setText(faladesh);
				detail.setTypeface(PanchangData.getSharedPanchangData().getTypefaceFontForLanguageIndex(
						PanchangData.getSharedPanchangData().selectedLanguage));
				// Sizes are passed as COMPLEX_UNIT_PX, so the PanchangData values are used as raw
				// pixels.
				detail.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());

				closeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						horoscopeDialogLinearLayout.setVisibility(View.GONE);
					}
				});

				// Stores the tapped sign so the popup arrows and the month arrows continue from
				// it.
				index = position;

				leftButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Wraps around the twelve signs. From index 0 the left arrow goes to 11,
						// and from 11 the right arrow below goes back to 0.
						index--;
						if(index < 0) {
							index = 11;
							updateHoroscopeResultData(index, monthNum);
						} else {
							updateHoroscopeResultData(index, monthNum);
						}

					}
				});

				rightButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						index++;
						if(index > 11) {
							index = 0;
							updateHoroscopeResultData(index, monthNum);	
						} else {
							updateHoroscopeResultData(index, monthNum);
						}			
					}
				});
			}
		});

		// This scroll container wraps the popup text. It is reset to the top once during setup.
		scroll = (ScrollView) horoscopeDialogLinearLayout.findViewById(R.id.scroll);
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO) {
			scroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		scroll.scrollTo(0, 0);
		int horizontalPadding = UIUtils.getScaledHorizontalMargin(screenWidth, Constant.DEFAULT_DEVICE_WIDTH, 15);
		int verticalPadding =  UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 10);
		
		// The padding is 15 horizontally and 10 vertically at the default device size, each scaled
		// to this device.
		scroll.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
		
		// Must run after the calendar adjustment above, so monthNum and the month label agree with
		// the arrow visibility set earlier.
		monthNum = calendar.get(Calendar.MONTH);
		monthStr = PanchangData.getSharedPanchangData().getHoroscopeMonthStringForLanguage(monthNum);
		currentMonthName = (TextView) findViewById(R.id.monthName);
		currentMonthName.setTypeface(PanchangData.getSharedPanchangData().getFontNameForPageTitle(RootActivity.rootActivityDelegate));
		currentMonthName.setTextColor(Color.parseColor("#5d0606")); 
		currentMonthName.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getHilightedTextViewFontSize());
		currentMonthName.setShadowLayer(0.5f, 0, 0.5f, Color.parseColor("#5d0606"));
		currentMonthName.setText(monthStr);

		// Applies the monthly layout and records savedCategory, which the grid listener reads to
		// choose the text source.
		setHoroscopeCategory(Constant.CATEGORY_HOROSCOPE_MONTHLY);

	}
	
	/**
	 * Reloads the text, the sign image and the sign name for the given sign. Monthly text is read
	 * for the current monthNum field. index and monthNum are not changed here, so callers update
	 * them first.
	 */
	private void updateHoroscopeResultData(int currentPosition, int monthPosition) {
		if(savedCategory == Constant.CATEGORY_HOROSCOPE_MONTHLY) {
			faladesh = PanchangData.getSharedPanchangData().getHoroscopeMonthInfoForIndex(currentPosition,monthNum);
			
		} else if(savedCategory == Constant.CATEGORY_HOROSCOPE_YEARLY) {
			faladesh = PanchangData.getSharedPanchangData().getHoroscopeYearInfoForIndex(currentPosition);
			
		}
		detail.setText(faladesh);

		img.setImageResource(HoroscopeAdapter.mThumbIds[currentPosition]);

		name.setText(PanchangData.getSharedPanchangData().getHoroscopeZodiacSignNames(currentPosition));
	}

	private String getMonthNameTextForIndex(int monthIndex){
		monthStr = PanchangData.getSharedPanchangData().getHoroscopeMonthStringForLanguage(monthIndex);
		return monthStr;
	}
	
	/**
	 * Highlights the chosen tab with the larger highlighted font size and a shadow, and resets the
	 * other two to the title font size with no shadow. All three keep the same text colour. The
	 * buttons are compared by reference.
	 */
	private void setBackgroundAndTextColor(Button button) {
				
		button.setTextColor(Color.parseColor("#5d0606"));
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getHilightedTextViewFontSize());
		button.setShadowLayer(0.5f, 0, 0.5f, Color.parseColor("#5d0606"));
		
		if(button != monthlyButton){
			monthlyButton.setTextColor(Color.parseColor("#5d0606"));
			monthlyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
			monthlyButton.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
		}
		
		if(button != yearlyButton){
			yearlyButton.setTextColor(Color.parseColor("#5d0606"));
			yearlyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
			yearlyButton.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
		}
		
		if(button != shanisadhesatiButton){
			shanisadhesatiButton.setTextColor(Color.parseColor("#5d0606"));
			shanisadhesatiButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
			shanisadhesatiButton.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
		}
	}

	/**
	 * Term strings 0, 1 and 2 give the labels for monthly, yearly and Shani Sadesati in the
	 * selected language.
	 */
	private void setTermDialogStringsForLanguage(){
		
		//monthly
		String mnthStr = PanchangData.getSharedPanchangData().getHoroscopeTermStringForLanguage(0);
		monthlyButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		monthlyButton.setText(mnthStr);

		//yearly
		String yerStr = PanchangData.getSharedPanchangData().getHoroscopeTermStringForLanguage(1);
		yearlyButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		yearlyButton.setText(yerStr);
		//shanisadhesati
		String shnStr = PanchangData.getSharedPanchangData().getHoroscopeTermStringForLanguage(2);
		shanisadhesatiButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		shanisadhesatiButton.setText(shnStr);
	}

	/**
	 * Rebuilds the Shani Sadesati text from the PanchangData entries each time the tab is chosen.
	 * It also gives the text view a side margin of 15, scaled from the default width, and resets
	 * the scroll to the top.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void setShaniDataForLanguage(){
		int screenWidth = UIUtils.getDeviceWidth();
		int shaniScrollViewHorizontalMargin = UIUtils.getScaledHorizontalMargin(screenWidth, Constant.DEFAULT_DEVICE_WIDTH, 15);
		TextView shaniSadhesatiInfoTextview = (TextView )findViewById(R.id.shaniSadhesatiInfoTextview);
		MarginLayoutParams margin = (MarginLayoutParams)shaniSadhesatiInfoTextview.getLayoutParams();
		margin.leftMargin = shaniScrollViewHorizontalMargin;
		margin.rightMargin = shaniScrollViewHorizontalMargin;
		
		ScrollView scrollView = (ScrollView )findViewById(R.id.horoscopeScrollView);
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO) {
			scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		scrollView.scrollTo(0, 0);
		shaniSadhesatiInfoTextview.setBackgroundColor(Color.TRANSPARENT);
		String shaniStr = "";	
		for(int i =0;i<PanchangData.getSharedPanchangData().getShaniSadesatiArrCount();i++) {
			String currentStr = TextUtils.htmlEncode(PanchangData.getSharedPanchangData().getShaniSadesatiStringForIndex(i));
			// NORMAL_STYLE entries are paragraphs followed by a blank line. Every other style
			// becomes a bold heading followed by a single line break. Entries are escaped, since
			// Krutidev text uses '<' for a letter.
			if(PanchangData.getSharedPanchangData().getShaniSadesatiFontStyleForIndex(i).equals("NORMAL_STYLE")){
				shaniStr = shaniStr+currentStr+"<br /><br />";
			}else{
				shaniStr = shaniStr+"<b>"+currentStr+"</b><br />";
			}
		}
		// Html.fromHtml turns the b and br tags into bold spans and line breaks, while the escaped
		// entry text shows as written.
		shaniSadhesatiInfoTextview.setText(Html.fromHtml(shaniStr));
		shaniSadhesatiInfoTextview.setTypeface(PanchangData.getSharedPanchangData().getTypefaceFontForLanguageIndex(
				PanchangData.getSharedPanchangData().selectedLanguage));
		shaniSadhesatiInfoTextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	
	}
	
	private void setHoroscopeCategory(int type) {

		// Each branch sets all four sections, so switching tabs never leaves an earlier section
		// visible. The popup is always closed on a tab change.
		if(type == Constant.CATEGORY_HOROSCOPE_SHANI) {
			setShaniDataForLanguage();
			gridLayoutView.setVisibility(View.GONE);
			webViewLayout.setVisibility(View.VISIBLE);
			horoscopeDialogLinearLayout.setVisibility(View.GONE);
			monthTermFramView.setVisibility(View.GONE);
		} else if(type == Constant.CATEGORY_HOROSCOPE_MONTHLY) {
			gridLayoutView.setVisibility(View.VISIBLE);
			webViewLayout.setVisibility(View.GONE);
			horoscopeDialogLinearLayout.setVisibility(View.GONE);
			monthTermFramView.setVisibility(View.VISIBLE);
		} else if(type == Constant.CATEGORY_HOROSCOPE_YEARLY) {
			gridLayoutView.setVisibility(View.VISIBLE);
			webViewLayout.setVisibility(View.GONE);
			horoscopeDialogLinearLayout.setVisibility(View.GONE);
			monthTermFramView.setVisibility(View.GONE);
		}

		savedCategory = type;
	}
	
	@Override
	public void onClick(View v) {
		if(v == previousMonthButton) {

			// monthNum stays within 0 to 11. For example, at 1 the previous arrow steps to 0 and
			// hides itself, and the next arrow is shown again because a later month now exists.
			if(monthNum > 0) {
				monthNum--;
			}

			if(monthNum < 1) {
				previousMonthButton.setVisibility(View.GONE);
			}
			nextMonthButton.setVisibility(View.VISIBLE);

			// Refreshes the month label and the popup text for the sign last opened, even while
			// the popup is hidden.
			currentMonthName.setText(getMonthNameTextForIndex(monthNum));
			updateHoroscopeResultData(index, monthNum);
		}

		if(v == nextMonthButton) {

			// For example, at 10 the next arrow steps to 11 and then hides itself, because 11 is
			// greater than 10.
			if(monthNum < 11) {
				monthNum++;
			}
			if(monthNum > 10) {
				nextMonthButton.setVisibility(View.GONE);
			}
			previousMonthButton.setVisibility(View.VISIBLE);
			currentMonthName.setText(getMonthNameTextForIndex(monthNum));
			updateHoroscopeResultData(index, monthNum);
		}
	}

}
