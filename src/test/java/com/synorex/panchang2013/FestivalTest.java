/*
 * Robolectric tests for the festival screen, which has Hindu and Jain lists plus a national
 * holiday list, all compared row by row with the raw JSON. The first test starts with no stored
 * settings, checks the Hindu list, opens and closes every entry of both religions, then shows the
 * holidays. The second test starts with English and Jain stored and checks that the screen opens
 * on the Jain list. assertFestivals and assertHolidays also check which of the two ListViews is
 * visible, so each must be called only after its matching button has been pressed.
 */
package com.synorex.panchang2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FestivalTest {

	private RootActivity activity;

	@Test
	public void festivalsOpenTheirDetailsInHindi() throws Exception {
		activity = StartApp.launch();
		JSONObject festivals = RawData.read(R.raw.festivals);
		activity.findViewById(R.id.vrat).performClick();
		ListView list = (ListView) activity.findViewById(R.id.festivalOptinListView);
		// After a plain launch the screen opens on the Hindu list.
		assertFestivals(list, festivals.getJSONArray("Hindu"));
		View panel = activity.findViewById(R.id.festivalDialogRelativeLayout);
		for (String religion : new String[] { "Hindu", "Jain" }) {
			// On the first pass, pressing Hindu reselects the list already shown.
			activity.findViewById(religion.equals("Hindu") ? R.id.hinduButton : R.id.jainButton).performClick();
			JSONArray entries = festivals.getJSONArray(religion);
			for (int i = 0; i < entries.length(); i++) {
				// The id is 0 for every row; the expected detail changes with i, so the position
				// alone selects the entry.
				list.performItemClick(row(list, i), i, 0);
				// Opening a detail must hide the list container as GONE, not merely INVISIBLE.
				assertEquals(View.GONE, activity.findViewById(R.id.festivalLinearLayout).getVisibility());
				assertEquals(View.VISIBLE, panel.getVisibility());
				assertEquals(RawData.shown(entries.getJSONObject(i).getJSONArray("FestivalName")), text(panel, R.id.festivalTitleTextView));
				assertEquals(RawData.shown(entries.getJSONObject(i).getJSONArray("FestivalDesc")), text(panel, R.id.festivalDesciptionTextView));
				assertImage(panel.findViewById(R.id.festivalDecsImageView));
				// Each entry is closed before the next one is opened, so every iteration starts
				// from the list view.
				panel.findViewById(R.id.closeImageButton).performClick();
				assertEquals(View.VISIBLE, activity.findViewById(R.id.festivalLinearLayout).getVisibility());
				assertEquals(View.GONE, panel.getVisibility());
			}
		}
		// Jain was pressed last in the loop, so the list must now hold the Jain entries.
		assertFestivals(list, festivals.getJSONArray("Jain"));

		activity.findViewById(R.id.majorFestivalButton).performClick();
		assertHolidays();
	}

	@Test
	public void opensOnStoredJainReligionInEnglish() throws Exception {
		// English and Jain are passed to StartApp.launch, and the screen must open on Jain without
		// any button press.
		activity = StartApp.launch(Constant.LANGUAGE_ENGLISH, Constant.CATEGORY_RELIGION_JAIN);
		JSONObject festivals = RawData.read(R.raw.festivals);
		activity.findViewById(R.id.vrat).performClick();
		assertEquals("Hindu", text(activity, R.id.hinduButton));
		assertEquals("Jain", text(activity, R.id.jainButton));
		assertEquals("National Holidays", text(activity, R.id.majorFestivalButton));
		ListView list = (ListView) activity.findViewById(R.id.festivalOptinListView);
		assertFestivals(list, festivals.getJSONArray("Jain"));

		activity.findViewById(R.id.majorFestivalButton).performClick();
		assertHolidays();
		// Pressing Hindu from the holiday view hides the holiday list and brings back the religion
		// list.
		activity.findViewById(R.id.hinduButton).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.festivalNationalHolidayListView).getVisibility());
		assertFestivals(list, festivals.getJSONArray("Hindu"));
	}

	/**
	 * Requires the religion ListView to be visible with one row per JSON entry; each row's date,
	 * day and name must equal RawData.shown of the matching entry arrays, and the row must carry
	 * an image.
	 */
	private void assertFestivals(ListView list, JSONArray entries) throws Exception {
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(entries.length(), list.getAdapter().getCount());
		for (int i = 0; i < entries.length(); i++) {
			JSONObject entry = entries.getJSONObject(i);
			View r = row(list, i);
			assertEquals(RawData.shown(entry.getJSONArray("Date")), text(r, R.id.dateTextView));
			assertEquals(RawData.shown(entry.getJSONArray("Day")), text(r, R.id.dayTextView));
			assertEquals(RawData.shown(entry.getJSONArray("FestivalName")), text(r, R.id.festivalNameTextView));
			assertImage(r.findViewById(R.id.festivalImageView));
		}
	}

	private void assertHolidays() throws Exception {
		ListView holidays = (ListView) activity.findViewById(R.id.festivalNationalHolidayListView);
		// The religion list is GONE while the holidays show, so the two lists are not visible
		// together.
		assertEquals(View.GONE, activity.findViewById(R.id.festivalOptinListView).getVisibility());
		assertEquals(View.VISIBLE, holidays.getVisibility());
		// Holidays come from a separate raw file whose keys are HolidayDate, HolidayDay and
		// HolidayName.
		JSONArray entries = RawData.read(R.raw.nationalholidays).getJSONArray("Holidays");
		assertEquals(entries.length(), holidays.getAdapter().getCount());
		for (int i = 0; i < entries.length(); i++) {
			JSONObject entry = entries.getJSONObject(i);
			View r = row(holidays, i);
			assertEquals(RawData.shown(entry.getJSONArray("HolidayDate")), text(r, R.id.dateTextView));
			assertEquals(RawData.shown(entry.getJSONArray("HolidayDay")), text(r, R.id.dayTextView));
			assertEquals(RawData.shown(entry.getJSONArray("HolidayName")), text(r, R.id.holidayNameTextView));
		}
	}

	private static void assertImage(View image) {
		BitmapDrawable drawable = (BitmapDrawable) ((ImageView) image).getDrawable();
		// Requires a bitmap with nonzero width, which is stricter than a non-null check; the cast
		// fails if the drawable is not a BitmapDrawable.
		assertTrue(drawable.getBitmap().getWidth() > 0);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String text(RootActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Builds a fresh row with a null convertView, not attached to the list.
	 */
	private static View row(ListView list, int pos) {
		return list.getAdapter().getView(pos, null, list);
	}
}
