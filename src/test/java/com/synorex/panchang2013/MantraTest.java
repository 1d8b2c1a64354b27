/*
 * Robolectric tests for the mantra screen: a list switched between Hindu and Jain, whose entries
 * open either a description panel or a sub list with its own description panel. The main list's
 * description panel sits in the parent of the list screen, so tests reach it through getParent.
 * Sub-list descriptions sit inside mantraSubView. Each test starts from a stored language and
 * religion, then checks the highlighted button, the row labels, and which layout is visible as
 * panels open and close.
 */
package com.synorex.panchang2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MantraTest {

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the name label of a freshly built row at position.
	 */
	private static String row(ListView list, int position) {
		return text(list.getAdapter().getView(position, null, list), R.id.mantraNameTextView);
	}

	private static void tap(ListView list, int position) {
		// Passes the position as both the position and the item id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static boolean visible(View view) {
		return view.getVisibility() == View.VISIBLE;
	}

	/** Checks the description panel inside container shows the mantra, its image and its text. */
	private static void assertDescription(View container, String mantra, String description) {
		// Uses the sub-list description layout when container is mantraSubView; any other
		// container gets mantraDescLayout.
		View panel = container.findViewById(container.getId() == R.id.mantraSubView ? R.id.mantraSubViewDescLayout : R.id.mantraDescLayout);
		assertTrue(visible(panel));
		assertEquals(mantra, text(panel, R.id.mantraTitleTextView));
		assertEquals(description, text(panel, R.id.mantraDesciptionTextView));
		assertNotNull(((BitmapDrawable) ((ImageView) panel.findViewById(R.id.mantraDecsImageView)).getDrawable()).getBitmap());
	}

	@Test
	public void hinduMantraInHindiOpensDescriptionAndCloses() {
		RootActivity activity = StartApp.launch(Constant.LANGUAGE_HIDNI, Constant.CATEGORY_RELIGION_HINDU);
		activity.findViewById(R.id.mantra).performClick();
		View screen = activity.findViewById(R.id.mantraRelativeLayout);
		ListView list = (ListView) screen.findViewById(R.id.mantraListView);
		Button hindu = (Button) screen.findViewById(R.id.hinduButton);
		assertEquals("fgUnw", hindu.getText().toString());
		// The religion chosen at launch must carry the shared highlighted font size exactly.
		assertEquals(PanchangData.getSharedPanchangData().getHilightedTextViewFontSize(), hindu.getTextSize(), 0);
		assertEquals(5, list.getAdapter().getCount());
		assertEquals(RawData.krutidev("गायत्री मंत्र"), row(list, 0));
		assertEquals(RawData.krutidev("विष्णु मंत्र"), row(list, 4));

		tap(list, 1);
		// The description panel is not inside screen, so it is found from the parent of screen.
		View main = (View) screen.getParent();
		// Opening a plain entry hides the whole list screen.
		assertFalse(visible(screen));
		assertDescription(main, RawData.krutidev("ओम् त्र्यम्बकं यजामहे सुगन्धिं पुष्टिवर्धनम्। उर्वारुकमिव बन्धनान्मृत्योर्मुक्षीय मामृतात्॥"),
				RawData.krutidev("भगवान शिव का यह मंत्र रोग और अकाल मृत्यु के भय से रक्षा करता है।"));
		main.findViewById(R.id.closeImageButton).performClick();
		assertTrue(visible(screen));
		assertFalse(visible(main.findViewById(R.id.mantraDescLayout)));

		// Switching to Jain refills the same ListView with four rows.
		screen.findViewById(R.id.jainButton).performClick();
		assertEquals(4, list.getAdapter().getCount());
		assertEquals(RawData.krutidev("णमोकार मंत्र"), row(list, 1));
	}

	@Test
	public void jainChosenInSettingsOpensJainListAndPlanetarySubList() {
		RootActivity activity = StartApp.launch(Constant.LANGUAGE_ENGLISH, Constant.CATEGORY_RELIGION_JAIN);
		activity.findViewById(R.id.mantra).performClick();
		View screen = activity.findViewById(R.id.mantraRelativeLayout);
		View main = (View) screen.getParent();
		ListView list = (ListView) screen.findViewById(R.id.mantraListView);
		Button jain = (Button) screen.findViewById(R.id.jainButton);
		assertEquals("Jain", jain.getText().toString());
		assertEquals(PanchangData.getSharedPanchangData().getHilightedTextViewFontSize(), jain.getTextSize(), 0);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Navgrah Mantra", row(list, 0));

		// The first Jain row opens the nine-row sub list instead of a description, and the main
		// description stays hidden.
		tap(list, 0);
		View sub = activity.findViewById(R.id.mantraSubView);
		assertTrue(visible(sub));
		assertFalse(visible(screen));
		assertFalse(visible(main.findViewById(R.id.mantraDescLayout)));
		ListView subList = (ListView) sub.findViewById(R.id.mantraSubViewListView);
		assertEquals(9, subList.getAdapter().getCount());
		assertEquals("Surya (Sun) Mantra", row(subList, 0));
		assertEquals("Ketu Mantra", row(subList, 8));

		// Inside the sub list only the inner list layout is hidden, while mantraSubView itself
		// stays visible.
		tap(subList, 2);
		assertFalse(visible(sub.findViewById(R.id.mantraSubViewRelativeLayout)));
		assertDescription(sub, "Om Hreem Shri Vasupujya Jinendraya Namah.", "Chant to Lord Vasupujya to calm Mars.");
		// closeImageButton in the sub view closes only its description; closeButton then closes
		// the whole sub view and brings back screen.
		sub.findViewById(R.id.closeImageButton).performClick();
		assertTrue(visible(sub.findViewById(R.id.mantraSubViewRelativeLayout)));
		assertFalse(visible(sub.findViewById(R.id.mantraSubViewDescLayout)));
		sub.findViewById(R.id.closeButton).performClick();
		assertFalse(visible(sub));
		assertTrue(visible(screen));

		// Row 3 is a plain entry, so it opens the main description and leaves the sub view hidden.
		tap(list, 3);
		assertFalse(visible(sub));
		assertDescription(main, "Om Hreem Shri Mahavir Swamine Namah.", "Chanting mantra of Lord Mahavir, the 24th Tirthankara.");
		main.findViewById(R.id.closeImageButton).performClick();
		assertTrue(visible(screen));

		// After switching to Hindu, row 0 opens a description instead of a sub list, so what a row
		// opens depends on the religion.
		screen.findViewById(R.id.hinduButton).performClick();
		assertEquals(5, list.getAdapter().getCount());
		tap(list, 0);
		assertDescription(main, "Om Bhur Bhuvah Svah, Tat Savitur Varenyam, Bhargo Devasya Dhimahi, Dhiyo Yo Nah Prachodayat.",
				"This Rigveda mantra to Savitr, the Sun, asks for an enlightened mind.");
	}
}
