package mobi.cyleren.android.inappadengine;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import java.util.Hashtable;
import java.util.Locale;

public class CylerenAdManager
{
  public static Activity activity;
  public static String configFileUrl = "";
  public static String appId = "";
  private Hashtable<String, String> extraParams;
  
  public CylerenAdManager(Activity cylerenAdManagerActivity,
		  				Hashtable<String, String> params) 
  {
    this.extraParams = new Hashtable<String, String>();
    
    activity = cylerenAdManagerActivity;
    this.extraParams = params;
    try
    {      
      String userAgent = new WebView(activity.getApplicationContext()).getSettings().getUserAgentString();
      DisplayMetrics metrics = new DisplayMetrics();      
      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      	  
      int screenWidth = metrics.widthPixels;
      int screenHeight = metrics.heightPixels;
            
      configFileUrl = ("http://a.cyleren.mobi/delivery/adapi.php?ua=" + encodeUrlParam(userAgent) + "&sw=" + screenWidth + "&sh=" + screenHeight + "&a=1&app=1&vr=" + encodeUrlParam("0.1.2"));    
      configFileUrl += "&vs3=1";
      configFileUrl += "&vsm=1";
      if (extraParams.containsKey("appId")) 
      {    	  
        appId = extraParams.get("appId").toString().trim();
        configFileUrl += ("&zoneid=" + encodeUrlParam(extraParams.get("appId").toString().trim()));
      }
      Locale client_locale = Locale.getDefault();
      String language = client_locale.getLanguage();
      if (language != null) {
        configFileUrl += ("&lc=" + encodeUrlParam(language));
      }
      String mapplerName = (String) activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 128).loadLabel(activity.getPackageManager());
      if (mapplerName != null) {
        configFileUrl += ("&mn=" + encodeUrlParam(mapplerName));
      }
      if (extraParams.containsKey("categoryId")) 
      {    	  
        configFileUrl += ("&zc=" + encodeUrlParam(extraParams.get("categoryId").toString().trim()));
      }
      if (extraParams.containsKey("cylerenJarParam")) 
      {    	  
        configFileUrl += ("&" + encodeUrlParam(extraParams.get("cylerenJarParam").toString().trim()));
      }

    }
    catch (Exception localException) {}
  }
  /*
   * encodeUrlParam:API to encode the strings.
   * str: String to ecnode.
   */
  private static String encodeUrlParam(String str)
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
      default:
        result.append(ch);
      }
    }
    return result.toString();
  }
}
