/*
 * Walks the numerology screen: a name field and a birth date chosen through a date dialog, a
 * button that computes the lucky number and shows its description from the raw numerology data,
 * and close and reset buttons. The form layout and the result layout swap visibility, which
 * assertToastAndNoResult and the checks after each click verify. Expected descriptions come from
 * description(n), whose inner arrays hold Hindi at index 0 and English at index 1. The expected
 * number is 1 + (d + m + y - 1) % 9, and the last test pins calcutalteNumber to it on sample
 * dates.
 */
package com.synorex.panchang2013;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NumerologyTest {

	/**
	 * Set by each test before any helper runs; pickDate, text and assertToastAndNoResult all read
	 * views from it.
	 */
	private RootActivity activity;

	@Test
	public void newUserLearnsLuckyNumberInHindi() throws Exception {
		activity = StartApp.launch();
		activity.findViewById(R.id.ank).performClick();
		assertEquals("tkusa", text(R.id.knowButton));
		EditText name = (EditText) activity.findViewById(R.id.ankEditNameTextView);
		name.setText("Ram");
		// pickDate takes a 0-based Calendar month, so AUGUST shows as 8; the form field keeps a
		// trailing space that the result's copy drops.
		pickDate(1987, Calendar.AUGUST, 15);
		assertEquals("15/8/1987 ", text(R.id.ankEditDOBTextView));

		activity.findViewById(R.id.knowButton).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.numerologyLayout).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.numerologyDialogLayout).getVisibility());
		assertEquals("Ram", text(R.id.getname));
		assertEquals("15/8/1987", text(R.id.getdob));
		// 15 + 8 + 1987 = 2010 and 1 + 2009 % 9 = 3, so the third description is expected, in
		// Hindi and converted.
		assertEquals(RawData.krutidev(description(3).getString(0)),
				text(R.id.getank));

		// Closing returns to the form with the name and date still filled in.
		activity.findViewById(R.id.close).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.numerologyLayout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.numerologyDialogLayout).getVisibility());
		assertEquals("Ram", text(R.id.ankEditNameTextView));
		assertEquals("15/8/1987 ", text(R.id.ankEditDOBTextView));

		// Reset empties the name and puts today's date back in the same day/month/year form;
		// asking again with no name must then give a toast and no result.
		activity.findViewById(R.id.resetButton).performClick();
		Calendar today = Calendar.getInstance();
		assertEquals("", text(R.id.ankEditNameTextView));
		assertEquals(today.get(Calendar.DAY_OF_MONTH) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.YEAR) + " ",
				text(R.id.ankEditDOBTextView));
		activity.findViewById(R.id.knowButton).performClick();
		assertToastAndNoResult("\u2014i;k uke ntZ djs");
	}

	@Test
	public void wrongInputShowsToastsInEnglish() throws Exception {
		// Stores language 1 before the launch so the app starts in English.
		PanchangData.writeInteger(RuntimeEnvironment.getApplication(), "LanguageSelected", 1);
		activity = StartApp.launch();
		activity.findViewById(R.id.ank).performClick();
		activity.findViewById(R.id.knowButton).performClick();
		assertToastAndNoResult("Please Enter your name");

		((EditText) activity.findViewById(R.id.ankEditNameTextView)).setText("Asha");
		Calendar today = Calendar.getInstance();
		// January 1 of next year is after today, so the date is refused.
		pickDate(today.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1);
		activity.findViewById(R.id.knowButton).performClick();
		assertToastAndNoResult("Please Enter Correct Date of Birth");

		int d = today.get(Calendar.DAY_OF_MONTH), m = today.get(Calendar.MONTH) + 1, y = today.get(Calendar.YEAR);
		// m is 1-based for the displayed text, so m - 1 goes back to the 0-based month pickDate
		// expects.
		pickDate(y, m - 1, d);
		// Counting toasts before and after the click proves a valid form shows none.
		int toasts = ShadowToast.shownToastCount();
		activity.findViewById(R.id.knowButton).performClick();
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.numerologyDialogLayout).getVisibility());
		assertEquals("Asha", text(R.id.getname));
		assertEquals(d + "/" + m + "/" + y, text(R.id.getdob));
		// For example 12/6/2024 gives 12 + 6 + 2024 = 2042 and 1 + 2041 % 9 = 8, the eighth
		// description in English.
		assertEquals(description(1 + (d + m + y - 1) % 9).getString(1), text(R.id.getank));
	}

	@Test
	public void resetPutsTheBirthDateBackToToday() throws Exception {
		PanchangData.writeInteger(RuntimeEnvironment.getApplication(), "LanguageSelected", 1);
		activity = StartApp.launch();
		activity.findViewById(R.id.ank).performClick();
		// A past date is picked first so the reset has a value to overwrite.
		pickDate(2000, Calendar.SEPTEMBER, 12);
		activity.findViewById(R.id.resetButton).performClick();
		((EditText) activity.findViewById(R.id.ankEditNameTextView)).setText("Asha");
		activity.findViewById(R.id.knowButton).performClick();
		Calendar today = Calendar.getInstance();
		int d = today.get(Calendar.DAY_OF_MONTH), m = today.get(Calendar.MONTH) + 1, y = today.get(Calendar.YEAR);
		assertEquals(d + "/" + m + "/" + y, text(R.id.getdob));
		assertEquals(description(1 + (d + m + y - 1) % 9).getString(1), text(R.id.getank));
	}

	@Test
	public void luckyNumberFoldsUntilOneDigit() {
		activity = StartApp.launch();
		NumerologyView numerology = activity.numerologyView;
		// Each sum folds to one digit, e.g. 29 + 9 + 1999 = 2037, 2 + 0 + 3 + 7 = 12, 1 + 2 = 3,
		// and 18 + 9 + 1980 = 2007 folds to 9.
		assertEquals(3, numerology.calcutalteNumber(15, 8, 1987));
		assertEquals(3, numerology.calcutalteNumber(29, 9, 1999));
		assertEquals(1, numerology.calcutalteNumber(28, 9, 1998));
		assertEquals(2, numerology.calcutalteNumber(19, 9, 1999));
		assertEquals(9, numerology.calcutalteNumber(18, 9, 1980));
		assertEquals(4, numerology.calcutalteNumber(1, 1, 2000));
	}

	/**
	 * Opens the dialog by tapping the date field, sets the date on the newest dialog and confirms
	 * it; the idle lets the date listener run before the field is read.
	 */
	private void pickDate(int year, int month, int day) {
		activity.findViewById(R.id.ankEditDOBTextView).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads the message from the latest toast's own view and requires the form to stay up with the
	 * result hidden.
	 */
	private void assertToastAndNoResult(String message) {
		assertEquals(message, ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.numerologyLayout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.numerologyDialogLayout).getVisibility());
	}

	/**
	 * Numbers 1 to 9 map to indexes 0 to 8; any other number makes org.json throw a JSONException.
	 */
	private JSONArray description(int number) throws Exception {
		return RawData.read(R.raw.numerology).getJSONArray("Numerology").getJSONArray(number - 1);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
