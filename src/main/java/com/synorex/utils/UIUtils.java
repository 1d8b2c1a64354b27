/*
 * Static helpers for screen geometry, device classification and proportional sizing of fonts,
 * margins and images. Most helpers read the activity returned by
 * RootActivity.getCurrentActivity(), so they need one to be current when called. The toast helper
 * also reads font size and typeface from the shared PanchangData. The scaling helpers are plain
 * arithmetic: each maps a size designed for a reference screen onto the real screen, and callers
 * usually feed them getDeviceWidth() or getDeviceHeight().
 */
package com.synorex.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.synorex.panchang2013.PanchangData;
import com.synorex.panchang2013.RootActivity;

public class UIUtils {
	/*
	 * Note : Density-independent pixels is equivalent to one physical pixel on a 
	 * 			medium 160 dpi screen
	 */
	
	public static boolean isFroyo() {
         // Can use static final constants like FROYO, declared in later versions
         // of the OS since they are inlined at compile time. This is guaranteed behavior.
         return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}
	
	/**
	 * Masks out the screen-size bits of the layout. The size values rise with size, so both large
	 * and extra-large screens pass, while an undefined size (0) does not.
	 */
	public static boolean isTablet(Context context){
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	
	public static boolean isLandscape(Context context){
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE; 
	}
	
	public static boolean isPortrait(Context context){
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}
	
	/**
	 * Builds a custom dark-grey toast view whose text size and typeface match the app's title
	 * style for the currently selected language. The toast is centred, and its default offsets are
	 * halved.
	 */
	public static void showToastMassageForString(String message,int paddingDP) {
		Toast toast = Toast.makeText(RootActivity.getCurrentActivity(), message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2); 
		TextView textView = new TextView(RootActivity.getCurrentActivity());
		textView.setBackgroundColor(Color.DKGRAY);
		textView.setTextColor(Color.WHITE);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
		textView.setTypeface(PanchangData.getSharedPanchangData().getTypefaceFontForLanguageIndex(PanchangData.getSharedPanchangData().selectedLanguage));
		// paddingDP goes straight to setPadding, which counts in pixels.
		textView.setPadding(paddingDP, paddingDP, paddingDP, paddingDP);
		textView.setText(message);
		toast.setView(textView);
		toast.show();
	}
	
	/**
	 * Diagonal size by Pythagoras on the physical width and height. For example, 1080x1920 px at
	 * 420 dpi on both axes gives sqrt(2.571² + 4.571²) ≈ 5.25 inches.
	 */
	public static double getScreenSizeInInches(){
		// Compute screen size
		DisplayMetrics dm = new DisplayMetrics();
		RootActivity.getCurrentActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The int pixel count divided by the float dpi is floating-point division, so fractional
		// inches are kept.
		double screenInches = Math.sqrt(Math.pow(dm.widthPixels/dm.xdpi,2)+Math.pow(dm.heightPixels/dm.ydpi,2));
		System.out.println("Screen inches :=="+screenInches);
		return screenInches;
	}
	
	public static int getDevicePixelDensityDPI() {
		DisplayMetrics dm = RootActivity.getCurrentActivity().getResources().getDisplayMetrics();
		return dm.densityDpi;
	}
	
	/**
	 * Size of the default display in its current orientation, so height and width swap when the
	 * device rotates.
	 */
	public static int getDeviceHeight(){
		WindowManager wm = (WindowManager) RootActivity.getCurrentActivity().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}
	
	
	public static int getDeviceWidth(){
		WindowManager wm = (WindowManager) RootActivity.getCurrentActivity().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
	
	// @params --- userScreenWidht : width of user's screen
	// 			  defaultFontSize : Size of font for default width.
	//			  defaultScreenWidth : Default Width of screen.
	public static float getScaledFontSize(int userScreenWidht,int defaultFontSize,int defaultScreenWidth){
		// Scales the font linearly with screen width. For example, font 20 designed for width 320
		// on a 480-wide screen gives 20*480/320 = 30.0. A zero reference width returns 0 instead
		// of dividing.
		return (defaultScreenWidth == 0)? 0.0f: (float) (defaultFontSize * userScreenWidht) / defaultScreenWidth;
	}
	
	public static int getScaledHeight(int defaultWidth,int defaultHeight,int userScreenWidth){
		// Keeps the aspect ratio when the width is stretched to the user's width, using integer
		// division. For example, a 320x50 design at user width 480 gives 50*480/320 = 75.
		return (defaultWidth == 0)? 0: (defaultHeight * userScreenWidth) / defaultWidth ;
	}
	
	public static float getScaledWidth(int defaultWidth,int defaultHeight, int userScreenHeight) {
		// Inverse of getScaledHeight: width follows a new height. For example, 100x40 at user
		// height 60 gives 100*60/40 = 150.0.
		return (defaultHeight == 0)? 0.0f: (float)(defaultWidth * userScreenHeight) / defaultHeight;
	}
	
	public static int getImageHeightForImageID(int resourceID) {
		// The cast needs a bitmap drawable resource; any other drawable type throws
		// ClassCastException. The size is that of the bitmap as loaded for this device's density.
		BitmapDrawable bd = (BitmapDrawable) RootActivity.getCurrentActivity().getResources().getDrawable(resourceID);
		return bd.getBitmap().getHeight();
	}
	
	public static int getImageWidthForImageID(int resourceID) {
		BitmapDrawable bd = (BitmapDrawable) RootActivity.getCurrentActivity().getResources().getDrawable(resourceID);
		return bd.getBitmap().getWidth();
	}
	
	public static int getScaledHorizontalMargin(int userScreenWidth,int defaultScreenWidth,int defaultMargin) {
		// Integer scaling, truncated. For example, width 720 with a margin of 10 designed for
		// width 320 gives 7200/320 = 22. A user width of 0 returns 0.
		return (userScreenWidth == 0)? 0: (userScreenWidth * defaultMargin) / defaultScreenWidth;
	}
	
	public static int getScaledVerticalMargin(int userScreenHeight,int defaultScreenHeight,int defaultMargin) {
		return (userScreenHeight == 0)? 0: (userScreenHeight * defaultMargin) / defaultScreenHeight;
	}
	
	public static int getScaledWidthOfButtonImage(int defaultScreenWidth,int defaultImageWidth,int userScreenWidth) {
		// Same proportion as the margin helpers, applied to a button image. Note that the
		// reference screen size comes first in the parameter list.
		return (userScreenWidth == 0)? 0: (defaultImageWidth * userScreenWidth) / defaultScreenWidth;
	}
	
	public static int getScaledHeightOfButtonImage(int defaultScreenHeight,int defaultImageHeight,int userScreenHeight) {
		return (userScreenHeight == 0)? 0: (defaultImageHeight * userScreenHeight) / defaultScreenHeight;
	}

}
