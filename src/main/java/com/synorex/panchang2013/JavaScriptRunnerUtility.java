package com.synorex.panchang2013;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Converts Unicode text through a script page in a hidden WebView. The result comes back through
 * the "android" interface.
 */
public class JavaScriptRunnerUtility {

	private static JavaScriptRunnerUtility sharedJavaScriptRunnerUtility = null;
	
	WebView jsWebView = null;
	private CountDownLatch 	latch	= null; 
	private String returnVal = "";
			
	/**
	 * Gets the shared java script runner instance.
	 *
	 * @return the shared java script runner instance
	 */
	public static JavaScriptRunnerUtility sharedJavaScriptRunnerUtility(){
		// Created lazily on the first call and shared afterwards.
		if(sharedJavaScriptRunnerUtility == null){
			sharedJavaScriptRunnerUtility = new JavaScriptRunnerUtility();
		}
		return sharedJavaScriptRunnerUtility;
	}
	
	/**
	 * Inits the java script data.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void initJavaScriptData(Context context){
		jsWebView = new WebView(context);
		jsWebView.getSettings().setJavaScriptEnabled(true);
		jsWebView.addJavascriptInterface(new JavaScriptInterface(), "android");
		jsWebView.loadUrl("file:///android_asset/UniKrutidev_Converter.htm");
	}
	
	public String	getMangalStringForKritidevConversion(String utfString) {
		
		// A new latch for each call. The page's callback releases it.
		latch =	new	CountDownLatch(1);
		// escape the text so it stays inside the single-quoted JavaScript string literal
		String escapedString = utfString == null ? null : utfString.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
		jsWebView.loadUrl("javascript:Convert_to_Kritidev_010('"+escapedString+"')");
		
		try {
			// Waits at most five seconds for the script to call processedKritidevString; a page
			// that never answers leaves the text unconverted. If interrupted, returnVal keeps
			// whatever value it last held.
			if (!latch.await(5, TimeUnit.SECONDS)) {
				returnVal = utfString;
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Map<String, String> curMap =PanchangData.getSharedPanchangData().getUnicodeMapForSpecialWords();
		Set<String> curKeySets = curMap.keySet();
		for(String str : curKeySets){
			// replaceAll reads each key as a regex and each value as a replacement pattern, so '$'
			// and '\\' in them are special.
			returnVal = returnVal.replaceAll(str, curMap.get(str));
		}

		return returnVal;
	}
	
	public class JavaScriptInterface {
		/**
		 * Called from the page script. It stores the converted text and releases the waiting
		 * caller.
		 */
		@JavascriptInterface
		public String processedKritidevString(String	unicodeString) {
			returnVal =	unicodeString;
			latch.countDown();
			return unicodeString;
		}
	}
	
}
