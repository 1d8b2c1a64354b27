/*
 * Runs one background worker per instance that fetches and delivers an in-app ad. The constructor
 * starts the worker, which polls once a second until requestAd() raises configPending. The worker
 * then POSTs to CylerenAdManager.configFileUrl and splits the reply into lines in adFields.
 * parseConfig() either reports a text ad at once or flags imagePending, and the same loop pass
 * then downloads the image. Success and failure go to the listener, cast to CylerenAdListener, on
 * the worker thread. Tracking URLs fire before every success callback. handleAdAction() later
 * turns the ad's action line into an intent on CylerenAdManager.activity.
 */
package mobi.cyleren.android.inappadengine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

public class CylerenAd implements Runnable 
{
	/**
	 * One entry per config line: 0 is the ad type, 1 is the image URL, 2 is the action URI, 4 is
	 * the ad text, 7 is a single tracking URL and 8 is a comma-separated list of tracking URLs.
	 */
	private String adFields[];
	private String adType;
	private Bitmap adImage;
	private String actionType;
	private Thread worker;
	/**
	 * The worker and callers share these flags, so they are volatile. requestAd() writes
	 * configPending last, which makes its other resets visible to the worker.
	 */
	private volatile boolean configPending = false;
	private volatile boolean imagePending = false;
	private volatile boolean running = false;
	private Object listener;
	/**
	 * Static and shared by all instances. It holds the last X-CYLEREN-CONTEXT response header and
	 * is echoed on every later config request.
	 */
	private static String cylerenContext;
	public static final String AD_TYPE_IMAGE = "image";
	public static final String AD_TYPE_TEXT = "text";
	/**
	 * True once the action line is non-blank, even if its prefix matches none of the known
	 * schemes.
	 */
	public boolean hasAction = false;

	/**
	 * The thread starts at once but only idles until requestAd() is called.
	 */
	public CylerenAd(Object adListener)
	{		
		listener = adListener;
		running = true;
		worker = new Thread(this);
		worker.start();
	}
	
	public String getAdType()
	{		
		return adType;
	}
	
	// Reads the action type and the ad type from the ad fields
	private void parseConfig()
	{
		try
		{				
			// An unrecognised prefix leaves actionType null while hasAction is still true.
			if(adFields[2] != null && adFields[2].trim().length()!=0)
			{
				hasAction = true;
				if(adFields[2].startsWith("http://") || adFields[2].startsWith("https://")) actionType = "wap";
				else if(adFields[2].startsWith("tel:") || (adFields[2].startsWith("wtai://wp/mc;"))) actionType = "voice call";
				else if(adFields[2].startsWith("sms:") || adFields[2].startsWith("smsto:")) actionType = "sms";
			}
			if(adFields[0] != null && adFields[0].trim().length()!= 0)
			{
				// An image ad only raises imagePending; the download and the callback happen in
				// run(). A type other than image or text produces no callback at all.
				if(adFields[0].equals(AD_TYPE_IMAGE))
				{
					if(adFields[1] != null && adFields[1].trim().length()!= 0)
					{
						adType = AD_TYPE_IMAGE;
						imagePending = true;
					}
				}				
				else if(adFields[0].equals(AD_TYPE_TEXT))
				{
					if(adFields[1] != null && adFields[1].trim().length()!= 0)
					{
						adType = AD_TYPE_TEXT;
						// A text ad needs no download, so tracking fires and the listener hears of
						// the ad directly on the worker thread.
						fireTrackingUrls();
						((CylerenAdListener)listener).cylerenAdReceived(this);
					}
				}				
			}
		}
		catch (Exception e)
		{
			notifyFailure();
		}
	}
	
	/**
	 * Any exception here, such as a null actionType or a cleared activity reference, is reported
	 * through cylerenAdFailed.
	 */
	public void handleAdAction()
	{
		try
		{
			if(actionType.equals("voice call"))
			{
				if(adFields[2] != null && adFields[2].trim().length()!= 0)
				{
					if(adFields[2].startsWith("tel:"))
					{
						startCall((adFields[2].substring(adFields[2].lastIndexOf(':') + 1)));
					}
					else if(adFields[2].startsWith("wtai://wp/mc;"))
					{
						startCall((adFields[2].substring(adFields[2].lastIndexOf(';') + 1)));
					}
				}
			}
			else if(actionType.equals("sms"))
			{
				if(adFields[2] != null && adFields[2].trim().length()!= 0)
				{
					// An action such as "smsto:555?body=hi" gives number "555" and message "hi".
					// The URI must contain '?', otherwise substring throws and the failure
					// callback runs.
					String toNumber = adFields[2].substring(adFields[2].lastIndexOf(':') + 1, adFields[2].lastIndexOf('?'));
					String message = adFields[2].substring(adFields[2].lastIndexOf('=') + 1);
					Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", toNumber, null));
					smsIntent.putExtra("sms_body", message);
					CylerenAdManager.activity.get().startActivity(smsIntent);
				}
			}
			else if(actionType.equals("wap"))
			{
				if(adFields[2] != null && adFields[2].trim().length()!= 0)
				{
					Uri uri = Uri.parse(adFields[2].trim());
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					CylerenAdManager.activity.get().startActivity(intent);
				}
			}
		}
		catch (Exception e)
		{
			notifyFailure();
		}
	}
	
	/**
	 * Splits literally, not by regex, and trims every piece. "a,,b" gives ["a","","b"]; a string
	 * without the pattern gives one element, so the array is never empty.
	 */
	private static String[] splitString(String str, String patt)
	{
		Vector<String> results = new Vector<String>();
		int last = str.indexOf(patt);
		while(last >= 0)
		{
			results.addElement(str.substring(0, last));
			str = str.substring(last + patt.length());
			last = str.indexOf(patt);
		}
		results.addElement(str);
		String rsltArray[] = new String[results.size()];
		if(results.size() >0) 
		{
			for(int i = 0; i < results.size(); i++)
				rsltArray[i] = results.elementAt(i).trim();
		}
		return rsltArray;
	}
	
	private void fireTrackingUrls()
	{		
		try
		{
			if(adFields[7] != null && adFields[7].trim().length()!= 0)
				openConnection(adFields[7].trim(), 2);
			
			if(adFields[8] != null && adFields[8].trim().length()!= 0)
			{
				String clkTrackUrls[] = splitString(adFields[8].trim() , ",");
				if(clkTrackUrls != null)
					for(int i = 0; i < clkTrackUrls.length ; i++)
						openConnection(clkTrackUrls[i].trim(), 2);
			}
		}
		catch (Exception e) {}
	}
	
	private static void startCall (String number)
	{
		// ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
		CylerenAdManager.activity.get().startActivityForResult(new Intent (Intent.ACTION_DIAL, Uri.parse ("tel:" + number)), 1);
	}
	
	/**
	 * Resets the previous ad's action before the worker picks up the request, within about a
	 * second.
	 */
	public void requestAd()
	{
		hasAction = false;
		actionType = null;
		imagePending = false;
		configPending = true;
	}
	
	private void notifyFailure()
	{
		((CylerenAdListener)listener).cylerenAdFailed(this);
	}
	
	public Object getAd()
	{
		// The caller casts the result: a Bitmap for image ads, otherwise the trimmed text line.
		// This needs an ad to have been received, since adType starts null.
		return (getAdType().equals(AD_TYPE_IMAGE))?adImage: (adFields[4].trim());
	}
	
	@Override
	public void run()
	{
		while(running)
		{
			// A failed request is reported and the worker waits for the next one.
			try
			{
				// A non-200 reply makes openConnection return null, so the request ends without
				// any callback.
				if(configPending)
				{
					configPending = false;
					InputStream is = openConnection(CylerenAdManager.configFileUrl, 0);					
					if(is != null)
					{
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        byte b[] = new byte[1024];
                        int count;
                        while ((count = is.read(b)) != -1) bos.write(b, 0, count);
                        is.close();
                        
                        // Decoded with the platform default charset, then cut into lines.
                        String str = new String(bos.toByteArray());
                        if(str.trim().length() ==  0)
                        	notifyFailure();
                        else
                        {
                        	adFields = splitString(str , "\n");
                        	parseConfig();
                        }		
					}
				}
				// Checked in the same pass as the config, so an image flagged by parseConfig
				// downloads without waiting a second. BitmapFactory returns null for undecodable
				// data, and that result is still reported as received.
				if(imagePending)
				{
					imagePending = false;
					InputStream is = openConnection(adFields[1].trim(), 1);
					if(is != null)
					{
                        adImage = BitmapFactory.decodeStream(is);
                        is.close();
                        fireTrackingUrls();
                        ((CylerenAdListener)listener).cylerenAdReceived(this);
                    }
				}
				else
				{
					// Sleeps only when no image was handled, which keeps the idle loop at one
					// check a second.
					Thread.sleep(1000);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				notifyFailure();
			}
		}
	} 
	
	//connectionType = 0 ---config request, query string is sent as POST body
	//connectionType = 1 ---plain GET
	//connectionType = 2 ---GET whose response is not read
	
	private InputStream openConnection(String url, int connectionType)
    {
		InputStream is = null;
        HttpURLConnection httpconn = null;
        String outputStr = "";
        try
        {
        	// The query string becomes the POST body and the URL query is replaced by the app id.
        	// For example, ".../adapi.php?ua=X&sw=480" sends body "ua=X&sw=480" to
        	// ".../adapi.php?" + appId. A URL without '?' throws here and is reported as a
        	// failure.
        	if(connectionType == 0)
        	{
        		outputStr = url.substring(url.indexOf("?") + 1);
        		url = url.substring(0, url.indexOf("?")) + "?" + CylerenAdManager.appId;
        		url = url.trim();
        	}
	        URLConnection conn = (new URL(url)).openConnection();
	        
		    if(connectionType == 0)
		    {
		    	if (cylerenContext != null && cylerenContext.trim().length() != 0)
		    	{
			    	conn.setRequestProperty("X-CYLEREN-CONTEXT", cylerenContext);
			    }
		    }
		    
		    if (!(conn instanceof HttpURLConnection))
                throw new IOException("Not an HTTP connection");
            
            httpconn = (HttpURLConnection) conn;
            if(connectionType == 0)
            {            
	            httpconn.setRequestMethod("POST");
	            httpconn.setDoOutput(true);
	            httpconn.setDoInput(true);
	            httpconn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
	            // The length counts the body's bytes in the default charset, the same bytes
	            // written below.
	            httpconn.setRequestProperty("Content-length", "" + outputStr.getBytes().length);         
	            
	    	    OutputStream os = httpconn.getOutputStream();
	    	    os.write(outputStr.getBytes());
	    	    os.flush();
	    	    os.close();
            }
            else
            {
            	httpconn.setAllowUserInteraction(false);
            	httpconn.setInstanceFollowRedirects(true);
            	httpconn.setRequestMethod("GET");
            }
            httpconn.connect();
            int iResponseCode = httpconn.getResponseCode();         
            
            // A tracking call always returns null after the response code is read, whatever the
            // code is.
            if(connectionType == 2)
            {
            	// a tracking reply is not read, so its connection is let go at once
            	httpconn.disconnect();
            	return  is;
            }
            
            if(iResponseCode == HttpURLConnection.HTTP_OK)
            {
	            is = httpconn.getInputStream();              
	            // The context header is captured only from successful config replies.
	            if(connectionType == 0)
	            	if(conn.getHeaderField("X-CYLEREN-CONTEXT") != null)
	            		cylerenContext = conn.getHeaderField("X-CYLEREN-CONTEXT");
            }	            
        }
        catch (Exception ex)
        {
        	// a failed tracking request does not fail the ad
        	if(connectionType != 2)
        		notifyFailure();
        }
		return is;
    } 
}
