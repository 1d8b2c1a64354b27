/*
 * Inflates the muhurat layout into this LinearLayout and turns its four category radio buttons and
 * list view into a category picker. initMuhurtData must run after construction, because it finds
 * those child views by id. It sizes and styles the buttons from the device width and places them
 * in a two-by-two grid with RelativeLayout rules. It then wires the buttons so that checking one
 * unchecks the others and calls setMuhurtCategory. setMuhurtCategory swaps in a new MuhurtAdapter
 * built from the shared PanchangData keys for that category.
 */
package com.synorex.panchang2013;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synorex.utils.UIUtils;

public class MuhurtsView extends LinearLayout
{
	/**
	 * Assigned only by the one-argument constructor.
	 */
	Context context;
	
	RadioButton marriageRadioButton;
	RadioButton mundanRadioButton;
	RadioButton landWOrshipRadioButton;	
	RadioButton houseWarmingRadioButton;
	RelativeLayout titleBarRelativeLayout;

	Dialog muhurtDialog;
	TextView currenMuhurtTextView;
	
	public MuhurtsView(Context context_Value)
	{
		super(context_Value);
		context = context_Value;
		initComponent(context_Value);
	}
	public MuhurtsView(Context context_Value, AttributeSet attrs)
	{
		super(context_Value, attrs);
		initComponent(context_Value);
	}
	
	private void initComponent(Context context)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without a parent, so the layout_* attributes on the XML root are not applied.
		// addView then gives the root this LinearLayout's default params.
		View v = inflater.inflate(R.layout.muhurats, null, false);
		addView(v);
	}
	
	public int getMuhurtViewListViewWidth()
	{
		// The list is inset by the same scaled margin on both sides. For example, on a 720 px
		// screen where the scaled margin comes out at 20, the width is 720 - 40 = 680.
		int width = UIUtils.getDeviceWidth() - (UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.HORIZONTAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE) * 2);
		return width;
	}

	
	public void initMuhurtData()
	{
		// The list is filled with category 0 before the buttons are set up; the marriage button
		// is checked at the end, once the listeners are set.
		setMuhurtCategory(Constant.CATEGORY_MUHURT_MARRIAGE);
		titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.muhurtTitleBarRelativeLayout);
		titleBarRelativeLayout.setBackgroundResource(Constant.SETTING_RADIO_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		
		// All four values, including the button height, are scaled against device width alone, so
		// a button's proportions do not depend on screen height.
		int scaledMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.RADIO_BUTTON_TEXT_MARGIN_FOR_DEFAULT_DEVICE);
		int scaledPadding = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.RADIO_BUTTON_TEXT_PADDING_FOR_DEFAULT_DEVICE);
		int witdh = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.WIDTH_RADIO_BUTTON_FOR_DEFAULT_DEVICE);
		int height = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.HEIGHT_RADIO_BUTTON_FOR_DEFAULT_DEVICE);

		// Each button gets fresh RelativeLayout params of the scaled size, which replace whatever
		// the XML gave it.
		RelativeLayout.LayoutParams marriageRadioButton_Params= new RelativeLayout.LayoutParams(witdh, height);
		
		marriageRadioButton = (RadioButton) findViewById(R.id.marriageRadioButton);
		marriageRadioButton.setPadding(scaledPadding, 0, 0, 0);
		// The RIGHT_OF and BELOW rules below refer to this button through getId(), so it must
		// carry this id.
		marriageRadioButton.setId(R.id.marriageRadioButton);
		// The left margin is set after this call, on the params now attached; setting it earlier
		// on the XML params would be lost.
		marriageRadioButton.setLayoutParams(marriageRadioButton_Params);
		
		marriageRadioButton.setButtonDrawable(Constant.RADIO_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		marriageRadioButton.setTypeface(
				PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		marriageRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		// Label indices are 0 for marriage, 1 for mundan, 3 for land worship and 2 for
		// house-warming. The grid therefore shows index 3 bottom-left and index 2 bottom-right.
		marriageRadioButton.setText(
				PanchangData.getSharedPanchangData().getMuhurtCategoryStringForLanguage(0));
	    ((MarginLayoutParams)marriageRadioButton.getLayoutParams()).leftMargin = scaledMargin;

		RelativeLayout.LayoutParams mundanRadioButton_Params= new RelativeLayout.LayoutParams(witdh, height);

		mundanRadioButton = (RadioButton) findViewById(R.id.mundanRadioButton);
		mundanRadioButton.setPadding(scaledPadding, 0, 0, 0);
		mundanRadioButton.setId(R.id.mundanRadioButton);
		// Top-right cell. No left margin is added here, so it sits directly beside the marriage
		// button.
		mundanRadioButton_Params.addRule(RelativeLayout.RIGHT_OF, marriageRadioButton.getId());
		mundanRadioButton.setLayoutParams(mundanRadioButton_Params);
		
		mundanRadioButton.setButtonDrawable(Constant.RADIO_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		mundanRadioButton.setTypeface(
				PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		mundanRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		mundanRadioButton.setText(
				PanchangData.getSharedPanchangData().getMuhurtCategoryStringForLanguage(1));
		

		RelativeLayout.LayoutParams landWorshipRadioButton_Params= new RelativeLayout.LayoutParams(witdh, height);
		landWOrshipRadioButton = (RadioButton) findViewById(R.id.landWOrshipRadioButton);
		landWOrshipRadioButton.setId(R.id.landWOrshipRadioButton);
		// Bottom-left cell, under the marriage button. It gets the same scaled left margin as that
		// button so the left column lines up.
		landWorshipRadioButton_Params.addRule(RelativeLayout.BELOW, marriageRadioButton.getId());
		landWOrshipRadioButton.setLayoutParams(landWorshipRadioButton_Params);

		landWOrshipRadioButton.setPadding(scaledPadding, 0, 0, 0);
		landWOrshipRadioButton.setButtonDrawable(Constant.RADIO_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		landWOrshipRadioButton.setTypeface(
				PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		landWOrshipRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		landWOrshipRadioButton.setText(
				PanchangData.getSharedPanchangData().getMuhurtCategoryStringForLanguage(3));
	    ((MarginLayoutParams)landWOrshipRadioButton.getLayoutParams()).leftMargin = scaledMargin;


		// Unlike the other three buttons, this one is as wide as its content; only the height is
		// scaled.
		RelativeLayout.LayoutParams houseWarmingRadioButton_Params= new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, height);
		houseWarmingRadioButton = (RadioButton) findViewById(R.id.houseWarmingRadioButton);
		houseWarmingRadioButton.setPadding(scaledPadding, 0, 0, 0);
		houseWarmingRadioButton.setId(R.id.houseWarmingRadioButton);
		// The two rules together put this button in the bottom-right cell, under mundan and to the
		// right of land worship.
		houseWarmingRadioButton_Params.addRule(RelativeLayout.BELOW, mundanRadioButton.getId());
		houseWarmingRadioButton_Params.addRule(RelativeLayout.RIGHT_OF, landWOrshipRadioButton.getId());
		houseWarmingRadioButton.setLayoutParams(houseWarmingRadioButton_Params);
		
		houseWarmingRadioButton.setButtonDrawable(Constant.RADIO_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		houseWarmingRadioButton.setTypeface(
				PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		houseWarmingRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		houseWarmingRadioButton.setText(
				PanchangData.getSharedPanchangData().getMuhurtCategoryStringForLanguage(2));

		// The radio buttons sit in a RelativeLayout, so mutual exclusion is handled manually
		marriageRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		        // The listener reads the button's own state and acts only when it becomes checked.
		        // Unchecking the others fires their listeners with false, which do nothing, so the
		        // calls do not loop.
		        if (marriageRadioButton.isChecked()){
		        	setMuhurtCategory(Constant.CATEGORY_MUHURT_MARRIAGE);
		        	mundanRadioButton.setChecked(false);
		        	landWOrshipRadioButton.setChecked(false);
		        	houseWarmingRadioButton.setChecked(false);
		        }
		    }});

		mundanRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		        if (mundanRadioButton.isChecked()){
		        	setMuhurtCategory(Constant.CATEGORY_MUHURT_MUNDAN);
		        	marriageRadioButton.setChecked(false);
		        	landWOrshipRadioButton.setChecked(false);
		        	houseWarmingRadioButton.setChecked(false);
		        }
		    }});
		
		houseWarmingRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		        if (houseWarmingRadioButton.isChecked()){
		        	setMuhurtCategory(Constant.CATEGORY_MUHURT_GRIH_PRAVESH);
		        	marriageRadioButton.setChecked(false);
		        	mundanRadioButton.setChecked(false);
		        	landWOrshipRadioButton.setChecked(false);
		        }
		    }});
		
		landWOrshipRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		        if (landWOrshipRadioButton.isChecked()){
		        	setMuhurtCategory(Constant.CATEGORY_MUHURT_BHUMIPUJAN);
		        	landWOrshipRadioButton.setChecked(true);
		        	marriageRadioButton.setChecked(false);
		        	mundanRadioButton.setChecked(false);
		        	houseWarmingRadioButton.setChecked(false);
		        }
		    }});
		// This fires the marriage listener, which calls setMuhurtCategory a second time for the
		// marriage category.
		marriageRadioButton.setChecked(true);
	}
	@SuppressWarnings("deprecation")
	private void setMuhurtCategory(int category)
	{	
		// Each call builds a new adapter holding the key list for the given category and this
		// view.
		MuhurtAdapter muhurtAdapter = new MuhurtAdapter(RootActivity.rootActivityDelegate, category, 
				PanchangData.getSharedPanchangData().getMuhurtCategoryKeys(category), this);

		ListView muhurtListView = ((ListView)findViewById(R.id.muhurtoptinListView));

		LinearLayout.LayoutParams muhurtParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		int horizontalMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.HORIZONTAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE);
		int verticalMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, Constant.VERTICAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE);
		int dividerHeight = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, Constant.VERTICAL_LISTVIEW_DEVIDER_HEIGHT_FOR_DEFAULT_DEVICE);
		
		// The bottom margin is 3 px smaller than the top. For example, a scaled vertical margin of
		// 12 gives 12 on top and 9 at the bottom.
		muhurtParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin-3);
		
		// setOverScrollMode exists only from API 9, the first level above FROYO, so older devices
		// skip the call.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
		{
			muhurtListView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		}
		// A transparent cache hint lets the background show through while the list scrolls.
		muhurtListView.setCacheColorHint(Color.TRANSPARENT);
		muhurtListView.requestFocus(0);
		muhurtListView.setDividerHeight(dividerHeight);
		muhurtListView.setLayoutParams(muhurtParams);
		muhurtListView.setAdapter(muhurtAdapter);
	}	
}
