/*
 * Stand-in for the in-app billing helper (the store's billing service cannot be had here).
 * It answers every query as the store would for a user who has bought nothing: the query
 * succeeds with an empty inventory, and no purchase flow is ever pending.
 */
package com.synorex.inapputil;

import android.content.Context;
import android.content.Intent;

public class IabHelper {

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public IabHelper(Context context) {
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		// Calls back at once on the calling thread, unlike the real helper, which queries
		// asynchronously after setup.
		listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), new Inventory());
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
