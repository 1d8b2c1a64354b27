/*
 * Runs the app's single screen: a splash sequence, a horizontal menu of twelve labels, and a frame
 * that shows one content view at a time. onCreate builds the views and starts an in-app-billing
 * inventory query. A chain of three timers then posts messages to messageHandler, so data loading
 * runs on the UI thread in stages: initSplashData, updateSplashData, then goneSplashScreenData,
 * which hides the splash, decides whether the first-launch language chooser shows, and selects the
 * calendar view. Menu taps reach onClick, which swaps the matching prebuilt view into rootLayout
 * and restyles the labels through setBackgroundAndTextColor. handleLanguageChange relabels the
 * menu and title from the language stored in PanchangData, and the billing listeners store the
 * premium flag there too.
 */
package com.synorex.panchang2013;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synorex.inapputil.IabHelper;
import com.synorex.inapputil.IabResult;
import com.synorex.inapputil.Inventory;
import com.synorex.inapputil.Purchase;
import com.synorex.utils.UIUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity itself is the click listener for all twelve menu labels; the two language buttons
 * use their own anonymous listeners instead.
 */
public class RootActivity extends Activity implements View.OnClickListener {

    /**
     * Message codes for messageHandler; TimerTasks send INIT, UPDATE and FINISH in that order,
     * each one scheduled by the handler step before it.
     */
    private final int LOAD_ADIMAGE = 0;
    private final int INIT_SPLASH_IMG = 1;
    private final int UPDATE_SPLASH_IMG = 2;
    private final int FINISH_SPLASH_IMG = 3;

    /**
     * MODE and PREF_NAME select the SharedPreferences file that getPreferences and getEditor open;
     * IS_FIRST_LAUNCH is the key isFirstLaunch() checks in that file.
     */
    public static final int MODE = Activity.MODE_PRIVATE;
    public static final String PREF_NAME = "LAUNCH_PREFERENCES";
    public static final String IS_FIRST_LAUNCH = "IsFirstLaunch";
    public static final String FIRST_LAUNCH_LANGUAGE_SELECTED = "FirstLaunchLanguage";

    /**
     * Assigned only in initSplashData, so it stays null until the first splash timer has fired,
     * whereas currentActivity is set at the very start of onCreate.
     */
    public static RootActivity rootActivityDelegate;

    private static RootActivity currentActivity;
    /**
     * Told that the app entered the foreground only when the final splash stage runs, not in
     * onCreate or onResume.
     */
    Appirater appiRater;
    /**
     * Serves only as the default when IS_FIRST_LAUNCH has never been written, so a fresh install
     * reads false.
     */
    boolean isFirstLaunch = false;

    FrameLayout rootLayout;
    HorizontalScrollView scrollView;
    TextView txtDp, txtMuhurats, txtVichar, txtKaal, txtFaladesh, txtVratUpvas, txtVrat, txtAnk,
    txtMantra, txtAvtar, txtphot, txtSettings, saperatorTextView;

    View activityView;
    CalendarView calendarView;
    MuhurtsView muhurtsView;
    VicharView vicharView;
    EclipseView eclipseView;
    HoroscopeView horoscopeView;
    VratUpwasView vratUpvasView;
    FestivalView festivalView;
    NumerologyView numerologyView;
    MantraView mantraView;
    DashawtarView dashavtarView;
    PhotoGalleryView photoGalleryView;
    SettingsView settingsView;
    LocalActivityManager activityManeger;
    Window activityWindow;
    ImageView genericPanchagImageView;
    /**
     * Both values are filled in setScrollIndicator and read by the scroll view's touch listener;
     * maxScrollX stays 0 until the first global layout pass has run.
     */
    int horizontalMargin,
	maxScrollX; //Max number of X pixels to scroll the scrollview to in order to display all the labels
    LinearLayout firstLaunchLayout;
    RelativeLayout splashLayout;
    ImageView insatfunLogoImage;

    IabHelper inAppLibHelper;
    /**
     * Created with the no-argument Handler constructor while the activity is constructed on the
     * main thread, so it is bound to the main looper and handleMessage runs on the UI thread; the
     * Timer threads post here instead of touching views themselves.
     */
    private Handler messageHandler = new Handler() {
	public void handleMessage(Message msg) {
	    super.handleMessage(msg);
	    if (msg.what == LOAD_ADIMAGE) {
	    } else if (msg.what == INIT_SPLASH_IMG) {
		initSplashData();
	    } else if (msg.what == UPDATE_SPLASH_IMG) {
		updateSplashData();
	    } else if (msg.what == FINISH_SPLASH_IMG) {
		goneSplashScreenData();
	    }
	}
    };

    /**
     * Receives the inventory query started in onCreate. On failure it returns at once and leaves
     * the stored premium flag as it was. Otherwise the flag is true only when the inventory holds
     * the named purchase, and it is both set in memory and persisted under KeyIsFullView.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
	@Override
	public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
	    if (result.isFailure()) {
		return;
	    }
	    PanchangData.getSharedPanchangData().isFullView = inventory.hasPurchase("com.synorex.2013panchangad");
	    PanchangData.getSharedPanchangData().writeBoolean("KeyIsFullView", PanchangData.getSharedPanchangData().isFullView);
	    // Logs the value read back from storage rather than the in-memory field, so the output
	    // reflects what was persisted.
	    System.out.println("User is " + (PanchangData.getSharedPanchangData().readBoolean("KeyIsFullView") ? "PREMIUM" : "NOT PREMIUM"));
	    setUIViewForInAppFullView();
	    setTransactionWaitingScreen(false);
	}
    };

    /**
     * Receives the result of a purchase flow, which arrives through onActivityResult. In both
     * outcomes the waiting screen is hidden. Failure shows the error text in a dialog; success
     * shows the success text and persists KeyIsFullView as true.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
	    System.out.println("Purchase finished: " + result + ", purchase: " + purchase);
	    if (result.isFailure()) {
		complain(PanchangData.getSharedPanchangData().getErrorMessageStringForInAppBillingFailed());
		setTransactionWaitingScreen(false);
	    } else {
		alert(PanchangData.getSharedPanchangData().getSuccsesMessageStringForInAppBillingSussces());
		PanchangData.getSharedPanchangData().writeBoolean("KeyIsFullView", true);
		setUIViewForInAppFullView();
		setTransactionWaitingScreen(false);
	    }
	}
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	// Set before anything else, so getCurrentActivity returns this activity as soon as onCreate
	// begins.
	currentActivity = this;
	// requestWindowFeature has to come before setContentView, or Android throws an
	// AndroidRuntimeException.
	requestWindowFeature(Window.FEATURE_NO_TITLE); 
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	setContentView(R.layout.activity_root);

	appiRater = new Appirater(this);

	/*####### Splash Screen Data ###############*/
	splashLayout = (RelativeLayout) findViewById(R.id.splashLaunchLayout);
	// The logo is sized from one fixed drawable, while the image actually shown is picked from
	// SYNOREX_LOGO_IMAGE_ARR at the screen-size index used throughout the UI.
	int logoMargin=UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 0);
	// Width is the device width minus the margin on each side; for example, a 480 px screen with a
	// 20 px margin gives 440.
	int logoWidht=UIUtils.getDeviceWidth()-(logoMargin*2);
	int logoHeight=UIUtils.getScaledHeight(UIUtils.getImageWidthForImageID(R.drawable.synorex_logo),UIUtils.getImageHeightForImageID(R.drawable.synorex_logo),logoWidht);
	android.widget.RelativeLayout.LayoutParams imParams=new android.widget.RelativeLayout.LayoutParams(logoWidht,logoHeight);
	insatfunLogoImage=new ImageView(this);
	int imgID=Constant.SYNOREX_LOGO_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()];
	insatfunLogoImage.setImageResource(imgID);
	// CENTER_IN_PARENT keeps the logo centred in the splash layout whatever size it ends up with.
	imParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	splashLayout.addView(insatfunLogoImage, imParams);

	firstLaunchLayout = (LinearLayout) findViewById(R.id.firstLaunchLayout);
	rootLayout = (FrameLayout) findViewById(R.id.rootLayout);

	/***#######Title Image ###############***/		
	RelativeLayout appTitleImage = (RelativeLayout)findViewById(R.id.appTitleRelativeLayout);
	// The English title art is set here first; handleLanguageChange later swaps in the Hindi art,
	// sized the same way, when any other language is stored.
	int titleId = Constant.APP_TITLE_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()];
	int scaledTitleHeight= UIUtils.getScaledHeight(UIUtils.getImageWidthForImageID(R.drawable.apptitleimage),UIUtils.getImageHeightForImageID(R.drawable.apptitleimage),UIUtils.getDeviceWidth());
	LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(UIUtils.getDeviceWidth(), scaledTitleHeight);
	// Top and bottom margins use the same scaled value, so the title sits evenly between them.
	lp.topMargin=UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, Constant.VERTICAL_TITLE_MARGIN_FOR_DEFAULT_DEVICE);
	lp.bottomMargin=UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, Constant.VERTICAL_TITLE_MARGIN_FOR_DEFAULT_DEVICE);
	appTitleImage.setLayoutParams(lp);
	appTitleImage.setBackgroundResource(titleId);

	// Every menu label sends taps to this activity's onClick, which tells the labels apart by
	// reference.
	txtDp = (TextView) findViewById(R.id.dp);
	txtDp.setOnClickListener(this);
	txtMuhurats = (TextView) findViewById(R.id.Muhurats);
	txtMuhurats.setOnClickListener(this);
	txtVichar = (TextView) findViewById(R.id.vichar);
	txtVichar.setOnClickListener(this);
	txtKaal = (TextView) findViewById(R.id.kaal);
	txtKaal.setOnClickListener(this);
	txtFaladesh = (TextView) findViewById(R.id.faladesh);
	txtFaladesh.setOnClickListener(this);
	txtVratUpvas = (TextView) findViewById(R.id.vratUpvasTextView);
	txtVratUpvas.setOnClickListener(this);
	txtVrat = (TextView) findViewById(R.id.vrat);
	txtVrat.setOnClickListener(this);
	txtAnk = (TextView) findViewById(R.id.ank);
	txtAnk.setOnClickListener(this);
	txtMantra = (TextView) findViewById(R.id.mantra);
	txtMantra.setOnClickListener(this);
	txtAvtar = (TextView) findViewById(R.id.avtar);
	txtAvtar.setOnClickListener(this);
	txtphot = (TextView) findViewById(R.id.photo);
	txtphot.setOnClickListener(this);
	txtSettings = (TextView) findViewById(R.id.setting);
	txtSettings.setOnClickListener(this);

	// Each content view is created once here and reused. onClick only swaps these views in and out
	// of rootLayout, so anything a view keeps survives switching away and back, apart from what
	// its init method resets.
	calendarView = new CalendarView(this);
	muhurtsView = new MuhurtsView(this);
	vicharView = new VicharView(this);
	eclipseView = new EclipseView(this);
	horoscopeView = new HoroscopeView(this);
	vratUpvasView = new VratUpwasView(this);
	festivalView = new FestivalView(this);
	numerologyView = new NumerologyView(this);
	mantraView = new MantraView(this);
	dashavtarView = new DashawtarView(this);
	photoGalleryView = new PhotoGalleryView(this);
	settingsView = new SettingsView(this);

	// The purchase waiting overlay starts hidden; setTransactionWaitingScreen toggles it later.
	findViewById(R.id.progressBarLayout).setVisibility(View.GONE);

	inAppLibHelper = new IabHelper(this);
	// mGotInventoryListener is a field initialized when the instance is constructed, so it is
	// already non-null when passed here.
	inAppLibHelper.queryInventoryAsync(mGotInventoryListener);

	saperatorTextView = (TextView)findViewById(R.id.saperatorTextView);

	// The chooser is styled now, although whether it shows is decided only when the splash ends.
	initFirstLaunchData();

	// Saved language and religion replace the in-memory values, which act as the defaults when
	// nothing was saved; they are read here, before any splash stage runs.
	PanchangData.getSharedPanchangData().selectedLanguage =PanchangData.readInteger(this, "LanguageSelected",PanchangData.getSharedPanchangData().selectedLanguage);
	PanchangData.getSharedPanchangData().selectedReligion = PanchangData.readInteger(this, "SelectedReligion",PanchangData.getSharedPanchangData().selectedReligion);


	// First link of the splash chain: after 100 ms the Timer thread sends INIT_SPLASH_IMG, and the
	// work continues in the handler on the UI thread.
	final Timer initSplashTimer = new Timer();
	initSplashTimer.schedule(new TimerTask() {
	    @SuppressLint("HandlerLeak")
	    public void run() {
		messageHandler.sendEmptyMessage(INIT_SPLASH_IMG);
		// one task a timer: its thread ends with it
		initSplashTimer.cancel();
	    }
	}, 100);

    }

    @Override
    public void onResume() {
	super.onResume();
    }

    /**
     * First splash stage, run on the UI thread. It loads the first batch of shared data and sets
     * up the scroll indicator, which is where scrollView gets assigned; goneSplashScreenData
     * relies on that. The next stage is scheduled only after these loads return, so the stages
     * never overlap.
     */
    private void  initSplashData(){ //Messaged by TimerTask 1
	JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().initJavaScriptData(this);
	rootActivityDelegate = this;
	setScrollIndicator();
	PanchangData.getSharedPanchangData().loadMuhurtData(this); 
	PanchangData.getSharedPanchangData().loadVicharData(this);
	PanchangData.getSharedPanchangData().loadEclipseData(this);
	PanchangData.getSharedPanchangData().loadVratTyoharData(this);
	PanchangData.getSharedPanchangData().loadNumerologyData(this);
	PanchangData.getSharedPanchangData().loadNationalHolidayData(this);
	PanchangData.getSharedPanchangData().loadvratUpwasData(this);
	PanchangData.getSharedPanchangData().loadDashawtarData(this);

	// Second link: UPDATE_SPLASH_IMG is sent 100 ms after this stage has finished its loads.
	final Timer updateSplashTimer = new Timer();
	updateSplashTimer.schedule(new TimerTask() {
	    public void run() {
		messageHandler.sendEmptyMessage(UPDATE_SPLASH_IMG);
		updateSplashTimer.cancel();
	    }
	}, 100);
    }

    /**
     * Second stage: the logo is hidden and the splash background shown while the remaining data
     * sets load. The final stage is then scheduled 2000 ms later, so the splash art stays on
     * screen at least that long.
     */
    private void updateSplashData(){ //Messaged by TimerTask 2
	insatfunLogoImage.setVisibility(View.GONE);
	splashLayout.setBackgroundResource(R.drawable.splash);
	PanchangData.getSharedPanchangData().loadFestivalData(this);
	PanchangData.getSharedPanchangData().loadHoroscopeData(this);
	PanchangData.getSharedPanchangData().loadShaniSadhesatiData(this);
	PanchangData.getSharedPanchangData().loadMantraData(this);
	PanchangData.getSharedPanchangData().loadJainMantraData(this);
	PanchangData.getSharedPanchangData().loadGalleryData(this);

	PanchangData.getSharedPanchangData().loadVicharMoleData(this);
	PanchangData.getSharedPanchangData().loadVicharLakshanData(this);
	
	final Timer finishSplashTimer = new Timer();
	finishSplashTimer.schedule(new TimerTask() {
	    public void run() {
		messageHandler.sendEmptyMessage(FINISH_SPLASH_IMG);
		finishSplashTimer.cancel();
	    }
	}, 2000);
    }

    /**
     * Final stage. scrollView was assigned in the first stage, which the timer chain guarantees
     * has already run. INVISIBLE hides the splash layout while it still takes part in layout. The
     * chooser check, calendar selection and relabelling then run in that order.
     */
    private void goneSplashScreenData(){//Messaged by TimerTask 3
	scrollView.scrollTo(0, 0);
	splashLayout.setVisibility(RelativeLayout.INVISIBLE);
	isFirstLaunch();
	setCalendarViewAsDefault();
	handleLanguageChange();
	appiRater.appEnteredForeground(true);
    }

    /**
     * Shows the language chooser only when IS_FIRST_LAUNCH has never been stored as true. The key
     * is written as true the moment the chooser is shown, before any button is tapped, so every
     * later launch hides it.
     */
    private void isFirstLaunch(){
	if(readBoolean(RootActivity.this, IS_FIRST_LAUNCH, isFirstLaunch)){ 
	    firstLaunchLayout.setVisibility(LinearLayout.GONE);
	} else {
	    firstLaunchLayout.setVisibility(LinearLayout.VISIBLE);
	    writeBoolean(RootActivity.this, IS_FIRST_LAUNCH, true);
	}
    }

    /**
     * commit writes synchronously on the calling thread; its boolean result is ignored here.
     */
    public void writeBoolean(Context c, String key, boolean value) {       
	getEditor(c).putBoolean(key, value).commit();  
    }

    /**
     * defValue is returned when the key is absent; a value stored under the key with another type
     * makes getBoolean throw ClassCastException.
     */
    public boolean readBoolean(Context c, String key, boolean defValue) {  
	return getPreferences(c).getBoolean(key, defValue); 
    }


    /**
     * A static overload that takes a Context, separate from Activity.getPreferences(int); each
     * call opens the same private LAUNCH_PREFERENCES file.
     */
    public static SharedPreferences getPreferences(Context c) {
	return c.getSharedPreferences(PREF_NAME, MODE);
    }

    /**
     * Returns a new editor per call, so a write has to chain put and commit on the same editor, as
     * writeBoolean does.
     */
    public static SharedPreferences.Editor getEditor(Context c) {
	return getPreferences(c).edit();
    }

    /**
     * Styles the first-launch chooser: a heading and two buttons that store Hindi or English.
     * Margins and text sizes are scaled from default-device values to the current screen.
     */
    public void initFirstLaunchData(){

	// Base value 20, scaled for screen height; it becomes the Hindi button's top margin, while the
	// English button gets the language-button spacing instead.
	int scaledTitleMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 20);
	/*Top label*/
	TextView languageLabelTextView = (TextView)findViewById(R.id.languageLabelTextView);
	languageLabelTextView.setTextColor(Color.parseColor("#5d0606"));
	languageLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getHilightedTextViewFontSize());
	languageLabelTextView.setShadowLayer(0.8f, 0.0f, 0.8f, Color.parseColor("#5d0606"));

	int scaledverticalMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, Constant.VERTICAL_LANGUAGE_BUTTON_MARGIN_FOR_DEFAULT_DEVICE);
	// The horizontal margin is computed with the vertical-margin helper fed width values, so it
	// scales with the device width.
	int scaledHorizontalMargin=UIUtils.getScaledVerticalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.HORIZONTAL_LANGUAGE_BUTTON_MARGIN_FOR_DEFAULT_DEVICE);

	Button hindiLanguageButton = (Button)findViewById(R.id.hindiLanguageButton);
	// The margins set next are written into the view's existing layout params object; because this
	// runs in onCreate before the first layout pass, they take effect when the button is first
	// laid out.
	hindiLanguageButton.setBackgroundResource(Constant.LISTROW_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
	((ViewGroup.MarginLayoutParams) hindiLanguageButton.getLayoutParams()).topMargin = scaledTitleMargin;
	((ViewGroup.MarginLayoutParams) hindiLanguageButton.getLayoutParams()).leftMargin = scaledHorizontalMargin;
	((ViewGroup.MarginLayoutParams) hindiLanguageButton.getLayoutParams()).rightMargin = scaledHorizontalMargin;


	// Typeface.createFromAsset throws a RuntimeException if this asset path is absent from the
	// package.
	Typeface hindiFont = Typeface.createFromAsset(getAssets(), "Fonts/K25.TTF");	
	hindiLanguageButton.setTypeface(hindiFont);
	hindiLanguageButton.setTextColor(Color.parseColor("#5d0606"));
	// A base size of 22 is scaled by device width against the default device width and applied as
	// raw pixels.
	hindiLanguageButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getScaledFontSize(UIUtils.getDeviceWidth(), 22, Constant.DEFAULT_DEVICE_WIDTH));
	hindiLanguageButton.setShadowLayer(0.8f, 0.0f, 0.8f, Color.parseColor("#5d0606"));
	hindiLanguageButton.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {

		setLanguageForFirstLaunchView(Constant.LANGUAGE_HIDNI);                
	    }
	});

	Button englishLanguageBtton = (Button)findViewById(R.id.englishLanguageBtton);
	englishLanguageBtton.setTextColor(Color.parseColor("#5d0606")); 
	englishLanguageBtton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getHilightedTextViewFontSize());
	englishLanguageBtton.setShadowLayer(0.5f, 0.0f, 0.5f, Color.parseColor("#5d0606"));
	englishLanguageBtton.setBackgroundResource(Constant.LISTROW_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);

	((ViewGroup.MarginLayoutParams) englishLanguageBtton.getLayoutParams()).topMargin=scaledverticalMargin;
	((ViewGroup.MarginLayoutParams) englishLanguageBtton.getLayoutParams()).leftMargin=scaledHorizontalMargin;
	((ViewGroup.MarginLayoutParams) englishLanguageBtton.getLayoutParams()).rightMargin=scaledHorizontalMargin;


	englishLanguageBtton.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {

		setLanguageForFirstLaunchView(Constant.LANGUAGE_ENGLISH);                
	    }
	});

    }

    /**
     * Persists the choice, updates the in-memory value that handleLanguageChange reads, relabels
     * the menu, then reloads the calendar so it follows the new language before the chooser is
     * hidden. The in-memory assignment has to come before handleLanguageChange, or the old
     * language would be drawn.
     */
    private void setLanguageForFirstLaunchView(int languageIndex){
	PanchangData.writeInteger(this,"LanguageSelected",languageIndex);
	PanchangData.getSharedPanchangData().selectedLanguage = languageIndex;
	handleLanguageChange();
	calendarView.initCalendarData();
	firstLaunchLayout.setVisibility(LinearLayout.GONE);
    }



    /**
     * Any selectedLanguage other than LANGUAGE_ENGLISH falls through to the Hindi title art. Both
     * branches size the title to the full device width, taking the height from getScaledHeight on
     * the matching drawable. Each menu label then gets its font and its text from the shared data,
     * the text picked by a fixed index.
     */
    public void handleLanguageChange() {
	if(PanchangData.getSharedPanchangData().selectedLanguage==Constant.LANGUAGE_ENGLISH){
	    RelativeLayout appTitleImage = (RelativeLayout)findViewById(R.id.appTitleRelativeLayout);
	    int titleId = Constant.APP_TITLE_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()];
	    
	    int scaledTitleHeight= UIUtils.getScaledHeight(UIUtils.getImageWidthForImageID(R.drawable.apptitleimage),UIUtils.getImageHeightForImageID(R.drawable.apptitleimage),UIUtils.getDeviceWidth());
	    LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(UIUtils.getDeviceWidth(), scaledTitleHeight);
	    lp.topMargin=UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, Constant.VERTICAL_TITLE_MARGIN_FOR_DEFAULT_DEVICE);
	    lp.bottomMargin=UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, Constant.VERTICAL_TITLE_MARGIN_FOR_DEFAULT_DEVICE);
	    appTitleImage.setLayoutParams(lp);
	    
	    appTitleImage.setBackgroundResource(titleId);
	}else{
	    
	    RelativeLayout appTitleImage = (RelativeLayout)findViewById(R.id.appTitleRelativeLayout);
	    int titleId = Constant.APP_TITLE_HINDI_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()];
	    int scaledTitleHeight= UIUtils.getScaledHeight(UIUtils.getImageWidthForImageID(R.drawable.apptitleimage_hindi),UIUtils.getImageHeightForImageID(R.drawable.apptitleimage_hindi),UIUtils.getDeviceWidth());
	    LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(UIUtils.getDeviceWidth(), scaledTitleHeight);
	    lp.topMargin=UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, Constant.VERTICAL_TITLE_MARGIN_FOR_DEFAULT_DEVICE);
	    lp.bottomMargin=UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, Constant.VERTICAL_TITLE_MARGIN_FOR_DEFAULT_DEVICE);
	    appTitleImage.setLayoutParams(lp);
	    
	    appTitleImage.setBackgroundResource(titleId);
	}
	// Text and font both depend on the current language, so each label has both reset together.
	txtDp.setTypeface(PanchangData.getSharedPanchangData().getFontNameForMainMenuTitle(this));
	txtDp.setText(PanchangData.getSharedPanchangData().getMainMenuTitleForLanguage(0));

	txtMuhurats.setTypeface(PanchangData.getSharedPanchangData().getFontNameForMainMenuTitle(this));
	txtMuhurats.setText(PanchangData.getSharedPanchangData().getMainMenuTitleForLanguage(1)); 

	txtVichar.setTypeface(PanchangData.getSharedPanchangData().getFontNameForMainMenuTitle(this));
	txtVichar.setText(PanchangData.getSharedPanchangData().getMainMenuTitleForLanguage(2)); 

	txtKaal.setTypeface(PanchangData.getSharedPanchangData().getFontNameForMainMenuTitle(this));
	txtKaal.setText(PanchangData.getSharedPanchangData().getMainMenuTitleForLanguage(3));

	txtFaladesh.setTypeface(PanchangData.getSharedPanchangData().getFontNameForMainMenuTitle(this));
	txtFaladesh.setText(PanchangData.getSharedPanchangData().getMainMenuTitleForLanguage(4));

	txtVratUpvas.setTypeface(PanchangData.getSharedPanchangData().getFontNameForMainMenuTitle(this));
	txtVratUpvas.setText(PanchangData.getSharedPanchangData().getMainMenuTitleForLanguage(5));

	txtVrat.setTypeface(PanchangData.getSharedPanchangData().getFontNameForMainMenuTitle(this));
	txtVrat.setText(PanchangData.getSharedPanchangData().getMainMenuTitleForLanguage(6));

	txtAnk.setTypeface(PanchangData.getSharedPanchangData().getFontNameForMainMenuTitle(this));
	txtAnk.setText(PanchangData.getSharedPanchangData().getMainMenuTitleForLanguage(7));

	txtMantra.setTypeface(PanchangData.getSharedPanchangData().getFontNameForMainMenuTitle(this));
	txtMantra.setText(PanchangData.getSharedPanchangData().getMainMenuTitleForLanguage(8));

	txtAvtar.setTypeface(PanchangData.getSharedPanchangData().getFontNameForMainMenuTitle(this));
	txtAvtar.setText(PanchangData.getSharedPanchangData().getMainMenuTitleForLanguage(9));

	txtphot.setTypeface(PanchangData.getSharedPanchangData().getFontNameForMainMenuTitle(this));
	txtphot.setText(PanchangData.getSharedPanchangData().getMainMenuTitleForLanguage(11));

	txtSettings.setTypeface(PanchangData.getSharedPanchangData().getFontNameForMainMenuTitle(this));
	txtSettings.setText(PanchangData.getSharedPanchangData().getMainMenuTitleForLanguage(12));


	// These sizes are raw pixels already scaled for the screen.
	txtDp.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	// Every label, including the selected one, is set back to the title size here; colours and
	// shadows stay as setBackgroundAndTextColor left them.
	txtMuhurats.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	txtVichar.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	txtKaal.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	txtFaladesh.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	txtVratUpvas.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	txtVrat.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	txtAnk.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	txtMantra.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	txtAvtar.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	txtphot.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	txtSettings.setTextSize(TypedValue.COMPLEX_UNIT_PX, PanchangData.getSharedPanchangData().getTitleTextViewFontSize());


    }

    /**
     * Sizes the menu strip and wires up the arrow indicators; scrollView is assigned here, during
     * the first splash stage, not in onCreate. Arrow visibility is recomputed only on touches,
     * using maxScrollX once the first layout pass has measured the strip's content.
     */
    private void setScrollIndicator(){

	scrollView=(HorizontalScrollView)findViewById(R.id.scrollView);
	int scaledScrollBarHeight=UIUtils.getScaledHeight(UIUtils.getImageWidthForImageID(R.drawable.horizontalbarbg),UIUtils.getImageHeightForImageID(R.drawable.horizontalbarbg),UIUtils.getDeviceWidth());
	android.widget.FrameLayout.LayoutParams srollBarLayoutParam=new android.widget.FrameLayout.LayoutParams(UIUtils.getDeviceWidth(), scaledScrollBarHeight);
	scrollView.setLayoutParams(srollBarLayoutParam);
	// setOverScrollMode exists only from API 9, so it is called only on versions above FROYO (API
	// 8).
	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) 
	    scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

	final ImageView leftArrow = (ImageView)findViewById(R.id.leftIndicatorImageView);
	final ImageView rightArrow = (ImageView)findViewById(R.id.rightIndicatorImageView);

	leftArrow.setBackgroundResource(Constant.MAIN_MENU_LEFT_INDICATOR_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
	rightArrow.setBackgroundResource(Constant.MAIN_MENU_RIGHT_INDICATOR_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
	// The right arrow starts hidden because the strip starts at scroll position 0.
	rightArrow.setVisibility(View.GONE);

	// Base value 12, scaled by device width; it serves as extra slack in the left-arrow test.
	horizontalMargin=UIUtils.getScaledVerticalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 12);
	// Get the ViewTreeObserver
	ViewTreeObserver vto = scrollView.getViewTreeObserver();
	vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
	    // Wait for onGlobalLayout to determine all the width of any views.
	    @Override
	    public void onGlobalLayout() {
		// The listener removes itself on its first call, so maxScrollX is measured once and is not
		// updated if the content width changes afterwards. For content 1500 px wide on a 480 px
		// display, maxScrollX becomes 1020.
		scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		// The maximum scrollX is the content width minus the display width.
		maxScrollX = scrollView.getChildAt(0).getMeasuredWidth() - getWindowManager().getDefaultDisplay().getWidth();
	    }});

	// This listener runs before the scroll view handles the event, so the arrows reflect the
	// scroll position at the start of each touch event; returning false leaves the actual
	// scrolling to the scroll view.
	scrollView.setOnTouchListener(new View.OnTouchListener() {
	    @Override
	    public boolean onTouch(View v, MotionEvent event) {

		// The right arrow appears once scrollX reaches 21 px: at 20 it is hidden, at 21 it shows.
		if(scrollView.getScrollX()<21)
		    rightArrow.setVisibility(View.GONE);
		else
		    rightArrow.setVisibility(View.VISIBLE);
		// The left arrow hides only past maxScrollX plus eleven separator widths plus
		// horizontalMargin. With maxScrollX 1020, a 2 px separator and a 12 px margin, scrollX has
		// to exceed 1054.
		if(scrollView.getScrollX()>maxScrollX+((saperatorTextView.getWidth())*11)+horizontalMargin)
		    leftArrow.setVisibility(View.GONE);
		else
		    leftArrow.setVisibility(View.VISIBLE);
		return false;
	    }
	});



    }
    /**
     * Makes the calendar the only child of rootLayout, highlights its label and reloads its data.
     * It serves both as the default after the splash and as the action for the first menu label.
     */
    private void setCalendarViewAsDefault(){
	rootLayout.removeAllViews();
	rootLayout.addView(calendarView);
	rootLayout.bringChildToFront(calendarView);
	setBackgroundAndTextColor(txtDp);
	calendarView.initCalendarData();
    }

    /**
     * Returns the most recently created instance; it is set in onCreate and never cleared in this
     * class.
     */
    public static RootActivity getCurrentActivity(){
	return currentActivity;
    }


    /**
     * Highlights one label with the larger highlighted size and a shadow, and resets each of the
     * other labels to the title size with no shadow. All labels keep the same colour, so only size
     * and shadow mark the selection. Passing a view that is none of the twelve leaves all twelve
     * reset.
     */
    private void setBackgroundAndTextColor(TextView textViewInstance){
	textViewInstance.setTextColor(Color.parseColor("#5d0606"));
	textViewInstance.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getHilightedTextViewFontSize());
	textViewInstance.setShadowLayer(0.8f,0.0f,0.5f, Color.parseColor("#5d0606"));
	if(textViewInstance!=txtDp){
	    txtDp.setTextColor(Color.parseColor("#5d0606"));
	    txtDp.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	    txtDp.setShadowLayer(0.0f,0.0f,0.0f, Color.TRANSPARENT); 
	}
	if(textViewInstance!=txtMuhurats){
	    txtMuhurats.setTextColor(Color.parseColor("#5d0606"));
	    txtMuhurats.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	    txtMuhurats.setShadowLayer(0.0f,0.0f,0.0f, Color.TRANSPARENT); 
	}
	if(textViewInstance!=txtVichar){
	    txtVichar.setTextColor(Color.parseColor("#5d0606"));
	    txtVichar.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	    txtVichar.setShadowLayer(0.0f,0.0f,0.0f, Color.TRANSPARENT); 
	}
	if(textViewInstance!=txtKaal){
	    txtKaal.setTextColor(Color.parseColor("#5d0606"));
	    txtKaal.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	    txtKaal.setShadowLayer(0.0f,0.0f,0.0f, Color.TRANSPARENT); 
	}
	if(textViewInstance!=txtFaladesh){
	    txtFaladesh.setTextColor(Color.parseColor("#5d0606"));
	    txtFaladesh.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	    txtFaladesh.setShadowLayer(0.0f,0.0f,0.0f, Color.TRANSPARENT); 
	}
	if(textViewInstance!=txtVratUpvas){
	    txtVratUpvas.setTextColor(Color.parseColor("#5d0606"));
	    txtVratUpvas.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	    txtVratUpvas.setShadowLayer(0.0f,0.0f,0.0f, Color.TRANSPARENT); 
	}
	if(textViewInstance!=txtVrat){
	    txtVrat.setTextColor(Color.parseColor("#5d0606"));
	    txtVrat.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	    txtVrat.setShadowLayer(0.0f,0.0f,0.0f, Color.TRANSPARENT); 
	}
	if(textViewInstance!=txtAnk){
	    txtAnk.setTextColor(Color.parseColor("#5d0606"));
	    txtAnk.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	    txtAnk.setShadowLayer(0.0f,0.0f,0.0f, Color.TRANSPARENT); 
	}
	if(textViewInstance!=txtMantra){
	    txtMantra.setTextColor(Color.parseColor("#5d0606"));
	    txtMantra.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	    txtMantra.setShadowLayer(0.0f,0.0f,0.0f, Color.TRANSPARENT); 
	}
	if(textViewInstance!=txtAvtar){
	    txtAvtar.setTextColor(Color.parseColor("#5d0606"));
	    txtAvtar.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	    txtAvtar.setShadowLayer(0.0f,0.0f,0.0f, Color.TRANSPARENT); 
	}
	if(textViewInstance!=txtphot){
	    txtphot.setTextColor(Color.parseColor("#5d0606"));
	    txtphot.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	    txtphot.setShadowLayer(0.0f,0.0f,0.0f, Color.TRANSPARENT); 
	}
	if(textViewInstance!=txtSettings){
	    txtSettings.setTextColor(Color.parseColor("#5d0606"));
	    txtSettings.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	    txtSettings.setShadowLayer(0.0f,0.0f,0.0f, Color.TRANSPARENT); 
	}
    }

    @Override
    public void onClick(View view) {
	PanchangData.getSharedPanchangData().readBoolean("KeyIsFullView");
	// Each tap matches at most one branch. That branch clears rootLayout, adds its prebuilt view
	// and calls that view's init method, so the view's data is re-initialized on every selection,
	// not only the first.
	if (view == txtDp){
	    setCalendarViewAsDefault();
	}
	if (view == txtMuhurats){
	    setBackgroundAndTextColor(txtMuhurats);
	    rootLayout.removeAllViews();
	    rootLayout.addView(muhurtsView);
	    rootLayout.bringChildToFront(muhurtsView);
	    muhurtsView.initMuhurtData();
	}
	if (view == txtVichar){
	    setBackgroundAndTextColor(txtVichar);
	    rootLayout.removeAllViews();
	    rootLayout.addView(vicharView);
	    rootLayout.bringChildToFront(vicharView);
	    vicharView.initVicharData();
	}
	if (view == txtKaal){
	    setBackgroundAndTextColor(txtKaal);
	    rootLayout.removeAllViews();
	    rootLayout.addView(eclipseView);
	    rootLayout.bringChildToFront(eclipseView);
	    eclipseView.initEclipseData();
	}
	if (view == txtFaladesh){
	    setBackgroundAndTextColor(txtFaladesh);
	    rootLayout.removeAllViews();
	    rootLayout.addView(horoscopeView);
	    rootLayout.bringChildToFront(horoscopeView);
	    horoscopeView.initHoroscopeData();
	}
	if (view == txtVratUpvas){
	    setBackgroundAndTextColor(txtVratUpvas);
	    rootLayout.removeAllViews();
	    rootLayout.addView(vratUpvasView);
	    rootLayout.bringChildToFront(vratUpvasView);
	    vratUpvasView.initVratUpwasData();
	}
	if (view == txtVrat){
	    setBackgroundAndTextColor(txtVrat);
	    rootLayout.removeAllViews();
	    rootLayout.addView(festivalView);
	    rootLayout.bringChildToFront(festivalView);
	    festivalView.initFestivalData();
	}
	if (view == txtAnk){
	    setBackgroundAndTextColor(txtAnk);
	    rootLayout.removeAllViews();
	    rootLayout.addView(numerologyView);
	    rootLayout.bringChildToFront(numerologyView);
	    numerologyView.initNumerologyData();
	}
	if (view == txtMantra){
	    setBackgroundAndTextColor(txtMantra);
	    rootLayout.removeAllViews();
	    rootLayout.addView(mantraView);
	    rootLayout.bringChildToFront(mantraView);
	    mantraView.initMantraData();
	}
	if (view == txtAvtar){
	    setBackgroundAndTextColor(txtAvtar);
	    rootLayout.removeAllViews();
	    rootLayout.addView(dashavtarView);
	    rootLayout.bringChildToFront(dashavtarView);

	    dashavtarView.initDashawtarData();
	}
	if (view == txtphot){
	    setBackgroundAndTextColor(txtphot);
	    rootLayout.removeAllViews();
	    rootLayout.addView(photoGalleryView);
	    rootLayout.bringChildToFront(photoGalleryView);
	    photoGalleryView.initPhotoGalleryData();
	}
	if (view == txtSettings){
	    setBackgroundAndTextColor(txtSettings);
	    rootLayout.removeAllViews();
	    rootLayout.addView(settingsView);
	    rootLayout.bringChildToFront(settingsView);
	    settingsView.initSettingsData();
	}

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// The billing helper sees every result first; only results it does not claim go to Activity's
	// default handling.
	if (!inAppLibHelper.handleActivityResult(requestCode, resultCode, data)) {
	    super.onActivityResult(requestCode, resultCode, data);
	} else {
	    System.out.println("onActivityResult handled by IABUtil.");
	}
    }

    public void setUIViewForInAppFullView() {
	PanchangData.getSharedPanchangData().readBoolean("KeyIsFullView");
    }

    /**
     * Shows or hides the progress overlay; each billing callback shown here calls it with false
     * when it finishes.
     */
    void setTransactionWaitingScreen(boolean set) {
	findViewById(R.id.progressBarLayout).setVisibility(set ? View.VISIBLE : View.GONE);
    }

    /**
     * Delegates straight to alert, so error and success messages appear in the same kind of
     * dialog.
     */
    void complain(String message) {
	alert(message);
    }

    /**
     * A null listener on the neutral button means tapping OK only dismisses the dialog.
     */
    void alert(String message) {
	AlertDialog.Builder bld = new AlertDialog.Builder(this);
	bld.setMessage(message);
	bld.setNeutralButton("OK", null);
	bld.create().show();
    }

    /**
     * The lifecycle overrides here add nothing beyond Activity's own behaviour.
     */
    @Override
    protected void onDestroy() {
	super.onDestroy();
    }

    @Override
    public void onPause() {
	super.onPause();
    }

    @Override
    protected void onStop() {
	super.onStop();
    }

}
