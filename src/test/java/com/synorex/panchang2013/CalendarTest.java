/*
 * Robolectric tests that walk the 2013 month grid and the day panchang dialog opened from it. Grid
 * positions are computed from FIRST_WEEKDAY and DAYS, so tap(month, day) turns a date into the
 * cell to click. click idles the main looper after each button press so posted UI work has
 * finished before the next assertion. One test pages back from December in Hindi, checking every
 * cell's number and tile against the festival data. The other steps the dialog across month and
 * year boundaries in English and reads the HTML last loaded into its WebView.
 */
package com.synorex.panchang2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

	/**
	 * Blank cells before day 1 in each month's grid, indexed by month 0 to 11; day d of month m
	 * sits at position FIRST_WEEKDAY[m] + d - 1.
	 */
	private static final int[] FIRST_WEEKDAY = { 2, 5, 5, 1, 3, 6, 1, 4, 0, 2, 5, 0 };
	/**
	 * Day counts for each month of a non-leap year; a month's cell count is FIRST_WEEKDAY plus
	 * DAYS, for example January 2 + 31 = 33.
	 */
	private static final int[] DAYS = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	private RootActivity activity;

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Idles the main looper after the click so that work posted by the handler runs before the
	 * caller asserts; tap does not idle.
	 */
	private void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean shown(int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private GridView grid() {
		return (GridView) activity.findViewById(R.id.gridview);
	}

	private View cell(int pos) {
		return grid().getAdapter().getView(pos, null, grid());
	}

	/**
	 * Example: tap(0, 14) clicks position 2 + 14 - 1 = 15. The id argument is always 0.
	 */
	private void tap(int month, int day) {
		int pos = FIRST_WEEKDAY[month] + day - 1;
		grid().performItemClick(cell(pos), pos, 0);
	}

	private String dialogDate() {
		return ((TextView) activity.findViewById(R.id.panchangDialogLinearLayout).findViewById(R.id.currentDateTextView)).getText().toString();
	}

	/**
	 * Returns the data of the WebView's most recent loadDataWithBaseURL call, as recorded by the
	 * Robolectric shadow.
	 */
	private String html() {
		return shadowOf((WebView) activity.findViewById(R.id.panchangResultWebView)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void monthGridWalksThrough2013InHindi() throws Exception {
		activity = StartApp.launch();
		click(R.id.hindiLanguageButton);
		JSONObject festivals = RawData.read(R.raw.vrat_tyohaar);
		Set<String> hindiMonths = new HashSet<String>();
		// The first pass checks index 11 without clicking, so the grid is expected to open on
		// December; every later pass first steps back one month.
		for (int month = 11; month >= 0; month--) {
			if (month < 11) {
				click(R.id.genericLeftButtonImageView);
			}
			assertTrue(text(R.id.currentMonthTextView).endsWith(" 2013"));
			// The left arrow hides on January and the right arrow hides on December.
			assertEquals(month > 0, shown(R.id.genericLeftButtonImageView));
			assertEquals(month < 11, shown(R.id.genericRightButtonImageView));
			// The samvat label is one value for months 0 to 2 and another from month 3 onwards.
			assertEquals(month < 3 ? "laor 2069" : "laor 2070", text(R.id.samvatTextView));
			hindiMonths.add(text(R.id.hindiMonthTextView));
			JSONObject monthFestivals = festivals.getJSONArray("2013").getJSONObject(month);
			assertEquals(FIRST_WEEKDAY[month] + DAYS[month], grid().getAdapter().getCount());
			for (int pos = 0; pos < grid().getAdapter().getCount(); pos++) {
				View cell = cell(pos);
				int day = pos - FIRST_WEEKDAY[month] + 1;
				assertEquals(day < 1 ? "" : String.valueOf(day), ((TextView) cell.findViewById(R.id.currentDateTextView)).getText().toString());
				// Resolves the name of the resource the cell background was loaded from, so
				// highlighted and plain tiles can be told apart by name prefix.
				String tile = activity.getResources().getResourceEntryName(shadowOf(cell.getBackground()).getCreatedFromResId());
				// A tile is highlighted exactly when the cell holds a real day and the month's
				// festival object has that day as a key; blank cells never are.
				assertEquals(tile, day >= 1 && monthFestivals.has(String.valueOf(day)), tile.startsWith("calendar_tile_highlited"));
				assertTrue(tile, tile.startsWith("calendar_tile"));
			}
			if (month == 3) {
				assertEquals("vizSy 2013", text(R.id.currentMonthTextView));
				assertEquals("pS= & oS'kk[k", text(R.id.hindiMonthTextView));
			}
		}
		// Twelve distinct Hindu month labels show that every month has its own label.
		assertEquals(12, hindiMonths.size());
		assertEquals("tuojh 2013", text(R.id.currentMonthTextView));
		assertEquals("ikS\"k & ek?k", text(R.id.hindiMonthTextView));
		// Clicking the hidden left arrow on January must leave the month unchanged.
		click(R.id.genericLeftButtonImageView);
		assertEquals("tuojh 2013", text(R.id.currentMonthTextView));

		// Position 0 is a blank cell before day 1, so clicking it opens no dialog.
		grid().performItemClick(cell(0), 0, 0);
		assertFalse(shown(R.id.panchangDialogLinearLayout));
		tap(0, 14);
		assertTrue(shown(R.id.panchangDialogLinearLayout));
		assertFalse(shown(R.id.gridViewLinearLayout));
		assertTrue(html(), html().contains(RawData.krutidev("तृतीया")));
		assertTrue(html(), html().contains(RawData.krutidev("मकर संक्रांति")));
	}

	@Test
	public void dayPanchangArrowsCrossMonthsAndStopAtYearEnds() {
		activity = StartApp.launch();
		click(R.id.englishLanguageBtton);
		// Day 13 of month 11 sits at position 6 + 13 - 1 = 18.
		tap(11, 13);
		assertTrue(shown(R.id.panchangDialogLinearLayout));
		assertFalse(shown(R.id.gridViewLinearLayout));
		assertEquals("13 December 2013", dialogDate());
		assertTrue(html(), html().contains("13 December 2013, Fri"));
		assertTrue(html(), html().contains("Tithi : Ekadashi"));
		assertTrue(html(), html().contains("Mokshada Ekadashi<br />Gita Jayanti"));
		// Eighteen right clicks move from day 13 to day 31, and the arrow must be shown before
		// each click.
		for (int day = 14; day <= 31; day++) {
			assertTrue(shown(R.id.popupRightArrowImageView));
			click(R.id.popupRightArrowImageView);
		}
		assertTrue(html(), html().contains("31 December 2013, Tue"));
		assertTrue(html(), html().contains("Tithi : Chaturdashi<br />Paksha : Krishna<br />Month : Paush"));
		assertFalse(shown(R.id.popupRightArrowImageView));
		click(R.id.popupLeftArrowImageView);
		assertEquals("30 December 2013", dialogDate());
		assertTrue(shown(R.id.popupRightArrowImageView));
		click(R.id.close);
		assertTrue(shown(R.id.gridViewLinearLayout));
		assertFalse(shown(R.id.panchangDialogLinearLayout));

		// Day 1 of month 11 is at position 6; stepping left crosses into the last day of the
		// previous month.
		tap(11, 1);
		click(R.id.popupLeftArrowImageView);
		assertEquals("30 November 2013", dialogDate());
		assertTrue(html(), html().contains("30 November 2013, Sat"));
		// Changing month with the grid arrow closes the open dialog.
		click(R.id.genericLeftButtonImageView);
		assertEquals("November 2013", text(R.id.currentMonthTextView));
		assertFalse(shown(R.id.panchangDialogLinearLayout));
		// Position 5 + 30 - 1 = 34 is the last day of month 10; stepping right crosses into month
		// 11.
		tap(10, 30);
		click(R.id.popupRightArrowImageView);
		assertEquals("1 December 2013", dialogDate());
		click(R.id.close);
		click(R.id.genericRightButtonImageView);
		assertEquals("December 2013", text(R.id.currentMonthTextView));
		assertFalse(shown(R.id.genericRightButtonImageView));

		// Ten left clicks go from index 11 to index 1.
		for (int month = 11; month > 1; month--) {
			click(R.id.genericLeftButtonImageView);
		}
		assertEquals("February 2013", text(R.id.currentMonthTextView));
		tap(1, 1);
		click(R.id.popupLeftArrowImageView);
		assertEquals("31 January 2013", dialogDate());
		click(R.id.genericLeftButtonImageView);
		assertEquals("January 2013", text(R.id.currentMonthTextView));
		assertEquals("Samvat 2069", text(R.id.samvatTextView));
		assertEquals("Paush - Magh", text(R.id.hindiMonthTextView));
		tap(0, 31);
		click(R.id.popupRightArrowImageView);
		assertEquals("1 February 2013", dialogDate());
		assertTrue(html(), html().contains("1 February 2013, Fri"));
		click(R.id.popupLeftArrowImageView);
		click(R.id.popupLeftArrowImageView);
		assertEquals("30 January 2013", dialogDate());
		assertTrue(html(), html().contains("Tithi : Tritiya<br />Paksha : Krishna<br />Month : Magh"));
		assertTrue(html(), html().contains("Sakat Chauth"));
		// Taps day 2 (position 3); one left step reaches day 1, where the left arrow is hidden at
		// the start of the year while the right arrow stays.
		tap(0, 2);
		assertTrue(shown(R.id.popupLeftArrowImageView));
		click(R.id.popupLeftArrowImageView);
		assertEquals("1 January 2013", dialogDate());
		assertFalse(shown(R.id.popupLeftArrowImageView));
		assertTrue(shown(R.id.popupRightArrowImageView));
	}
}
