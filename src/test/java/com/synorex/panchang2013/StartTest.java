/*
 * Checks, under Robolectric, what RootActivity shows at start. On first launch a Hindi home screen
 * is built with the language chooser over it. A chooser button stores the language and switches
 * the menu labels, font, title image and calendar header. A later launch skips the chooser and
 * uses the stored choice. The helpers read a TextView's text by id, find the resource name behind
 * the title background, and compare the twelve menu views with a label table in order. The second
 * launch in the first test expects the choice made in the first activity, so launches within one
 * test must see the same stored preferences.
 */
package com.synorex.panchang2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * MENU, HINDI_MENU and ENGLISH_MENU are parallel: the label at index i must appear on MENU[i],
	 * e.g. index 6, R.id.vrat, reads "Festivals" in English. assertMenu loops over MENU.length, so
	 * a shorter label array throws ArrayIndexOutOfBoundsException instead of failing an assertion.
	 */
	private static final int[] MENU = { R.id.dp, R.id.Muhurats, R.id.vichar, R.id.kaal, R.id.faladesh, R.id.vratUpvasTextView, R.id.vrat,
			R.id.ank, R.id.mantra, R.id.avtar, R.id.photo, R.id.setting };
	private static final String[] HINDI_MENU = { "nSfud iapkax", "eqgwrZ", "fopkj", "dky", "Qykns'k", "ozr miokl", "R;ksgkj",
			"vad T;ksfr\"k", "ea=", "vorkj", "QksVks xSyjh", "lsfVax" };
	private static final String[] ENGLISH_MENU = { "Calendar", "Muhurat", "Vichar", "Kaal", "Faladesh", "Vrat Upvas", "Festivals",
			"Numerology", "Mantra", "Avtar", "Photo Gallery", "Settings" };

	private static String text(RootActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String titleImage(RootActivity activity) {
		// The shadow records the resource id the background drawable was created from. Turning
		// that id into its entry name lets the tests check a name prefix rather than a fixed id.
		int id = shadowOf(activity.findViewById(R.id.appTitleRelativeLayout).getBackground()).getCreatedFromResId();
		return activity.getResources().getResourceEntryName(id);
	}

	private static void assertMenu(RootActivity activity, String[] labels) {
		for (int i = 0; i < MENU.length; i++) {
			assertEquals(labels[i], text(activity, MENU[i]));
		}
	}

	private static void assertEnglishHome(RootActivity activity) {
		assertMenu(activity, ENGLISH_MENU);
		// Checked by identity: English keeps Typeface.DEFAULT, while the Hindi case only requires
		// some other typeface object.
		assertSame(Typeface.DEFAULT, ((TextView) activity.findViewById(R.id.dp)).getTypeface());
		assertTrue(titleImage(activity).startsWith("apptitleimage"));
		// "apptitleimage_hindi" also starts with "apptitleimage", so the prefix check alone would
		// pass for Hindi; the contains check rules that out.
		assertFalse(titleImage(activity).contains("hindi"));
		assertEquals("December 2013", text(activity, R.id.currentMonthTextView));
		assertEquals("Margashirsha - Paush", text(activity, R.id.hindiMonthTextView));
		assertEquals("Samvat 2070", text(activity, R.id.samvatTextView));
		assertEquals("Sun", text(activity, R.id.sundayTextVIew));
	}

	@Test
	public void firstLaunchPicksEnglishAndNextStartOpensInEnglish() {
		RootActivity activity = StartApp.launch();
		// The splash is expected INVISIBLE, not GONE, while the chooser is VISIBLE and the Hindi
		// home under it is already filled in, as the following assertions check.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.splashLaunchLayout).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.firstLaunchLayout).getVisibility());
		assertMenu(activity, HINDI_MENU);
		assertNotSame(Typeface.DEFAULT, ((TextView) activity.findViewById(R.id.dp)).getTypeface());
		assertTrue(titleImage(activity).startsWith("apptitleimage_hindi"));
		assertEquals("fnlEcj 2013", text(activity, R.id.currentMonthTextView));
		assertEquals("ekxZ'kh\"kZ & ikS\"k", text(activity, R.id.hindiMonthTextView));
		assertEquals("laor 2070", text(activity, R.id.samvatTextView));
		assertEquals("jfo", text(activity, R.id.sundayTextVIew));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.gridViewLinearLayout).getVisibility());
		// The calendar grid is shown at once, and its adapter must hold exactly 31 items.
		assertEquals(31, ((GridView) activity.findViewById(R.id.gridview)).getAdapter().getCount());

		activity.findViewById(R.id.englishLanguageBtton).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.firstLaunchLayout).getVisibility());
		assertEnglishHome(activity);
		// The choice is stored under "LanguageSelected": 1 for English here and 0 for Hindi in the
		// next test. The default of -1 keeps "nothing stored" apart from a stored Hindi 0.
		assertEquals(1, RootActivity.getPreferences(activity).getInt("LanguageSelected", -1));

		// A fresh activity must read the stored 1 at start: the chooser stays GONE and
		// PanchangData's shared selectedLanguage is 1 before any click.
		RootActivity again = StartApp.launch();
		assertEquals(View.GONE, again.findViewById(R.id.firstLaunchLayout).getVisibility());
		assertEquals(1, PanchangData.getSharedPanchangData().selectedLanguage);
		assertEnglishHome(again);
	}

	@Test
	public void pickingHindiStoresZero() {
		RootActivity activity = StartApp.launch();
		// Picking Hindi hides the chooser but leaves the Hindi labels, title image and header that
		// the first launch showed.
		activity.findViewById(R.id.hindiLanguageButton).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.firstLaunchLayout).getVisibility());
		assertEquals(0, RootActivity.getPreferences(activity).getInt("LanguageSelected", -1));
		assertMenu(activity, HINDI_MENU);
		assertTrue(titleImage(activity).startsWith("apptitleimage_hindi"));
		assertEquals("fnlEcj 2013", text(activity, R.id.currentMonthTextView));
	}
}
