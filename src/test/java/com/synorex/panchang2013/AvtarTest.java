/*
 * Robolectric tests for the avtar screen, which lists the entries of one JSON category at a time
 * and opens a detail panel in place of the list. Each test stores a language, then launches the
 * app and opens the screen through launch. assertListAndDetail then compares every row and one
 * opened entry with the raw avtar data. The tests also check which category button is highlighted,
 * and that leaving and reopening the screen resets it to Dasavtar with the panel closed.
 */
package com.synorex.panchang2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AvtarTest {

	/**
	 * Both fields are set by launch, which every test must call before the helpers.
	 */
	private RootActivity activity;
	private JSONObject avtars;

	/**
	 * Writes the LanguageSelected preference before StartApp.launch so the app starts in that
	 * language, then clicks avtar to reach the screen the helpers inspect.
	 */
	private void launch(int language) throws Exception {
		PanchangData.writeInteger(RuntimeEnvironment.getApplication(), "LanguageSelected", language);
		activity = StartApp.launch();
		avtars = RawData.read(R.raw.avtar);
		activity.findViewById(R.id.avtar).performClick();
	}

	/** The JSON value in the selected language, Hindi converted to Krutidev as the app shows it. */
	private String expected(String category, int position, String key) throws Exception {
		return RawData.shown(avtars.getJSONArray(category).getJSONObject(position).getJSONArray(key));
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Checks every row of the list against the category, then opens one entry and closes it. */
	private void assertListAndDetail(String category, int count, int open) throws Exception {
		// Rows come from getView with a null convertView, so each one is freshly built rather than
		// taken from the list on screen.
		ListView list = (ListView) activity.findViewById(R.id.dashawtarListView);
		assertEquals(count, list.getAdapter().getCount());
		for (int i = 0; i < count; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(expected(category, i, "AvtarName"), text(row, R.id.awtarNameTextView));
			assertEquals(expected(category, i, "AvtarNumber"), text(row, R.id.awtarNumerTextView));
			assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.awtarImageView)).getDrawable()).getBitmap());
		}
		// The clicked position is also passed as the item id; open must be below count.
		list.performItemClick(list.getAdapter().getView(open, null, list), open, open);
		View panel = activity.findViewById(R.id.dashavtarDialogRelativeLayout);
		View listLayout = activity.findViewById(R.id.dashavtarRelativeLayout);
		assertEquals(View.VISIBLE, panel.getVisibility());
		// The hidden list is only required to be not VISIBLE, so either INVISIBLE or GONE passes.
		assertFalse(listLayout.getVisibility() == View.VISIBLE);
		assertEquals(expected(category, open, "AvtarName"), text(panel, R.id.awatarTitleTextView));
		assertEquals(expected(category, open, "AvtarDesc"), text(panel, R.id.awatarDesciptionTextView));
		assertNotNull(((BitmapDrawable) ((ImageView) panel.findViewById(R.id.awatarDecsImageView)).getDrawable()).getBitmap());
		panel.findViewById(R.id.closeImageButton).performClick();
		assertEquals(View.VISIBLE, listLayout.getVisibility());
		assertFalse(panel.getVisibility() == View.VISIBLE);
	}

	@Test
	public void dashavtarAndNavdurgaInHindi() throws Exception {
		launch(Constant.LANGUAGE_HIDNI);
		Button dashavtar = (Button) activity.findViewById(R.id.dashavtarButton);
		Button navdurga = (Button) activity.findViewById(R.id.navdurgaButton);
		assertEquals("n'kkorkj", dashavtar.getText().toString());
		assertEquals("uonqxkZ", navdurga.getText().toString());
		// Dasavtar is the category shown first and index 3 is opened; later calls open the last
		// entry of each list (8 of 9, 9 of 10) to reach the end of the data.
		assertListAndDetail("Dasavtar", 10, 3);
		navdurga.performClick();
		// The button just chosen must use the shared highlighted font size exactly, with zero
		// tolerance.
		assertEquals(PanchangData.getSharedPanchangData().getHilightedTextViewFontSize(), navdurga.getTextSize(), 0);
		assertListAndDetail("NavDurga", 9, 8);
		dashavtar.performClick();
		assertListAndDetail("Dasavtar", 10, 9);
	}

	@Test
	public void navdurgaInEnglishAndReopeningStartsOnDashavtar() throws Exception {
		launch(Constant.LANGUAGE_ENGLISH);
		Button navdurga = (Button) activity.findViewById(R.id.navdurgaButton);
		assertEquals("Dashavtar", ((Button) activity.findViewById(R.id.dashavtarButton)).getText().toString());
		assertEquals("Navdurga", navdurga.getText().toString());
		navdurga.performClick();
		assertListAndDetail("NavDurga", 9, 0);
		ListView list = (ListView) activity.findViewById(R.id.dashawtarListView);
		// Opens entry 4 and leaves its panel open before switching to the mantra screen, so the
		// next lines check that returning resets the avtar screen.
		list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
		activity.findViewById(R.id.mantra).performClick();
		activity.findViewById(R.id.avtar).performClick();
		// Back on avtar, the list layout is visible again and the list holds Dasavtar, even though
		// NavDurga was chosen last.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.dashavtarRelativeLayout).getVisibility());
		assertListAndDetail("Dasavtar", 10, 0);
	}
}
