/*
 * Rewrites the text held in nested map-and-list structures in place. Each public method walks one
 * fixed layout of maps and lists and passes the chosen strings one at a time to
 * JavaScriptRunnerUtility's shared runner. It then stores each returned string back at the
 * position it came from. The methods share no state, and each returns the same map it was given,
 * so callers see the change through either the argument or the result. Each method expects its
 * exact layout: a missing key gives a NullPointerException, wrong nesting a ClassCastException,
 * and an empty list where element 0 is read an IndexOutOfBoundsException.
 */
package com.synorex.panchang2013;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields; every method mutates its argument, so calling one twice
 * on the same map passes already-returned strings through the conversion a second time.
 */
public class CopyDictUtil {
		
		/**
		 * Expects each value of the outer map to be a list of maps, and each value of those maps
		 * to be a list whose element 0 is itself a list of strings; unlike the other methods,
		 * every string in that inner list is converted, so an entry [[a, b], x] becomes [[a', b'],
		 * x].
		 */
		public static Map<String,Object> convertFromMangalToKrutiForVratTyohar(Map<String,Object> vratTyohaarMap){
			
			for (String categoryKey : vratTyohaarMap.keySet()) {
				
				List<Map<String,Object>> monthsFestMapList = (List<Map<String,Object>>) vratTyohaarMap.get(categoryKey);
				
				for (Map<String,Object> currentMonthMap : monthsFestMapList) {
					
					for (String festKey : currentMonthMap.keySet()) {
						
						// Only element 0 of the entry is read; later elements of the entry list
						// are left as they are.
						List<String> currentFestHindiInfo = (List<String>) ((List<Object>) currentMonthMap.get(festKey)).get(0);
						for (int i = 0; i < currentFestHindiInfo.size(); i++) {
							String currentHindiInfo = currentFestHindiInfo.get(i);
							String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(currentHindiInfo);
							// Replacing by index changes no list size and no map keys, so the
							// surrounding keySet iterations stay valid.
							currentFestHindiInfo.set(i,krutiStr);
						}
						
					}
					
				}
			}
			
			
			return vratTyohaarMap;
		}

		/**
		 * Walks every category list and every key of each map in it; each value is a flat list of
		 * strings, and only its element 0 is converted, so [name, x] becomes [name', x].
		 */
		public static Map<String,Object> convertFromMangalToKrutiForNationalHoliday(Map<String,Object> nationalHolidayMap){
			
			for (String categoryKey : nationalHolidayMap.keySet()) {
				
				List<Map<String,Object>> currentNationalHolidayMapList = (List<Map<String,Object>>) nationalHolidayMap.get(categoryKey);
				
				for (Map<String,Object> currentNationalHolidayMap : currentNationalHolidayMapList) {
					
					for (String festKey : currentNationalHolidayMap.keySet()) {
						
						List<String> currentNationalHolidayInfo = (List<String>) currentNationalHolidayMap.get(festKey);
						String currentHindiInfo = currentNationalHolidayInfo.get(0);
                        String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(currentHindiInfo);
                        currentNationalHolidayInfo.set(0,krutiStr);
						
						
					}
					
				}
				
				
			}
			
			
			return nationalHolidayMap;
		}

		
		/**
		 * Converts four sections looked up by fixed keys, in this order: plain name lists,
		 * per-term info dictionary, Jain name lists and Jain info maps; because changes are made
		 * in place, an exception in a later section leaves the earlier sections already converted.
		 */
		public static Map<String,Object> convertFromMangalToKrutiForVratUpvas(Map<String,Object> vratUpvasMap){
			
			//1. Vrat Name Array
			ArrayList<Object> vratNameList = (ArrayList<Object>)vratUpvasMap.get("VratUpvasNames");
			// Each element of the name list is itself a list of strings, and only its element 0 is
			// converted.
			for (int i = 0; i < vratNameList.size(); i++) 
			{
				final ArrayList<String> currentVratNameList = (ArrayList<String>) vratNameList.get(i);
				final String currentHindiInfo = currentVratNameList.get(0);
				final String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(currentHindiInfo);
				currentVratNameList.set(0, krutiStr);
			}
			
			
			//2. vratUpvasInfo dictionary
			Map<String,Object>  currentvratUpvasMap   = (Map<String,Object>) vratUpvasMap.get("VratUpvasInfoDict");
			// Each value under a term key is a list of maps, each of which must hold Day, Date,
			// Name and Description lists; any other keys in those maps are left unconverted.
			for (String termKey : currentvratUpvasMap.keySet()) 
			{
				List<Map<String,Object>> currentVratUpvasInfo = (List<Map<String,Object>>) currentvratUpvasMap.get(termKey);
				for (int i=0;i<currentVratUpvasInfo.size();i++) 
				{
					Map<String,Object> currentVratUpvasHindiInfo = currentVratUpvasInfo.get(i);
					
					// The four fields are handled the same way, each converting element 0 of its
					// list; a map missing one of them throws after its earlier fields were already
					// converted.
					ArrayList<String> dayArr = (ArrayList<String>) currentVratUpvasHindiInfo.get("Day");
					String dayHindiStr = dayArr.get(0);
					String krutiDayStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(dayHindiStr);
					dayArr.set(0, krutiDayStr);
					
					ArrayList<String> dateArr = (ArrayList<String>) currentVratUpvasHindiInfo.get("Date");
					String dateHindiStr = dateArr.get(0);
					String krutiDateStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(dateHindiStr);
					dateArr.set(0, krutiDateStr);
					
					ArrayList<String> nameArr = (ArrayList<String>) currentVratUpvasHindiInfo.get("Name");
					String nameHindiStr = nameArr.get(0);
					String krutiNameStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(nameHindiStr);
					nameArr.set(0, krutiNameStr);
					
					ArrayList<String> descriptionArr = (ArrayList<String>) currentVratUpvasHindiInfo.get("Description");
					String desHindiStr = descriptionArr.get(0);
					String krutiDesStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(desHindiStr);
					descriptionArr.set(0, krutiDesStr);
				}
			}
			
			
			//3. Vrat Name Jain Array
			ArrayList<Object> vratNameJainList = (ArrayList<Object>)vratUpvasMap.get("JainVratUpvasNames");
			// Same shape and handling as the plain name lists in the first section.
			for (int i = 0; i < vratNameJainList.size(); i++) 
			{
				ArrayList<String> currentVratJainNameList = (ArrayList<String>) vratNameJainList.get(i);
				final String currentHindiInfo = currentVratJainNameList.get(0);
				final String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(currentHindiInfo);
				currentVratJainNameList.set(0, krutiStr);
			}
			
			
			//4. vratUpvas Jain Info dictionary
			ArrayList<Object>  currentvratUpvasJainArr   = (ArrayList<Object>) vratUpvasMap.get("VratUpvasJainInfoArr");
			// Unlike the dictionary in the second section, this is a list of maps, and every key
			// of each map is converted by taking element 0 of its list.
			for (int i=0;i<currentvratUpvasJainArr.size();i++) 
			{
				final Map<String,Object> currentVratUpvasMap = (Map<String,Object>) currentvratUpvasJainArr.get(i);
				for(String vratKey : currentVratUpvasMap.keySet())
				{
					final List<String> currentVratUpvasInfo = (List<String>)  currentVratUpvasMap.get(vratKey);
					final String currentHindiInfo = currentVratUpvasInfo.get(0);
					final String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(currentHindiInfo);
					currentVratUpvasInfo.set(0, krutiStr);
				}
			}
			
			
			return vratUpvasMap;
		}
		
		/**
		 * Same walk as convertFromMangalToKrutiForNationalHoliday: every key of every map in every
		 * category list has element 0 of its value converted.
		 */
		public static Map<String,Object> convertFromMangalToKrutiForMuhurt(Map<String,Object> muhurtMap){
			
			for (String categoryKey : muhurtMap.keySet()) {
				
				List<Map<String,Object>> currentMuhurtMapList = (List<Map<String,Object>>) muhurtMap.get(categoryKey);
				
				for (Map<String,Object> currentMuhurtMap : currentMuhurtMapList) {
					
					for (String festKey : currentMuhurtMap.keySet()) {
						
						List<String> currentMuhurtInfo = (List<String>) currentMuhurtMap.get(festKey);
						String currentHindiInfo = currentMuhurtInfo.get(0);
                        String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(currentHindiInfo);
                        currentMuhurtInfo.set(0,krutiStr);
						
						
					}
					
				}
				
				
			}
			
			
			return muhurtMap;
		}
		
		
		/**
		 * Same walk as convertFromMangalToKrutiForNationalHoliday, applied to every category of
		 * the given map.
		 */
		public static Map<String,Object> convertFromMangalToKrutiForVichar(Map<String,Object> vicharMap){
			
			for (String categoryKey : vicharMap.keySet()) {
				
				List<Map<String,Object>> currentVicharMapList = (List<Map<String,Object>>) vicharMap.get(categoryKey);
				
				for (Map<String,Object> currentVicharMap : currentVicharMapList) {
					
					for (String festKey : currentVicharMap.keySet()) {
						
						List<String> currentVicharInfo = (List<String>) currentVicharMap.get(festKey);
						String currentHindiInfo = currentVicharInfo.get(0);
                        String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(currentHindiInfo);
                        currentVicharInfo.set(0,krutiStr);
						
						
					}
					
				}
				
				
			}
			
			
			return vicharMap;
		}

		
		/**
		 * Reads only the KaalInfo list; each entry is a list whose element 0 is another list, and
		 * element 0 of that inner list is the converted string, so [[s, y], z] becomes [[s', y],
		 * z]; other keys of the map are returned unchanged.
		 */
		public static Map<String, Object> convertFromMangalToKrutiForEclipse(Map<String, Object> eclipseMap) {
			
				List<List<Object>> eclipseInfo = (List<List<Object>>) eclipseMap.get("KaalInfo");
				for (int i = 0; i < eclipseInfo.size(); i++) 
				{
					List<Object> currentInfo = eclipseInfo.get(i);
					List<Object> currentInfoArr = (List<Object>) currentInfo.get(0);
					// The explicit String cast throws ClassCastException if the innermost element
					// is not text.
					String hindiStr = (String) currentInfoArr.get(0);
					String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(hindiStr);
					currentInfoArr.set(0, krutiStr);
				}
				
				return eclipseMap;
		}
		
		
		
		/**
		 * Same double nesting as convertFromMangalToKrutiForEclipse, read from the VicharMoleInfo
		 * list only.
		 */
		public static Map<String, Object> convertFromMangalToKrutiForVicharMole(Map<String, Object> vicharMap) {
			
			List<List<Object>> vicharInfo = (List<List<Object>>) vicharMap.get("VicharMoleInfo");
			for (int i = 0; i < vicharInfo.size(); i++) 
			{
				List<Object> currentInfo = vicharInfo.get(i);
				List<Object> currentInfoArr = (List<Object>) currentInfo.get(0);
				String hindiStr = (String) currentInfoArr.get(0);
				String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(hindiStr);
				currentInfoArr.set(0, krutiStr);
			}
			
			return vicharMap;
	    }
		
		/**
		 * Same double nesting as convertFromMangalToKrutiForEclipse, read from the
		 * VicharLakshanInfo list only.
		 */
		public static Map<String, Object> convertFromMangalToKrutiForVicharLakshan(Map<String, Object> vicharMap) {
			
			List<List<Object>> vicharInfo = (List<List<Object>>) vicharMap.get("VicharLakshanInfo");
			for (int i = 0; i < vicharInfo.size(); i++) 
			{
				List<Object> currentInfo = vicharInfo.get(i);
				List<Object> currentInfoArr = (List<Object>) currentInfo.get(0);
				String hindiStr = (String) currentInfoArr.get(0);
				String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(hindiStr);
				currentInfoArr.set(0, krutiStr);
			}
			
			return vicharMap;
	    }
		
		
		
		
		
		/**
		 * Only the ZodiacSign list is touched; each sign map's values are lists of string lists,
		 * and element 0 of every such string list is converted, so a value [[a, b], [c]] becomes
		 * [[a', b], [c']].
		 */
		public static Map<String,Object> convertFromMangalToKrutiForHoroscope(Map<String,Object> horoscopeMap){
			
			final List<Map<String,Object>> horoscopeSignInfo = (List<Map<String,Object>>) horoscopeMap.get("ZodiacSign");
			for (Map<String, Object> currentHoroscopeMap : horoscopeSignInfo) 
			{
				for (String termKey : currentHoroscopeMap.keySet()) 
				{
					final List<List<String>> currentHoroscopeInfo = (List<List<String>>) currentHoroscopeMap.get(termKey);
					for (int i=0;i<currentHoroscopeInfo.size();i++) 
					{
						List<String> currentHoroscopeHindiInfo = currentHoroscopeInfo.get(i);
						String currentHindiInfo = currentHoroscopeHindiInfo.get(0);
						
						String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(currentHindiInfo);
						currentHoroscopeHindiInfo.set(0, krutiStr);
					}
				}
			}
			
			
			return  horoscopeMap;
			
		}
		
		/**
		 * Same double nesting as convertFromMangalToKrutiForEclipse, read from the
		 * ShaniSadesatiInfo list only.
		 */
		public static Map<String, Object> convertFromMangalToKrutiForShaniSadheSati(Map<String, Object> ShaniSadheSatiMap){
			
	         List<List<Object>> ShaniSadheSatiSignInfo = (List<List<Object>>) ShaniSadheSatiMap.get("ShaniSadesatiInfo");
	         for (int i = 0; i < ShaniSadheSatiSignInfo.size(); i++) 
				{
	        	    List<Object> currentInfo =  ShaniSadheSatiSignInfo.get(i);
	        	    List<Object> currentInfoArr = (List<Object>)currentInfo.get(0);
	        	    String hindiStr = (String) currentInfoArr.get(0);
	        	    String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(hindiStr);
	        	    currentInfoArr.set(0, krutiStr);
				}
	         
	         return  ShaniSadheSatiMap;
		}
		
		/**
		 * Walks every category like convertFromMangalToKrutiForMuhurt but skips the FestivalImg
		 * key; every other key must hold a list of strings whose element 0 is converted.
		 */
		public static Map<String,Object> convertFromMangalToKrutiForFestival(Map<String,Object> festivalMap){
			
			for (String categoryKey : festivalMap.keySet()) {
				
				List<Map<String,Object>> currentFestMapList = (List<Map<String,Object>>) festivalMap.get(categoryKey);
				
				for (Map<String,Object> currentFestMap : currentFestMapList) {
					
					for (String festKey : currentFestMap.keySet()) {
						
						
						// The skip comes before the cast, so FestivalImg may hold a value of any
						// type.
						if(festKey.equals("FestivalImg"))continue;
						
						List<String> currentFestInfo = (List<String>) currentFestMap.get(festKey);
						String currentHindiInfo = currentFestInfo.get(0);
                        String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(currentHindiInfo);
                        currentFestInfo.set(0,krutiStr);
						
						
					}
					
				}
				
				
			}
			
			
			return festivalMap;
			
		}
		
		
		/**
		 * Runs the same loop over two fixed lists, Dasavtar then NavDurga: each map's AvtarImage
		 * entry is skipped, and every other key has element 0 of its string list converted; other
		 * top-level keys are ignored.
		 */
		public static Map<String,Object> convertFromMangalToKrutiForDashawtar(Map<String,Object> dashawtarMap){
			
			List<Map<String,Object>> currentDashawtarMapList = (List<Map<String,Object>>) dashawtarMap.get("Dasavtar");
			
			
			for (Map<String,Object> currentDashawtarMap : currentDashawtarMapList) {
				
				for (String awtarKey : currentDashawtarMap.keySet()) {
					
					
					if(awtarKey.equals("AvtarImage"))continue;
					
					List<String> currentAwtarInfo = (List<String>) currentDashawtarMap.get(awtarKey);
					String currentHindiInfo = currentAwtarInfo.get(0);
                    String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(currentHindiInfo);
                    currentAwtarInfo.set(0,krutiStr);
					
					
				}
				
			}
			
			 // Reached only after the whole Dasavtar list is converted, so a missing NavDurga key
			 // throws here with Dasavtar already changed.
			 List<Map<String,Object>>  currentNavDurgaMapList = (List<Map<String,Object>>) dashawtarMap.get("NavDurga");
			
			
				for (Map<String,Object> currentNavDurgaMap : currentNavDurgaMapList) {
					
					for (String awtarKey : currentNavDurgaMap.keySet()) {
						
						
						if(awtarKey.equals("AvtarImage"))continue;
						
						List<String> currentAwtarInfo = (List<String>) currentNavDurgaMap.get(awtarKey);
						String currentHindiInfo = currentAwtarInfo.get(0);
	                    String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(currentHindiInfo);
	                    currentAwtarInfo.set(0,krutiStr);
						
						
					}
					
				}
				
				
			return dashawtarMap;
			
		}
		
		
		/**
		 * The Numerology value is a flat list of string lists, and element 0 of each is converted.
		 */
		public static Map<String,Object> convertFromMangalToKrutiForNumerology(Map<String,Object> numerologyMap){
			
			List<List<String>> numerologyInfo = (List<List<String>>) numerologyMap.get("Numerology");
			
			for (int i = 0; i < numerologyInfo.size(); i++) 
			{
				List<String> currentNumerologyInfo = numerologyInfo.get(i);
				String currentHindiInfo = currentNumerologyInfo.get(0);
				
				String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(currentHindiInfo);
				currentNumerologyInfo.set(0, krutiStr);
			}
			
			return numerologyMap;
		}
		
		
		/**
		 * Only the Mantras list is walked; MantraImageName entries are skipped before their cast,
		 * and every other key's list has element 0 converted.
		 */
		public static Map<String,Object> convertFromMangalToKrutiForMantra(Map<String,Object> mantraMap){
			
			List<Map<String,Object>> currentMantraMapList = (List<Map<String,Object>>) mantraMap.get("Mantras");
			
				for (Map<String,Object> currentMantraMap : currentMantraMapList) 
				{
					
					for (String mantraKey : currentMantraMap.keySet()) 
					{
						
						if(mantraKey.equals("MantraImageName"))continue;
						
						List<String> currentMantraInfo = (List<String>) currentMantraMap.get(mantraKey);
						String currentHindiInfo = currentMantraInfo.get(0);
	                    String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(currentHindiInfo);
	                    currentMantraInfo.set(0,krutiStr);
						
					}
					
				}
				
				return mantraMap;
		}
		
		/**
		 * Applies the same per-map loop twice, first to JainMantras and then to PlanetryMantras,
		 * both skipping MantraImageName; the Mantras key read by convertFromMangalToKrutiForMantra
		 * is not touched here.
		 */
		public static Map<String,Object> convertFromMangalToKrutiForJainMantra(Map<String,Object> mantraMap){
			
			List<Map<String,Object>> currentMantraMapList = (List<Map<String,Object>>) mantraMap.get("JainMantras");
			
				for (Map<String,Object> currentMantraMap : currentMantraMapList) 
				{
					
					for (String mantraKey : currentMantraMap.keySet()) 
					{
						
						if(mantraKey.equals("MantraImageName"))continue;
						
						List<String> currentMantraInfo = (List<String>) currentMantraMap.get(mantraKey);
						String currentHindiInfo = currentMantraInfo.get(0);
	                    String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(currentHindiInfo);
	                    currentMantraInfo.set(0,krutiStr);
						
					}
					
				}
				
				
				List<Map<String,Object>> currentMapList = (List<Map<String,Object>>) mantraMap.get("PlanetryMantras");
				
				for (Map<String,Object> currentMantraMap : currentMapList) 
				{
					
					for (String mantraKey : currentMantraMap.keySet()) 
					{
						
						if(mantraKey.equals("MantraImageName"))continue;
						
						List<String> currentMantraInfo = (List<String>) currentMantraMap.get(mantraKey);
						String currentHindiInfo = currentMantraInfo.get(0);
	                    String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(currentHindiInfo);
	                    currentMantraInfo.set(0,krutiStr);
						
					}
					
				}
				
				
				
				return mantraMap;
		}
		
		
		
		
		
		/**
		 * Reverses the skip rule used elsewhere: in each category's maps only the Title entry is
		 * converted, and every other key is left untouched and never cast, so those values may be
		 * of any type.
		 */
		public static Map<String,Object> convertFromMangalToKrutiForGallery(Map<String,Object> galleryMap){
			
			
			for (String categoryKey : galleryMap.keySet()) 
			{
				
				List<Map<String,Object>> currentGalleryMapList = (List<Map<String,Object>>) galleryMap.get(categoryKey);
				
				for (Map<String,Object> currentGallMap : currentGalleryMapList) 
				{
					
					for (String festKey : currentGallMap.keySet()) 
					{
						if(festKey.equals("Title"))
						{
							
							List<String> currentGaolleryInfo = (List<String>) currentGallMap.get(festKey);
							String currentHindiInfo = currentGaolleryInfo.get(0);
							String krutiStr = JavaScriptRunnerUtility.sharedJavaScriptRunnerUtility().getMangalStringForKritidevConversion(currentHindiInfo);
							currentGaolleryInfo.set(0,krutiStr);
							
						}
					}
					
				}
				
				
			}
			
			
			
			return galleryMap;
			
		}

		

}
