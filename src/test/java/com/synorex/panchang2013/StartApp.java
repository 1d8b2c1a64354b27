/*
 * Starts RootActivity under Robolectric for every test and waits until the splash layout is
 * hidden. launch resets the shared language and religion, builds the activity, then alternates
 * idling the main looper with short sleeps; launch(int, int) stores a language and religion first
 * so the start reads them over those defaults. start prints the title image, menu labels, the
 * language picker when shown, the calendar header and the day grid.
 */
package com.synorex.panchang2013;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here, the way a launcher would, and prints what the
 * home screen shows once the splash is over. Run it with: mvn -q test -Dtest=StartApp
 * The tests use launch() to start the app the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/**
	 * A new process starts with the default language and religion; the splash timers run on
	 * their own threads in real time, so the main looper is idled until the splash is hidden.
	 */
	public static RootActivity launch() {
		// Set before the activity is built, so start-up never sees a language or religion left by
		// an earlier launch in the same process.
		PanchangData.getSharedPanchangData().selectedLanguage = Constant.LANGUAGE_HIDNI;
		PanchangData.getSharedPanchangData().selectedReligion = Constant.CATEGORY_RELIGION_HINDU;
		RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
		View splash = activity.findViewById(R.id.splashLaunchLayout);
		// Waits at most 60 seconds; if the splash is still visible then, the activity is returned
		// anyway.
		long deadline = System.currentTimeMillis() + 60000;
		while (splash.getVisibility() == View.VISIBLE && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				// The 20 ms sleep gives the splash timer threads real time to fire between idles.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt stops the wait with an unchecked exception instead of being
				// swallowed.
				throw new IllegalStateException(e);
			}
		}
		// A last idle runs any work posted when the splash was hidden.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Starts the app as it would with this language and religion stored by an earlier use.
	 */
	public static RootActivity launch(int language, int religion) {
		// Stored values are read at start and take priority over the defaults that launch sets.
		PanchangData.writeInteger(RuntimeEnvironment.getApplication(), "LanguageSelected", language);
		PanchangData.writeInteger(RuntimeEnvironment.getApplication(), "SelectedReligion", religion);
		return launch();
	}

	static String text(RootActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void start() {
		RootActivity activity = launch();
		int titleId = shadowOf(activity.findViewById(R.id.appTitleRelativeLayout).getBackground()).getCreatedFromResId();
		System.out.println("Title image: " + activity.getResources().getResourceEntryName(titleId));
		StringBuilder menu = new StringBuilder();
		for (int id : new int[] { R.id.dp, R.id.Muhurats, R.id.vichar, R.id.kaal, R.id.faladesh, R.id.vratUpvasTextView, R.id.vrat,
				R.id.ank, R.id.mantra, R.id.avtar, R.id.photo, R.id.setting }) {
			menu.append(" | ").append(text(activity, id));
		}
		System.out.println("Menu:" + menu);
		// The language picker is printed only when its layout is visible.
		if (activity.findViewById(R.id.firstLaunchLayout).getVisibility() == View.VISIBLE) {
			System.out.println("Language picker: " + text(activity, R.id.languageLabelTextView) + " [" + text(activity, R.id.hindiLanguageButton)
					+ "] [" + text(activity, R.id.englishLanguageBtton) + "]");
		}
		System.out.println("Calendar: " + text(activity, R.id.currentMonthTextView) + ", " + text(activity, R.id.hindiMonthTextView) + ", "
				+ text(activity, R.id.samvatTextView));
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		StringBuilder days = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Seven items per line, each right-aligned in four characters, e.g. 7 becomes "   7";
			// items 0, 7, 14 and so on start a new line.
			days.append(i % 7 == 0 ? "\n" : "").append(String.format("%4s", grid.getAdapter().getItem(i)));
		}
		System.out.println("Days:" + days);
	}
}
