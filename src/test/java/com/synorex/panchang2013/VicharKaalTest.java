/*
 * Opens the Vichar screen in each language and checks its dream list, its two info panels and the
 * Kaal screen against JSON read from raw resources, so expected text comes from the data and not
 * from fixed strings. RawData.shown is given each entry's text array and the language index (0
 * Hindi, 1 English), and its result is what the view must show. assertStyledText checks that all
 * entries of one panel appear in order inside a single styled TextView, and that each is bold
 * unless its data marks it NORMAL_STYLE.
 */
package com.synorex.panchang2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VicharKaalTest {

	/**
	 * Each search starts where the previous match ended, which enforces order. For example,
	 * entries "A","B" against text "B A": "A" is found at 2, so from becomes 3, and "B" is not
	 * found after 3, giving -1. A missing entry also fails, because -1 is never >= from.
	 */
	static void assertStyledText(TextView view, JSONArray entries, int language) throws Exception {
		assertTrue(view.isShown());
		Spanned text = (Spanned) view.getText();
		int from = 0;
		for (int i = 0; i < entries.length(); i++) {
			String entry = RawData.shown(entries.getJSONArray(i).getJSONArray(0), language);
			int start = text.toString().indexOf(entry, from);
			assertTrue("entry " + i + " shown in order: " + entry, start >= from);
			from = start + entry.length();
			boolean bold = false;
			for (StyleSpan span : text.getSpans(start, from, StyleSpan.class)) {
				// An entry counts as bold only if one StyleSpan of exactly Typeface.BOLD covers
				// its whole range. A BOLD_ITALIC span, or two bold spans that split the entry,
				// leave bold false.
				bold |= span.getStyle() == Typeface.BOLD && text.getSpanStart(span) <= start && text.getSpanEnd(span) >= from;
			}
			// Element 1 of each entry is its style name, and any value other than "NORMAL_STYLE"
			// means the entry must be bold.
			assertEquals("entry " + i + " bold", !entries.getJSONArray(i).getString(1).equals("NORMAL_STYLE"), bold);
		}
	}

	private void openAndCheck(RootActivity activity, int language) throws Exception {
		activity.findViewById(R.id.vichar).performClick();
		// Runs the tasks posted to the main looper, so work the click queued has finished before
		// the list is inspected.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) activity.findViewById(R.id.vicharListView);
		assertTrue("Vichar opens on the dreams list", list.isShown());
		JSONArray dreams = RawData.read(R.raw.vichar).getJSONArray("Swapna");
		assertEquals(dreams.length(), list.getAdapter().getCount());
		assertTrue(list.getChildCount() > 0);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Only rows the ListView has laid out are checked, and child i maps to data index i
			// plus the first visible position.
			JSONObject dream = dreams.getJSONObject(i + list.getFirstVisiblePosition());
			assertEquals(RawData.shown(dream.getJSONArray("DreamName"), language), ((TextView) row.findViewById(R.id.vicharTextView)).getText().toString());
			assertEquals(RawData.shown(dream.getJSONArray("DreamEffect"), language), ((TextView) row.findViewById(R.id.effectTextView)).getText().toString());
		}

		TextView info = (TextView) activity.findViewById(R.id.vicharInfoTextview);
		TextView moles = (TextView) activity.findViewById(R.id.molesButton);
		// The button label is picked by language index: 0 takes the first string, 1 gives "Moles".
		assertEquals(new String[] { "fry", "Moles" }[language], moles.getText().toString());
		moles.performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.vicharListViewLinearLayout).getVisibility());
		// Moles and Lakshan both render into the same info TextView, each replacing the other,
		// while the dream list container is GONE.
		assertStyledText(info, RawData.read(R.raw.vicharmole).getJSONArray("VicharMoleInfo"), language);
		activity.findViewById(R.id.lakshanButton).performClick();
		assertStyledText(info, RawData.read(R.raw.vichar_lakshan).getJSONArray("VicharLakshanInfo"), language);
		activity.findViewById(R.id.dreamButton).performClick();
		assertTrue(list.isShown());
		// Going back to dreams must show the list again and hide the web layout that holds the
		// info text.
		assertEquals(View.GONE, activity.findViewById(R.id.vicharWebLinearLayout).getVisibility());

		activity.findViewById(R.id.kaal).performClick();
		assertStyledText((TextView) activity.findViewById(R.id.eclipseInfoTextview), RawData.read(R.raw.kaal).getJSONArray("KaalInfo"), language);
	}

	@Test
	public void englishDreamsMolesLakshanAndEclipses() throws Exception {
		RootActivity activity = StartApp.launch();
		activity.findViewById(R.id.englishLanguageBtton).performClick();
		openAndCheck(activity, 1);
	}

	@Test
	public void hindiDreamsMolesLakshanAndEclipsesInKrutidev() throws Exception {
		RootActivity activity = StartApp.launch();
		activity.findViewById(R.id.hindiLanguageButton).performClick();
		openAndCheck(activity, 0);
	}
}
