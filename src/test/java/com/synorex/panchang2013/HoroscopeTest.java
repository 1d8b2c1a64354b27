/*
 * Robolectric tests for the horoscope screen: a grid of twelve signs, a popup with one sign's
 * text, monthly and yearly modes, and a Shani Sadesati view. open launches the app, picks the
 * language by button and opens the screen. It also loads the sign array that assertPopup and the
 * grid checks compare against. The month arrows change the month in both the bar and an open
 * popup. The popup's own arrows step between signs and wrap from the last sign to the first.
 */
package com.synorex.panchang2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {

	private static final String[] MONTHS = { "January", "February", "March", "April", "May", "June", "July", "August", "September",
			"October", "November", "December" };

	private RootActivity activity;
	private JSONArray signs;
	private View popup;

	/**
	 * A language of 1 selects English and any other value selects Hindi; the looper is idled so
	 * work posted by the clicks runs before the views are read.
	 */
	private void open(int language) throws Exception {
		activity = StartApp.launch();
		activity.findViewById(language == 1 ? R.id.englishLanguageBtton : R.id.hindiLanguageButton).performClick();
		activity.findViewById(R.id.faladesh).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		signs = RawData.read(R.raw.horoscope).getJSONArray("ZodiacSign");
		popup = activity.findViewById(R.id.horoscopeDialogLinearLayout);
	}

	private String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private GridView tapSign(int position) {
		GridView grid = (GridView) activity.findViewById(R.id.gridfaladesh);
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
		return grid;
	}

	/**
	 * Compares the popup with the sign's Name and with item entry of its key array, both chosen by
	 * language; key and entry make up the failure message.
	 */
	private void assertPopup(int sign, String key, int entry, int language) throws Exception {
		JSONObject data = signs.getJSONObject(sign);
		assertTrue(popup.isShown());
		assertEquals(RawData.shown(data.getJSONArray("Name").getJSONArray(0), language), text(popup, R.id.name));
		assertEquals(key + " " + entry, RawData.shown(data.getJSONArray(key).getJSONArray(entry), language), text(popup, R.id.detail));
	}

	/**
	 * The left arrow is GONE only on January and the right arrow only on December; month runs from
	 * 0 to 11.
	 */
	private void assertMonthBar(int month) {
		assertEquals(MONTHS[month], StartApp.text(activity, R.id.monthName));
		assertEquals(month == 0 ? View.GONE : View.VISIBLE, activity.findViewById(R.id.imgleft).getVisibility());
		assertEquals(month == 11 ? View.GONE : View.VISIBLE, activity.findViewById(R.id.imgright).getVisibility());
	}

	/**
	 * Clicks right until the arrow stops being VISIBLE, which assertMonthBar requires at month 11;
	 * if it never stopped, the loop would not end.
	 */
	private void toDecember() {
		while (activity.findViewById(R.id.imgright).getVisibility() == View.VISIBLE) {
			activity.findViewById(R.id.imgright).performClick();
		}
	}

	@Test
	public void monthlyGridPopupAndMonthArrows() throws Exception {
		open(1);
		Calendar now = Calendar.getInstance();
		// Expected start month: January when the device year is before 2013, otherwise the device
		// clock's current month.
		int month = now.get(Calendar.YEAR) < 2013 ? 0 : now.get(Calendar.MONTH);
		assertTrue(activity.findViewById(R.id.monthFrameLayout).isShown());
		assertMonthBar(month);
		assertEquals(View.GONE, popup.getVisibility());

		GridView grid = tapSign(2);
		assertEquals(12, grid.getAdapter().getCount());
		for (int i = 0; i < 12; i++) {
			// Grid labels are matched against element 1 of the first Name array, the same index
			// that open(1) passes as the language.
			assertEquals(signs.getJSONObject(i).getJSONArray("Name").getJSONArray(0).getString(1),
					text(grid.getAdapter().getView(i, null, grid), R.id.icon_name));
		}
		assertPopup(2, "Monthly", month, 1);

		// Walks down to January and then up to December, checking after each step that the open
		// popup follows the month.
		while (month > 0) {
			activity.findViewById(R.id.imgleft).performClick();
			assertMonthBar(--month);
			assertPopup(2, "Monthly", month, 1);
		}
		while (month < 11) {
			activity.findViewById(R.id.imgright).performClick();
			assertMonthBar(++month);
			assertPopup(2, "Monthly", month, 1);
		}
	}

	@Test
	public void popupArrowsWrapAroundTheSignsAndYearlyShowsTheYear() throws Exception {
		open(1);
		toDecember();
		tapSign(9);
		View right = popup.findViewById(R.id.popupRightArrowImageView);
		View left = popup.findViewById(R.id.popupLeftArrowImageView);
		// From sign 9, two right clicks reach sign 11 and a third wraps to 0; left clicks then go
		// 0 to 11 to 10, while the month stays at 11 from toDecember.
		right.performClick();
		right.performClick();
		assertPopup(11, "Monthly", 11, 1);
		right.performClick();
		assertPopup(0, "Monthly", 11, 1);
		left.performClick();
		assertPopup(11, "Monthly", 11, 1);
		left.performClick();
		assertPopup(10, "Monthly", 11, 1);

		// Switching to yearly closes the popup and hides the month bar, while the grid stays
		// shown.
		activity.findViewById(R.id.yearlyButton).performClick();
		assertEquals(View.GONE, popup.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.monthFrameLayout).getVisibility());
		assertTrue(activity.findViewById(R.id.gridfaladesh).isShown());
		tapSign(4);
		// The yearly popup reads entry 0 of the Yearly array, and its left arrow still steps to
		// the previous sign.
		assertPopup(4, "Yearly", 0, 1);
		left.performClick();
		assertPopup(3, "Yearly", 0, 1);
		popup.findViewById(R.id.close).performClick();
		assertEquals(View.GONE, popup.getVisibility());
	}

	@Test
	public void hindiMonthlyPopupAndShaniSadeSatiInKrutidev() throws Exception {
		open(0);
		assertEquals("ekfld", StartApp.text(activity, R.id.monthlyButton));
		toDecember();
		assertEquals("fnlEcj", StartApp.text(activity, R.id.monthName));
		tapSign(6);
		assertPopup(6, "Monthly", 11, 0);

		// Shani Sadesati hides the grid and the popup; its text is checked by
		// VicharKaalTest.assertStyledText against entry 0 of ShaniSadesatiInfo.
		activity.findViewById(R.id.shaniSadesatiButton).performClick();
		assertFalse(activity.findViewById(R.id.gridfaladesh).isShown());
		assertEquals(View.GONE, popup.getVisibility());
		VicharKaalTest.assertStyledText((TextView) activity.findViewById(R.id.shaniSadhesatiInfoTextview),
				RawData.read(R.raw.shanisadesati).getJSONArray("ShaniSadesatiInfo"), 0);
	}

	@Test
	public void horoscopeBuiltFromLayoutAttributesShowsItsSigns() throws Exception {
		open(1);
		// Builds the view directly with null attributes and calls initHoroscopeData before the
		// grid is read.
		HoroscopeView horoscope = new HoroscopeView(activity, null);
		horoscope.initHoroscopeData();
		GridView grid = (GridView) horoscope.findViewById(R.id.gridfaladesh);
		assertEquals(signs.getJSONObject(0).getJSONArray("Name").getJSONArray(0).getString(1),
				text(grid.getAdapter().getView(0, null, grid), R.id.icon_name));
	}
}
