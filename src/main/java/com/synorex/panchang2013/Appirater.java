/*
 * Counts app launches in a private preferences file and shows a three-button rating dialog. The
 * dialog appears once at least LAUNCHES_UNTIL_PROMPT launches and DAYS_UNTIL_PROMPT days since the
 * first recorded launch have passed. appEnteredForeground updates the stored count and start time
 * on every call, then passes a fresh editor to showRateDialog. The dialog's button handlers write
 * the user's choice back to the same file.
 */
package com.synorex.panchang2013;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

/**
 * Asks the user to rate the app once it has been started often enough over enough days. Rating
 * or declining stops the prompt for good; "later" starts the count again.
 */
public class Appirater {

	private static final String PREFS_NAME = "appirater";
	private static final String PREF_LAUNCH_COUNT = "launch_count";
	private static final String PREF_FIRST_LAUNCHED = "date_firstlaunch";
	private static final String PREF_DONT_SHOW = "dontshowagain";
	private static final int DAYS_UNTIL_PROMPT = 3;
	private static final int LAUNCHES_UNTIL_PROMPT = 5;

	private Activity activity;

	public Appirater(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Counts this use and shows the prompt when the thresholds are crossed and canPromptForRating
	 * is true.
	 */
	public void appEnteredForeground(boolean canPromptForRating) {
		SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		// Returning before the increment means that once the user has rated or declined, launches
		// are no longer counted at all.
		if (prefs.getBoolean(PREF_DONT_SHOW, false)) {
			return;
		}
		long launchCount = prefs.getLong(PREF_LAUNCH_COUNT, 0) + 1;
		long firstLaunched = prefs.getLong(PREF_FIRST_LAUNCHED, 0);
		// A stored 0 means no launch has been recorded yet, so the first call stamps the current
		// time.
		if (firstLaunched == 0) {
			firstLaunched = System.currentTimeMillis();
		}
		// The count is saved even when canPromptForRating is false, so launches keep accumulating
		// toward the threshold while prompting is held back.
		prefs.edit().putLong(PREF_LAUNCH_COUNT, launchCount).putLong(PREF_FIRST_LAUNCHED, firstLaunched).commit();

		// The 24L keeps the product in long arithmetic; in int, more than 24 days would overflow.
		// With 3 days the window is 259,200,000 ms.
		if (canPromptForRating && launchCount >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= firstLaunched + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
			showRateDialog(prefs.edit());
		}
	}

	private void showRateDialog(final SharedPreferences.Editor editor) {
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle(R.string.APPIRATER_MESSAGE_TITLE);
		dialog.setContentView(R.layout.appirater);

		((Button) dialog.findViewById(R.id.appirater_rate_button)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
				editor.putBoolean(PREF_DONT_SHOW, true).commit();
				dialog.dismiss();
			}
		});
		((Button) dialog.findViewById(R.id.appirater_rate_later_button)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// "Later" resets both the count and the start time, so the prompt needs a full new
				// run of launches and days. Closing the dialog without a button writes nothing, so
				// it returns on the next qualifying call.
				editor.putLong(PREF_LAUNCH_COUNT, 0).putLong(PREF_FIRST_LAUNCHED, System.currentTimeMillis()).commit();
				dialog.dismiss();
			}
		});
		((Button) dialog.findViewById(R.id.appirater_cancel_button)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				editor.putBoolean(PREF_DONT_SHOW, true).commit();
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
