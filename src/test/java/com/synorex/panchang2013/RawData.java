/*
 * Loads the app's raw JSON files and works out the text the app would display for a language pair,
 * so tests compare views with the same data and conversion the app uses. read parses a whole
 * resource; the shown overloads pick a language from a pair and convert Hindi through krutidev.
 */
package com.synorex.panchang2013;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's own data files, and their texts as the app shows them, for the tests to compare with.
 */
final class RawData {

	/**
	 * Reads the whole raw resource as UTF-8 and parses it; a bad id or malformed JSON surfaces as
	 * an exception, and try-with-resources closes the stream either way.
	 */
	static JSONObject read(int rawId) throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(rawId)) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** The text in this language, Hindi converted to Krutidev as the app shows it. */
	static String shown(JSONArray languages, int language) throws Exception {
		String text = languages.getString(language);
		// English is returned unchanged; every other language index goes through the Krutidev
		// conversion.
		return language == Constant.LANGUAGE_ENGLISH ? text : krutidev(text);
	}

	/** The text in the app's selected language. */
	static String shown(JSONArray languages) throws Exception {
		return shown(languages, PanchangData.getSharedPanchangData().selectedLanguage);
	}

	static String krutidev(String unicode) {
		// Uses the app's own converter, so expected texts follow whatever it outputs and tests
		// check only that conversion was applied.
		return JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(unicode);
	}
}
