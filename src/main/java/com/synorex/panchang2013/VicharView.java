/*
 * Builds a three-tab screen. The first tab shows a category list backed by VicharAdapter. The
 * other two tabs swap that list for a scrolling text view filled with HTML assembled from
 * PanchangData entries. The constructors only inflate the vichar layout, so initVicharData must be
 * called afterwards to look up the child views, apply the margins, fill the list and wire the
 * three buttons, and every other method relies on the fields it sets. The selected tab is recorded
 * only in which of the two containers is visible and which button carries the highlighted size and
 * shadow; each click listener updates both together.
 */
package com.synorex.panchang2013;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.synorex.utils.UIUtils;

public class VicharView extends LinearLayout{
	
	Context context;
	/**
	 * These view fields stay null until initVicharData looks them up, so no method below may run
	 * before it.
	 */
	ListView vicharListView;
	TextView vicharInfoTextview;
	Button dreamsButton;
	Button molesButton;
	Button lakshanButton;
	ScrollView scrollView;
	LinearLayout vicharLinearLayout;
	LinearLayout listViewLinearLayout;
	
	public VicharView(Context context) {
		super(context);
		this.context = context;
		initComponent(context);
	}

	public VicharView(Context context,AttributeSet attrs) {
		super(context, attrs);
		initComponent(context);
	}
	
	private void initComponent(Context context){
		
		// Because the root is null, layout_ attributes on the inflated root are not applied, and
		// addView gives it this LinearLayout's default parameters.
		View v = LayoutInflater.from(context).inflate(R.layout.vichar, null,
				false);
		addView(v);
	}
	
	public void initVicharData(){
		
		// Both margins come from UIUtils using the device size and the reference list-margin
		// constants. getVicharViewListViewWidth recomputes the same horizontal figure, so the two
		// must stay in step.
		int horizontalMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.HORIZONTAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE);
		int verticalMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),Constant.DEFAULT_DEVICE_HIEGHT , Constant.VERTICAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE);
		
		scrollView = (ScrollView)this.findViewById(R.id.scroll);
		// The padding keeps the scrolled content inset by the same margins as the list.
		scrollView.setPadding(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
		vicharListView = (ListView)this.findViewById(R.id.vicharListView);
		vicharInfoTextview = (TextView)this.findViewById(R.id.vicharInfoTextview);
		
		vicharLinearLayout = (LinearLayout)this.findViewById(R.id.vicharWebLinearLayout);
		listViewLinearLayout = (LinearLayout)this.findViewById(R.id.vicharListViewLinearLayout);
		
		// setOverScrollMode exists only from API level 9, so this check skips it on Froyo and
		// older.
		if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO ){   
			scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		
		// The screen starts on the list tab, with the text container hidden.
		vicharLinearLayout.setVisibility(View.GONE);
		listViewLinearLayout.setVisibility(View.VISIBLE);
		
		// This must follow the lookup of vicharListView above, because it configures that list.
		setVicharCategory();
		
		// setBackgroundAndTextColor dereferences all three button fields, so all three must be
		// found before the first highlight call below.
		dreamsButton = (Button)this.findViewById(R.id.dreamButton);
		molesButton = (Button)this.findViewById(R.id.molesButton);
		lakshanButton = (Button)this.findViewById(R.id.lakshanButton);

		setVicharCategoryStringForLanguage();

		// Each button takes its background from a start, middle or end image array, indexed by the
		// shared screen-size index.
		dreamsButton.setBackgroundResource(Constant.TITLE_START_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		
		dreamsButton.setMinimumHeight(PanchangData.getSharedPanchangData().getTitleButtonBackgroundHeight());
		dreamsButton.setMinimumWidth(PanchangData.getSharedPanchangData().getTitleButtonBackgroundWidth());
		
		// This sets the plain title size, which the highlight call right after overrides because
		// this is the initially selected tab.
		dreamsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		
		setBackgroundAndTextColor(dreamsButton);
		
		// Returns to the list tab; the list content is not rebuilt.
		dreamsButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				setBackgroundAndTextColor(dreamsButton);
				listViewLinearLayout.setVisibility(View.VISIBLE);
				vicharLinearLayout.setVisibility(View.GONE);
			}
		});
		
		molesButton.setBackgroundResource(Constant.TITLE_MID_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		

		molesButton.setMinimumHeight(PanchangData.getSharedPanchangData().getTitleButtonBackgroundHeight());
		molesButton.setMinimumWidth(PanchangData.getSharedPanchangData().getTitleButtonBackgroundWidth());

		molesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());

		molesButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Scrolling to the top first makes the new text start at its first line instead of
				// where the previous tab left off.
				scrollView.scrollTo(0, 0);
				setBackgroundAndTextColor(molesButton);
				vicharLinearLayout.setVisibility(View.VISIBLE);
				listViewLinearLayout.setVisibility(View.GONE);
				// The text is rebuilt from PanchangData on every click.
				setCategoryForVichar(Constant.CATEGORY_VICHAR_TILL);
			}
		});
		
		lakshanButton.setBackgroundResource(Constant.TITLE_END_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		
		lakshanButton.setMinimumHeight(PanchangData.getSharedPanchangData().getTitleButtonBackgroundHeight());
		lakshanButton.setMinimumWidth(PanchangData.getSharedPanchangData().getTitleButtonBackgroundWidth());

		lakshanButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());

		lakshanButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// These are the same steps as the moles tab, but with the lakshan entries.
				scrollView.scrollTo(0, 0);
				setBackgroundAndTextColor(lakshanButton);
				vicharLinearLayout.setVisibility(View.VISIBLE);
				listViewLinearLayout.setVisibility(View.GONE);
				setCategoryForVichar(Constant.CATEGORY_VICHAR_LAKSHAN);
			}
		});
		

	}
	
	/**
	 * Width left once the scaled horizontal margin is taken off both sides; for example, a device
	 * width of 480 with a margin of 12 gives 480 - 24 = 456.
	 */
	public int getVicharViewListViewWidth()
	{
		int leftMargin;
		int width;
		
		leftMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.HORIZONTAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE);
		width = UIUtils.getDeviceWidth() - leftMargin*2 ;
		
		return width;
	}
	
	/**
	 * Fills and styles the list. The adapter is built from the category keys, and the list gets
	 * side and top margins, no bottom margin, and a divider height scaled from the reference
	 * divider constant.
	 */
	private void setVicharCategory()
	{
		// The adapter gets RootActivity's static delegate as its activity and this view as its
		// owner, not the context passed to the constructor.
		VicharAdapter vicharAdapter = new VicharAdapter(RootActivity.rootActivityDelegate,PanchangData.getSharedPanchangData().getVicharCategoryKeys(),this);
		
		LayoutParams vicharParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		
		int leftMargin;
		int topMargin;
		
		int vicharViewListViewGap;
		
		leftMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.HORIZONTAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE);
		topMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),Constant.DEFAULT_DEVICE_HIEGHT , Constant.VERTICAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE);
		vicharViewListViewGap = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),Constant.DEFAULT_DEVICE_HIEGHT , Constant.VERTICAL_LISTVIEW_DEVIDER_HEIGHT_FOR_DEFAULT_DEVICE);
		
				
		vicharParams.setMargins(leftMargin, topMargin, leftMargin, 0);
		
		if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO ){   
			vicharListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		
		// A transparent cache colour hint stops the list painting a solid colour behind its rows
		// while scrolling.
		vicharListView.setCacheColorHint(Color.TRANSPARENT);
		vicharListView.requestFocus(0);
		// The divider height serves as the vertical gap between rows.
		vicharListView.setDividerHeight(vicharViewListViewGap);
		vicharListView.setLayoutParams(vicharParams);
		vicharListView.setAdapter(vicharAdapter);
	}
	
	
	/**
	 * Joins the entries of the chosen category into one HTML string and shows it with the typeface
	 * for the selected language and the title font size. Entries are appended as they are, so any
	 * markup inside them is rendered too. A category other than the two handled leaves the string
	 * empty, which clears the text.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void setCategoryForVichar(int category)
	{
		int  index;
		String currentStr;
		
		vicharInfoTextview.setBackgroundColor(Color.TRANSPARENT);
		
		String vicharStr = "";

		switch(category)
		{
			case Constant.CATEGORY_VICHAR_TILL:
				
				for(index=0;index<PanchangData.getSharedPanchangData().getVicharMoleArrCount();index++)
				{
					currentStr = PanchangData.getSharedPanchangData().getVicharMoleStringForIndex(index);
					
					// Entries styled NORMAL_STYLE are body text followed by a blank line. Any
					// other style becomes a bold heading with a single break, so it sits directly
					// above its text. For example, heading H then body B gives H in bold, one
					// break, B, then two breaks.
					if(PanchangData.getSharedPanchangData().getVicharMoleFontStyleForIndex(index).equals("NORMAL_STYLE"))
					{
						vicharStr = vicharStr + currentStr + "<br /><br />";
					}
					else
					{
						vicharStr = vicharStr + "<b>" + currentStr + "</b><br />";
					}
					
				}
				break;
			case Constant.CATEGORY_VICHAR_LAKSHAN:
				
				for(index=0;index<PanchangData.getSharedPanchangData().getVicharLakshanArrCount();index++)
				{
					currentStr = PanchangData.getSharedPanchangData().getVicharLakshanStringForIndex(index);
					// Lakshan entries carry no style, so each one is plain text separated from the
					// next by a blank line.
					vicharStr = vicharStr + currentStr + "<br /><br />";
				}
				break;
			default:
				break;
		}
		
		// Html.fromHtml turns the break and bold tags into line breaks and bold spans.
		vicharInfoTextview.setText(Html.fromHtml(vicharStr));

		vicharInfoTextview.setTypeface(PanchangData.getSharedPanchangData().getTypefaceFontForLanguageIndex(PanchangData.getSharedPanchangData().selectedLanguage));
		vicharInfoTextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
    	
	}
	
	/**
	 * Marks the selected tab: the given button gets the highlighted font size and a shadow, and
	 * each of the other two is reset to the title size with its shadow removed. All three keep the
	 * same text colour, so size and shadow are the only cue. All three button fields must already
	 * be set.
	 */
	private void setBackgroundAndTextColor(Button button)
	{
		button.setTextColor(Color.parseColor("#5d0606")); 
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getHilightedTextViewFontSize());
		button.setShadowLayer(0.5f, 0, 0.5f, Color.parseColor("#5d0606"));

		if(button != dreamsButton)
		{
			dreamsButton.setTextColor(Color.parseColor("#5d0606"));
			dreamsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
			dreamsButton.setShadowLayer(0f, 0, 0f, Color.TRANSPARENT);
		}
		if(button != molesButton)
		{
			molesButton.setTextColor(Color.parseColor("#5d0606"));
			molesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
			molesButton.setShadowLayer(0f, 0, 0f, Color.TRANSPARENT);
		}
		if(button != lakshanButton)
		{
			lakshanButton.setTextColor(Color.parseColor("#5d0606"));
			lakshanButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
			lakshanButton.setShadowLayer(0f, 0, 0f, Color.TRANSPARENT);
		}
	}
	
	/**
	 * Labels the buttons with category strings 0, 1 and 2, in order for dreams, moles and lakshan,
	 * using the content-string typeface and the unhighlighted title size.
	 */
	private void setVicharCategoryStringForLanguage()
	{
		String spnStr;
		String tllStr;
		String lakshnStr;
		
		spnStr = PanchangData.getSharedPanchangData().getVicharCategoryStringForLanguage(0);
		dreamsButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		dreamsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		dreamsButton.setText(spnStr);
		
		tllStr = PanchangData.getSharedPanchangData().getVicharCategoryStringForLanguage(1);
		molesButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		molesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		molesButton.setText(tllStr);
		
		lakshnStr = PanchangData.getSharedPanchangData().getVicharCategoryStringForLanguage(2);
		lakshanButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		lakshanButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		lakshanButton.setText(lakshnStr);
	}
}
