/*
 * Process-wide holder, reached through getSharedPanchangData, for the language choice,
 * screen-scaled sizes, typefaces, fixed bilingual UI strings and content data sets. Each load
 * method reads one res/raw JSON file into nested HashMaps and ArrayLists and passes it through its
 * CopyDictUtil conversion before storing it in its field. The matching getters then navigate that
 * structure and pick the entry for selectedLanguage, so a set must be loaded before its getters
 * run. Calendar day details come from an XML asset, parsed lazily into dayPanchangMap and combined
 * with the vrat and festival data into HTML.
 */
package com.synorex.panchang2013;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

import com.synorex.utils.UIUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shared application data: the selected language and religion, the preference helpers, the screen
 * size index and the sizes scaled from it, the typefaces, the UI strings of both languages (Hindi in
 * Krutidev) and the data sets loaded from res/raw. Every data string is a list holding the Hindi
 * text at index 0 and the English text at index 1, so the getters pick selectedLanguage.
 */
public class PanchangData {

	private static PanchangData sharedPanchangData = null;

	/**
	 * Used directly as the first index of every string table and as the list index in
	 * getStringForLanguage, so it must stay 0 or 1.
	 */
	public int selectedLanguage = Constant.LANGUAGE_HIDNI;
	public int selectedReligion = Constant.CATEGORY_RELIGION_HINDU;
	public boolean isFullView = false;
	/**
	 * Zero-based month, as in Calendar.MONTH. getXMLParseedDataForSelectedDate reads it instead of
	 * taking the month as an argument, so set it before building a day's HTML.
	 */
	public int calendarCurrentMonthIndex = 0;
	public String currentSelectedDayStr;
	/**
	 * Written by getVratUpvasArrayForKey and read by the Name, Date, Day and Description getters,
	 * so those getters see only the list chosen by the most recent call.
	 */
	public String vratUpvasKey;

	/**
	 * Loaded from the asset on the first non-English request and reused afterwards.
	 */
	private Typeface krutidevTypeface;

	/**
	 * Each data map stays null until its load method runs; a getter called earlier fails on the
	 * null map.
	 */
	private Map<String, Object> muhurtMap;
	private Map<String, Object> vicharMap;
	private Map<String, Object> eclipseMap;
	private Map<String, Object> vratTyohaarMap;
	private Map<String, Object> numerologyMap;
	private Map<String, Object> nationalHolidayMap;
	private Map<String, Object> vratUpvasMap;
	private Map<String, Object> dashawtarMap;
	private Map<String, Object> festivalMap;
	private Map<String, Object> horoscopeMap;
	private Map<String, Object> shaniSadesatiMap;
	private Map<String, Object> mantraMap;
	private Map<String, Object> jainMantraMap;
	private Map<String, Object> galleryMap;
	private Map<String, Object> vicharMoleMap;
	private Map<String, Object> vicharLakshanMap;
	/**
	 * Built on first use by getDayPanchangMap and kept for the life of this object.
	 */
	private Map<String, Map<String, String>> dayPanchangMap;

	private static final String[][] MAIN_MENU_TITLES = {
		{ "nSfud iapkax", "eqgwrZ", "fopkj", "dky", "Qykns'k", "ozr miokl", "R;ksgkj", "vad T;ksfr\"k", "ea=", "vorkj", "", "QksVks xSyjh", "lsfVax" },
		{ "Calendar", "Muhurat", "Vichar", "Kaal", "Faladesh", "Vrat Upvas", "Festivals", "Numerology", "Mantra", "Avtar", "", "Photo Gallery", "Settings" } };
	/**
	 * Index 0 is Sunday, matching Calendar.DAY_OF_WEEK minus 1.
	 */
	private static final String[][] DAY_NAMES = {
		{ "jfo", "lkse", "eaxy", "cq/k", "xq#", "'kq\u00d8", "'kfu" },
		{ "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" } };
	/**
	 * Indexed by Calendar.MONTH, so January is at 0.
	 */
	private static final String[][] MONTH_NAMES = {
		{ "tuojh", "Qjojh", "ekpZ", "vizSy", "ebZ", "twu", "tqykbZ", "vxLr", "flrEcj", "vDVwcj", "uoEcj", "fnlEcj" },
		{ "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December" } };
	private static final String[][] CALENDAR_HINDI_MONTH_NAMES = {
		{ "ikS\"k & ek?k", "ek?k & QkYxqu", "QkYxqu & pS=", "pS= & oS'kk[k", "oS'kk[k & T;s\"B", "T;s\"B & vk\"kk<+", "vk\"kk<+ & Jko.k", "Jko.k & Hkk\u00e6in", "Hkk\u00e6in & vkf'ou", "vkf'ou & dkfrZd", "dkfrZd & ekxZ'kh\"kZ", "ekxZ'kh\"kZ & ikS\"k" },
		{ "Paush - Magh", "Magh - Phalgun", "Phalgun - Chaitra", "Chaitra - Vaishakh", "Vaishakh - Jyeshtha", "Jyeshtha - Ashadh", "Ashadh - Shravan", "Shravan - Bhadrapad", "Bhadrapad - Ashwin", "Ashwin - Kartik", "Kartik - Margashirsha", "Margashirsha - Paush" } };
	private static final String[] VIKRAM_SAMVAT = { "laor", "Samvat" };
	private static final String[][] MUHURT_CATEGORIES = {
		{ "fookg", "eqaMu", "x`g izos'k", "Hkwfe iwtu" },
		{ "Marriage", "Mundan", "Grih Pravesh", "Bhumi Pujan" } };
	/**
	 * Same order as MUHURT_CATEGORIES, so one category index picks both the label and the JSON
	 * list key.
	 */
	private static final String[] MUHURT_CATEGORY_KEYS = { Constant.KEY_MUHURT_CATEGORY_MARRIAGE, Constant.KEY_MUHURT_CATEGORY_MUNDAN,
		Constant.KEY_MUHURT_CATEGORY_GRIH_PRAVESH, Constant.KEY_MUHURT_CATEGORY_BHUMIPUJAN };
	private static final String[][] VICHAR_CATEGORIES = { { "LoIu", "fry", "y{k.k" }, { "Dreams", "Moles", "Lakshan" } };
	private static final String[][] HOROSCOPE_TERMS = { { "ekfld", "okf\"kZd", "'kfu lk<+slkrh" }, { "Monthly", "Yearly", "Shani Sade Sati" } };
	private static final String[][] RELIGION_CATEGORIES = { { "fgUnw", "tSu", "jk\"V\u00aah; vodk'k" }, { "Hindu", "Jain", "National Holidays" } };
	/**
	 * There are two keys against three religion labels. The festival and gallery getters therefore
	 * accept only categories 0 and 1, and the third label's data is read through the national
	 * holiday getters.
	 */
	private static final String[] RELIGION_CATEGORY_KEYS = { Constant.KEY_RELIGION_CATEGORY_HINDU, Constant.KEY_RELIGION_CATEGORY_JAIN };
	private static final String[][] AVTAR_CATEGORIES = { { "n'kkorkj", "uonqxkZ" }, { "Dashavtar", "Navdurga" } };
	private static final String[][] NUMEROLOGY_STRINGS = { { "vad T;ksfr\"k", "uke", "tUe frfFk", "tkusa" }, { "Numerology", "Name", "Date of Birth", "Know" } };
	private static final String[][] SETTINGS_TITLES = { { "Hkk\"kk", "/keZ" }, { "Language", "Religion" } };
	private static final String[][] DAY_PANCHANG_LABELS = { { "frfFk", "i{k", "ekl", "ozr ,oa R;ksgkj" }, { "Tithi", "Paksha", "Month", "Vrat and Festivals" } };
	/**
	 * Each message array holds the Hindi text first and the English text second, indexed by
	 * selectedLanguage.
	 */
	private static final String[] BILLING_FAILED_MESSAGES = { "[kjhn iwjh ugha gks ldhA \u2014i;k fQj ls iz;kl djsaA", "The purchase could not be completed. Please try again." };
	private static final String[] BILLING_SUCCESS_MESSAGES = { "/kU;okn! [kjhn iwjh gks xbZA", "Thank you! The purchase is complete." };
	/**
	 * A LinkedHashMap iterates in insertion order, so replacements are applied in the order they
	 * were added, which matters when one replacement's output could match a later pattern.
	 */
	private static final Map<String, String> SPECIAL_WORDS = new LinkedHashMap<String, String>();
	private static final String INFO_HINDI = "<b>iapkax 2013</b><br /><br />bl ,si esa o\"kZ 2013 dk nSfud iapkax] eqgwrZ] ozr] R;ksgkj] Qykns'k] vad T;ksfr\"k] ea= vkSj vorkj dh tkudkjh gSA";

	public static PanchangData getSharedPanchangData() {
		// Created lazily on the first call and shared afterwards.
		if (sharedPanchangData == null) {
			sharedPanchangData = new PanchangData();
		}
		return sharedPanchangData;
	}

	/*############ Preferences ############*/

	public static void writeInteger(Context context, String key, int value) {
		// Takes the Context explicitly, whereas the boolean helpers below use
		// RootActivity.getCurrentActivity() and so need a current activity at call time.
		RootActivity.getEditor(context).putInt(key, value).commit();
	}

	public static int readInteger(Context context, String key, int defValue) {
		return RootActivity.getPreferences(context).getInt(key, defValue);
	}

	public void writeBoolean(String key, boolean value) {
		RootActivity.getEditor(RootActivity.getCurrentActivity()).putBoolean(key, value).commit();
	}

	public boolean readBoolean(String key) {
		// A key that was never written reads as false.
		return RootActivity.getPreferences(RootActivity.getCurrentActivity()).getBoolean(key, false);
	}

	/*############ Screen size and scaled sizes ############*/

	public int getScreenSizeIndex() {
		// Thresholds are tested from smallest to largest, so a width equal to a maximum falls in
		// that smaller class. The index then selects layouts and tiles from four-entry arrays such
		// as those in CalendarAdapter.
		int width = UIUtils.getDeviceWidth();
		if (width <= Constant.MAXIMUM_WIDTH_FOR_SMALL_DEVICE)
			return Constant.SMALL_DEVICE_INDEX;
		if (width <= Constant.MAXIMUM_WIDTH_FOR_MEDIUM_DEVICE)
			return Constant.MEDIUM_DEVICE_INDEX;
		if (width <= Constant.MAXIMUM_WIDTH_FOR_LARGE_DEVICE)
			return Constant.LARGE_DEVICE_INDEX;
		return Constant.X_LARGE_DEVICE_INDEX;
	}

	private int getScaledSize(int defaultSize) {
		// Scales a size given for the reference device width to the current width through UIUtils.
		return UIUtils.getScaledWidthOfButtonImage(Constant.DEFAULT_DEVICE_WIDTH, defaultSize, UIUtils.getDeviceWidth());
	}

	private float getScaledFontSize(int englishSize, int hindiSize) {
		// Picks the English or the Hindi reference size by selectedLanguage, with any non-English
		// value taking the Hindi size, and then scales it by device width.
		int defaultSize = (selectedLanguage == Constant.LANGUAGE_ENGLISH) ? englishSize : hindiSize;
		return UIUtils.getScaledFontSize(UIUtils.getDeviceWidth(), defaultSize, Constant.DEFAULT_DEVICE_WIDTH);
	}

	public float getTitleTextViewFontSize() {
		return getScaledFontSize(Constant.FONT_SIZE_OF_TITLE_TEXT_FOR_DEFAULT_DEVICE, Constant.FONT_SIZE_OF_TITLE_TEXT_FOR_DEFAULT_DEVICE_HINDI);
	}

	public float getHilightedTextViewFontSize() {
		// Highlighted text shares the dialog title size, so changing one changes both.
		return getDialogTitleTextViewFontSize();
	}

	public float getDialogTitleTextViewFontSize() {
		return getScaledFontSize(Constant.FONT_SIZE_OF_DIALOG_TITLE_TEXT_FOR_DEFAULT_DEVICE, Constant.FONT_SIZE_OF_DIALOG_TITLE_TEXT_FOR_DEFAULT_DEVICE_HINDI);
	}

	public float getDefaultFontSize() {
		return getScaledFontSize(Constant.FONT_SIZE_OF_TABLE_CELL_FOR_DEFAULT_DEVICE, Constant.FONT_SIZE_OF_TABLE_CELL_FOR_DEFAULT_DEVICE_HINDI);
	}

	/**
	 * Normal-size screens differ most in height, so the table cell size is scaled by the device
	 * height against the 480 reference here.
	 */
	public float getDefaultFontSizeForNormalLayout() {
		int defaultSize = (selectedLanguage == Constant.LANGUAGE_ENGLISH) ? Constant.FONT_SIZE_OF_TABLE_CELL_FOR_DEFAULT_DEVICE : Constant.FONT_SIZE_OF_TABLE_CELL_FOR_DEFAULT_DEVICE_HINDI;
		return UIUtils.getScaledFontSize(UIUtils.getDeviceHeight(), defaultSize, Constant.DEFAULT_DEVICE_HIEGHT);
	}

	public float getSettingsTextViewFontSize() {
		return getScaledFontSize(Constant.FONT_SIZE_OF_SETTING_TEXT_FOR_DEFAULT_DEVICE_ENGLIASH, Constant.FONT_SIZE_OF_SETTING_TEXT_FOR_DEFAULT_DEVICE_HINDI);
	}

	public float getSettingsHilightedTextViewFontSize() {
		return getSettingsTextViewFontSize();
	}

	public int getImageButtonHeight() {
		return getScaledSize(Constant.DEFAULT_CLOSE_BUTTON_HIEGHT);
	}

	public int getImageButtonWidth() {
		return getScaledSize(Constant.DEFAULT_CLOSE_BUTTON_WIDTH);
	}

	public int getTitleButtonBackgroundHeight() {
		return getScaledSize(Constant.DEFAULT_TITLE_BUTTON_HIEGHT);
	}

	public int getTitleButtonBackgroundWidth() {
		return getScaledSize(Constant.DEFAULT_TITLE_BUTTON_WIDTH);
	}

	/**
	 * Two gallery buttons share the width left between the list margins.
	 */
	public int getGalleryButtonBackgroundWidth() {
		// Integer division happens before scaling. For instance, a 320 reference and a 10 margin
		// would give (320 - 20) / 2 = 150, which is then scaled to the device.
		return getScaledSize((Constant.DEFAULT_DEVICE_WIDTH - 2 * Constant.HORIZONTAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE) / 2);
	}

	public int getImageFaladeshSignHeight() {
		return getScaledSize(Constant.DEFAULT_FALADESH_SIGN_HIEGHT);
	}

	public int getImageFaladeshSignWidth() {
		return getScaledSize(Constant.DEFAULT_FALADESH_SIGN_WIDTH);
	}

	/*############ Typefaces ############*/

	public Typeface getTypefaceFontForLanguageIndex(int languageIndex) {
		// Every non-English index gets the Krutidev face.
		if (languageIndex == Constant.LANGUAGE_ENGLISH)
			return Typeface.DEFAULT;
		if (krutidevTypeface == null)
			krutidevTypeface = Typeface.createFromAsset(RootActivity.getCurrentActivity().getAssets(), "Fonts/K25.TTF");
		return krutidevTypeface;
	}

	public Typeface getFontNameForMainMenuTitle(Context context) {
		return getTypefaceFontForLanguageIndex(selectedLanguage);
	}

	public Typeface getFontNameForContaintStrings() {
		return getTypefaceFontForLanguageIndex(selectedLanguage);
	}

	public Typeface getFontNameForPageTitle(Activity activity) {
		return getTypefaceFontForLanguageIndex(selectedLanguage);
	}

	/*############ UI strings ############*/

	public String getMainMenuTitleForLanguage(int index) {
		// The index is the menu position and applies to both language rows, so the rows must keep
		// the same length and order.
		return MAIN_MENU_TITLES[selectedLanguage][index];
	}

	public String getDayStringForLanguage(int index) {
		return DAY_NAMES[selectedLanguage][index];
	}

	public String getHoroscopeMonthStringForLanguage(int monthIndex) {
		return MONTH_NAMES[selectedLanguage][monthIndex];
	}

	public String getCalendarHindiMonthStringForLanguage(int monthIndex) {
		return CALENDAR_HINDI_MONTH_NAMES[selectedLanguage][monthIndex];
	}

	/**
	 * Vikram Samvat 2070 begins on Chaitra Shukla Pratipada, 11 April 2013; the months before
	 * April fall in 2069.
	 */
	public String getVikramSamvatYear(int monthIndex) {
		// Calendar.APRIL is 3, so monthIndex 2 (March) gives "Samvat 2069" in English and
		// monthIndex 3 (April) gives "Samvat 2070".
		return VIKRAM_SAMVAT[selectedLanguage] + " " + (monthIndex < Calendar.APRIL ? 2069 : 2070);
	}

	public String getMuhurtCategoryStringForLanguage(int category) {
		return MUHURT_CATEGORIES[selectedLanguage][category];
	}

	public String getVicharCategoryStringForLanguage(int category) {
		return VICHAR_CATEGORIES[selectedLanguage][category];
	}

	public String getHoroscopeTermStringForLanguage(int term) {
		return HOROSCOPE_TERMS[selectedLanguage][term];
	}

	public String getReligionCategoryForLanguage(int category) {
		return RELIGION_CATEGORIES[selectedLanguage][category];
	}

	public String getAvtarCategoryForLanguage(int category) {
		return AVTAR_CATEGORIES[selectedLanguage][category];
	}

	public String getNumerologyStringForSelectedlanguage(int index) {
		return NUMEROLOGY_STRINGS[selectedLanguage][index];
	}

	public String getSettingsTitleStringsForLanguage(int index) {
		return SETTINGS_TITLES[selectedLanguage][index];
	}

	public String getInfoHindiData() {
		// Returns the Hindi text whatever selectedLanguage is.
		return INFO_HINDI;
	}

	public String getErrorMessageStringForInAppBillingFailed() {
		return BILLING_FAILED_MESSAGES[selectedLanguage];
	}

	public String getSuccsesMessageStringForInAppBillingSussces() {
		return BILLING_SUCCESS_MESSAGES[selectedLanguage];
	}

	/**
	 * Fix-ups applied after the script conversion, as regular expressions and their replacements.
	 */
	public Map<String, String> getUnicodeMapForSpecialWords() {
		return SPECIAL_WORDS;
	}

	/*############ Loaders ############*/

	/**
	 * Reads a res/raw JSON file into HashMaps and ArrayLists.
	 */
	private Map<String, Object> readRawData(Context context, int resourceId) {
		try {
			InputStream is = context.getResources().openRawResource(resourceId);
			// toJava turns a JSONObject into a HashMap, so the cast holds. Read and parse errors
			// are rethrown unchecked, so a bad resource stops the load instead of leaving the map
			// half-built.
			return (Map<String, Object>) toJava(new JSONObject(readStream(is)));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String readStream(InputStream is) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		// Collects all bytes before decoding, so a multi-byte UTF-8 character split across two
		// 4096-byte reads is still decoded whole.
		while ((count = is.read(buffer)) != -1)
			bos.write(buffer, 0, count);
		is.close();
		return new String(bos.toByteArray(), "UTF-8");
	}

	private static Object toJava(Object json) throws JSONException {
		// Recursive: objects become HashMaps, which do not keep key order, and arrays become
		// ArrayLists. Strings, numbers, booleans and JSONObject.NULL are returned as they are.
		if (json instanceof JSONObject) {
			JSONObject object = (JSONObject) json;
			HashMap<String, Object> map = new HashMap<String, Object>();
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				map.put(key, toJava(object.get(key)));
			}
			return map;
		}
		if (json instanceof JSONArray) {
			JSONArray array = (JSONArray) json;
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++)
				list.add(toJava(array.get(i)));
			return list;
		}
		return json;
	}

	public void loadMuhurtData(Context context) {
		// Each loader replaces its field with a fresh parse and conversion, so calling it again
		// reloads that data set from scratch.
		muhurtMap = CopyDictUtil.convertFromMangalToKrutiForMuhurt(readRawData(context, R.raw.muhurat));
	}

	public void loadVicharData(Context context) {
		vicharMap = CopyDictUtil.convertFromMangalToKrutiForVichar(readRawData(context, R.raw.vichar));
	}

	public void loadEclipseData(Context context) {
		eclipseMap = CopyDictUtil.convertFromMangalToKrutiForEclipse(readRawData(context, R.raw.kaal));
	}

	public void loadVratTyoharData(Context context) {
		vratTyohaarMap = CopyDictUtil.convertFromMangalToKrutiForVratTyohar(readRawData(context, R.raw.vrat_tyohaar));
	}

	public void loadNumerologyData(Context context) {
		numerologyMap = CopyDictUtil.convertFromMangalToKrutiForNumerology(readRawData(context, R.raw.numerology));
	}

	public void loadNationalHolidayData(Context context) {
		nationalHolidayMap = CopyDictUtil.convertFromMangalToKrutiForNationalHoliday(readRawData(context, R.raw.nationalholidays));
	}

	public void loadvratUpwasData(Context context) {
		vratUpvasMap = CopyDictUtil.convertFromMangalToKrutiForVratUpvas(readRawData(context, R.raw.vratupvas));
	}

	public void loadDashawtarData(Context context) {
		dashawtarMap = CopyDictUtil.convertFromMangalToKrutiForDashawtar(readRawData(context, R.raw.avtar));
	}

	public void loadFestivalData(Context context) {
		festivalMap = CopyDictUtil.convertFromMangalToKrutiForFestival(readRawData(context, R.raw.festivals));
	}

	public void loadHoroscopeData(Context context) {
		horoscopeMap = CopyDictUtil.convertFromMangalToKrutiForHoroscope(readRawData(context, R.raw.horoscope));
	}

	public void loadShaniSadhesatiData(Context context) {
		shaniSadesatiMap = CopyDictUtil.convertFromMangalToKrutiForShaniSadheSati(readRawData(context, R.raw.shanisadesati));
	}

	public void loadMantraData(Context context) {
		mantraMap = CopyDictUtil.convertFromMangalToKrutiForMantra(readRawData(context, R.raw.mantra));
	}

	public void loadJainMantraData(Context context) {
		jainMantraMap = CopyDictUtil.convertFromMangalToKrutiForJainMantra(readRawData(context, R.raw.jainmantras));
	}

	public void loadGalleryData(Context context) {
		galleryMap = CopyDictUtil.convertFromMangalToKrutiForGallery(readRawData(context, R.raw.photogallery));
	}

	public void loadVicharMoleData(Context context) {
		vicharMoleMap = CopyDictUtil.convertFromMangalToKrutiForVicharMole(readRawData(context, R.raw.vicharmole));
	}

	public void loadVicharLakshanData(Context context) {
		vicharLakshanMap = CopyDictUtil.convertFromMangalToKrutiForVicharLakshan(readRawData(context, R.raw.vichar_lakshan));
	}

	/*############ Shared getter helpers ############*/

	private String getStringForLanguage(Object languageList) {
		// Data strings are stored as two-entry language lists; for example, ["X", "Y"] with
		// selectedLanguage 1 gives "Y". A null entry passes through as null.
		return (languageList == null) ? null : (String) ((List<Object>) languageList).get(selectedLanguage);
	}

	private List<Map<String, Object>> getList(Map<String, Object> map, String key) {
		return (List<Map<String, Object>>) map.get(key);
	}

	private String getInfoForIndex(Map<String, Object> map, String listKey, int position, String key) {
		// For bilingual fields; getNameForIndex below reads plain string fields, such as image
		// names, that are the same in both languages.
		return getStringForLanguage(getList(map, listKey).get(position).get(key));
	}

	private String getNameForIndex(Map<String, Object> map, String listKey, int position, String key) {
		// A plain cast, so the key must name a string field; a bilingual list stored there would
		// throw ClassCastException.
		return (String) getList(map, listKey).get(position).get(key);
	}

	/**
	 * The adapters take their row count from this list; the rows read their text by position.
	 */
	private ArrayList<String> getKeys(Map<String, Object> map, String listKey) {
		ArrayList<String> keys = new ArrayList<String>();
		// Produces labels listKey0, listKey1 and so on; a three-entry list under key "M" gives
		// "M0", "M1", "M2". Only the count matters. An empty list gives an empty result, and a
		// missing key fails on null.
		for (int i = 0; i < getList(map, listKey).size(); i++)
			keys.add(listKey + i);
		return keys;
	}

	/**
	 * Styled text entries are lists of the string list at index 0 and the font style at index 1.
	 */
	private List<Object> getStyledEntry(Map<String, Object> map, String listKey, int index) {
		// Valid indexes run from 0 to getStyledCount minus 1 for the same list key.
		return (List<Object>) ((List<Object>) map.get(listKey)).get(index);
	}

	private int getStyledCount(Map<String, Object> map, String listKey) {
		return ((List<Object>) map.get(listKey)).size();
	}

	/*############ Muhurt ############*/

	public ArrayList<String> getMuhurtCategoryKeys(int category) {
		// category indexes MUHURT_CATEGORY_KEYS, so only 0 to 3 are valid.
		return getKeys(muhurtMap, MUHURT_CATEGORY_KEYS[category]);
	}

	public String getMuhurtInfoForIndex(int category, int position, String key) {
		return getInfoForIndex(muhurtMap, MUHURT_CATEGORY_KEYS[category], position, key);
	}

	/*############ Vichar ############*/

	public ArrayList<String> getVicharCategoryKeys() {
		// Only the KEY_VICHAR_SWAPN list of vicharMap is read; the other two Vichar categories
		// come from vicharMoleMap and vicharLakshanMap.
		return getKeys(vicharMap, Constant.KEY_VICHAR_SWAPN);
	}

	public String getVicharInfoForIndex(int position, String key) {
		return getInfoForIndex(vicharMap, Constant.KEY_VICHAR_SWAPN, position, key);
	}

	public int getVicharMoleArrCount() {
		return getStyledCount(vicharMoleMap, "VicharMoleInfo");
	}

	public String getVicharMoleStringForIndex(int index) {
		// Entry index 0 is the language pair and index 1 is the font style string returned by the
		// next method.
		return getStringForLanguage(getStyledEntry(vicharMoleMap, "VicharMoleInfo", index).get(0));
	}

	public String getVicharMoleFontStyleForIndex(int index) {
		return (String) getStyledEntry(vicharMoleMap, "VicharMoleInfo", index).get(1);
	}

	public int getVicharLakshanArrCount() {
		return getStyledCount(vicharLakshanMap, "VicharLakshanInfo");
	}

	public String getVicharLakshanStringForIndex(int index) {
		return getStringForLanguage(getStyledEntry(vicharLakshanMap, "VicharLakshanInfo", index).get(0));
	}

	/*############ Kaal ############*/

	public int getEclipseArrCount() {
		return getStyledCount(eclipseMap, Constant.KEY_ECLIPSE);
	}

	public String getEclipseStringForIndex(int index) {
		return getStringForLanguage(getStyledEntry(eclipseMap, Constant.KEY_ECLIPSE, index).get(0));
	}

	public String getEclipseFontStyleForIndex(int index) {
		return (String) getStyledEntry(eclipseMap, Constant.KEY_ECLIPSE, index).get(1);
	}

	/*############ Horoscope ############*/

	private Map<String, Object> getZodiacSign(int position) {
		return getList(horoscopeMap, Constant.KEY_HOROSCOPE).get(position);
	}

	public String getHoroscopeZodiacSignNames(int position) {
		// "Name" holds a one-element list whose only entry is the language pair.
		return getStringForLanguage(((List<Object>) getZodiacSign(position).get("Name")).get(0));
	}

	public String getHoroscopeMonthInfoForIndex(int position, int monthIndex) {
		// The monthly list has one language pair per month, indexed by the same zero-based month
		// as MONTH_NAMES.
		return getStringForLanguage(((List<Object>) getZodiacSign(position).get(Constant.KEY_HOROSCOPE_CATEGORY_MONTHLY)).get(monthIndex));
	}

	public String getHoroscopeYearInfoForIndex(int position) {
		// The yearly list carries a single language pair at index 0.
		return getStringForLanguage(((List<Object>) getZodiacSign(position).get(Constant.KEY_HOROSCOPE_CATEGORY_YEARLY)).get(0));
	}

	public int getShaniSadesatiArrCount() {
		return getStyledCount(shaniSadesatiMap, Constant.KEY_SHANISADHESATI);
	}

	public String getShaniSadesatiStringForIndex(int index) {
		return getStringForLanguage(getStyledEntry(shaniSadesatiMap, Constant.KEY_SHANISADHESATI, index).get(0));
	}

	public String getShaniSadesatiFontStyleForIndex(int index) {
		return (String) getStyledEntry(shaniSadesatiMap, Constant.KEY_SHANISADHESATI, index).get(1);
	}

	/*############ Vrat upvas ############*/

	public ArrayList<Object> getVratUpvasArr() {
		return (ArrayList<Object>) vratUpvasMap.get(Constant.VRATUPVAS_NAMES_KEY);
	}

	public ArrayList<Object> getVratUpvasJainArr() {
		return (ArrayList<Object>) vratUpvasMap.get(Constant.VRATUPVAS_JAIN_NAMES_KEY);
	}

	public String getVratUpvasKeyString(int position) {
		// position indexes the names list from getVratUpvasArr, one language pair per entry.
		return getStringForLanguage(getVratUpvasArr().get(position));
	}

	public String getVratUpvasJainKeyString(int position) {
		return getStringForLanguage(getVratUpvasJainArr().get(position));
	}

	/**
	 * Also remembers the key, so the Name/Date/Day/Description getters read this list.
	 */
	public ArrayList<Object> getVratUpvasArrayForKey(String key) {
		vratUpvasKey = key;
		// The key must name a list inside the VRATUPVAS_INFO_DICT_KEY map; the returned list is
		// the one the index-based getters below read.
		return (ArrayList<Object>) ((Map<String, Object>) vratUpvasMap.get(Constant.VRATUPVAS_INFO_DICT_KEY)).get(key);
	}

	private String getVratUpvasInfoForIndex(int position, String key) {
		// Uses the key last stored by getVratUpvasArrayForKey. Before any such call the key is
		// null, the list lookup yields null and the indexed get fails.
		return getInfoForIndex((Map<String, Object>) vratUpvasMap.get(Constant.VRATUPVAS_INFO_DICT_KEY), vratUpvasKey, position, key);
	}

	public String getVratUpvasNameStringForIndex(int position) {
		return getVratUpvasInfoForIndex(position, Constant.VRATUPVAS_NAME_KEY);
	}

	public String getVratUpvasDateStringForIndex(int position) {
		return getVratUpvasInfoForIndex(position, Constant.VRATUPVAS_DATE_KEY);
	}

	public String GETVratUpvasDayStringForIndex(int position) {
		return getVratUpvasInfoForIndex(position, Constant.VRATUPVAS_DAY_KEY);
	}

	public String GetVratUpvasDiscriptionStringForIndex(int position) {
		return getVratUpvasInfoForIndex(position, Constant.VRATUPVAS_DESCRIPTION_KEY);
	}

	public String getVratUpvasJainDesStringForIndex(int position, String key) {
		// Reads a list directly under vratUpvasMap, not the list chosen with
		// getVratUpvasArrayForKey.
		return getInfoForIndex(vratUpvasMap, Constant.VRATUPVAS_JAIN_INFO_DICT_KEY, position, key);
	}

	/*############ Festivals and national holidays ############*/

	public ArrayList<String> getFestivalCategoryKeys(int category) {
		// category indexes RELIGION_CATEGORY_KEYS, so only 0 and 1 are valid.
		return getKeys(festivalMap, RELIGION_CATEGORY_KEYS[category]);
	}

	public String getFestivalInfoForIndex(int category, int position, String key) {
		return getInfoForIndex(festivalMap, RELIGION_CATEGORY_KEYS[category], position, key);
	}

	public String getFestivalImageNameForIndex(int category, int position, String key) {
		return getNameForIndex(festivalMap, RELIGION_CATEGORY_KEYS[category], position, key);
	}

	public ArrayList<String> getNationalHolidayKeys() {
		return getKeys(nationalHolidayMap, Constant.KEY_NationalHoliday);
	}

	public String getNationalHolidayInfoForIndex(int position, String key) {
		return getInfoForIndex(nationalHolidayMap, Constant.KEY_NationalHoliday, position, key);
	}

	/*############ Numerology ############*/

	public String getNumerologyDecsForIndex(int index) {
		// Numerology descriptions form one flat list of language pairs, indexed directly by index.
		return getStringForLanguage(((List<Object>) numerologyMap.get(Constant.KEY_NUMEROLOGY)).get(index));
	}

	/*############ Mantra ############*/

	public ArrayList<String> getMantraCategoryKeys() {
		return getKeys(mantraMap, Constant.KEY_MANTRA);
	}

	public String getMantraInfoForIndex(int position, String key) {
		return getInfoForIndex(mantraMap, Constant.KEY_MANTRA, position, key);
	}

	public String getMantraImageNameForIndex(int position, String key) {
		return getNameForIndex(mantraMap, Constant.KEY_MANTRA, position, key);
	}

	public ArrayList<String> getJainMantraCategoryKeys() {
		return getKeys(jainMantraMap, Constant.KEY_JAIN_MANTRA);
	}

	public String getJainMantraInfoForIndex(int position, String key) {
		return getInfoForIndex(jainMantraMap, Constant.KEY_JAIN_MANTRA, position, key);
	}

	public String getJainMantraImageNameForIndex(int position, String key) {
		return getNameForIndex(jainMantraMap, Constant.KEY_JAIN_MANTRA, position, key);
	}

	public ArrayList<String> getJainPlanetaryMantraKey() {
		// Same map as getJainMantraCategoryKeys, but a second list key within it.
		return getKeys(jainMantraMap, Constant.KEY_PLANETRY_MANTRA);
	}

	public String getJainPlanetaryMantraInfoForIndex(int position, String key) {
		return getInfoForIndex(jainMantraMap, Constant.KEY_PLANETRY_MANTRA, position, key);
	}

	public String getJainPlanetaryMantraImageNameForIndex(int position, String key) {
		return getNameForIndex(jainMantraMap, Constant.KEY_PLANETRY_MANTRA, position, key);
	}

	/*############ Avtar ############*/

	public ArrayList<String> getDashawtarCategoryKeys() {
		return getKeys(dashawtarMap, Constant.KEY_DASHAWTAR);
	}

	public String getDashawtarInfoForIndex(int position, String key) {
		return getInfoForIndex(dashawtarMap, Constant.KEY_DASHAWTAR, position, key);
	}

	public String getDashawtarImageNameForIndex(int position, String key) {
		return getNameForIndex(dashawtarMap, Constant.KEY_DASHAWTAR, position, key);
	}

	public ArrayList<String> getNavratriCategoryKeys() {
		// Navdurga entries live in the same raw file as Dashavtar, under a second list key.
		return getKeys(dashawtarMap, Constant.KEY_NAVDURGA);
	}

	public String getNavratriInfoForIndex(int position, String key) {
		return getInfoForIndex(dashawtarMap, Constant.KEY_NAVDURGA, position, key);
	}

	public String getNavratriImageNameForIndex(int position, String key) {
		return getNameForIndex(dashawtarMap, Constant.KEY_NAVDURGA, position, key);
	}

	/*############ Photo gallery ############*/

	public ArrayList<String> getGalleryCategoryKeys(int category) {
		return getKeys(galleryMap, RELIGION_CATEGORY_KEYS[category]);
	}

	public String getGalleryNameForIndex(int category, int position) {
		// The title is bilingual, while the image and icon names are plain strings selected by the
		// caller's key.
		return getInfoForIndex(galleryMap, RELIGION_CATEGORY_KEYS[category], position, Constant.KEY_PHOTOGALLERY_TITLE);
	}

	public String getGalleryImageNameForIndex(int category, int position, String key) {
		return getNameForIndex(galleryMap, RELIGION_CATEGORY_KEYS[category], position, key);
	}

	public String getGalleryIconNameForIndex(int category, int position, String key) {
		return getNameForIndex(galleryMap, RELIGION_CATEGORY_KEYS[category], position, key);
	}

	/*############ Calendar ############*/

	private Map<String, Object> getVratTyoharMapForMonthIndex(int monthIndex) {
		// The list under the year key holds one map per month, January at index 0, each keyed by
		// day-number strings.
		return getList(vratTyohaarMap, Constant.KEY_CURRENT_CALENDAR_YEAR).get(monthIndex);
	}

	/**
	 * The days of the month, as day-number strings, that have a vrat or festival.
	 */
	public Set<String> getVratTyoharDateSetForMonthIndex(int monthIndex) {
		// Returns the HashMap's live key set, not a copy. CalendarAdapter.setItems stores it and
		// only calls contains, and refreshDays replaces the set rather than clearing it, so the
		// loaded data stays intact.
		return getVratTyoharMapForMonthIndex(monthIndex).keySet();
	}

	/**
	 * Reads the day entries of assets/Panchang2013.xml once, keyed by "month/day".
	 */
	private Map<String, Map<String, String>> getDayPanchangMap(Activity activity) {
		if (dayPanchangMap == null) {
			// Assigned before parsing, so every later call skips the parse.
			dayPanchangMap = new HashMap<String, Map<String, String>>();
			try {
				XmlPullParser parser = android.util.Xml.newPullParser();
				parser.setInput(activity.getAssets().open("Panchang2013.xml"), "UTF-8");
				for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
					// Only start tags named day count, and each becomes a map of its attributes. A
					// later day with the same month and day replaces an earlier one.
					if (event == XmlPullParser.START_TAG && parser.getName().equals("day")) {
						Map<String, String> day = new HashMap<String, String>();
						for (int i = 0; i < parser.getAttributeCount(); i++)
							day.put(parser.getAttributeName(i), parser.getAttributeValue(i));
						// Keys use the attribute text exactly as written. Lookups below build
						// 1-based, unpadded keys such as "1/5", so the XML must use that form.
						dayPanchangMap.put(day.get("month") + "/" + day.get("day"), day);
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return dayPanchangMap;
	}

	/**
	 * HTML for one day of the month calendarCurrentMonthIndex: the date and weekday, that day's
	 * tithi, paksha and Hindu month where the panchang XML has the day, and its vrats and
	 * festivals, in the selected language.
	 */
	public String getXMLParseedDataForSelectedDate(String dayStr, String monthYearStr, Activity activity) {
		// dayStr must hold a day number; a blank grid cell's empty string would throw
		// NumberFormatException here.
		int day = Integer.parseInt(dayStr.trim());
		Calendar date = Calendar.getInstance();
		// clear() zeroes the time fields, so the date holds only year, month and day when the
		// weekday is read.
		date.clear();
		date.set(Integer.parseInt(Constant.KEY_CURRENT_CALENDAR_YEAR), calendarCurrentMonthIndex, day);
		String[] labels = DAY_PANCHANG_LABELS[selectedLanguage];
		// K25 is declared by the @font-face rule below, from the same asset font that
		// getTypefaceFontForLanguageIndex loads.
		String font = (selectedLanguage == Constant.LANGUAGE_ENGLISH) ? "sans-serif" : "K25";

		StringBuilder html = new StringBuilder("<html><head><meta charset=\"UTF-8\"><style>@font-face{font-family:K25;src:url('file:///android_asset/Fonts/K25.TTF')}body{font-family:")
			.append(font).append(";color:#5d0606}</style></head><body>");
		// DAY_OF_WEEK runs from 1 for Sunday, so subtracting 1 indexes DAY_NAMES.
		html.append("<p><b>").append(day).append(" ").append(getHoroscopeMonthStringForLanguage(calendarCurrentMonthIndex)).append(" ")
			.append(Constant.KEY_CURRENT_CALENDAR_YEAR).append(", ").append(getDayStringForLanguage(date.get(Calendar.DAY_OF_WEEK) - 1)).append("</b></p>");

		// calendarCurrentMonthIndex 0 with day 5 looks up "1/5". Days missing from the XML simply
		// leave out this section.
		Map<String, String> panchang = getDayPanchangMap(activity).get((calendarCurrentMonthIndex + 1) + "/" + day);
		if (panchang != null) {
			String[] fields = { "tithi", "paksha", "month" };
			html.append("<p>");
			// fields[i] pairs with labels[i], so both arrays must keep tithi, paksha and month in
			// that order.
			for (int i = 0; i < fields.length; i++)
				html.append(labels[i]).append(" : ").append(getDayPanchangString(panchang, fields[i])).append("<br />");
			html.append("</p>");
		}

		// The festival value is a language pair of name lists. get(selectedLanguage) picks one
		// list, and each name in it goes on its own line.
		Object festivals = getVratTyoharMapForMonthIndex(calendarCurrentMonthIndex).get(String.valueOf(day));
		if (festivals != null) {
			html.append("<p><b>").append(labels[3]).append("</b><br />");
			for (Object name : (List<Object>) ((List<Object>) festivals).get(selectedLanguage))
				html.append(name).append("<br />");
			html.append("</p>");
		}
		return html.append("</body></html>").toString();
	}

	private String getDayPanchangString(Map<String, String> panchang, String field) {
		// English reads the attribute with suffix _en, such as tithi_en. Otherwise the _hi value
		// is passed through JavaScriptRunnerUtility's conversion before it is returned.
		if (selectedLanguage == Constant.LANGUAGE_ENGLISH)
			return panchang.get(field + "_en");
		return JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(panchang.get(field + "_hi"));
	}
}
