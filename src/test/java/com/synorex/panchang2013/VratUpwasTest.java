/*
 * Checks the Vrat Upvas screen, built from the raw vratupvas JSON. The Hindu list has 13 kinds,
 * and each kind opens a dialog list of dates whose row layout depends on the kind. The Jain list
 * instead opens a description panel for each item. assertShown requires exactly one of the three
 * panels to be VISIBLE and the other two GONE after every step. row asks the adapter for a new
 * view instead of reading laid-out children, so rows at any position can be checked, and click
 * passes such a view with its position to performItemClick. Both tests set the activity field
 * before any helper that reads it.
 */
package com.synorex.panchang2013;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VratUpwasTest {

	private RootActivity activity;

	@Test
	public void eachHinduKindOpensItsDatesInHindi() throws Exception {
		activity = StartApp.launch();
		JSONObject data = RawData.read(R.raw.vratupvas);
		activity.findViewById(R.id.vratUpvasTextView).performClick();
		ListView list = (ListView) activity.findViewById(R.id.vratUpwasListView);
		ListView dates = (ListView) activity.findViewById(R.id.vratUpwasDialogListView);
		JSONArray names = data.getJSONArray("VratUpvasNames");
		// The Hindu list is fixed at 13 kinds, so VratUpvasNames must hold at least 13 entries.
		assertEquals(13, list.getAdapter().getCount());
		Set<Integer> fullHeights = new HashSet<>(), oneLineHeights = new HashSet<>();
		for (int kind = 0; kind < 13; kind++) {
			String name = RawData.shown(names.getJSONArray(kind));
			assertEquals(name, text(row(list, kind), R.id.vratUpwasNameTextView));
			click(list, kind);
			assertShown(R.id.vratUpvasDialogRelativeLayout);
			assertEquals(name, text(activity.findViewById(R.id.vratUpvasDialogRelativeLayout), R.id.vratUpwasTitleTextView));
			// Element 1 of a kind's name array is its key into VratUpvasInfoDict. The Tuesday
			// check below expects kind 0's dates to come from "Weekly".
			JSONArray entries = data.getJSONObject("VratUpvasInfoDict").getJSONArray(names.getJSONArray(kind).getString(1));
			assertEquals(entries.length(), dates.getAdapter().getCount());
			// One-line kinds are 0, 6 to 9, 11 and 12. For example, kind 7 is one-line, while
			// kinds 5 and 10 are full rows. One-line rows hide the name view.
			boolean oneLine = kind == 0 || (kind >= 6 && kind <= 9) || kind >= 11;
			for (int i = 0; i < entries.length(); i++) {
				JSONObject entry = entries.getJSONObject(i);
				View r = row(dates, i);
				TextView nameView = r.findViewById(R.id.vratUpwasNameTextView);
				TextView dateView = r.findViewById(R.id.vratUpwasDateTextView);
				TextView dayView = r.findViewById(R.id.vratUpwasDayTextView);
				assertEquals(RawData.shown(entry.getJSONArray("Day")), dayView.getText().toString());
				assertEquals(View.VISIBLE, dayView.getVisibility());
				assertEquals(oneLine ? View.GONE : View.VISIBLE, nameView.getVisibility());
				// Only kind 0 hides the date, so its rows show just the day, centred, as the rule
				// checks below require.
				assertEquals(kind == 0 ? View.GONE : View.VISIBLE, dateView.getVisibility());
				if (kind > 0)
					assertEquals(RawData.shown(entry.getJSONArray("Date")), dateView.getText().toString());
				(oneLine ? oneLineHeights : fullHeights).add(r.getMinimumHeight());
				// The background is compared by the resource id the shadow recorded. Every row,
				// whatever its position, must use element 0 of the array that matches its layout.
				assertEquals((oneLine ? Constant.LISTROW_BACKGROUND_ONE_LINER_IMAGE_ARR : Constant.LISTROW_BACKGROUND_IMAGE_ARR)[0],
						shadowOf(r.getBackground()).getCreatedFromResId());
				if (oneLine) {
					// getRule returns 0 for a rule that is not set and RelativeLayout.TRUE for one
					// set without an anchor. One-line rows must not place the day below the hidden
					// name: kind 0 centres it, and the other one-line kinds align it right.
					assertEquals(0, rule(dayView, RelativeLayout.BELOW));
					assertEquals(kind == 0 ? RelativeLayout.TRUE : 0, rule(dayView, RelativeLayout.CENTER_HORIZONTAL));
					assertEquals(kind == 0 ? 0 : RelativeLayout.TRUE, rule(dayView, RelativeLayout.ALIGN_PARENT_RIGHT));
				} else {
					assertEquals(RawData.shown(entry.getJSONArray("Name")), nameView.getText().toString());
					// Full rows anchor both the date and the day below the name view.
					assertEquals(R.id.vratUpwasNameTextView, rule(dateView, RelativeLayout.BELOW));
					assertEquals(R.id.vratUpwasNameTextView, rule(dayView, RelativeLayout.BELOW));
				}
			}
			// Closing the dialog must bring back the main list before the next kind is clicked.
			activity.findViewById(R.id.vratUpwasCloseImageButton).performClick();
			assertShown(R.id.vratUpvasRelativeLayout);
		}
		assertEquals(1, fullHeights.size());
		assertEquals(Collections.singleton(fullHeights.iterator().next() / 2), oneLineHeights);

		// In the weekly kind, clicking a date opens the shared description panel instead of
		// leaving the dialog open. For date 2, the panel's title and text must be the Day and
		// Description of Weekly element 2.
		JSONObject tuesday = data.getJSONObject("VratUpvasInfoDict").getJSONArray("Weekly").getJSONObject(2);
		click(list, 0);
		click(dates, 2);
		View desc = activity.findViewById(R.id.vratUpvasJainDescRelativeLayout);
		assertShown(R.id.vratUpvasJainDescRelativeLayout);
		assertEquals(RawData.shown(tuesday.getJSONArray("Day")), text(desc, R.id.vratUpvasJainTitleTextView));
		assertEquals(RawData.shown(tuesday.getJSONArray("Description")), text(desc, R.id.vratUpvasDesciptionTextView));
		desc.findViewById(R.id.closeImageButton).performClick();
		assertShown(R.id.vratUpvasRelativeLayout);
	}

	@Test
	public void opensOnStoredJainReligionInEnglish() throws Exception {
		// Launching with English and the Jain category already stored must open the list on the
		// Jain names with no click on a religion button.
		activity = StartApp.launch(Constant.LANGUAGE_ENGLISH, Constant.CATEGORY_RELIGION_JAIN);
		JSONObject data = RawData.read(R.raw.vratupvas);
		activity.findViewById(R.id.vratUpvasTextView).performClick();
		ListView list = (ListView) activity.findViewById(R.id.vratUpwasListView);
		View desc = activity.findViewById(R.id.vratUpvasJainDescRelativeLayout);
		JSONArray names = data.getJSONArray("JainVratUpvasNames");
		assertEquals(names.length(), list.getAdapter().getCount());
		for (int i = 0; i < names.length(); i++) {
			// Names and descriptions here are read directly as element 1 of their arrays, not
			// through RawData.shown.
			String name = names.getJSONArray(i).getString(1);
			assertEquals(name, text(row(list, i), R.id.vratUpwasNameTextView));
			click(list, i);
			assertShown(R.id.vratUpvasJainDescRelativeLayout);
			assertEquals(name, text(desc, R.id.vratUpvasJainTitleTextView));
			assertEquals(data.getJSONArray("VratUpvasJainInfoArr").getJSONObject(i).getJSONArray("Description").getString(1),
					text(desc, R.id.vratUpvasDesciptionTextView));
			desc.findViewById(R.id.closeImageButton).performClick();
			assertShown(R.id.vratUpvasRelativeLayout);
		}

		// The Hindu button switches the same list to Hindu kinds in English. Row 3 and its first
		// date are checked against fixed strings from the data.
		activity.findViewById(R.id.hinduButton).performClick();
		assertEquals("Purnima Vrat", text(row(list, 3), R.id.vratUpwasNameTextView));
		click(list, 3);
		ListView dates = (ListView) activity.findViewById(R.id.vratUpwasDialogListView);
		assertEquals("Magh Purnima", text(row(dates, 0), R.id.vratUpwasNameTextView));
		assertEquals("25 February", text(row(dates, 0), R.id.vratUpwasDateTextView));
		assertEquals("Monday", text(row(dates, 0), R.id.vratUpwasDayTextView));
		// Outside the weekly kind, clicking a date keeps the dialog shown and the description
		// panel GONE.
		click(dates, 0);
		assertShown(R.id.vratUpvasDialogRelativeLayout);
	}

	private void assertShown(int panelId) {
		for (int id : new int[] { R.id.vratUpvasRelativeLayout, R.id.vratUpvasDialogRelativeLayout, R.id.vratUpvasJainDescRelativeLayout })
			assertEquals(id == panelId ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
	}

	private static int rule(View v, int verb) {
		return ((RelativeLayout.LayoutParams) v.getLayoutParams()).getRule(verb);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Passing null as convertView asks the adapter for a new row rather than a recycled one, so
	 * positions off screen can be built too.
	 */
	private static View row(ListView list, int pos) {
		return list.getAdapter().getView(pos, null, list);
	}

	private static void click(ListView list, int pos) {
		// The row id passed to the listener is always 0; only the position carries meaning here.
		list.performItemClick(row(list, pos), pos, 0);
	}
}
