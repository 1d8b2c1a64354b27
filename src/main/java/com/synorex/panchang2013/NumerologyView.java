/*
 * Shows a form that takes a name and a date of birth, checks both when the Know button is pressed,
 * and then swaps the form for a result panel with the person's number and its description. The
 * constructors only inflate the layout. initNumerologyData must be called next to look up the
 * child views, style them from the shared PanchangData settings and attach the listeners. The
 * chosen date is held in mYear, mMonth and mDay, with the month counted from 0 as Calendar does.
 * The date picker, the reset button and updateDisplay all read or write those fields, and the
 * number is the repeated digit sum of day, month and year.
 */
package com.synorex.panchang2013;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.synorex.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NumerologyView extends LinearLayout  
implements View.OnClickListener, View.OnFocusChangeListener{

	/**
	 * This is the only id that onCreateDialog and onPrepareDialog handle; for any other id,
	 * onCreateDialog returns null.
	 */
	static final int DATE_DIALOG_ID = 0;

	TextView ankDescriptionTextView,ankNameLabelTextView,
	ankDOBLabelTextView;

	EditText editNameTextView,editDOBTextView;

	Button knowButton;

	LinearLayout numerologyLinearLayout;

	RelativeLayout numerologyDialogRelativeLayout;

	/**
	 * The date shown in the DOB field and used for the result. The month is 0-based (January is
	 * 0), so every display and calculation adds 1.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * Today's date, captured when initNumerologyData runs. The reset button restores it, and the
	 * Know button rejects any birth date after it.
	 */
	private int currentMonth;
	private int currentDay;
	private int currentYear;
	/**
	 * A left margin scaled to the screen width. It is applied to the image and both labels, and it
	 * is also passed to the toast helper.
	 */
	int scaledMargin;

	/**
	 * Callback received when the user "picks" a date in the dialog
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener=new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, 
				int monthOfYear, int dayOfMonth) {
			// The month arrives 0-based from DatePicker and is stored that way, matching what
			// Calendar gave at start-up.
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDisplay();
			
		}
	};
	// Used to build the date picker dialog
	Context context;

	public NumerologyView(Context context) {
		super(context);
		this.context = context;
		initComponent(context);
	}
	
	public NumerologyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initComponent(context);
	}
	
	private void initComponent(Context context)
	{
		// The layout is inflated without a parent, so the XML root's layout_ attributes are not
		// applied; addView gives it default LinearLayout params.
		View v=LayoutInflater.from(context).inflate(R.layout.numerology, null,false);
		addView(v);
	}
	/**
	 * Must run once after construction and before any listener fires, because updateDisplay and
	 * the click handlers use the views it assigns.
	 */
	public void initNumerologyData()
	{
		numerologyLinearLayout=(LinearLayout)findViewById(R.id.numerologyLayout);
		numerologyDialogRelativeLayout=(RelativeLayout)findViewById(R.id.numerologyDialogLayout);
		// The background is picked by the screen-size index, the same index used for every image
		// array in this class.
		numerologyDialogRelativeLayout.setBackgroundResource(Constant.POP_UP_DIALOG_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		numerologyLinearLayout.setVisibility(View.VISIBLE);
		numerologyDialogRelativeLayout.setVisibility(View.GONE);
		// One vertical offset, scaled from the default device height, becomes the top margin of
		// both the button row and the input row.
		int scaledVerticalMargin=UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),Constant.DEFAULT_DEVICE_HIEGHT,Constant.TOP_MARGIN_FOR_NUMEROLOGY_FOR_DEFAULT_DEVICE);
		RelativeLayout buttonRelativeLayout=(RelativeLayout)findViewById(R.id.buttonRelativeLayout);
		ViewGroup.MarginLayoutParams layoutButtonParams = (ViewGroup.MarginLayoutParams) buttonRelativeLayout.getLayoutParams();
		layoutButtonParams.topMargin=scaledVerticalMargin;
		LinearLayout editTextLinearLayout=(LinearLayout)findViewById(R.id.editTextLinearLayout);
		ViewGroup.MarginLayoutParams layoutEditTextParams = (ViewGroup.MarginLayoutParams) editTextLinearLayout.getLayoutParams();
		layoutEditTextParams.topMargin=scaledVerticalMargin;
		
		// Both values are scaled from the default device width. scaledWidth gives both labels the
		// same width so the two input rows line up.
		scaledMargin=UIUtils.getScaledHorizontalMargin(
				UIUtils.getDeviceWidth(),
				Constant.DEFAULT_DEVICE_WIDTH, Constant.MARGIN_FOR_NUMEROLOGY_LAYOUT_DEFAULT_DEVICE);
		int scaledWidth=UIUtils.getScaledHorizontalMargin(
				UIUtils.getDeviceWidth(),
				Constant.DEFAULT_DEVICE_WIDTH, Constant.HORIZONTAL_NUMEROLOGY_WIDTH_FOR_TEXTVIEW_FOR_DEFAULT_DEVICE);
		ImageView ankImage=(ImageView)findViewById(R.id.ankImage);
		ankImage.setBackgroundResource(Constant.ANK_NUMEROLOGY_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		//Center Ank Image
		ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(ankImage.getLayoutParams());
		marginParams.setMargins(scaledMargin, 0, 0, 0);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginParams);
		// The id is needed by the RIGHT_OF rule below, which places the description beside the
		// image.
		ankImage.setId(R.id.ankImage);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		ankImage.setLayoutParams(layoutParams);
		editNameTextView=(EditText) findViewById(R.id.ankEditNameTextView);

		editDOBTextView=(EditText)findViewById(R.id.ankEditDOBTextView);
		// Both listeners open the date picker, so tapping the field chooses a date instead of
		// typing one.
		editDOBTextView.setOnFocusChangeListener(this);
		editDOBTextView.setOnClickListener(this);
		
		ankNameLabelTextView = (TextView) findViewById(R.id.ankNameLabelTextView);

		ankDOBLabelTextView = (TextView) findViewById(R.id.ankDOBLabelTextView);

		ankDescriptionTextView = (TextView) findViewById(R.id.ankDecsTextView);
		int ankDescLeftMargin= UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),Constant.DEFAULT_DEVICE_WIDTH, 8);
		RelativeLayout.LayoutParams ankDesclayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		ankDesclayoutParams.addRule(RelativeLayout.RIGHT_OF,ankImage.getId());
		ankDesclayoutParams.setMargins(ankDescLeftMargin,0, 0, 0);
		ankDescriptionTextView.setLayoutParams(ankDesclayoutParams);

		// Two steps: first the fixed width and wrap-content height, then a copy with the scaled
		// left margin, which ends up as the label's final params.
		LinearLayout.LayoutParams ankNameLayoutParams = new LinearLayout.LayoutParams(
				scaledWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
		ankNameLabelTextView.setLayoutParams(ankNameLayoutParams);
		ViewGroup.MarginLayoutParams ankNameParams = new ViewGroup.MarginLayoutParams(ankNameLabelTextView.getLayoutParams());
		ankNameParams.setMargins(scaledMargin, 0, 0, 0);
		LinearLayout.LayoutParams layoutAnkNameParams = new LinearLayout.LayoutParams(ankNameParams);
		ankNameLabelTextView.setLayoutParams(layoutAnkNameParams);
		ankNameLabelTextView.setText(PanchangData.getSharedPanchangData().getNumerologyStringForSelectedlanguage(1));
		ankNameLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSize());
		ankNameLabelTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForPageTitle(RootActivity.rootActivityDelegate));

		LinearLayout.LayoutParams ankDOBLayoutParams = new LinearLayout.LayoutParams(
				scaledWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
		ankDOBLabelTextView.setLayoutParams(ankDOBLayoutParams);
		ViewGroup.MarginLayoutParams ankDOBParams = new ViewGroup.MarginLayoutParams(ankDOBLabelTextView.getLayoutParams());
		ankDOBParams.setMargins(scaledMargin, 0, 0, 0);
		LinearLayout.LayoutParams layoutAnkDOBParams = new LinearLayout.LayoutParams(ankDOBParams);
		ankDOBLabelTextView.setLayoutParams(layoutAnkDOBParams);
		ankDOBLabelTextView.setText(PanchangData.getSharedPanchangData().getNumerologyStringForSelectedlanguage(2));
		ankDOBLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSize());
		ankDOBLabelTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForPageTitle(RootActivity.rootActivityDelegate));

		ankDescriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,  PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		ankDescriptionTextView.setTypeface(PanchangData.getSharedPanchangData().getTypefaceFontForLanguageIndex(
				PanchangData.getSharedPanchangData().selectedLanguage));
		// Only LANGUAGE_ENGLISH gets the English text; every other language gets the second
		// string.
		if(PanchangData.getSharedPanchangData().selectedLanguage == Constant.LANGUAGE_ENGLISH)
			ankDescriptionTextView.setText("Your lucky number is the sum of your date of birth. If this digit that matches your lucky number then you can create the atmosphere of joy for you and your family. The number is generated from your name is called lucky number.");
	
			else
				ankDescriptionTextView.setText("vkidk HkkX;kad vkids tUe dh rkjh[k dk ;ksx gSA ;fn ;g vadh; :i ls vkids HkkX;kad ls esy [kkrk gS] rks vki vius vkSj vius vklikl ds yksxksa ds fy, T;knk [kq'kh dk ekgkSy cuk ldrs gSaA tks vad vkids uke ls mRiUu gksrk gS] mls HkkX; vad dgk tkrk gSA");
		
		knowButton=(Button)findViewById(R.id.knowButton);
		knowButton.setBackgroundResource(Constant.BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		knowButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		knowButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getDefaultFontSize());
		knowButton.setText(PanchangData.getSharedPanchangData().getNumerologyStringForSelectedlanguage(3));
		// Today's date seeds both the selected date and the current* fields, so the form starts at
		// today.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		// display the current date
		updateDisplay();
		currentMonth = c.get(Calendar.MONTH);
		currentDay   = c.get(Calendar.DAY_OF_MONTH);
		currentYear  = c.get(Calendar.YEAR);
		Button resetButton=(Button)findViewById(R.id.resetButton);
		resetButton.setBackgroundResource(Constant.BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		resetButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getDefaultFontSize());
		resetButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		if(PanchangData.getSharedPanchangData().selectedLanguage == Constant.LANGUAGE_HIDNI)
			resetButton.setText("jhlsV");
			else
			resetButton.setText("Reset");
		// Reset clears the name and puts the date back to the one captured above, then refreshes
		// the DOB field.
		resetButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				editNameTextView.setText("");
				mYear = currentYear;
				mMonth = currentMonth;
				mDay = currentDay;
				updateDisplay();
			}
		});
		// The name is checked first, so a future date with no name shows only the name message.
		knowButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Date selectedDate = null;
				Date current = null;
				try {
					// Only the order of the two dates is used. Both strings are built the same
					// way, with the month counted from 1 as the pattern reads it.
					selectedDate = new SimpleDateFormat("yyyy/MM/dd")
							.parse(mYear+"/"+(mMonth+1)+"/"+mDay);
					 current = new SimpleDateFormat("yyyy/MM/dd")
							.parse(currentYear+"/"+(currentMonth+1)+"/"+currentDay);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if(editNameTextView.length()==0){
					String msg;
					if(PanchangData.getSharedPanchangData().selectedLanguage == Constant.LANGUAGE_HIDNI)
					{
						msg = "\u2014i;k uke ntZ djs";
					}
					else
					{
						msg="Please Enter your name";
					}
					UIUtils.showToastMassageForString(msg,scaledMargin);

				}else if(selectedDate.compareTo(current)<=0)
				{
					// compareTo returns 0 for equal dates, so a birth date of today is accepted.
					showNumerologyResult();	
					
				}
				else
				{
					// Reached when the birth date is later than the date captured at
					// initialisation.
					String msg;
					if(PanchangData.getSharedPanchangData().selectedLanguage == Constant.LANGUAGE_HIDNI)
					{
						msg = "\u2014i;k lgh tUe frfFk ntZ djs";
					}
					else
					{
						msg="Please Enter Correct Date of Birth";
					}
					UIUtils.showToastMassageForString(msg,scaledMargin);
				}

			}
		});
	}
	/**
	 * Hides the form, shows the result panel, and fills it from the name field and the held date.
	 * The close button brings the form back.
	 */
	private void showNumerologyResult() {
		numerologyLinearLayout.setVisibility(View.GONE);
		numerologyDialogRelativeLayout.setVisibility(View.VISIBLE);
		RelativeLayout numerologyDialogLayout=(RelativeLayout)numerologyDialogRelativeLayout.findViewById(R.id.numerologyDialogLayout);
		numerologyDialogLayout.setBackgroundResource(Constant.POP_UP_DIALOG_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		TextView getname=(TextView)numerologyDialogRelativeLayout.findViewById(R.id.getname);
		getname.setText(editNameTextView.getEditableText());
		TextView getdob=(TextView)numerologyDialogRelativeLayout.findViewById(R.id.getdob);

		TextView nameTextView=(TextView)numerologyDialogRelativeLayout.findViewById(R.id.nameTextView);
		TextView dobTextView=(TextView)numerologyDialogRelativeLayout.findViewById(R.id.dobTextView);
		ScrollView scrollView = (ScrollView)numerologyDialogRelativeLayout.findViewById(R.id.scroll);
		// setOverScrollMode exists only from API level 9, hence the check against FROYO.
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.FROYO)
			scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		if(PanchangData.getSharedPanchangData().selectedLanguage == Constant.LANGUAGE_HIDNI )
		{
			// A fixed pixel padding, not scaled to the screen, and applied only for Hindi.
			nameTextView.setPadding(25, 5, 0, 0);
			dobTextView.setPadding(25, 5, 0, 0);
		}
		nameTextView.setText(PanchangData.getSharedPanchangData().getNumerologyStringForSelectedlanguage(1));
		nameTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForPageTitle(RootActivity.rootActivityDelegate));
		dobTextView.setText(PanchangData.getSharedPanchangData().getNumerologyStringForSelectedlanguage(2));
		dobTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForPageTitle(RootActivity.rootActivityDelegate));
		// The month is turned into 1 to 12 for both display and the calculation. For example, 25
		// December 1987 shows as 25/12/1987.
		int month=mMonth+1;
		String dobString=mDay+"/"+month+"/"+mYear;
		getdob.setText(dobString);
		int ank=calcutalteNumber(mDay,month,mYear);
		TextView ankText=(TextView)numerologyDialogRelativeLayout.findViewById(R.id.getank);
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.FROYO)
			ankText.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// For a real date calcutalteNumber returns 1 to 9, so arrAnk is 0 to 8. For 25/12/1987 the
		// number is 8, which gives description index 7.
		int arrAnk=ank-1;
		ankText.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		ankText.setText(PanchangData.getSharedPanchangData().getNumerologyDecsForIndex(arrAnk));
		ankText.requestFocus(0);
		// Normal-size screens use their own font size for the description; every other size class
		// uses the default font size.
		if((RootActivity.getCurrentActivity().getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL ){
			ankText.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
		}
		else{
			ankText.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getDefaultFontSize());
		}
		nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		getname.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		dobTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		getdob.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getTitleTextViewFontSize());

		ImageView button = (ImageView) numerologyDialogRelativeLayout.findViewById(R.id.close);
		button.setBackgroundResource(Constant.CLOSE_BUTTON_XML_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
		button.setMinimumHeight(PanchangData.getSharedPanchangData().getImageButtonHeight());
		button.setMinimumWidth(PanchangData.getSharedPanchangData().getImageButtonWidth());
		// A new listener replaces the old one each time the panel is shown. It only swaps the
		// visibility back and keeps the entered data.
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				numerologyLinearLayout.setVisibility(View.VISIBLE);
				numerologyDialogRelativeLayout.setVisibility(View.GONE);
			}
		});


	}
	/**
	 * Adds the decimal digits by taking the last one with %10 and dropping it with /10. For
	 * example, 1987 gives 7 + 8 + 9 + 1 = 25. Zero or a negative input returns 0 because the loop
	 * never runs.
	 */
	public int getSumofDigits(int num)
	{
		int sum=0,i=1,r=num;
		while(r>0)
		{
			i=r%10;
			sum=sum+i;
			r=r/10;
		}
		return sum;
	}
	/**
	 * Adds the digit sums of day, month and year, then folds the total until one digit is left.
	 * For 25/12/1987: 7 + 3 + 25 = 35, then 3 + 5 = 8.
	 */
	public int calcutalteNumber(int date,int month,int year)
	{
		int grandSum=0;
		int d=getSumofDigits(date);
		int m=getSumofDigits(month);
		int y=getSumofDigits(year);

		grandSum=d+m+y;
		//Compute Ank for all the three values together again
		while(true) {
			// Each pass adds the tens to the units. For example, 19 becomes 10 and then 1, and the
			// loop stops once the value is 9 or less.
			if(grandSum>9)
			{
				int x=grandSum%10;//unit
				int tens=grandSum/10;//Tenth
				grandSum=x+tens;
			}else{
				break;
			}
		}
		return grandSum;
	}


	/**
	 * Each call builds a new DatePickerDialog preset to the held date. The listeners in this class
	 * call it directly and show the dialog it returns.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog=null;
		switch (id) {
		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(context,mDateSetListener,mYear, mMonth, mDay);
			break;
		}
		return dialog;
	}

	/**
	 * Moves an existing picker to the held date; ids other than DATE_DIALOG_ID are ignored.
	 */
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case DATE_DIALOG_ID:
			((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
			break;
		}
	}

	// updates the date we display in the TextView
	private void updateDisplay() {

		// Shows day/month/year with the month moved to 1 to 12 and a trailing space. For example,
		// mMonth 11 shows as 25/12/1987.
		editDOBTextView.setText(new StringBuilder()
		.append(mDay).append("/").append(mMonth + 1).append("/")
		.append(mYear).append(" "));
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// In touch mode the first tap on an EditText usually only gives it focus, so the picker is
		// opened here. Taps while the field already has focus go to onClick.
		if (v == editDOBTextView && hasFocus) {
			DatePickerDialog dialog=(DatePickerDialog) onCreateDialog(DATE_DIALOG_ID);
			dialog.show();
		}else if(v==editNameTextView && hasFocus){
			DatePickerDialog dialog=(DatePickerDialog) onCreateDialog(DATE_DIALOG_ID);
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		// Handles taps on the DOB field once it already has focus.
		if (v == editDOBTextView ){
			DatePickerDialog dialog=(DatePickerDialog) onCreateDialog(DATE_DIALOG_ID);
			dialog.show();
		}
	}


}
