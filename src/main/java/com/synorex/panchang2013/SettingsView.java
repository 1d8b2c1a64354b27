/*
 * Builds a settings screen where the user picks a language (Hindi or English) and a religion
 * category (Hindu or Jain) from two radio groups, plus an info panel that can replace the settings
 * panel. The constructor only inflates the layout; the caller must then call initSettingsData,
 * which looks up every child view, sizes it to the device, restores the stored choices and
 * attaches the listeners. Each choice is passed to PanchangData.writeInteger and copied into a
 * field of the shared PanchangData object, which the rest of the screen reads back. A language
 * change relabels this screen and then calls the root activity's handleLanguageChange. The Info
 * and Back buttons swap which of the two panels is visible.
 */
package com.synorex.panchang2013;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.synorex.utils.UIUtils;

import java.io.IOException;
import java.io.InputStream;

public class SettingsView extends LinearLayout implements View.OnClickListener{

	Context context;
	LinearLayout infoLinearLayout;
	RelativeLayout settingLinearLayout;
	RadioButton hindiRadioButton, englishRadioButton, hinduRadioButton, jainRadioButton;
	Dialog dialog;
	Button backButton,infoButton ;
	TextView infoTextView;
	ScrollView scrollView;
	TextView languageLabelTextView,religionLabelTextView;
	/**
	 * Scaled left margin applied to both title labels in initSettingsData.
	 */
	int scaledTitleMargin;
	
	public SettingsView(Context context) {
		super(context);
		this.context = context;
		initComponent(context);
	}
	public SettingsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initComponent(context);
	}
	
	/**
	 * The parent passed to inflate is null, so the layout_ attributes on the inflated root are
	 * dropped, and addView gives it this LinearLayout's default layout params instead.
	 */
	private void initComponent(Context context)
	{	
	
		//Load view from layout
		View v = LayoutInflater.from(context).inflate(R.layout.settings,null,false);
		addView(v);
	}
	
	/**
	 * Every findViewById below needs the layout already inflated by the constructor, so this must
	 * be called after construction and before the view is used. The order matters: setSettings
	 * assigns the four radio button fields that handleLanguageChange dereferences, so it has to
	 * run first.
	 */
	public void initSettingsData()
	{
		
		// initialize info view data
		infoTextView = (TextView)findViewById(R.id.infoTextview);
		
		infoButton = (Button)findViewById(R.id.infoButton);		
		// The background drawable is picked from an array indexed by the screen size index from
		// PanchangData; the back button uses the same array.
		infoButton.setBackgroundResource(Constant.BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		
		// Every screen size except small gets 5 px of bottom padding on the info button.
		if ((RootActivity.getCurrentActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_SMALL ){
        	infoButton.setPadding(0, 0, 0, 5);
		}
		
		int horizontalMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),Constant.DEFAULT_DEVICE_WIDTH,15);
		int verticalMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),Constant.DEFAULT_DEVICE_HIEGHT,10);

		scrollView = (ScrollView)findViewById(R.id.infoScrollBar);
		scrollView.setPadding(horizontalMargin,verticalMargin,horizontalMargin,verticalMargin);
		// COMPLEX_UNIT_PX makes the value count as raw pixels, so getDefaultFontSize must already
		// be scaled for the device.
		infoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX , PanchangData.getSharedPanchangData().getDefaultFontSize());
		infoButton.setOnClickListener(this);

		// setOverScrollMode() exists from API 9 on.
		if (android.os.Build.VERSION.SDK_INT>android.os.Build.VERSION_CODES.FROYO) {
			scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		
		backButton = (Button)findViewById(R.id.backButton);		
		backButton.setBackgroundResource(Constant.BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		backButton.setTextSize(TypedValue.COMPLEX_UNIT_PX , PanchangData.getSharedPanchangData().getDefaultFontSize());
		backButton.setOnClickListener(this);
		
		// set ID linear layout
		infoLinearLayout = (LinearLayout)findViewById(R.id.settingInfoLinearLayout);	
		settingLinearLayout = (RelativeLayout)findViewById(R.id.settingRelativeLayout);
		
		// setting title label properties label
		int witdh;
		// The label margin and width are scaled from constants that hold values for the default
		// device width.
		scaledTitleMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),Constant.DEFAULT_DEVICE_WIDTH,Constant.TEXT_TITLE_MARGIN_FOR_DEFAULT_DEVICE);
		witdh = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),Constant.DEFAULT_DEVICE_WIDTH,Constant.WIDTH_SETTINGS_FOR_DEFAULT_DEVICE);
		// Only one LayoutParams object is built, and it is shared by both labels below.
		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(witdh,LayoutParams.WRAP_CONTENT);
		
		// set the title label id
		languageLabelTextView = (TextView)findViewById(R.id.languageLabelTextView);
		religionLabelTextView = (TextView) findViewById(R.id.religionLabelTextView);
		layoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
		languageLabelTextView.setLayoutParams(layoutparams);
		// Both labels hold the very same LayoutParams instance, so setting leftMargin through
		// either label's params changes it for both.
		religionLabelTextView.setLayoutParams(layoutparams);
		
		layoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
		((ViewGroup.MarginLayoutParams)languageLabelTextView.getLayoutParams()).leftMargin  = scaledTitleMargin;
		((ViewGroup.MarginLayoutParams)religionLabelTextView.getLayoutParams()).leftMargin  = scaledTitleMargin;
		
		
		// Writes the current selectedReligion back through writeInteger, so the stored value and
		// the field agree before the radio buttons are built from the field.
		setReligionCategoury(PanchangData.getSharedPanchangData().selectedReligion);
		setSettings();
		
		// The screen opens with the settings panel shown and the info panel gone.
		goneInfoView();	
		handleLanguageChange();
	}
	
	/**
	 * Stores the index under the key "LanguageSelected" and also in selectedLanguage, which
	 * handleLanguageChange and setWebViewContaint read afterwards.
	 */
	private void setLanguage(int languageIndex)
	{
		PanchangData.writeInteger(RootActivity.rootActivityDelegate, "LanguageSelected", languageIndex);
		PanchangData.getSharedPanchangData().selectedLanguage = languageIndex;
		
	}
	/**
	 * Same pattern as setLanguage, using the key "SelectedReligion" and the selectedReligion
	 * field.
	 */
	private void setReligionCategoury(int categuory)
	{
		
		PanchangData.writeInteger(RootActivity.rootActivityDelegate, "SelectedReligion", categuory);
		PanchangData.getSharedPanchangData().selectedReligion = categuory;
	    
	}
	
	/**
	 * Fills infoTextView with HTML rendered by Html.fromHtml. English reads a whole asset file
	 * into memory. Any other language takes its HTML from getInfoHindiData. Afterwards the
	 * typeface for the current language and the title font size are applied in both cases.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void setWebViewContaint()
	{
		infoTextView.setBackgroundColor(Color.TRANSPARENT); 
		
		if(PanchangData.getSharedPanchangData().selectedLanguage==Constant.LANGUAGE_ENGLISH){
			
			AssetManager am = RootActivity.getCurrentActivity().getAssets();
			InputStream is;
			try {
				is = am.open("English/Settings/AboutUs_English.html");
				// The buffer is sized from available() and filled by one read call.
				int size = is.available();
				byte [] buffer = new byte[size];
				is.read(buffer);
				is.close();
				// Decodes the bytes with the platform default charset.
				String text = new String(buffer);

				infoTextView.setText(Html.fromHtml(text));

				
			} catch (IOException e) {
				// On an IOException the stack trace is printed and the text view keeps whatever
				// text it had before, though the font settings below still run.
				e.printStackTrace();
			}

		}else{
			
			infoTextView.setText(Html.fromHtml(PanchangData.getSharedPanchangData().getInfoHindiData()));		
			
		}
		infoTextView.setTypeface(PanchangData.getSharedPanchangData().getTypefaceFontForLanguageIndex(PanchangData.getSharedPanchangData().selectedLanguage));
		infoTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX , PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	}
	
	/**
	 * The info text is reloaded every time Info is pressed, so it always follows the language
	 * selected at that moment.
	 */
	private void visibleInfoView() {
		settingLinearLayout.setVisibility(View.GONE);
		infoLinearLayout.setVisibility(View.VISIBLE);
		setWebViewContaint();
	}
	
	/**
	 * The given button gets the highlighted font size and a shadow in the same colour. The other
	 * button of the language pair keeps that colour but loses its shadow, so the shadow and the
	 * size are what mark the selection.
	 */
	private void setLanguageRadioButtonTextColor(RadioButton radiobutton)
	{
		radiobutton.setTextColor(Color.parseColor("#5d0606"));
		radiobutton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getSettingsHilightedTextViewFontSize());
		radiobutton.setShadowLayer(0.5f, 0, 0.5f, Color.parseColor("#5d0606"));

		// These are reference comparisons, so only the one button actually passed in skips the
		// reset.
		if(radiobutton!=hindiRadioButton) {
			hindiRadioButton.setTextColor(Color.parseColor("#5d0606"));
			hindiRadioButton.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
		}
		if(radiobutton!=englishRadioButton) {
			englishRadioButton.setTextColor(Color.parseColor("#5d0606"));	
			englishRadioButton.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
		}
	}
	
	/**
	 * Same highlight scheme as setLanguageRadioButtonTextColor, applied to the Hindu/Jain pair.
	 */
	private void setReligionRadioButtonTextColor(RadioButton radiobutton)
	{
		radiobutton.setTextColor(Color.parseColor("#5d0606"));
		radiobutton.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getSettingsHilightedTextViewFontSize());
		radiobutton.setShadowLayer(0.5f, 0, 0.5f, Color.parseColor("#5d0606"));

		if(radiobutton!=hinduRadioButton) {
			hinduRadioButton.setTextColor(Color.parseColor("#5d0606"));	
			hinduRadioButton.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
		}
		if(radiobutton!=jainRadioButton) {
			jainRadioButton.setTextColor(Color.parseColor("#5d0606"));	
			jainRadioButton.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
		}
	}
	private void goneInfoView()
	{
		settingLinearLayout.setVisibility(View.VISIBLE);
		infoLinearLayout.setVisibility(View.GONE);
	}

	
	/**
	 * Relabels the screen for the current selectedLanguage. The title labels use settings strings
	 * at index 0 (language) and 1 (religion), and the religion buttons use religion names at index
	 * 0 (Hindu) and 1 (Jain). The buttons get the content typeface. Finally the root activity's
	 * handleLanguageChange runs, so a change made here reaches the rest of the app. This needs the
	 * radio button fields assigned, which setSettings does.
	 */
	public void handleLanguageChange()
	{
		// set the title label .
		languageLabelTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForPageTitle(RootActivity.rootActivityDelegate));
		languageLabelTextView.setText(PanchangData.getSharedPanchangData().getSettingsTitleStringsForLanguage(0));
		
		religionLabelTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForPageTitle(RootActivity.rootActivityDelegate));
		religionLabelTextView.setText(PanchangData.getSharedPanchangData().getSettingsTitleStringsForLanguage(1));

		// set typeface for info and back button
		infoButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		backButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		  
		// set string for religion radiobutton
		hinduRadioButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		hinduRadioButton.setText(PanchangData.getSharedPanchangData().getReligionCategoryForLanguage(0));


		jainRadioButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		jainRadioButton.setText(PanchangData.getSharedPanchangData().getReligionCategoryForLanguage(1));
		
		// check language for info and back button
		if(PanchangData.getSharedPanchangData().selectedLanguage ==Constant.LANGUAGE_HIDNI)
		{
			infoButton.setText("lwpuk");
			backButton.setText("okil");
		}
		else
		{
			infoButton.setText("Info");
			backButton.setText("Back");
		}
		
		languageLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getSettingsTextViewFontSize());
		religionLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getSettingsTextViewFontSize());
		//set language in the rootActivity
		RootActivity.rootActivityDelegate.handleLanguageChange();

	}
	
	/**
	 * Device width minus the scaled 15 px default-device margin taken once for each side.
	 */
	public int getScaledButtonWidth()
	{
		int width;
		width = UIUtils.getDeviceWidth() - UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),Constant.DEFAULT_DEVICE_WIDTH, 15)*2;
		return width;
	}
	
	
	/**
	 * Builds the language and religion rows: the size, background, margins and button drawables.
	 * It checks and highlights the stored choices before it attaches the group listeners, so those
	 * initial setChecked calls do not call setLanguage or setReligionCategoury again.
	 */
	private void setSettings()
	{
		RelativeLayout settingLanguageRelativeLayout =(RelativeLayout)findViewById(R.id.settingLanguageRelativeLayout);

		
		int scaledMargin=0;
		int scaledTopMargin;
		int scaledTitleHeight;
		int scaledPadding;
		
		scaledMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),Constant.DEFAULT_DEVICE_WIDTH, Constant.LEFT_MARGIN_FOR_SETTING_FOR_DEFAULT_DEVICE);
		scaledTopMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),Constant.DEFAULT_DEVICE_HIEGHT, Constant.TOP_MARGIN_FOR_SETTING_FOR_DEFAULT_DEVICE);		
		// The row height comes from UIUtils.getScaledHeight, given the width and height of the
		// radio-row background image and the device width.
		scaledTitleHeight=UIUtils.getScaledHeight(UIUtils.getImageWidthForImageID(R.drawable.setting_radiobutton_bg),UIUtils.getImageHeightForImageID(R.drawable.setting_radiobutton_bg), UIUtils.getDeviceWidth());
		scaledPadding = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),Constant.DEFAULT_DEVICE_WIDTH, Constant.RADIO_BUTTON_TEXT_PADDING_FOR_DEFAULT_DEVICE);
		
		
		
		RelativeLayout.LayoutParams lp;
		// The row is as wide as the device, and the scaled left and right margins are set on top
		// of that width.
		lp = new RelativeLayout.LayoutParams(UIUtils.getDeviceWidth(),scaledTitleHeight);
		
		settingLanguageRelativeLayout.setId(R.id.settingLanguageRelativeLayout);
		settingLanguageRelativeLayout.setBackgroundResource( Constant.SETTING_RADIO_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);

		settingLanguageRelativeLayout.setLayoutParams(lp);
		((ViewGroup.MarginLayoutParams)settingLanguageRelativeLayout.getLayoutParams()).topMargin = scaledTopMargin;
		((ViewGroup.MarginLayoutParams)settingLanguageRelativeLayout.getLayoutParams()).leftMargin = scaledMargin;
		((ViewGroup.MarginLayoutParams)settingLanguageRelativeLayout.getLayoutParams()).rightMargin = scaledMargin;

		// Only the Hindi button gets this font loaded from assets. A new Typeface is created each
		// time setSettings runs.
		Typeface hindiFont = Typeface.createFromAsset(RootActivity.rootActivityDelegate.getAssets(),"Fonts/K25.TTF");
		hindiRadioButton = (RadioButton)findViewById(R.id.hindiRadioButton);
		// set padding, button drawable and font of the radio button.
		
		hindiRadioButton.setPadding(scaledPadding, 0, 0, 0);
		hindiRadioButton.setButtonDrawable(Constant.RADIO_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		
		hindiRadioButton.setTypeface(hindiFont);
		
		// set radio button for english.
		englishRadioButton = (RadioButton)findViewById(R.id.englishRadioButton);
		// set padding and button drawable of the radio button.

		englishRadioButton.setPadding(scaledPadding, 0, 0, 0);
		englishRadioButton.setButtonDrawable(Constant.RADIO_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		
		// set default language font.
		if(PanchangData.getSharedPanchangData().selectedLanguage == Constant.LANGUAGE_HIDNI){
	
			hindiRadioButton.setChecked(true);
			setLanguageRadioButtonTextColor(hindiRadioButton);
		}else {

			englishRadioButton.setChecked(true);
			setLanguageRadioButtonTextColor(englishRadioButton);
		}

		// set listener for language
		RadioGroup settingLanguageRadioGroup = (RadioGroup)findViewById(R.id.settingLanguageRadioGroup);
		// setLanguage runs before handleLanguageChange, because handleLanguageChange reads
		// selectedLanguage to pick its strings and fonts.
		settingLanguageRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				if(hindiRadioButton.isChecked())
				{
					setLanguage(Constant.LANGUAGE_HIDNI);
					setLanguageRadioButtonTextColor(hindiRadioButton);
					handleLanguageChange();
				}
				if(englishRadioButton.isChecked())
				{
					setLanguage(Constant.LANGUAGE_ENGLISH);
					setLanguageRadioButtonTextColor(englishRadioButton);
					handleLanguageChange();
				}
			}
		});
		
		// setting relative layout for the religion .
		
		RelativeLayout settingReligionRelativeLayout =(RelativeLayout)findViewById(R.id.settingReligionRelativeLayout);
		
		RelativeLayout.LayoutParams religionlp;
		religionlp = new RelativeLayout.LayoutParams(UIUtils.getDeviceWidth(),scaledTitleHeight);
		settingReligionRelativeLayout.setId(R.id.settingReligionRelativeLayout);
		settingReligionRelativeLayout.setBackgroundResource(Constant.SETTING_RADIO_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		
		// The religion row is placed below the language row by id, with the same top and side
		// margins.
		religionlp.addRule(RelativeLayout.BELOW ,settingLanguageRelativeLayout.getId());
		settingReligionRelativeLayout.setLayoutParams(religionlp);
		((ViewGroup.MarginLayoutParams)settingReligionRelativeLayout.getLayoutParams()).topMargin = scaledTopMargin;
		((ViewGroup.MarginLayoutParams)settingReligionRelativeLayout.getLayoutParams()).leftMargin = scaledMargin;
		((ViewGroup.MarginLayoutParams)settingReligionRelativeLayout.getLayoutParams()).rightMargin = scaledMargin;
		
		// radio button for the religion 
		hinduRadioButton = (RadioButton)findViewById(R.id.hinduRadioButton);
		
		// set padding and button drawable of the radio button.

		hinduRadioButton.setPadding(scaledPadding, 0, 0, 0);
		hinduRadioButton.setButtonDrawable(Constant.RADIO_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		
		// set font type for the radio button of religion.
		hinduRadioButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		hinduRadioButton.setText(PanchangData.getSharedPanchangData().getReligionCategoryForLanguage(0));


		// set radio button for jain.
		jainRadioButton = (RadioButton)findViewById(R.id.jainRadioButton);
		// set padding and button drawable of the radio button.

		jainRadioButton.setPadding(scaledPadding, 0, 0, 0);
		jainRadioButton.setButtonDrawable(Constant.RADIO_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		
		// set font type for the radio button of religion.
		jainRadioButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		jainRadioButton.setText(PanchangData.getSharedPanchangData().getReligionCategoryForLanguage(1));
		
		// The stored religion is checked and highlighted before the listener is set, as the
		// language is.
		if(PanchangData.getSharedPanchangData().selectedReligion == Constant.CATEGORY_RELIGION_HINDU) {
			hinduRadioButton.setChecked(true);
			setReligionRadioButtonTextColor(hinduRadioButton);
		}else {
			jainRadioButton.setChecked(true);
			setReligionRadioButtonTextColor(jainRadioButton);
		}
		
		RadioGroup settingReligionRadioGroup = (RadioGroup)findViewById(R.id.settingReligionRadioGroup);
		// A religion change only highlights and stores the choice; it does not relabel anything,
		// unlike the language listener.
		settingReligionRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				
				if(hinduRadioButton.isChecked())
				{
					setReligionRadioButtonTextColor(hinduRadioButton);
					setReligionCategoury(Constant.CATEGORY_RELIGION_HINDU);
				}
		        if(jainRadioButton.isChecked()){
					setReligionRadioButtonTextColor(jainRadioButton);
					setReligionCategoury(Constant.CATEGORY_RELIGION_JAIN);
				}
			}
		});
		
		//set font size for the radio buttons by screen size
		int screenSize = RootActivity.getCurrentActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		// Normal screens use base sizes of 22 (Hindi) and 19 (the others); every other screen size
		// uses 20 and 17. Each base is scaled by device width against the default device width.
		// This runs after the initial highlight, so these sizes replace the highlighted size on
		// the checked buttons until the next selection.
		if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL){
			hindiRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,UIUtils.getScaledFontSize(UIUtils.getDeviceWidth(), 22, Constant.DEFAULT_DEVICE_WIDTH));
			englishRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,UIUtils.getScaledFontSize(UIUtils.getDeviceWidth(), 19, Constant.DEFAULT_DEVICE_WIDTH));
		
			jainRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,UIUtils.getScaledFontSize(UIUtils.getDeviceWidth(), 19, Constant.DEFAULT_DEVICE_WIDTH));
			hinduRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,UIUtils.getScaledFontSize(UIUtils.getDeviceWidth(), 19, Constant.DEFAULT_DEVICE_WIDTH));
		}
		else{
			hindiRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,UIUtils.getScaledFontSize(UIUtils.getDeviceWidth(), 20, Constant.DEFAULT_DEVICE_WIDTH));
			englishRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,UIUtils.getScaledFontSize(UIUtils.getDeviceWidth(), 17, Constant.DEFAULT_DEVICE_WIDTH));
			
			jainRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,UIUtils.getScaledFontSize(UIUtils.getDeviceWidth(), 17, Constant.DEFAULT_DEVICE_WIDTH));
			hinduRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,UIUtils.getScaledFontSize(UIUtils.getDeviceWidth(), 17, Constant.DEFAULT_DEVICE_WIDTH));
		}

	}
	
	/**
	 * Views are compared by reference; clicks from any other view are ignored.
	 */
	@Override
	public void onClick(View v) {
			if(v == backButton)
			goneInfoView();
			if(v == infoButton)
			visibleInfoView();
	}

}
