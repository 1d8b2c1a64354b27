/*
 * Checks the settings panel: the language radios relabel the app and are stored for the next
 * start, the religion radios are stored and decide what the other screens list, and the info page
 * shows the right text. openSettings opens the panel from the menu, assertLabels compares seven
 * labels spread over the panel and the main screen, and assertInfo visits the info page and comes
 * back.
 */
package com.synorex.panchang2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * The parent is returned because the settings and info panels are siblings, so both are found
	 * from it.
	 */
	private static View openSettings(RootActivity activity) {
		activity.findViewById(R.id.setting).performClick();
		return (View) activity.findViewById(R.id.settingRelativeLayout).getParent();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static int titleImage(RootActivity activity) {
		return shadowOf(activity.findViewById(R.id.appTitleRelativeLayout).getBackground()).getCreatedFromResId();
	}

	/** Shows the info page, checks its text, and goes back to the settings panel. */
	private static void assertInfo(View settings, String expected) {
		// The info and settings panels swap visibility each way, which the checks on either side
		// of the text prove.
		settings.findViewById(R.id.infoButton).performClick();
		assertEquals(View.VISIBLE, settings.findViewById(R.id.settingInfoLinearLayout).getVisibility());
		assertEquals(View.GONE, settings.findViewById(R.id.settingRelativeLayout).getVisibility());
		assertEquals(expected, text(settings, R.id.infoTextview));
		settings.findViewById(R.id.backButton).performClick();
		assertEquals(View.VISIBLE, settings.findViewById(R.id.settingRelativeLayout).getVisibility());
		assertEquals(View.GONE, settings.findViewById(R.id.settingInfoLinearLayout).getVisibility());
	}

	/**
	 * Expected order: language label, religion label, info button, back button, Jain radio, then
	 * the mantra and setting menu items on the main screen.
	 */
	private static void assertLabels(RootActivity activity, View settings, String... expected) {
		assertEquals(expected[0], text(settings, R.id.languageLabelTextView));
		assertEquals(expected[1], text(settings, R.id.religionLabelTextView));
		assertEquals(expected[2], text(settings, R.id.infoButton));
		assertEquals(expected[3], text(settings, R.id.backButton));
		assertEquals(expected[4], text(settings, R.id.jainRadioButton));
		assertEquals(expected[5], text(activity, R.id.mantra));
		assertEquals(expected[6], text(activity, R.id.setting));
	}

	private static String text(RootActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void languageRadioRelabelsTheAppAndIsStoredForTheNextStart() throws Exception {
		RootActivity activity = StartApp.launch();
		View settings = openSettings(activity);
		assertTrue(((RadioButton) settings.findViewById(R.id.hindiRadioButton)).isChecked());
		// Hindi is the default, so every label is in its Krutidev form.
		assertLabels(activity, settings, "Hkk\"kk", "/keZ", "lwpuk", "okil", "tSu", "ea=", "lsfVax");
		assertInfo(settings, Html.fromHtml(PanchangData.getSharedPanchangData().getInfoHindiData()).toString());

		// The English radio must store 1 under LanguageSelected at once, not only on exit.
		settings.findViewById(R.id.englishRadioButton).performClick();
		assertEquals(1, PanchangData.readInteger(activity, "LanguageSelected", -1));
		assertLabels(activity, settings, "Language", "Religion", "Info", "Back", "Jain", "Mantra", "Settings");
		// The title image is picked from APP_TITLE_IMAGE_ARR by the screen-size index.
		int size = PanchangData.getSharedPanchangData().getScreenSizeIndex();
		assertEquals(Constant.APP_TITLE_IMAGE_ARR[size], titleImage(activity));
		String page;
		try (InputStream in = activity.getAssets().open("English/Settings/AboutUs_English.html"); Scanner s = new Scanner(in, "UTF-8")) {
			// The \A delimiter matches only at the input's start, so next() returns the whole page
			// as one token.
			page = s.useDelimiter("\\A").next();
		}
		assertInfo(settings, Html.fromHtml(page).toString());

		// StartApp.launch resets the shared language to Hindi, so English labels after relaunch
		// prove the start reads the stored value.
		activity = StartApp.launch();
		assertEquals("Mantra", text(activity, R.id.mantra));
		assertEquals(Constant.APP_TITLE_IMAGE_ARR[size], titleImage(activity));
		settings = openSettings(activity);
		assertTrue(((RadioButton) settings.findViewById(R.id.englishRadioButton)).isChecked());
		assertLabels(activity, settings, "Language", "Religion", "Info", "Back", "Jain", "Mantra", "Settings");
		// Hindi must store 0 and switch the title to APP_TITLE_HINDI_IMAGE_ARR at the same size
		// index.
		settings.findViewById(R.id.hindiRadioButton).performClick();
		assertEquals(0, PanchangData.readInteger(activity, "LanguageSelected", -1));
		assertLabels(activity, settings, "Hkk\"kk", "/keZ", "lwpuk", "okil", "tSu", "ea=", "lsfVax");
		assertEquals(Constant.APP_TITLE_HINDI_IMAGE_ARR[size], titleImage(activity));
	}

	/**
	 * Opens a screen from its menu item and returns how many items its list or grid adapter holds.
	 */
	private static int count(RootActivity activity, int menu, int list) {
		activity.findViewById(menu).performClick();
		return ((AdapterView<?>) activity.findViewById(list)).getAdapter().getCount();
	}

	private static boolean jainHighlighted(RootActivity activity) {
		float size = ((Button) activity.findViewById(R.id.jainButton)).getTextSize();
		return size == PanchangData.getSharedPanchangData().getHilightedTextViewFontSize();
	}

	@Test
	public void storedReligionIsTickedOnOpening() {
		// Religion 1 is the value the Jain radio stores in the next test.
		RootActivity activity = StartApp.launch(Constant.LANGUAGE_HIDNI, 1);
		View settings = openSettings(activity);
		RadioButton jain = (RadioButton) settings.findViewById(R.id.jainRadioButton);
		assertTrue(jain.isChecked());
		// The ticked radio carries a 0.5 shadow radius.
		assertEquals(0.5f, jain.getShadowRadius(), 0);
		assertFalse(((RadioButton) settings.findViewById(R.id.hinduRadioButton)).isChecked());
	}

	@Test
	public void religionRadioIsStoredAndScreensOpenOnIt() {
		RootActivity activity = StartApp.launch();
		View settings = openSettings(activity);
		// Jain must be stored as 1, and each screen opened afterwards must list four items and
		// highlight its Jain tab.
		settings.findViewById(R.id.jainRadioButton).performClick();
		assertEquals(1, PanchangData.readInteger(activity, "SelectedReligion", -1));
		assertEquals(4, count(activity, R.id.vrat, R.id.festivalOptinListView));
		assertTrue(jainHighlighted(activity));
		assertEquals(4, count(activity, R.id.vratUpvasTextView, R.id.vratUpwasListView));
		assertTrue(jainHighlighted(activity));
		assertEquals(4, count(activity, R.id.mantra, R.id.mantraListView));
		assertTrue(jainHighlighted(activity));
		assertEquals(4, count(activity, R.id.photo, R.id.iconGridView));
		assertTrue(jainHighlighted(activity));

		settings = openSettings(activity);
		// Hindu must be stored as 0; the same screens then list 8, 13, 5 and 6 items and no Jain
		// tab is highlighted.
		settings.findViewById(R.id.hinduRadioButton).performClick();
		assertEquals(0, PanchangData.readInteger(activity, "SelectedReligion", -1));
		assertEquals(8, count(activity, R.id.vrat, R.id.festivalOptinListView));
		assertFalse(jainHighlighted(activity));
		assertEquals(13, count(activity, R.id.vratUpvasTextView, R.id.vratUpwasListView));
		assertEquals(5, count(activity, R.id.mantra, R.id.mantraListView));
		assertEquals(6, count(activity, R.id.photo, R.id.iconGridView));
		assertFalse(jainHighlighted(activity));
	}
}
