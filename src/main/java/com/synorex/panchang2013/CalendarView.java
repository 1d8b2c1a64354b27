package com.synorex.panchang2013;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synorex.utils.UIUtils;

import java.util.Calendar;
import java.util.Set;

/**
 * Calendar screen built from R.layout.calendar. Most fields stay null until initCalendarData()
 * runs, so call it once after construction and before any refresh.
 */
public class CalendarView extends LinearLayout 
{
	// Components
	public Calendar calendar;
	public CalendarAdapter adapter;
	public Handler handler;

    TextView selectedDate;
    
    ImageView nextDayArrow;
	ImageView previousDayArrow;
	
	LinearLayout calendarGridViewLinearLayout;
	LinearLayout panchangDialogLinearLayout;
	
	TextView currentEnglishMonthTextView;
	TextView hindiMonthTextView;
	TextView samvatTextView;

	int scaledTitleMargin;
	
	String dayStr;
	
	String currentmonthYearStr;
	
	String[] currentSplitedMonthYrStr;
	
	
	int currentDayIndex;
	
	int currentMonthIndex;
	
	// Variables
	private int calendarMonthIndex;

	TextView date;
	
	// Context
	private Context context;

	public CalendarView(Context context) 
	{
		super(context);
		
		this.context = context;
		
		initComponent(context);
	}
	
	public CalendarView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		
		this.context = context;
		
		initComponent(context);
	}
	
	private void initComponent(Context ctx)
	{	
		LayoutInflater mInflater = LayoutInflater.from(ctx);
        // Inflated with no parent, so the layout root's own layout_ attributes are dropped and
        // addView gives it default LinearLayout params.
        View v = mInflater.inflate(R.layout.calendar, null, false);
        addView(v);
    }
	
	// Method for init the calendar data
	public void initCalendarData()
	{
		// Title bar layout for generic popup
		RelativeLayout titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.genericTitleBarRelativeLayout);
		
		scaledTitleMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.TITLE_MARGIN_FOR_DEFAULT_DEVICE);
		
		int scaledTitleHeight = UIUtils.getScaledHeight(UIUtils.getImageWidthForImageID(R.drawable.generictitlebar), UIUtils.getImageHeightForImageID(R.drawable.generictitlebar), 
				UIUtils.getDeviceWidth());
		
		// Layout for title bar layout
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.getDeviceWidth(), scaledTitleHeight);
		
		// Set id
		titleBarRelativeLayout.setId(R.id.genericTitleBarRelativeLayout);
		
		// Set background drawable
		titleBarRelativeLayout.setBackgroundResource(Constant.GENERIC_TITLE_BAR_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		
		lp.gravity = Gravity.CENTER_HORIZONTAL;

		// The new params must be set before the margins below. The casts then reach this lp
		// object, which is a MarginLayoutParams, and margins written earlier would be lost when
		// the params are replaced.
		titleBarRelativeLayout.setLayoutParams(lp);
		
		((MarginLayoutParams) titleBarRelativeLayout.getLayoutParams()).leftMargin = scaledTitleMargin;
		((MarginLayoutParams) titleBarRelativeLayout.getLayoutParams()).rightMargin = scaledTitleMargin;
		
		// Set previous month button
		ImageView previousMonthButton = (ImageView) findViewById(R.id.genericLeftButtonImageView);
		previousMonthButton.setBackgroundResource(Constant.GENERIC_LEFT_BUTTON_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
	
		((MarginLayoutParams) previousMonthButton.getLayoutParams()).leftMargin = scaledTitleMargin;
		((MarginLayoutParams) previousMonthButton.getLayoutParams()).topMargin = 2;
		((MarginLayoutParams) previousMonthButton.getLayoutParams()).bottomMargin = 2;
		
		// Set next month button
		ImageView nextMonthButton = (ImageView) findViewById(R.id.genericRightButtonImageView);
		nextMonthButton.setBackgroundResource(Constant.GENERIC_RIGHT_BUTTON_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
	
		((MarginLayoutParams) nextMonthButton.getLayoutParams()).rightMargin = scaledTitleMargin + 2;
		((MarginLayoutParams) nextMonthButton.getLayoutParams()).topMargin = 2;
		((MarginLayoutParams) nextMonthButton.getLayoutParams()).bottomMargin = 2;
		
		// Samvat text view
		samvatTextView = (TextView) findViewById(R.id.samvatTextView);
		
		int scaledTextTitleMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.CALENDAR_TITLE_MARGIN_FOR_DEFAULT_DEVICE);
		
		// Set font name
		samvatTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		samvatTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		
		// Hindi month text view
		hindiMonthTextView = (TextView) findViewById(R.id.hindiMonthTextView);

		((MarginLayoutParams) samvatTextView.getLayoutParams()).rightMargin = scaledTextTitleMargin;
		
		// Fetch the layout for day bar
		LinearLayout dayBarLayout = (LinearLayout) findViewById(R.id.dayBarLayout);
		
		int scaledDayBarHeight = UIUtils.getScaledHeight(UIUtils.getImageWidthForImageID(R.drawable.daybar), UIUtils.getImageHeightForImageID(R.drawable.daybar), 
									UIUtils.getDeviceWidth());
		
		// Layout for day bar layout
		LinearLayout.LayoutParams dayBarLayoutParam = new LinearLayout.LayoutParams(UIUtils.getDeviceWidth(), scaledDayBarHeight);
		
		// Set background drawable
		dayBarLayout.setBackgroundResource(Constant.DAY_BAR_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		
		// Set parameter
		dayBarLayout.setLayoutParams(dayBarLayoutParam);
		
		// Set day name for current selected language
		setDayNameTextString();
		
		// Init calendar object, dates after 2013 fall back to December 2013
		calendar = Calendar.getInstance();
		// Any year after 2013 moves the calendar to 1 December 2013 (month 11, zero-based);
		// otherwise the calendar stays on today.
		if (calendar.get(Calendar.YEAR) > Integer.parseInt(Constant.KEY_CURRENT_CALENDAR_YEAR))
			calendar.set(Integer.parseInt(Constant.KEY_CURRENT_CALENDAR_YEAR), Calendar.DECEMBER, 1);
		else
			calendar = Calendar.getInstance();
		
		// Current month
		calendarMonthIndex = calendar.get(Calendar.MONTH);

		// Create and set adapter
		adapter = new CalendarAdapter(RootActivity.rootActivityDelegate, calendar);
				
		GridView gridview = (GridView) findViewById(R.id.gridview);
		// Above FROYO means API 9 and up. setOverScrollMode does not exist below that and would
		// throw NoSuchMethodError.
		if( Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO ) 
		{
            // Grid view, change the overscroll mode to never for versions 2.3 and above.
            gridview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        
		gridview.setAdapter(adapter);
		
		currentEnglishMonthTextView = (TextView) findViewById(R.id.currentMonthTextView);
		((MarginLayoutParams) currentEnglishMonthTextView.getLayoutParams()).leftMargin = scaledTextTitleMargin;
		
		WebView panchangResultWebView = (WebView) findViewById(R.id.panchangResultWebView);
		
		if( Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO ) 
		{
            // Web view, change the overscroll mode to never for versions 2.3 and above.
			panchangResultWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
		
		// The web view is preloaded with the data for "01" / "Jan 2013" before any date is picked.
		String str = PanchangData.getSharedPanchangData().getXMLParseedDataForSelectedDate("01", "Jan 2013", RootActivity.rootActivityDelegate);
		
		// The HTML comes in as a Java string and is declared as UTF-8 text/html. Non-ASCII
		// panchang text depends on this encoding argument.
		panchangResultWebView.loadDataWithBaseURL("fake-url", str, "text/html", "UTF-8", null);    
        
		calendarGridViewLinearLayout = (LinearLayout) findViewById(R.id.gridViewLinearLayout);
		
		panchangDialogLinearLayout = (LinearLayout) findViewById(R.id.panchangDialogLinearLayout);

		// Set calendar grid view visible
		calendarGridViewLinearLayout.setVisibility(View.VISIBLE);
		// The grid and the day dialog are never shown together. Every path below sets both views.
		panchangDialogLinearLayout.setVisibility(View.GONE);
		
		nextDayArrow = (ImageView)panchangDialogLinearLayout.findViewById(R.id.popupRightArrowImageView);
		nextDayArrow.setBackgroundResource(Constant.POPUP_RIGHT_ARROW_XML_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		nextDayArrow.setMinimumHeight(PanchangData.getSharedPanchangData().getImageButtonHeight());
		nextDayArrow.setMinimumWidth(PanchangData.getSharedPanchangData().getImageButtonWidth());
		
		previousDayArrow = (ImageView)panchangDialogLinearLayout.findViewById(R.id.popupLeftArrowImageView);
		previousDayArrow.setBackgroundResource(Constant.POPUP_LEFT_ARROW_XML_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		previousDayArrow.setMinimumHeight(PanchangData.getSharedPanchangData().getImageButtonHeight());
		previousDayArrow.setMinimumWidth(PanchangData.getSharedPanchangData().getImageButtonWidth());
		
		// Register listener for grid view
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
			{
				// Only cells that hold this text view with a non-empty day are treated as dates.
				// Blank cells pad the grid and are ignored.
				selectedDate = (TextView)v.findViewById(R.id.currentDateTextView);
				
				// instanceof is also false for null, so a cell without this view does nothing.
				if((selectedDate instanceof TextView) && !selectedDate.getText().equals("")) 
				{ 
					// Show the panchang dialog
					calendarGridViewLinearLayout.setVisibility(View.GONE);
					panchangDialogLinearLayout.setVisibility(View.VISIBLE);
					
					dayStr = selectedDate.getText().toString();
					
					currentmonthYearStr = currentEnglishMonthTextView.getText().toString();
					
					
					currentSplitedMonthYrStr = currentmonthYearStr.split(" ");

					
					// The day arrows may have moved the calendar to another month while the dialog
					// was open. This puts it back on the month the grid shows before the day is
					// read.
					calendar.set(Calendar.MONTH, calendarMonthIndex);

					// The cell text must be plain digits, or parseInt throws
					// NumberFormatException.
					currentDayIndex = Integer.parseInt(dayStr);
					currentMonthIndex = calendar.get(Calendar.MONTH);
					
					// The shared month index is updated every time the dialog's month changes.
					PanchangData.getSharedPanchangData().calendarCurrentMonthIndex = currentMonthIndex;
					
					setCalendarPanchangDataDialogForCurrentDate(dayStr, currentmonthYearStr);
					
					// Set the close button
					ImageView closeButton = (ImageView)panchangDialogLinearLayout.findViewById(R.id.close);
					closeButton.setBackgroundResource(Constant.CLOSE_BUTTON_XML_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
					closeButton.setMinimumHeight(PanchangData.getSharedPanchangData().getImageButtonHeight());
					closeButton.setMinimumWidth(PanchangData.getSharedPanchangData().getImageButtonWidth());

					// The listeners are replaced on each cell click. They read fields rather than
					// captured locals, so they always see the latest day and month.
					closeButton.setOnClickListener(new OnClickListener()
					{
						public void onClick(View v)
						{
							// Set calendar grid view visible
							calendarGridViewLinearLayout.setVisibility(View.VISIBLE);
							panchangDialogLinearLayout.setVisibility(View.GONE);
						}
					});
					
					// Set event for next day arrow
					nextDayArrow.setOnClickListener(new OnClickListener()
					{
						public void onClick(View v)
						{
							// The limit depends on the calendar's current month. For February 2013
							// it is 28, so moving on from the 28th goes to day 1 of the next
							// month.
							if(currentDayIndex < calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
							{
								currentDayIndex++;
							}
							else
							{
								currentDayIndex = 1;
								currentMonthIndex++;   
								
								PanchangData.getSharedPanchangData().calendarCurrentMonthIndex = currentMonthIndex;

								// Move the calendar to the next month
								calendar.set(Calendar.MONTH, currentMonthIndex);
								
								// Fetch the month name for the new month
								currentSplitedMonthYrStr[0] = PanchangData.getSharedPanchangData().getHoroscopeMonthStringForLanguage(currentMonthIndex);
								// The title is rebuilt as "<month name> <part [1]>". Index [1] is
								// the year from the split of a "<month> 2013" title, so the title
								// must keep that two-part form.
								currentmonthYearStr = currentSplitedMonthYrStr[0] + " " + currentSplitedMonthYrStr[1];
							}
							
							// Make sure that previous arrow is always visible
							previousDayArrow.setVisibility(View.VISIBLE);

							dayStr = Integer.toString(currentDayIndex);
							
							setCalendarPanchangDataDialogForCurrentDate(dayStr, currentmonthYearStr);
							
							// Check if current date is last date of current year
							setNextDayArrowForLastDayOfYear();
						}
					});
					
					// Set event for previous day arrow
					previousDayArrow.setOnClickListener(new OnClickListener()
					{
						public void onClick(View v)
						{
							// Check if current day index is more than one then decrese day index otherwise
							// calculate date and current month
							if(currentDayIndex > calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
							{
								currentDayIndex--;
							}
							else
							{
								currentMonthIndex--;
								
								// Move the calendar to the previous month
								calendar.set(Calendar.MONTH, currentMonthIndex);
								
								// Set the current day index to maximum date valur for calendar instance
								currentDayIndex = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
								
								PanchangData.getSharedPanchangData().calendarCurrentMonthIndex = currentMonthIndex;

								// Fetch the month name for the new month
								currentSplitedMonthYrStr[0] = PanchangData.getSharedPanchangData().getHoroscopeMonthStringForLanguage(currentMonthIndex);
								currentmonthYearStr = currentSplitedMonthYrStr[0] + " " + currentSplitedMonthYrStr[1];
							}
							
							// Make sure that next arrow is always visible
							nextDayArrow.setVisibility(View.VISIBLE);	
							
							dayStr = Integer.toString(currentDayIndex);
							
							setCalendarPanchangDataDialogForCurrentDate(dayStr, currentmonthYearStr);
							
							// Check if current date is first date of current year
							setPriviousDayArrowForFirstDayOfYear();
						}
					});
					
					// Check if current date is last date of current year
					setNextDayArrowForLastDayOfYear();
					
					// Both arrows are re-evaluated for the clicked date, for example hiding the
					// previous arrow on 1 January.
					setPriviousDayArrowForFirstDayOfYear();
				}
			}
		});

		// Handler for calendar
		handler = new Handler();
		// The festival update is posted, so it runs after the current layout work. It reads
		// calendarMonthIndex when it runs, not when it is posted.
		handler.post(calendarUpdater);

		// Refresh calendar months with new data
		refreshCalendarForMonth();
		
		// Fetch the hindi month name
		getHindiMonthName();
		
		previousMonthButton.setVisibility(View.VISIBLE);
		nextMonthButton.setVisibility(View.VISIBLE);
		
		// Check if current month is first month of year
		if(calendar.get(Calendar.MONTH) == calendar.getActualMinimum(Calendar.MONTH))
		{
			previousMonthButton.setVisibility(View.GONE);
		}

		// Check if current month is last month of year
		if(calendar.get(Calendar.MONTH) == calendar.getActualMaximum(Calendar.MONTH))
		{
			nextMonthButton.setVisibility(View.GONE);
		}
		
		// Previous month button
		previousMonthButton.setOnClickListener(new OnClickListener() 
		{
            public void onClick(View v)
			{
            	// The guard keeps the index from going below the first month even if the button is
            	// clicked while hidden.
            	if(calendarMonthIndex != calendar.getActualMinimum(Calendar.MONTH))
            	{
            		// Decrease the calendar month code
                	calendarMonthIndex--;

                	// Set new month for calendar
                	calendar.set(Calendar.MONTH, calendarMonthIndex);

                	// Refresh calendar data with new month
                	refreshCalendarForMonth();
                	
                	// Fetch the hindi month name
            		getHindiMonthName();
            		
            		if(calendar.get(Calendar.MONTH) == calendar.getActualMinimum(Calendar.MONTH))
                	{
                		previousMonthButton.setVisibility(View.GONE);
                	}
            	}
        		
        		// After moving back, a later month always exists, so the next button is shown
        		// again. Any open day dialog is closed.
        		nextMonthButton.setVisibility(View.VISIBLE);
        		
        		calendarGridViewLinearLayout.setVisibility(View.VISIBLE);
        		panchangDialogLinearLayout.setVisibility(View.GONE);
            }

        });
		
		// Next month button
		nextMonthButton.setOnClickListener(new OnClickListener() 
		{
            public void onClick(View v) 
			{
            	// The guard stops the index from passing the last month.
            	if(calendarMonthIndex != calendar.getActualMaximum(Calendar.MONTH))
            	{
            		calendarMonthIndex++;   
                
            		// Set new month
            		calendar.set(Calendar.MONTH, calendarMonthIndex);

            		// Refresh calendar months with new data
                	refreshCalendarForMonth();
                
                	// Fetch the hindi month name
            		getHindiMonthName();
            		
            		if(calendar.get(Calendar.MONTH) == calendar.getActualMaximum(Calendar.MONTH))
            		{
            			nextMonthButton.setVisibility(View.GONE);
                	}
            	}
            	
            	// After moving forward, an earlier month always exists, so the previous button is
            	// shown again.
            	previousMonthButton.setVisibility(View.VISIBLE);
            	
            	calendarGridViewLinearLayout.setVisibility(View.VISIBLE);
        		panchangDialogLinearLayout.setVisibility(View.GONE);
            }

        });
	}
	
	// Method for set the previous day arrow image
	private void setPriviousDayArrowForFirstDayOfYear()
	{
		// Check if current date is first day of year
		if(currentDayIndex == 1 && currentMonthIndex == Calendar.JANUARY)
		{
			previousDayArrow.setVisibility(View.GONE);
		}
		else
		{
			previousDayArrow.setVisibility(View.VISIBLE);
		}	
	}
	
	// Method for set the next day arrow image
	private void setNextDayArrowForLastDayOfYear()
	{
		// Check if current date is last day of year
		if(currentDayIndex == 31 && currentMonthIndex == Calendar.DECEMBER)
		{
			nextDayArrow.setVisibility(View.GONE);
		}
		else
		{
			nextDayArrow.setVisibility(View.VISIBLE);
		}						
	}
	
	/**
	 * The festival dates for calendarMonthIndex are pushed into the adapter, which then redraws.
	 */
	public Runnable calendarUpdater = new Runnable() 
	{
        public void run() 
		{
        	// Fetch the current month festival date set
        	Set<String> currentmonthFestSet = PanchangData.getSharedPanchangData().getVratTyoharDateSetForMonthIndex(calendarMonthIndex);
        	
        	// Set the festival date information
        	adapter.setItems(currentmonthFestSet);
        	
			adapter.notifyDataSetChanged();
        }
	};
	
	// Method for refresh the calendar data
	public void refreshCalendarForMonth() 
	{
		// The day cells are rebuilt first. The festival set is then applied by the posted updater,
		// which overwrites the adapter's items for the same month.
		adapter.refreshDays();
		adapter.notifyDataSetChanged();
        handler.post(calendarUpdater);
        
        // Set font family and size for current month label
		currentEnglishMonthTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		currentEnglishMonthTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		
		// The title is always "<month name> 2013". The split at the cell click relies on the
		// single space before the year.
		String mnthStr = PanchangData.getSharedPanchangData().getHoroscopeMonthStringForLanguage(calendarMonthIndex) + " " + Constant.KEY_CURRENT_CALENDAR_YEAR;
		currentEnglishMonthTextView.setText(mnthStr);
	}
	
	// Method for get the hindi month name
	private void getHindiMonthName()
	{
		hindiMonthTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		hindiMonthTextView.setText(PanchangData.getSharedPanchangData().getCalendarHindiMonthStringForLanguage(calendarMonthIndex));
		hindiMonthTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	
		// The samvat label is looked up per month, so it follows month navigation.
		samvatTextView.setText(PanchangData.getSharedPanchangData().getVikramSamvatYear(calendarMonthIndex));
	}
	
	// Method for set the calendar panchang data dialog for current date
	private void setCalendarPanchangDataDialogForCurrentDate(String currentDay, String currentMonthYr)
	{	
		// This method reads the dayStr and currentmonthYearStr fields, not its parameters, so
		// callers must update those fields first.
		String dayStr = this.dayStr;
		// The shared selected day is set before the data lookup below.
		PanchangData.getSharedPanchangData().currentSelectedDayStr = this.dayStr;
		
		String currentmonthYearStr = this.currentmonthYearStr;
		
		// Set the date title
		String clickedDate = dayStr +" "+ currentmonthYearStr;
		
		TextView currentDateTextView = (TextView)panchangDialogLinearLayout.findViewById(R.id.currentDateTextView);
		currentDateTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		currentDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDialogTitleTextViewFontSize());
		currentDateTextView.setText(clickedDate);
		
		WebView panchangResultWebView = (WebView) findViewById(R.id.panchangResultWebView);
		
		// Fetch the relevent data for selected date
		String htmlStr = PanchangData.getSharedPanchangData().getXMLParseedDataForSelectedDate(dayStr, currentmonthYearStr, RootActivity.rootActivityDelegate);
		// A fully transparent background lets the dialog's own background show behind the HTML.
		panchangResultWebView.setBackgroundColor(Color.TRANSPARENT);
				
		// Tablets get larger web text. Everything else uses the normal size.
		if (UIUtils.isTablet(context))
			panchangResultWebView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
		else
			panchangResultWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		
		// For UTF-8 string, use character set name and encoding value properly as per data string
		panchangResultWebView.loadDataWithBaseURL("fake-url", htmlStr, "text/html", "UTF-8", null);  
	}
	 
	// Method for assign the day name string to day name text view
	private void setDayNameTextString()
	{
		TextView sundayTextView = (TextView) findViewById(R.id.sundayTextVIew);
		TextView mondayTextView = (TextView) findViewById(R.id.mondayTextVIew);
		TextView tuesdayTextView = (TextView) findViewById(R.id.tuesdayTextVIew);
		TextView wednesdayTextView = (TextView) findViewById(R.id.wednesdayTextVIew);
		TextView thrusdayTextView = (TextView) findViewById(R.id.thrusdayTextVIew);
		TextView fridayTextView = (TextView) findViewById(R.id.fridayTextVIew);
		TextView saturdayTextView = (TextView) findViewById(R.id.saturTextVIew);
		
		// Language day indices 0 to 6 go to the Sunday-to-Saturday views in that order.
		sundayTextView.setText(PanchangData.getSharedPanchangData().getDayStringForLanguage(0));
		mondayTextView.setText(PanchangData.getSharedPanchangData().getDayStringForLanguage(1));
		tuesdayTextView.setText(PanchangData.getSharedPanchangData().getDayStringForLanguage(2));
		wednesdayTextView.setText(PanchangData.getSharedPanchangData().getDayStringForLanguage(3));
		thrusdayTextView.setText(PanchangData.getSharedPanchangData().getDayStringForLanguage(4));
		fridayTextView.setText(PanchangData.getSharedPanchangData().getDayStringForLanguage(5));
		saturdayTextView.setText(PanchangData.getSharedPanchangData().getDayStringForLanguage(6));
		
		sundayTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		mondayTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		tuesdayTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		wednesdayTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		thrusdayTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		fridayTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		saturdayTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		
		sundayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		mondayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		tuesdayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		wednesdayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		thrusdayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		fridayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		saturdayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	}
}
