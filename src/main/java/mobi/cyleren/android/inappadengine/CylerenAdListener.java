/*
 * Callbacks for an ad that was received or that failed, each passed the CylerenAd concerned.
 */
package mobi.cyleren.android.inappadengine;

public interface CylerenAdListener
{
	public void cylerenAdReceived(CylerenAd ad);
	public void cylerenAdFailed(CylerenAd ad);
}
