/*
 * A LinearLayout that shows festival lists and a detail panel built from the layout it inflates in
 * the constructor. initFestivalData must run after construction, because the list views, panels
 * and buttons stay null until it looks them up and wires three tab buttons. The first two tabs
 * load a religion category into one ListView, and the third shows national holidays in a second
 * ListView. Tapping a festival row hides the list panel and fills a detail panel with the
 * festival's name, asset image and description; its close button reverses the swap. Strings, fonts
 * and scaled sizes all come from the shared PanchangData instance, whose selectedReligion picks
 * the first list shown.
 */
package com.synorex.panchang2013;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.synorex.utils.UIUtils;

import java.io.IOException;
import java.io.InputStream;

public class FestivalView extends LinearLayout
{	

	/**
	 * Kept so the item click listener can open the festival images from the app's assets.
	 */
	Context context;
	ListView festivalListView;
	ListView festivalNationalHolidayListView;
	RelativeLayout festivalDialogRelativeLayout;
	LinearLayout festivalLinearLayout;
	Button hinduButton;
	Button jainButton;
	Button majorFestivalButton;
	/**
	 * Prefix for asset image paths; the click handler appends the image name and ".png", so a name
	 * n resolves to "FestivalImages/n.png".
	 */
	private static final String ASSETS_DIR ="FestivalImages/" ;	

	public FestivalView(Context context)
	{
		super(context);
		this.context = context;
		initComponent(context);
		
	}
	
	public FestivalView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		initComponent(context);
	}
	
	/**
	 * With a null root and attachToRoot false, the layout_ attributes of the XML root are not
	 * applied, so the inflated tree gets default LinearLayout params when addView attaches it.
	 */
	private void initComponent( Context context)
	{
		View v = LayoutInflater.from(context).inflate(R.layout.festival, null, false);
		addView(v);
	}
	
	/**
	 * Subtracts the scaled horizontal margin twice, once for each side, matching the left and
	 * right margins that setFestivalCategory gives the list; for example, a 480 px device with a
	 * scaled margin of 12 gives 456.
	 */
	public int getFestivalViewListViewWidth()
	{
		int width = UIUtils.getDeviceWidth() - UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),Constant.DEFAULT_DEVICE_WIDTH,Constant.HORIZONTAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE) *2;
		return width;
	}
	
	/**
	 * Looks up the child views, shows the list panel with the category list, hides the holiday
	 * list and the detail panel, then styles and wires the tab buttons and highlights one of them.
	 */
	public void initFestivalData()
	{
		this.festivalLinearLayout = (LinearLayout) this.findViewById(R.id.festivalLinearLayout);
		this.festivalDialogRelativeLayout = (RelativeLayout) this.findViewById(R.id.festivalDialogRelativeLayout);
		
		this.festivalListView = (ListView) this.findViewById(R.id.festivalOptinListView);
		this.festivalNationalHolidayListView = (ListView) this.findViewById(R.id.festivalNationalHolidayListView);
		this.festivalListView.setVisibility(View.VISIBLE);
		this.festivalNationalHolidayListView.setVisibility(View.GONE);
		this.festivalLinearLayout.setVisibility(View.VISIBLE);
		this.festivalDialogRelativeLayout.setVisibility(View.GONE);
		
		// Runs before the buttons are looked up, which works because setFestivalCategory only uses
		// the two list views and the two panels found above.
		this.setFestivalCategory(PanchangData.getSharedPanchangData().selectedReligion);
		
		
		
		this.hinduButton = (Button) this.findViewById(R.id.hinduButton);
		// Button labels come from the language-specific religion category strings at indices 0, 1
		// and 2, in that tab order.
		this.hinduButton.setText(PanchangData.getSharedPanchangData().getReligionCategoryForLanguage(0));
		// Each tab takes a start, middle or end background image, picked by the current screen
		// size index.
		this.hinduButton.setBackgroundResource(Constant.TITLE_START_BUTTON_BACKGROUND_IMAGE_ARR[ PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		this.hinduButton.setMinimumHeight(PanchangData.getSharedPanchangData().getTitleButtonBackgroundHeight());
		this.hinduButton.setMinimumWidth(PanchangData.getSharedPanchangData().getTitleButtonBackgroundWidth());
		this.hinduButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		this.hinduButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		this.hinduButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				// Highlights the tapped tab first, then rebuilds the list for the Hindu category.
				setBackgroundAndTextColor((Button)view);	
				setFestivalCategory(Constant.CATEGORY_RELIGION_HINDU);
			}
		 });
		
		this.jainButton = (Button) this.findViewById(R.id.jainButton);
		this.jainButton.setText(PanchangData.getSharedPanchangData().getReligionCategoryForLanguage(1));
		this.jainButton.setBackgroundResource(Constant.TITLE_MID_BUTTON_BACKGROUND_IMAGE_ARR[ PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		this.jainButton.setMinimumHeight(PanchangData.getSharedPanchangData().getTitleButtonBackgroundHeight());
		this.jainButton.setMinimumWidth(PanchangData.getSharedPanchangData().getTitleButtonBackgroundWidth());
		this.jainButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		this.jainButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		this.jainButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				setBackgroundAndTextColor((Button)view);
				setFestivalCategory(Constant.CATEGORY_RELIGION_JAIN);
			}
		 });
		
		this.majorFestivalButton = (Button) this.findViewById(R.id.majorFestivalButton);
		this.majorFestivalButton.setText(PanchangData.getSharedPanchangData().getReligionCategoryForLanguage(2));
		this.majorFestivalButton.setBackgroundResource(Constant.TITLE_END_BUTTON_BACKGROUND_IMAGE_ARR[ PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		this.majorFestivalButton.setMinimumHeight(PanchangData.getSharedPanchangData().getTitleButtonBackgroundHeight());
		this.majorFestivalButton.setMinimumWidth(PanchangData.getSharedPanchangData().getTitleButtonBackgroundWidth());
		this.majorFestivalButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		this.majorFestivalButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		this.majorFestivalButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				setBackgroundAndTextColor((Button)view);
				// Unlike the other two tabs, this one switches to the national holiday list
				// instead of loading a category.
				showNationalHolidayData();
			}
		 });
		
		// Any selectedReligion other than the Hindu constant highlights the Jain tab; the major
		// festival tab is never highlighted at start.
		if(PanchangData.getSharedPanchangData().selectedReligion == Constant.CATEGORY_RELIGION_HINDU)
		{
			this.setBackgroundAndTextColor(this.hinduButton);
		}else
		{
			this.setBackgroundAndTextColor(this.jainButton);
		}
	}
	/**
	 * Gives the passed button the highlight look (a darker colour, the highlighted font size and a
	 * small shadow) and resets every other tab to the normal colour, the title font size and no
	 * shadow. It needs all three button fields assigned; a button that is not one of them leaves
	 * all three reset.
	 */
	private void setBackgroundAndTextColor(Button button)
	{
		button.setTextColor(Color.parseColor("#340000"));
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getHilightedTextViewFontSize());
		button.setShadowLayer(0.5f, 0, 0.5f, Color.parseColor("#5d0606"));
		if( button != this.hinduButton)
		{
			this.hinduButton.setTextColor(Color.parseColor("#5d0606"));
			this.hinduButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
			this.hinduButton.setShadowLayer(0f, 0,0,Color.TRANSPARENT);
		}
		if( button != this.jainButton)
		{
			this.jainButton.setTextColor(Color.parseColor("#5d0606"));
			this.jainButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
			this.jainButton.setShadowLayer(0f, 0,0,Color.TRANSPARENT);
		}
		if( button != this.majorFestivalButton)
		{
			this.majorFestivalButton.setTextColor(Color.parseColor("#5d0606"));
			this.majorFestivalButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
			this.majorFestivalButton.setShadowLayer(0f, 0,0,Color.TRANSPARENT);
		}
	}
	/**
	 * Shows the festival list for the given category and hides the holiday list. It builds a new
	 * adapter from that category's keys and applies margins and a divider scaled to the device. It
	 * then installs a click handler that captures the category, so a row position is looked up in
	 * the same category the list shows.
	 */
	private void setFestivalCategory(final int category)
	{
		this.festivalListView.setVisibility(View.VISIBLE);
		this.festivalNationalHolidayListView.setVisibility(View.GONE);
		FestivalAdapter festivalAdapter = new FestivalAdapter(RootActivity.rootActivityDelegate, category,PanchangData.getSharedPanchangData().getFestivalCategoryKeys(category),this);
		LinearLayout.LayoutParams festivalListViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		final int horizontalMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),Constant.DEFAULT_DEVICE_WIDTH,Constant.HORIZONTAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE);
		final int verticalMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),Constant.DEFAULT_DEVICE_HIEGHT,Constant.VERTICAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE);
		final int dividerHeight = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),Constant.DEFAULT_DEVICE_HIEGHT,Constant.VERTICAL_LISTVIEW_DEVIDER_HEIGHT_FOR_DEFAULT_DEVICE);
		
		this.festivalListView.setDividerHeight(dividerHeight);
		festivalListViewParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
		// setOverScrollMode exists only from API level 9, the first level above FROYO, so older
		// devices skip it.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
		{
			festivalListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		// A transparent cache colour hint keeps the list from drawing a solid background behind
		// rows while it scrolls.
		this.festivalListView.setCacheColorHint(Color.TRANSPARENT);
		// requestFocus(0) passes 0 as the focus direction.
		this.festivalListView.requestFocus(0);
		this.festivalListView.setLayoutParams(festivalListViewParams);
		this.festivalListView.setAdapter(festivalAdapter);
		this.festivalListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
			{
				// Hides the list panel and shows the detail panel in its place; the list keeps its
				// adapter, so closing the panel restores it unchanged.
				festivalLinearLayout.setVisibility(View.GONE);
				festivalDialogRelativeLayout.setVisibility(View.VISIBLE);

				// Design values of 10, 14 and 55 units are scaled by device height against the
				// default device height.
				final int btnMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),Constant.DEFAULT_DEVICE_HIEGHT,10);
				final int topMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),Constant.DEFAULT_DEVICE_HIEGHT,14);
				final int rightMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),Constant.DEFAULT_DEVICE_HIEGHT,55);
				
				// The tapped row's position is passed as-is as the index into the category's
				// festival data.
				final String festivalNameText = PanchangData.getSharedPanchangData().getFestivalInfoForIndex(category, position, "FestivalName");
				TextView festivalTitleTextView = (TextView)festivalDialogRelativeLayout.findViewById(R.id.festivalTitleTextView);
				
				festivalTitleTextView.setText(festivalNameText);
				festivalTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDialogTitleTextViewFontSize());
				festivalTitleTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
				festivalTitleTextView.setTextColor(Color.parseColor("#5d0606"));
				festivalTitleTextView.setShadowLayer(0.5f, 0, 0.5f, Color.parseColor("#5d0606"));

				// Sets the id again; the BELOW rule for the image frame refers to this id.
				festivalTitleTextView.setId(R.id.festivalTitleTextView);
				
				((ViewGroup.MarginLayoutParams) festivalTitleTextView.getLayoutParams()).topMargin = topMargin;
				((ViewGroup.MarginLayoutParams) festivalTitleTextView.getLayoutParams()).rightMargin = rightMargin;
				
				// The image frame is a square of 50 width units scaled to the device, centred
				// horizontally below the title, with a scaled 5-unit gap above and below.
				final int sideMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),Constant.DEFAULT_DEVICE_HIEGHT,5);
				final int borderwidth = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),Constant.DEFAULT_DEVICE_WIDTH,50);
				final int borderheight = borderwidth;
				RelativeLayout.LayoutParams festivalImageborderParams = new RelativeLayout.LayoutParams(borderwidth,borderheight);
				
				festivalImageborderParams.setMargins(0, sideMargin, 0, sideMargin);
				festivalImageborderParams.addRule(RelativeLayout.BELOW, festivalTitleTextView.getId());
				festivalImageborderParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				
				RelativeLayout festivalDescFrameLayout = (RelativeLayout)festivalDialogRelativeLayout.findViewById(R.id.festivalDescFrameLayout);
				festivalDescFrameLayout.setLayoutParams(festivalImageborderParams);
				// The image is a 46-unit scaled square centred in the 50-unit frame, so about 2
				// units of the frame show on each side.
				final int imagewidth = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),Constant.DEFAULT_DEVICE_WIDTH,46);
				final int imageheight = imagewidth;
				ImageView awatarImageView = (ImageView) festivalDialogRelativeLayout.findViewById(R.id.festivalDecsImageView);
				
				RelativeLayout.LayoutParams festivalImageParams = new RelativeLayout.LayoutParams(imagewidth,imageheight);
				festivalImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				festivalImageParams.addRule(RelativeLayout.CENTER_VERTICAL);
				festivalImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				awatarImageView.setLayoutParams(festivalImageParams);

				
				final int imgMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),Constant.DEFAULT_DEVICE_HIEGHT,10);
				
				// The image name is looked up by the same category and position as the title.
				String imgFilePath = ASSETS_DIR + PanchangData.getSharedPanchangData().getFestivalImageNameForIndex(category, position, "FestivalImg") + ".png";
				
				// If opening or reading the asset throws IOException, the trace is printed and the
				// image view keeps whatever bitmap it last showed.
				try {
					 InputStream ims = context.getResources().getAssets().open(imgFilePath);
					 Bitmap bitmap = BitmapFactory.decodeStream(ims);
					 ims.close();
					  awatarImageView.setImageBitmap(bitmap);
				}
				catch(IOException ex) 
				{
					ex.printStackTrace();
				}
				
				TextView festivalDetailTextView = (TextView)festivalDialogRelativeLayout.findViewById(R.id.festivalDesciptionTextView);

				// The description font follows the selected language, while the title uses the
				// fixed content font.
				festivalDetailTextView.setText(PanchangData.getSharedPanchangData().getFestivalInfoForIndex(category, position, "FestivalDesc"));
				festivalDetailTextView.setTypeface(PanchangData.getSharedPanchangData().getTypefaceFontForLanguageIndex(PanchangData.getSharedPanchangData().selectedLanguage));
				festivalDetailTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());

				// Clicks and long clicks are turned off on the description text.
				festivalDetailTextView.setClickable(false);
				festivalDetailTextView.setLongClickable(false);
				((ViewGroup.MarginLayoutParams) festivalDetailTextView.getLayoutParams()).bottomMargin = imgMargin;
				
				ScrollView scrollview = (ScrollView)festivalDialogRelativeLayout.findViewById(R.id.scroll);
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
				{
					scrollview.setOverScrollMode(View.OVER_SCROLL_NEVER);
				}
				// Scrolls back to the top so a newly opened festival does not start at the
				// previous one's scroll offset.
				scrollview.scrollTo(0, 0);
				// The 20-unit left margin is scaled by device width against the default device
				// width.
				final int scaledLeftMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceWidth(),Constant.DEFAULT_DEVICE_WIDTH,20);
				((ViewGroup.MarginLayoutParams) scrollview.getLayoutParams()).leftMargin = scaledLeftMargin;
				
				// The close button is restyled and given a new listener on every row tap, which
				// replaces the previous one.
				ImageButton closeButton = (ImageButton)festivalDialogRelativeLayout.findViewById(R.id.closeImageButton);
				closeButton.setBackgroundResource(Constant.CLOSE_BUTTON_XML_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
				closeButton.setMinimumHeight(PanchangData.getSharedPanchangData().getImageButtonHeight());
				closeButton.setMinimumWidth(PanchangData.getSharedPanchangData().getImageButtonWidth());
				((ViewGroup.MarginLayoutParams) closeButton.getLayoutParams()).rightMargin = btnMargin;
				((ViewGroup.MarginLayoutParams) closeButton.getLayoutParams()).topMargin = btnMargin;
				closeButton.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View view) 
					{
						// Reverses the panel swap made when the row was tapped.
						festivalLinearLayout.setVisibility(View.VISIBLE);
						festivalDialogRelativeLayout.setVisibility(View.GONE);
					}
				});
				
			} 
		});	
	}
	
	/**
	 * Mirrors setFestivalCategory for the national holiday list. It takes its activity from
	 * RootActivity.getCurrentActivity, marks the list not clickable and sets no item listener, so
	 * holiday rows never open the detail panel. Each tap of the tab builds a new adapter.
	 */
	private void showNationalHolidayData()
	{
		this.festivalListView.setVisibility(View.GONE);
		this.festivalNationalHolidayListView.setVisibility(View.VISIBLE);
		NationalHolidayAdapter nationalHolidayAdapter = new NationalHolidayAdapter(RootActivity.getCurrentActivity(),PanchangData.getSharedPanchangData().getNationalHolidayKeys(),this);
		LinearLayout.LayoutParams festivalListViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		final int horizontalMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),Constant.DEFAULT_DEVICE_WIDTH,Constant.HORIZONTAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE);
		final int verticalMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),Constant.DEFAULT_DEVICE_HIEGHT,Constant.VERTICAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE);
		final int dividerHeight = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),Constant.DEFAULT_DEVICE_HIEGHT,Constant.VERTICAL_LISTVIEW_DEVIDER_HEIGHT_FOR_DEFAULT_DEVICE);
		
		this.festivalNationalHolidayListView.setDividerHeight(dividerHeight);
		festivalListViewParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
		{
			festivalNationalHolidayListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		this.festivalNationalHolidayListView.setCacheColorHint(Color.TRANSPARENT);
		this.festivalNationalHolidayListView.requestFocus(0);
		this.festivalNationalHolidayListView.setClickable(false);
		this.festivalNationalHolidayListView.setLayoutParams(festivalListViewParams);
		this.festivalNationalHolidayListView.setAdapter(nationalHolidayAdapter);
	}
}
