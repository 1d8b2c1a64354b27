/*
 * Supplies a grid view with the day cells of one month. refreshDays builds a Sunday-first array of
 * strings, using empty strings for the leading blanks. getView draws each cell as a tile chosen by
 * screen size and by whether the day is today or in the festival set. The Calendar is held by
 * reference: the caller moves it to another month, calls refreshDays, then calls setItems, because
 * refreshDays discards the previous set.
 */
package com.synorex.panchang2013;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synorex.utils.UIUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Day cells of one month for the calendar grid: blank cells up to the weekday of the 1st, then
 * one cell per day. Days in the festival set and today get the highlighted tiles.
 */
public class CalendarAdapter extends BaseAdapter {

	/**
	 * All three tile arrays are indexed by PanchangData's screen size index, so each needs one
	 * entry per size class; the two largest classes share drawables.
	 */
	private static final int[] TILE_IMAGE_ARR = { R.drawable.calendar_tile_small, R.drawable.calendar_tile, R.drawable.calendar_tile_large, R.drawable.calendar_tile_large };
	private static final int[] FESTIVAL_TILE_IMAGE_ARR = { R.drawable.calendar_tile_highlited_small, R.drawable.calendar_tile_highlited, R.drawable.calendar_tile_highlited_large, R.drawable.calendar_tile_highlited_large };
	private static final int[] TODAY_TILE_IMAGE_ARR = { R.drawable.calendartilecurrentdate_small, R.drawable.calendartilecurrentdate, R.drawable.calendartilecurrentdate_large, R.drawable.calendartilecurrentdate_large };

	private Activity activity;
	private Calendar month;
	/**
	 * Holds day-number strings such as "14". Blank cells are empty strings and match only if the
	 * set contains an empty string.
	 */
	private Set<String> items = new HashSet<String>();
	private String[] days;

	public CalendarAdapter(Activity activity, Calendar monthCalendar) {
		this.activity = activity;
		month = monthCalendar;
		refreshDays();
	}

	public void setItems(Set<String> items) {
		this.items = items;
	}

	public int getCount() {
		return days.length;
	}

	public Object getItem(int position) {
		return days[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		int sizeIndex = PanchangData.getSharedPanchangData().getScreenSizeIndex();
		if (convertView == null) {
			// The minimum size is applied only when a cell is inflated; recycled views keep the
			// size they got then.
			convertView = LayoutInflater.from(activity).inflate(Constant.CALENDAR_ITEM_XML_ARR[sizeIndex], parent, false);
			convertView.setMinimumWidth(UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.CALENDAR_CELL_WIDTH_FOR_DEFAULT_DEVICE));
			convertView.setMinimumHeight(UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.CALENDAR_CELL_HEIGHT_FOR_DEFAULT_DEVICE));
		}
		TextView dayView = (TextView) convertView.findViewById(R.id.currentDateTextView);
		dayView.setText(days[position]);

		Calendar today = Calendar.getInstance();
		// Today is tested before the festival set, so a festival falling on today shows the today
		// tile.
		boolean isToday = today.get(Calendar.YEAR) == month.get(Calendar.YEAR) && today.get(Calendar.MONTH) == month.get(Calendar.MONTH)
				&& days[position].equals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)));
		if (isToday) {
			convertView.setBackgroundResource(TODAY_TILE_IMAGE_ARR[sizeIndex]);
		} else if (items.contains(days[position])) {
			convertView.setBackgroundResource(FESTIVAL_TILE_IMAGE_ARR[sizeIndex]);
		} else {
			convertView.setBackgroundResource(TILE_IMAGE_ARR[sizeIndex]);
		}
		return convertView;
	}

	/**
	 * Rebuilds the cells for the calendar's current month and clears the festival set, which the
	 * calendar view sets again for the new month.
	 */
	public void refreshDays() {
		items = new HashSet<String>();
		// Cloned so that setting the 1st does not move the caller's Calendar, which this adapter
		// shares.
		Calendar firstDay = (Calendar) month.clone();
		firstDay.set(Calendar.DAY_OF_MONTH, 1);
		// Calendar.SUNDAY is 1, so a month starting on Tuesday (3) gets 2 blank cells; a 31-day
		// month then fills 33 cells.
		int blankCells = firstDay.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		int lastDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		days = new String[blankCells + lastDay];
		for (int i = 0; i < blankCells; i++) {
			days[i] = "";
		}
		for (int day = 1; day <= lastDay; day++) {
			days[blankCells + day - 1] = String.valueOf(day);
		}
	}
}
