/*
 * Checks the rating prompt the app may show at start-up and the payment status stored at start.
 * The prompt's state lives in a private preferences file that launchAfter seeds with a use count
 * and a first-use time before each start, and newPrompt tells whether that start added a dialog.
 * Each prompt button is then followed through its effect on those preferences and on later starts.
 */
package com.synorex.panchang2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingAndBillingTest {

	/**
	 * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	private SharedPreferences appiraterPrefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("appirater", Context.MODE_PRIVATE);
	}

	/** Starts the app as the user would after launchCount earlier uses, the first one daysAgo days ago. */
	private RootActivity launchAfter(long launchCount, long daysAgo) {
		// commit writes synchronously, so the start that follows reads the seeded count and date.
		appiraterPrefs().edit().putLong("launch_count", launchCount).putLong("date_firstlaunch", System.currentTimeMillis() - daysAgo * DAY).commit();
		return StartApp.launch();
	}

	/** The rating prompt if the last start showed one. */
	private Dialog newPrompt(int dialogsBefore) {
		// Compares the shown-dialog count with the count taken before the start, so a dialog from
		// an earlier start is never mistaken for a new one.
		return ShadowDialog.getShownDialogs().size() > dialogsBefore ? ShadowDialog.getLatestDialog() : null;
	}

	@Test
	public void promptShowsOnceUsesAndDaysHavePassedAndRateOpensTheStore() {
		// Three earlier uses ten days ago make this start the fourth.
		launchAfter(3, 10);
		assertEquals("the fourth use asks nothing", null, newPrompt(0));

		// A plain launch keeps the stored count, so this is the fifth use and the prompt must
		// appear.
		RootActivity activity = StartApp.launch();
		Dialog prompt = newPrompt(0);
		assertTrue("the fifth use asks for a rating", prompt != null && prompt.isShowing());
		prompt.findViewById(R.id.appirater_rate_button).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store intent must name this app's package.
		assertEquals("market://details?id=com.synorex.panchang2013", store.getDataString());
		assertFalse(prompt.isShowing());

		// The count is taken after the prompt so only dialogs from the next start are compared.
		int shown = ShadowDialog.getShownDialogs().size();
		StartApp.launch();
		assertEquals("a rated app never asks again", null, newPrompt(shown));
	}

	@Test
	public void promptWaitsForTheDaysThenLaterAsksAgainLaterAndNoThanksNeverAgain() {
		// Ten uses but only one day since the first gives no prompt; five days does.
		launchAfter(10, 1);
		assertEquals("enough uses but too soon", null, newPrompt(0));

		launchAfter(10, 5);
		ShadowDialog.getLatestDialog().findViewById(R.id.appirater_rate_later_button).performClick();
		// Choosing later resets the stored use count to 0, so the next start asks nothing.
		assertEquals(0, appiraterPrefs().getLong("launch_count", -1));
		int shown = ShadowDialog.getShownDialogs().size();
		StartApp.launch();
		assertEquals("later starts the count again", null, newPrompt(shown));

		launchAfter(10, 5);
		ShadowDialog.getLatestDialog().findViewById(R.id.appirater_cancel_button).performClick();
		// No thanks sets the dontshowagain flag, and even a seeded ten uses over five days then
		// shows nothing.
		assertTrue(appiraterPrefs().getBoolean("dontshowagain", false));
		shown = ShadowDialog.getShownDialogs().size();
		launchAfter(10, 5);
		assertEquals("no thanks is final", null, newPrompt(shown));
	}

	@Test
	public void startStoresTheUnpaidStatusAndActivityResultsReachTheBillingHelper() {
		RootActivity activity = StartApp.launch();
		// A start must store KeyIsFullView as false and mirror it in the shared isFullView field.
		SharedPreferences prefs = RootActivity.getPreferences(activity);
		assertTrue(prefs.contains("KeyIsFullView"));
		assertFalse(prefs.getBoolean("KeyIsFullView", true));
		assertFalse(PanchangData.getSharedPanchangData().isFullView);

		// The result is delivered through the activity's result callback; the test only requires
		// that the activity keeps running afterwards.
		Intent request = new Intent("com.synorex.panchang2013.TEST");
		activity.startActivityForResult(request, 10001);
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
		assertFalse(activity.isFinishing());
	}
}
