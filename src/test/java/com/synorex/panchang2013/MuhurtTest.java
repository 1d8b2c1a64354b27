/*
 * Drives the app's Muhurat screen under Robolectric and checks that each category radio fills the
 * list with exactly the entries of its own array in the raw muhurat data. Every test starts
 * through StartApp.launch, picks a language on the start screen, then opens Muhurat from the menu.
 * assertRows is the shared check, and it reads rows through shownRow because a ListView only holds
 * views for the rows on screen. BUTTONS, KEYS and LABELS are parallel, so one index names a
 * category's radio, its data key and its English label everywhere.
 */
package com.synorex.panchang2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MuhurtTest {

	/**
	 * Index c must mean the same category in all three arrays; reordering one alone pairs a radio
	 * with another category's data and label.
	 */
	private static final int[] BUTTONS = { R.id.marriageRadioButton, R.id.mundanRadioButton, R.id.houseWarmingRadioButton, R.id.landWOrshipRadioButton };
	private static final String[] KEYS = { "MarriageMuhurat", "MundanMahurat", "Grih PraveshMuhurat", "BhumiPujanMuhurat" };
	private static final String[] LABELS = { "Marriage", "Mundan", "Grih Pravesh", "Bhumi Pujan" };

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Idling the main looper first lets pending adapter and layout work finish, so the children
	 * read afterwards are current.
	 */
	private static View shownRow(ListView list, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		// A row past the last visible one is scrolled in with setSelection and laid out by a
		// second idle; its child index is then position minus the first visible position, e.g. row
		// 12 with row 5 first on screen is child 7.
		if (position > list.getLastVisiblePosition()) {
			list.setSelection(position);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/**
	 * The counts must match before rows are read. Date and day use index 1 of each language pair,
	 * the English text. An entry with a Nakshatra key must show that line with its prefix; one
	 * without must hide the line and use the first one-liner background.
	 */
	private void assertRows(ListView list, JSONArray entries) throws Exception {
		assertEquals(entries.length(), list.getAdapter().getCount());
		for (int i = 0; i < entries.length(); i++) {
			JSONObject entry = entries.getJSONObject(i);
			View row = shownRow(list, i);
			assertEquals(entry.getJSONArray("Date").getString(1), text(row, R.id.dateTextView));
			assertEquals(entry.getJSONArray("Day").getString(1), text(row, R.id.dayTextView));
			View nakshatra = row.findViewById(R.id.nakshtraNameTextView);
			if (entry.has("Nakshatra")) {
				assertEquals("nakshatra line of row " + i, View.VISIBLE, nakshatra.getVisibility());
				assertEquals("Nakshtra : " + entry.getJSONArray("Nakshatra").getString(1), text(row, R.id.nakshtraNameTextView));
			} else {
				assertEquals("one-line row " + i, View.GONE, nakshatra.getVisibility());
				assertEquals("one-line row " + i, Constant.LISTROW_BACKGROUND_ONE_LINER_IMAGE_ARR[0], shadowOf(row.getBackground()).getCreatedFromResId());
			}
		}
	}

	@Test
	public void eachCategoryButtonShowsItsOwnDatesInEnglish() throws Exception {
		RootActivity activity = StartApp.launch();
		// Picks English on the language picker that a default launch shows.
		activity.findViewById(R.id.englishLanguageBtton).performClick();
		activity.findViewById(R.id.Muhurats).performClick();
		ListView list = (ListView) activity.findViewById(R.id.muhurtoptinListView);
		assertTrue(list.isShown());
		assertRows(list, RawData.read(R.raw.muhurat).getJSONArray(KEYS[0]));

		// Visits the categories out of order and ends on Marriage, so each click leaves a
		// different radio and any rows left from the previous category fail assertRows.
		int[] order = { 3, 1, 2, 0 };
		for (int c : order) {
			RadioButton button = (RadioButton) activity.findViewById(BUTTONS[c]);
			assertEquals(LABELS[c], button.getText().toString());
			button.performClick();
			assertRows(list, RawData.read(R.raw.muhurat).getJSONArray(KEYS[c]));
			// Exactly one radio may be ticked, the one just clicked.
			for (int other = 0; other < BUTTONS.length; other++) {
				assertEquals(KEYS[c] + " / " + KEYS[other], other == c, ((RadioButton) activity.findViewById(BUTTONS[other])).isChecked());
			}
		}
	}

	@Test
	public void tickedCategoryAndListAgreeOnEveryVisit() throws Exception {
		RootActivity activity = StartApp.launch();
		activity.findViewById(R.id.englishLanguageBtton).performClick();
		activity.findViewById(R.id.Muhurats).performClick();
		assertTrue(((RadioButton) activity.findViewById(BUTTONS[0])).isChecked());
		// Ticks the third category, leaves for another screen and comes back; the loop then only
		// demands that whichever radio is ticked matches the list, so keeping or resetting the
		// choice both pass.
		activity.findViewById(BUTTONS[2]).performClick();
		activity.findViewById(R.id.vichar).performClick();
		activity.findViewById(R.id.Muhurats).performClick();
		for (int c = 0; c < BUTTONS.length; c++) {
			if (((RadioButton) activity.findViewById(BUTTONS[c])).isChecked()) {
				assertRows((ListView) activity.findViewById(R.id.muhurtoptinListView), RawData.read(R.raw.muhurat).getJSONArray(KEYS[c]));
				return;
			}
		}
		// Reached only if no radio is ticked after coming back.
		throw new AssertionError("no category ticked");
	}

	@Test
	public void hindiRowsAreInKrutidev() throws Exception {
		RootActivity activity = StartApp.launch();
		activity.findViewById(R.id.hindiLanguageButton).performClick();
		activity.findViewById(R.id.Muhurats).performClick();
		JSONObject entry = RawData.read(R.raw.muhurat).getJSONArray(KEYS[0]).getJSONObject(0);
		// Labels and row texts are compared in the Krutidev form the app displays, not as Unicode
		// Hindi.
		assertEquals("fookg", ((RadioButton) activity.findViewById(R.id.marriageRadioButton)).getText().toString());
		assertEquals("Hkwfe iwtu", ((RadioButton) activity.findViewById(R.id.landWOrshipRadioButton)).getText().toString());

		ListView list = (ListView) activity.findViewById(R.id.muhurtoptinListView);
		View row = shownRow(list, 0);
		// Index 0 of each language pair is the Hindi text, converted through RawData.shown before
		// comparing.
		assertEquals(RawData.shown(entry.getJSONArray("Date"), 0), text(row, R.id.dateTextView));
		assertEquals(RawData.shown(entry.getJSONArray("Day"), 0), text(row, R.id.dayTextView));
		String nakshatra = RawData.shown(entry.getJSONArray("Nakshatra"), 0);
		// Fails if the row would show the raw Unicode, since the converted Nakshatra must differ
		// from its source string.
		assertFalse(nakshatra.equals(entry.getJSONArray("Nakshatra").getString(0)));
		assertEquals("u{k= % " + nakshatra, text(row, R.id.nakshtraNameTextView));
	}
}
