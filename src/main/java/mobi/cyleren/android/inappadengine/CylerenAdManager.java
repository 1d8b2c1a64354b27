/*
 * Builds the static config request URL and app id that CylerenAd reads, and keeps a weak reference
 * to the host activity for launching ad actions. The constructor gathers the WebView user agent,
 * screen pixels, locale language, app label and optional params into query parameters, each passed
 * through encodeUrlParam. Because the fields are static, the most recently constructed manager
 * decides them for every ad. Any exception during setup is swallowed, leaving the URL as far as it
 * was built.
 */
package mobi.cyleren.android.inappadengine;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Locale;

public class CylerenAdManager
{
  /**
   * A weak reference, so a finished activity can still be collected. Users must expect get() to
   * return null.
   */
  public static WeakReference<Activity> activity;
  public static String configFileUrl = "";
  public static String appId = "";
  private Hashtable<String, String> extraParams;
  
  public CylerenAdManager(Activity cylerenAdManagerActivity,
		  				Hashtable<String, String> params) 
  {
    this.extraParams = new Hashtable<String, String>();
    
    activity = new WeakReference<Activity>(cylerenAdManagerActivity);
    this.extraParams = params;
    try
    {      
      // A throwaway WebView exists only to read the default user-agent string and is destroyed
      // right away.
      WebView webView = new WebView(cylerenAdManagerActivity.getApplicationContext());
      String userAgent = webView.getSettings().getUserAgentString();
      webView.destroy();
      DisplayMetrics metrics = new DisplayMetrics();      
      cylerenAdManagerActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      	  
      int screenWidth = metrics.widthPixels;
      int screenHeight = metrics.heightPixels;
            
      configFileUrl = ("https://a.cyleren.mobi/delivery/adapi.php?ua=" + encodeUrlParam(userAgent) + "&sw=" + screenWidth + "&sh=" + screenHeight + "&a=1&app=1&vr=" + encodeUrlParam("0.1.2"));    
      configFileUrl += "&vs3=1";
      configFileUrl += "&vsm=1";
      // Without an "appId" entry, appId stays as it was and no zoneid is sent. A null params table
      // throws here and is silently swallowed.
      if (extraParams.containsKey("appId")) 
      {    	  
        appId = extraParams.get("appId").trim();
        configFileUrl += ("&zoneid=" + encodeUrlParam(extraParams.get("appId").trim()));
      }
      Locale client_locale = Locale.getDefault();
      String language = client_locale.getLanguage();
      if (language != null) {
        configFileUrl += ("&lc=" + encodeUrlParam(language));
      }
      String mapplerName = cylerenAdManagerActivity.getPackageManager().getApplicationInfo(cylerenAdManagerActivity.getPackageName(), PackageManager.GET_META_DATA).loadLabel(cylerenAdManagerActivity.getPackageManager()).toString();
      if (mapplerName != null) {
        configFileUrl += ("&mn=" + encodeUrlParam(mapplerName));
      }
      if (extraParams.containsKey("categoryId")) 
      {    	  
        configFileUrl += ("&zc=" + encodeUrlParam(extraParams.get("categoryId").trim()));
      }
      if (extraParams.containsKey("cylerenJarParam")) 
      {    	  
        // The whole value is encoded as one token, so "k=v" passes unchanged but "a&b" becomes
        // "a%26b" and cannot add a second parameter.
        configFileUrl += ("&" + encodeUrlParam(extraParams.get("cylerenJarParam").trim()));
      }

    }
    catch (Exception e) {}
  }
  /*
   * encodeUrlParam:API to encode the strings.
   * str: String to ecnode.
   */
  private static String encodeUrlParam(String str) throws UnsupportedEncodingException
  {
    if (str == null) {
      return null;
    }
    StringBuffer result = new StringBuffer();
    for (int i = 0; i < str.length(); i++) {
      char ch = str.charAt(i);
      switch (ch)
      {
      case ' ': 
        result.append("%20");
        break;
      case '/': 
        result.append("%2F");
        break;
      case ':': 
        result.append("%3A");
        break;
      case '<': 
        result.append("%3C");
        break;
      case '>': 
        result.append("%3E");
        break;
      case '-': 
        result.append("%2D");
        break;
      case '&': 
        result.append("%26");
        break;
      case '%': 
        result.append("%25");
        break;
      case '#': 
        result.append("%23");
        break;
      case '+': 
        result.append("%2B");
        break;
      default:
        if (ch < 0x80) {
          result.append(ch);
          break;
        }
        // a character outside ASCII goes as its UTF-8 bytes, a surrogate pair as one character
        int end = i + Character.charCount(str.codePointAt(i));
        result.append(URLEncoder.encode(str.substring(i, end), "UTF-8"));
        i = end - 1;
      }
    }
    return result.toString();
  }
}
