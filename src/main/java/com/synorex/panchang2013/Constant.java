/*
 * Gathers the app's shared constants as static final fields, so nothing here runs logic or changes
 * at run time. Every int array holds exactly four Android resource ids, ordered to match the
 * device indices 0 to 3, so one device index picks the matching asset from any array. The plain
 * int sizes, margins and font sizes are named for the 320 by 480 reference device, and font sizes
 * come in a base set and a set named HINDI. The strings are record keys and category names; their
 * exact text, spaces and case included, is what any lookup by them receives.
 */
package com.synorex.panchang2013;

/**
 * Declares only static final fields and no constructor, so Java supplies a public no-argument one;
 * no instance is needed to read any member.
 */
public class Constant {

	// year of the calendar data
	public static final String KEY_CURRENT_CALENDAR_YEAR = "2013";

	// various codes for language
	public static final int LANGUAGE_HIDNI = 0;
	/**
	 * The two language codes are 0 and 1, so a language value can index a two-entry array or
	 * choose between the base and HINDI font-size sets below.
	 */
	public static final int LANGUAGE_ENGLISH = 1;

	
	// base reference device information
	public static final int DEFAULT_DEVICE_WIDTH = 320;
	/**
	 * The reference size is 320 by 480; the values below named FOR_DEFAULT_DEVICE or DEFAULT_ are
	 * given for this size.
	 */
	public static final int DEFAULT_DEVICE_HIEGHT = 480;

	
	// various maximum width of device
	public static final int MAXIMUM_WIDTH_FOR_SMALL_DEVICE = 320;
	/**
	 * Three maximums cover four device indices: the small maximum of 320 equals
	 * DEFAULT_DEVICE_WIDTH, and no maximum is declared for X_LARGE_DEVICE_INDEX.
	 */
	public static final int MAXIMUM_WIDTH_FOR_MEDIUM_DEVICE = 540;
	public static final int MAXIMUM_WIDTH_FOR_LARGE_DEVICE = 840;

	//Index for different device type
	public static final int SMALL_DEVICE_INDEX = 0;
	/**
	 * The indices run 0 to 3 with no gaps and give the position of each size's entry in every
	 * resource array below, so adding a size means adding an entry to every array in the same
	 * position.
	 */
	public static final int MEDIUM_DEVICE_INDEX = 1;
	public static final int LARGE_DEVICE_INDEX = 2;
	public static final int X_LARGE_DEVICE_INDEX = 3;
	
	
	/**
	 * For example, MEDIUM_DEVICE_INDEX 1 selects apptitleimage here and apptitleimage_hindi in the
	 * next array, while X_LARGE_DEVICE_INDEX 3 selects the _xlarge drawable in both.
	 */
	public static final int[] APP_TITLE_IMAGE_ARR = { R.drawable.apptitleimage_small, R.drawable.apptitleimage, R.drawable.apptitleimage_large, R.drawable.apptitleimage_xlarge };

	/**
	 * Parallel to APP_TITLE_IMAGE_ARR with the same four-size order, and likewise one distinct
	 * drawable per index.
	 */
	public static final int[] APP_TITLE_HINDI_IMAGE_ARR = { R.drawable.apptitleimage_hindi_small, R.drawable.apptitleimage_hindi, R.drawable.apptitleimage_hindi_large, R.drawable.apptitleimage_hindi_xlarge };
	/**
	 * Where a size has no drawable of its own, an entry repeats its neighbour: indices 0 and 1
	 * share generictitlebar, and indices 2 and 3 share generictitlebar_large.
	 */
	public static final int[] GENERIC_TITLE_BAR_IMAGE_ARR = { R.drawable.generictitlebar, R.drawable.generictitlebar, R.drawable.generictitlebar_large, R.drawable.generictitlebar_large };
	public static final int[] DAY_BAR_IMAGE_ARR = { R.drawable.daybar, R.drawable.daybar, R.drawable.daybar_large, R.drawable.daybar_large };
	/**
	 * The left and right button arrays share one drawable for indices 0 and 1 but give index 3 its
	 * own _xlarge drawable, unlike the bar arrays just above.
	 */
	public static final int[] GENERIC_LEFT_BUTTON_ARR = { R.drawable.genericleftbutton, R.drawable.genericleftbutton, R.drawable.genericleftbutton_large, R.drawable.genericleftbutton_xlarge };
	public static final int[] GENERIC_RIGHT_BUTTON_ARR = { R.drawable.genericrightbutton, R.drawable.genericrightbutton, R.drawable.genericrightbutton_large, R.drawable.genericrightbutton_xlarge };

	/**
	 * These ids come from R.drawable like the image arrays; the XML_ARR suffix does not change how
	 * they are indexed by device.
	 */
	public static final int[] POPUP_LEFT_ARROW_XML_ARR = { R.drawable.popup_left_arrow_bottonbg, R.drawable.popup_left_arrow_bottonbg, R.drawable.popup_left_arrow_bottonbg_large, R.drawable.popup_left_arrow_bottonbg_large };
	public static final int[] POPUP_RIGHT_ARROW_XML_ARR = { R.drawable.popup_right_arrow_bottonbg, R.drawable.popup_right_arrow_bottonbg, R.drawable.popup_right_arrow_bottonbg_large, R.drawable.popup_right_arrow_bottonbg_large };

	public static final int[] LISTROW_BACKGROUND_IMAGE_ARR = { R.drawable.generictablecellimage, R.drawable.generictablecellimage, R.drawable.generictablecellimage_large, R.drawable.generictablecellimage_xlarge };
	/**
	 * All four entries are the same drawable, so the device index makes no difference for this
	 * array.
	 */
	public static final int[] LISTROW_BACKGROUND_ONE_LINER_IMAGE_ARR = { R.drawable.generictablecellimageoneliner, R.drawable.generictablecellimageoneliner, R.drawable.generictablecellimageoneliner, R.drawable.generictablecellimageoneliner };
	public static final int[] LIST_ITEM_BACKGROUND_IMAGE_ARR = { R.drawable.list_item_background_small, R.drawable.list_item_background, R.drawable.list_item_background_large, R.drawable.list_item_background_large };
	public static final int[] POP_UP_DIALOG_IMAGE_ARR = { R.drawable.popup, R.drawable.popup, R.drawable.popup_large, R.drawable.popup_xlarge };
	public static final int[] ANK_NUMEROLOGY_IMAGE_ARR = { R.drawable.ankimage, R.drawable.ankimage, R.drawable.ankimage_large, R.drawable.ankimage_xlarge };
	public static final int[] BUTTON_BACKGROUND_IMAGE_ARR = { R.drawable.button_background, R.drawable.button_background, R.drawable.button_background_large, R.drawable.button_background_large };
	public static final int[] DIALOG_BUTTON_BACKGROUND_IMAGE_ARR = { R.drawable.popupbuttonbackground, R.drawable.popupbuttonbackground, R.drawable.popupbuttonbackground_large, R.drawable.popupbuttonbackground_large };
	public static final int[] SETTING_BUTTON_BACKGROUND_IMAGE_ARR = { R.drawable.setting_button_bg_small, R.drawable.setting_button_bg, R.drawable.setting_button_bg_large, R.drawable.setting_button_bg_xlarge };
	public static final int[] WALLPAPER_FOOTER_IMAGE_ARR = { R.drawable.wallpaperfooter, R.drawable.wallpaperfooter, R.drawable.wallpaperfooter_large, R.drawable.wallpaperfooter_large };
	public static final int[] MAIN_MENU_LEFT_INDICATOR_IMAGE_ARR = { R.drawable.genericleftindicator, R.drawable.genericleftindicator, R.drawable.genericleftindicator_large, R.drawable.genericleftindicator_large };
	public static final int[] MAIN_MENU_RIGHT_INDICATOR_IMAGE_ARR = { R.drawable.genericrightindicator, R.drawable.genericrightindicator, R.drawable.genericrightindicator_large, R.drawable.genericrightindicator_large };
	public static final int[] RADIO_BUTTON_BACKGROUND_IMAGE_ARR = { R.drawable.radiobutton_background, R.drawable.radiobutton_background, R.drawable.radiobutton_background_large, R.drawable.radiobutton_background_large };
	/**
	 * The start, mid and end title button arrays, and the two gallery arrays beside them, each
	 * share a plain drawable for indices 0 and 1 and a _large drawable for indices 2 and 3.
	 */
	public static final int[] TITLE_START_BUTTON_BACKGROUND_IMAGE_ARR = { R.drawable.buttonbg_start, R.drawable.buttonbg_start, R.drawable.buttonbg_start_large, R.drawable.buttonbg_start_large };
	public static final int[] GALLERY_START_BUTTON_BACKGROUND_IMAGE_ARR = { R.drawable.gallerybuttonbg_start, R.drawable.gallerybuttonbg_start, R.drawable.gallerybuttonbg_start_large, R.drawable.gallerybuttonbg_start_large };
	public static final int[] TITLE_MID_BUTTON_BACKGROUND_IMAGE_ARR = { R.drawable.buttonbg_mid, R.drawable.buttonbg_mid, R.drawable.buttonbg_mid_large, R.drawable.buttonbg_mid_large };
	public static final int[] TITLE_END_BUTTON_BACKGROUND_IMAGE_ARR = { R.drawable.buttonbg_end, R.drawable.buttonbg_end, R.drawable.buttonbg_end_large, R.drawable.buttonbg_end_large };
	public static final int[] GALLERY_END_BUTTON_BACKGROUND_IMAGE_ARR = { R.drawable.gallerybuttonbg_end, R.drawable.gallerybuttonbg_end, R.drawable.gallerybuttonbg_end_large, R.drawable.gallerybuttonbg_end_large };
	public static final int[] SETTING_RADIO_BUTTON_BACKGROUND_IMAGE_ARR = { R.drawable.setting_radiobutton_bg_small, R.drawable.setting_radiobutton_bg, R.drawable.setting_radiobutton_bg_large, R.drawable.setting_radiobutton_bg_large };
	public static final int[] DROP_DOWN_ARROW_BUTTON_BACKGROUND_IMAGE_ARR = { R.drawable.dropdown_row_indicator, R.drawable.dropdown_row_indicator, R.drawable.dropdown_row_indicator_large, R.drawable.dropdown_row_indicator_large };
	/**
	 * Unlike most neighbouring button arrays, this one has a separate _xlarge drawable at index 3.
	 */
	public static final int[] CLOSE_BUTTON_XML_ARR = { R.drawable.close_button_background, R.drawable.close_button_background, R.drawable.close_button_background_large, R.drawable.close_button_background_xlarge };

	/**
	 * Both list-item state arrays use a _small drawable at index 0 and reuse the _large drawable
	 * at index 3.
	 */
	public static final int[] LIST_ITEM_SELECTED_BACKGROUND_XML_ARR = { R.drawable.list_item_selected_background_small, R.drawable.list_item_selected_background, R.drawable.list_item_selected_background_large, R.drawable.list_item_selected_background_large };
	public static final int[] LIST_ITEM_HIGHLIGHTED_BACKGROUND_XML_ARR = { R.drawable.list_item_highlighted_backgound_small, R.drawable.list_item_highlighted_background, R.drawable.list_item_highlighted_background_large, R.drawable.list_item_highlighted_background_large };

	/**
	 * Twelve FALADESH icon arrays follow, one per sign name, and each one pairs a shared drawable
	 * for indices 0 and 1 with a _large drawable for indices 2 and 3.
	 */
	public static final int[] FALADESH_MEEN_ICON_IMAGE_ARR = { R.drawable.faladeshmeenicon, R.drawable.faladeshmeenicon, R.drawable.faladeshmeenicon_large, R.drawable.faladeshmeenicon_large };
	public static final int[] FALADESH_MAKAR_ICON_IMAGE_ARR = { R.drawable.faladeshmakaricon, R.drawable.faladeshmakaricon, R.drawable.faladeshmakaricon_large, R.drawable.faladeshmakaricon_large };
	public static final int[] FALADESH_VRISH_ICON_IMAGE_ARR = { R.drawable.faladeshvrishicon, R.drawable.faladeshvrishicon, R.drawable.faladeshvrishicon_large, R.drawable.faladeshvrishicon_large };
	public static final int[] FALADESH_MITHUN_ICON_IMAGE_ARR = { R.drawable.faladeshmithunicon, R.drawable.faladeshmithunicon, R.drawable.faladeshmithunicon_large, R.drawable.faladeshmithunicon_large };
	public static final int[] FALADESH_KARK_ICON_IMAGE_ARR = { R.drawable.faladeshkarkicon, R.drawable.faladeshkarkicon, R.drawable.faladeshkarkicon_large, R.drawable.faladeshkarkicon_large };
	public static final int[] FALADESH_SINGH_ICON_IMAGE_ARR = { R.drawable.faladeshsinghicon, R.drawable.faladeshsinghicon, R.drawable.faladeshsinghicon_large, R.drawable.faladeshsinghicon_large };
	public static final int[] FALADESH_TULA_ICON_IMAGE_ARR = { R.drawable.faladeshtulaicon, R.drawable.faladeshtulaicon, R.drawable.faladeshtulaicon_large, R.drawable.faladeshtulaicon_large };
	public static final int[] FALADESH_VRISCHIK_ICON_IMAGE_ARR = { R.drawable.faladeshvrischikicon, R.drawable.faladeshvrischikicon, R.drawable.faladeshvrischikicon_large, R.drawable.faladeshvrischikicon_large };
	public static final int[] FALADESH_KANYA_ICON_IMAGE_ARR = { R.drawable.faladeshkanyaicon, R.drawable.faladeshkanyaicon, R.drawable.faladeshkanyaicon_large, R.drawable.faladeshkanyaicon_large };
	public static final int[] FALADESH_DHANU_ICON_IMAGE_ARR = { R.drawable.faladeshdhanuicon, R.drawable.faladeshdhanuicon, R.drawable.faladeshdhanuicon_large, R.drawable.faladeshdhanuicon_large };
	public static final int[] FALADESH_MAISH_ICON_IMAGE_ARR = { R.drawable.faladeshmaishicon, R.drawable.faladeshmaishicon, R.drawable.faladeshmaishicon_large, R.drawable.faladeshmaishicon_large };
	public static final int[] FALADESH_KUMBH_ICON_IMAGE_ARR = { R.drawable.faladeshkumbhicon, R.drawable.faladeshkumbhicon, R.drawable.faladeshkumbhicon_large, R.drawable.faladeshkumbhicon_large };

	/**
	 * The logo array gives separate _large and _xlarge drawables for indices 2 and 3 and shares
	 * one drawable for indices 0 and 1.
	 */
	public static final int[] SYNOREX_LOGO_IMAGE_ARR = { R.drawable.synorex_logo, R.drawable.synorex_logo, R.drawable.synorex_logo_large, R.drawable.synorex_logo_xlarge };

	/**
	 * The only array here holding R.layout ids rather than drawables: index 0 selects
	 * calendar_item_small and indices 2 and 3 both select calendar_item_large.
	 */
	public static final int[] CALENDAR_ITEM_XML_ARR = { R.layout.calendar_item_small, R.layout.calendar_item, R.layout.calendar_item_large, R.layout.calendar_item_large };

	/**
	 * Calendar cell metrics for the reference device are 45 wide by 43 high, with a title margin
	 * of 50.
	 */
	public static final int CALENDAR_CELL_WIDTH_FOR_DEFAULT_DEVICE = 45;
	public static final int CALENDAR_TITLE_MARGIN_FOR_DEFAULT_DEVICE = 50;
	public static final int CALENDAR_CELL_HEIGHT_FOR_DEFAULT_DEVICE = 43;

	public static final int TEXT_TITLE_MARGIN_FOR_DEFAULT_DEVICE = 30;
	public static final int VERTICAL_LISTVIEW_DEVIDER_HEIGHT_FOR_DEFAULT_DEVICE = 6;
	public static final int VERTICAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE = 10;
	public static final int HORIZONTAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE = 15;

	public static final int TITLE_MARGIN_FOR_DEFAULT_DEVICE = 7;
	public static final int VERTICAL_TITLE_HOROSCOPE_MARGIN_FOR_DEFAULT_DEVICE = 15;

	public static final int HORIZONTAL_SPECING_FOR_DEFAULT_DEVICE = 12;
	public static final int VERTICAL_SPECING_FOR_DEFAULT_DEVICE = 20;

	/**
	 * Dialog margins are 25 on both axes, and the title margin just below them is 3.
	 */
	public static final int HORIZONTAL_DIALOG_MARGIN_FOR_DEFAULT_DEVICE = 25;
	public static final int VERTICAL_DIALOG_MARGIN_FOR_DEFAULT_DEVICE = 25;
	public static final int VERTICAL_TITLE_MARGIN_FOR_DEFAULT_DEVICE = 3;
	public static final int CLOSE_BUTTON_MARGIN_FOR_DEFAULT_DEVICE = 30;
	public static final int VERTICAL_LANGUAGE_BUTTON_MARGIN_FOR_DEFAULT_DEVICE = 12;
	public static final int HORIZONTAL_LANGUAGE_BUTTON_MARGIN_FOR_DEFAULT_DEVICE = 20;
	public static final int LEFT_MARGIN_FOR_SETTING_FOR_DEFAULT_DEVICE = 15;
	public static final int TOP_MARGIN_FOR_SETTING_FOR_DEFAULT_DEVICE = 40;
	public static final int LEFT_MARGIN_FOR_HOROSCOPE_FOR_DEFAULT_DEVICE = 20;
	/**
	 * The dialog button background is 290 by 50, which leaves 30 of the 320 reference width.
	 */
	public static final int DIALOG_BUTTON_BACKGROUND_HEIGHT = 50;
	public static final int DIALOG_BUTTON_BACKGROUND_WIDTH = 290;
	public static final int MARGIN_FOR_DEFAULT_DEVICE = 16;

	/**
	 * The numerology layout margin of 15 and its top margin of 30 are separate constants, so
	 * changing one leaves the other as it is.
	 */
	public static final int MARGIN_FOR_NUMEROLOGY_LAYOUT_DEFAULT_DEVICE = 15;
	public static final int TOP_MARGIN_FOR_NUMEROLOGY_FOR_DEFAULT_DEVICE = 30;

	public static final int HEIGHT_RADIO_BUTTON_FOR_DEFAULT_DEVICE = 30;
	public static final int WIDTH_RADIO_BUTTON_FOR_DEFAULT_DEVICE = 150;
	/**
	 * The close button is square at 32 by 32, but width and height are separate constants, so
	 * changing one side does not change the other.
	 */
	public static final int DEFAULT_CLOSE_BUTTON_WIDTH = 32;
	public static final int DEFAULT_CLOSE_BUTTON_HIEGHT = 32;
	public static final int RADIO_BUTTON_TEXT_MARGIN_FOR_DEFAULT_DEVICE = 10;
	public static final int RADIO_BUTTON_TEXT_PADDING_FOR_DEFAULT_DEVICE = 30;

	/**
	 * The sign icon is 48 by 53 and not square, so each value belongs to its own axis.
	 */
	public static final int DEFAULT_FALADESH_SIGN_WIDTH = 48;
	public static final int DEFAULT_FALADESH_SIGN_HIEGHT = 53;

	/**
	 * The title button is 103 by 35, and HEIGHT_FOR_AD_FOR_DEFAULT_DEVICE below has the same 35 as
	 * a separate constant.
	 */
	public static final int DEFAULT_TITLE_BUTTON_WIDTH = 103;
	public static final int DEFAULT_TITLE_BUTTON_HIEGHT = 35;
	public static final int HEIGHT_FOR_AD_FOR_DEFAULT_DEVICE = 35;

	public static final int HORIZONTAL_NUMEROLOGY_WIDTH_FOR_TEXTVIEW_FOR_DEFAULT_DEVICE = 75;
	public static final int TEXT_CENTER_TITLE_MARGIN_FOR_DEFAULT_DEVICE = 20;
	/**
	 * This width of 160 is 10 more than WIDTH_RADIO_BUTTON_FOR_DEFAULT_DEVICE at 150.
	 */
	public static final int HOUSE_WARMING_WIDTH_RADIO_BUTTON_FOR_DEFAULT_DEVICE = 160;
	
	//Font size Based on device
	public static final int FONT_SIZE_OF_TABLE_CELL_FOR_DEFAULT_DEVICE = 12;
	/**
	 * The base font sizes pair with the HINDI set below by name; only the setting size in this set
	 * carries the ENGLIASH suffix.
	 */
	public static final int FONT_SIZE_OF_TITLE_TEXT_FOR_DEFAULT_DEVICE = 14;
	public static final int FONT_SIZE_OF_SETTING_TEXT_FOR_DEFAULT_DEVICE_ENGLIASH = 19;
	public static final int FONT_SIZE_OF_DIALOG_TITLE_TEXT_FOR_DEFAULT_DEVICE = 17;
	

	//Font size Based on device
	public static final int FONT_SIZE_OF_TABLE_CELL_FOR_DEFAULT_DEVICE_HINDI = 15;
	/**
	 * Each HINDI size is 3 larger than its base counterpart: 12 becomes 15, 14 becomes 17, 19
	 * becomes 22 and 17 becomes 20.
	 */
	public static final int FONT_SIZE_OF_TITLE_TEXT_FOR_DEFAULT_DEVICE_HINDI = 17;
	public static final int FONT_SIZE_OF_SETTING_TEXT_FOR_DEFAULT_DEVICE_HINDI = 22;
	public static final int FONT_SIZE_OF_DIALOG_TITLE_TEXT_FOR_DEFAULT_DEVICE_HINDI = 20;
	
	public static final int WIDTH_SETTINGS_FOR_DEFAULT_DEVICE = 90;

	/**
	 * A hex color string in #RRGGBB form, kept as text rather than as an int color.
	 */
	public static final String TITLE_TEXT_COLOR_STRING = "#580505";
		
	public static final String KEY_ECLIPSE = "KaalInfo";
	public static final String KEY_SHANISADHESATI = "ShaniSadesatiInfo";

	// Key for Vatu upvas
	public static final String VRATUPVAS_INFO_DICT_KEY = "VratUpvasInfoDict";
	/**
	 * The vrat upvas name and info keys come as a base pair and a Jain pair; the base info key
	 * ends in Dict while the Jain one ends in Arr.
	 */
	public static final String VRATUPVAS_NAMES_KEY = "VratUpvasNames";
	public static final String VRATUPVAS_JAIN_NAMES_KEY = "JainVratUpvasNames";
	public static final String VRATUPVAS_JAIN_INFO_DICT_KEY = "VratUpvasJainInfoArr";
	/**
	 * Record field keys for name, description, date and day; the texts "Date" and "Day" are reused
	 * by the muhurt and festival keys below.
	 */
	public static final String VRATUPVAS_NAME_KEY = "Name";
	public static final String VRATUPVAS_DESCRIPTION_KEY = "Description";
	public static final String VRATUPVAS_DATE_KEY = "Date";
	public static final String VRATUPVAS_DAY_KEY = "Day";
	/**
	 * From here the values are category names, and several contain spaces, such as "Purnima Vrat"
	 * and "Pradosham Days"; any comparison against them includes those spaces.
	 */
	public static final String VRATUPVAS_EKADSHI_KEY = "Ekadashi";
	public static final String VRATUPVAS_AMAVASYA_KEY = "Amavasya";
	public static final String VRATUPVAS_PURNIMA_KEY = "Purnima Vrat";
	public static final String VRATUPVAS_SATYANARAYAN_KEY = "Satyanarayan Vrat";
	public static final String VRATUPVAS_PRADOSHAM_DAYS_KEY = "Pradosham Days";
	public static final String VRATUPVAS_SHRADDHA_DAYS_KEY = "Shraddha Days";
	public static final String VRATUPVAS_MASIK_SHIVRATRI_KEY = "Masik ShivRatri";
	public static final String VRATUPVAS_MASIK_DURGAASHTAMI_KEY = "Masik DurgaAshtami";
	public static final String VRATUPVAS_MASIK_KARTHIGAI_KEY = "Masik Karthigai";
	public static final String VRATUPVAS_MASIK_KALASHTAMI_KEY = "Masik Kalashtami";
	public static final String VRATUPVAS_SANKASHTI_CHATURTHI_KEY = "Sankashti Chaturthi";
	public static final String VRATUPVAS_SKANDA_SASHTI_KEY = "Skanda Sashti";
	public static final String VRATUPVAS_WEEKLY_KEY = "Weekly";

	/**
	 * These three strings are declared in the same order as CATEGORY_HOROSCOPE_MONTHLY to
	 * CATEGORY_HOROSCOPE_SHANI, whose codes are 0 to 2.
	 */
	public static final String KEY_HOROSCOPE_CATEGORY_MONTHLY = "Monthly";
	public static final String KEY_HOROSCOPE_CATEGORY_YEARLY = "Yearly";
	public static final String KEY_HOROSCOPE_CATEGORY_SHANI = "Shani";

	public static final String KEY_NUMEROLOGY = "Numerology";
	public static final String KEY_NAVDURGA = "NavDurga";
	public static final String KEY_HOROSCOPE = "ZodiacSign";
	public static final String KEY_DASHAWTAR = "Dasavtar";

	/**
	 * The name, image, description and full-name values repeat in the Jain set below, so both
	 * record kinds use the same field names.
	 */
	public static final String KEY_MANTRA = "Mantras";
	public static final String KEY_MANTRA_NAME = "MantraName";
	public static final String KEY_MANTRA_IMAGE = "MantraImageName";
	/**
	 * Only this mantra set declares a sound file key; the Jain set has none.
	 */
	public static final String KEY_MANTRA_SOUND = "MantraSoundFileName";
	public static final String KEY_MANTRA_DISC = "MantraDescription";
	public static final String KEY_MANTRA_FULL_NAME = "FullMantra";

	public static final String KEY_JAIN_MANTRA = "JainMantras";
	public static final String KEY_JAIN_MANTRA_NAME = "MantraName";
	public static final String KEY_JAIN_MANTRA_IMAGE = "MantraImageName";
	public static final String KEY_JAIN_MANTRA_DISC = "MantraDescription";
	public static final String KEY_JAIN_MANTRA_FULL_NAME = "FullMantra";

	/**
	 * The planetry set declares only a name key, and its text is again "MantraName".
	 */
	public static final String KEY_PLANETRY_MANTRA = "PlanetryMantras";
	public static final String KEY_PLANETRY_MANTRA_NAME = "MantraName";

	public static final String KEY_HOLIDAY_NAME = "HolidayName";
	public static final String KEY_HOLIDAY_DAY = "HolidayDay";
	public static final String KEY_HOLIDAY_DATE = "HolidayDate";

	/**
	 * The muhurt and festival date and day keys have the same text as the vrat upvas keys, so at
	 * run time these constants cannot be told apart even though their names differ.
	 */
	public static final String KEY_MUHURT_DATE = "Date";
	public static final String KEY_MUHURT_NAKSHATRA = "Nakshatra";
	public static final String KEY_MUHURT_DAY = "Day";
	public static final String KEY_FESTIVAL_NAME = "FestivalName";
	public static final String KEY_FESTIVAL_IMAGE = "FestivalImg";
	public static final String KEY_FESTIVAL_DATE = "Date";
	public static final String KEY_FESTIVAL_DAY = "Day";
	public static final String KEY_FESTIVAL_DISCRIPTION = "FestivalDesc";

	public static final String KEY_VICHAR_DREAM_NAME = "DreamName";
	public static final String KEY_VICHAR_DREAM_EFFECT = "DreamEffect";
	public static final String KEY_VICHAR_SWAPN = "Swapna";

	public static final String KEY_AWTAR_NAME = "AvtarName";
	public static final String KEY_AWTAR_NUMBER = "AvtarNumber";
	public static final String KEY_AWTAR_DISC = "AvtarDesc";
	public static final String KEY_AWTAR_IMAGE = "AvtarImage";

	public static final String KEY_NationalHoliday = "Holidays";

	public static final String KEY_PHOTOGALLERY_TITLE = "Title";
	public static final String KEY_PHOTOGALLERY_IMAGE = "ImageName";
	public static final String KEY_PHOTOGALLERY_ICON = "GridIconName";

	/**
	 * The codes are contiguous from 0, so they can index a three-entry array.
	 */
	public static final int CATEGORY_HOROSCOPE_MONTHLY = 0;
	public static final int CATEGORY_HOROSCOPE_YEARLY = 1;
	public static final int CATEGORY_HOROSCOPE_SHANI = 2;

	/**
	 * The codes are 0 and 1, so they can index a two-entry array.
	 */
	public static final int CATEGORY_VICHAR_TILL = 0;
	public static final int CATEGORY_VICHAR_LAKSHAN = 1;

	/**
	 * The Grih Pravesh key has a space inside it while the other three do not; the text of each
	 * key, spaces included, is what any lookup compares.
	 */
	public static final String KEY_MUHURT_CATEGORY_MARRIAGE = "MarriageMuhurat";
	public static final String KEY_MUHURT_CATEGORY_MUNDAN = "MundanMahurat";
	public static final String KEY_MUHURT_CATEGORY_GRIH_PRAVESH = "Grih PraveshMuhurat";
	public static final String KEY_MUHURT_CATEGORY_BHUMIPUJAN = "BhumiPujanMuhurat";

	public static final String KEY_RELIGION_CATEGORY_HINDU = "Hindu";
	public static final String KEY_RELIGION_CATEGORY_JAIN = "Jain";

	/**
	 * MAJOR_FESTIVAL at 2 has no matching string among the two KEY_RELIGION_CATEGORY values above.
	 */
	public static final int CATEGORY_RELIGION_HINDU = 0;
	public static final int CATEGORY_RELIGION_JAIN = 1;
	public static final int CATEGORY_RELIGION_MAJOR_FESTIVAL = 2;

	/**
	 * The codes 0 to 3 follow the same order as the four KEY_MUHURT_CATEGORY strings.
	 */
	public static final int CATEGORY_MUHURT_MARRIAGE = 0;
	public static final int CATEGORY_MUHURT_MUNDAN = 1;
	public static final int CATEGORY_MUHURT_GRIH_PRAVESH = 2;
	public static final int CATEGORY_MUHURT_BHUMIPUJAN = 3;

	/**
	 * The codes 0 and 1 are the same values used by the religion, vichar and language codes, so a
	 * code alone does not show which category set it belongs to.
	 */
	public static final int CATEGORY_AVTAR_DASHAVTAR = 0;
	public static final int CATEGORY_AVTAR_NAVRATRI = 1;
}
