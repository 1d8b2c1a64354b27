/*
 * Tests for RawData.krutidev and for text shown after conversion. One test compares literal pairs,
 * one checks that a muhurat row shows its JSON values converted rather than raw, and one checks
 * that JavaScriptRunnerUtility returns its input unchanged when its WebView never answers.
 */
package com.synorex.panchang2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ConversionTest {

	@Test
	public void convertsUnicodeToKrutidev() {
		StartApp.launch();
		String[][] cases = { { "नक्षत्र :", "u{k= %" }, { "रीसेट", "jhlsV" }, { "कृपया नाम दर्ज करे", "\u2014i;k uke ntZ djs" },
				{ "आपका भाग्यांक आपके जन्म की तारीख का योग है।", "vkidk HkkX;kad vkids tUe dh rkjh[k dk ;ksx gSA" }, { "सूचना", "lwpuk" },
				{ "वापस", "okil" }, { "डाउनलोड", "MkmuyksM" } };
		for (String[] c : cases) {
			assertEquals(c[1], RawData.krutidev(c[0]));
		}
		// The quote, backslash, newline and carriage return appear in the same places in the
		// output.
		assertEquals("d'[k\\x\n?k\rp", RawData.krutidev("क'ख\\ग\nघ\rच"));
	}

	@Test
	public void loadedDataIsShownConverted() throws Exception {
		RootActivity activity = StartApp.launch();
		JSONObject entry = RawData.read(R.raw.muhurat)
				.getJSONArray(Constant.KEY_MUHURT_CATEGORY_MARRIAGE).getJSONObject(0);
		activity.findViewById(R.id.Muhurats).performClick();
		ListView list = (ListView) activity.findViewById(R.id.muhurtoptinListView);
		View row = list.getAdapter().getView(0, null, list);
		String date = entry.getJSONArray("Date").getString(0);
		assertEquals(RawData.krutidev(date), text(row, R.id.dateTextView));
		// Without this, a row showing the raw JSON text would still pass the check above if
		// krutidev returned its input unchanged.
		assertNotEquals(date, text(row, R.id.dateTextView));
		assertEquals(RawData.krutidev(entry.getJSONArray("Day").getString(0)), text(row, R.id.dayTextView));
		// The prefix is the same converted label as in the first case of
		// convertsUnicodeToKrutidev, followed by a space.
		assertEquals("u{k= % " + RawData.krutidev(entry.getJSONArray("Nakshatra").getString(0)), text(row, R.id.nakshtraNameTextView));
	}

	@Test
	public void pageThatNeverAnswersLeavesTheTextUnconverted() throws Exception {
		final JavaScriptRunnerUtility runner = new JavaScriptRunnerUtility();
		runner.jsWebView = new WebView(StartApp.launch());
		// Runs on its own daemon thread so a call that blocks cannot hang the test: get gives up
		// after 20 seconds, and a daemon thread does not keep the JVM running.
		FutureTask<String> conversion = new FutureTask<String>(() -> runner.getMangalStringForKritidevConversion("सूचना"));
		Thread caller = new Thread(conversion);
		caller.setDaemon(true);
		caller.start();
		assertEquals("सूचना", conversion.get(20, TimeUnit.SECONDS));
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
