/*
 * Checks the photo gallery: its Hindu and Jain tabs, which tab starts highlighted for the stored
 * religion, the thumbnail grid, and the wallpaper dialog a thumbnail opens, including the download
 * that must add one image to the media store. Launches go through StartApp.launch with a stored
 * language and religion. tap is the shared step that opens a wallpaper and checks its full-size
 * bitmap, while bitmap and highlighted read thumbnails and tab state.
 */
package com.synorex.panchang2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryTest {

	/**
	 * Casts to BitmapDrawable, so an image view holding any other drawable type fails with a
	 * ClassCastException.
	 */
	private static Bitmap bitmap(View view, int id) {
		return ((BitmapDrawable) ((ImageView) view.findViewById(id)).getDrawable()).getBitmap();
	}

	/**
	 * A tab counts as highlighted only when its text size equals the shared highlighted font size
	 * exactly.
	 */
	private static boolean highlighted(Button button) {
		return button.getTextSize() == PanchangData.getSharedPanchangData().getHilightedTextViewFontSize();
	}

	/**
	 * Builds a fresh item view from the adapter instead of reading a grid child, and passes the
	 * position as both position and id; after the idle the newest dialog must be showing a
	 * 320-pixel-wide wallpaper, against the 60-pixel thumbnails.
	 */
	private static Dialog tap(GridView grid, int position) {
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(320, bitmap(dialog.getWindow().getDecorView(), R.id.galleryWallpaperImageView).getWidth());
		return dialog;
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void hinduGalleryInHindiOpensWallpaperAndSavesIt() {
		RootActivity activity = StartApp.launch(Constant.LANGUAGE_HIDNI, Constant.CATEGORY_RELIGION_HINDU);
		activity.findViewById(R.id.photo).performClick();
		GridView grid = (GridView) activity.findViewById(R.id.iconGridView);
		Button hindu = (Button) activity.findViewById(R.id.hinduButton);
		Button jain = (Button) activity.findViewById(R.id.jainButton);
		assertEquals("fgUnw", hindu.getText().toString());
		assertEquals("tSu", jain.getText().toString());
		assertTrue(highlighted(hindu));
		assertFalse(highlighted(jain));
		assertEquals(6, grid.getAdapter().getCount());
		// Hindu is the stored religion, so six Hindu thumbnails are expected, each 60 pixels wide.
		for (int i = 0; i < 6; i++) {
			assertEquals(60, bitmap(grid.getAdapter().getView(i, null, grid), R.id.gallery_image).getWidth());
		}

		Dialog dialog = tap(grid, 2);
		// The expected title is the Unicode name run through the app's own Krutidev converter.
		assertEquals(RawData.krutidev("श्रीकृष्ण"), text(dialog, R.id.wallpaperImageNameTextView));
		assertEquals("okil", text(dialog, R.id.galleryBackButton));
		assertEquals("MkmuyksM", text(dialog, R.id.downloadButton));
		dialog.findViewById(R.id.downloadButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The download must report with a toast and leave exactly one media store row titled
		// myImage.
		assertEquals("Image saved ", ShadowToast.getTextOfLatestToast());
		Cursor saved = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
		assertEquals(1, saved.getCount());
		saved.moveToFirst();
		assertEquals("myImage", saved.getString(saved.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE)));
		// IS_PENDING 0 means the write finished and the image is visible to other readers; the
		// file on disk must also be non-empty.
		assertEquals(0, saved.getInt(saved.getColumnIndexOrThrow(MediaStore.Images.Media.IS_PENDING)));
		assertTrue(new File(saved.getString(saved.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))).length() > 0);
		saved.close();
		dialog.findViewById(R.id.galleryBackButton).performClick();
		assertFalse(dialog.isShowing());

		// Switching tab moves the highlight and reloads the grid with four Jain items.
		jain.performClick();
		assertTrue(highlighted(jain));
		assertFalse(highlighted(hindu));
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals(RawData.krutidev("भगवान महावीर"), text(tap(grid, 0), R.id.wallpaperImageNameTextView));
	}

	@Test
	public void jainChosenInSettingsOpensJainGalleryInEnglish() {
		// English and Jain are stored before the launch, so the gallery must open on the Jain tab
		// with English labels.
		RootActivity activity = StartApp.launch(Constant.LANGUAGE_ENGLISH, Constant.CATEGORY_RELIGION_JAIN);
		activity.findViewById(R.id.photo).performClick();
		GridView grid = (GridView) activity.findViewById(R.id.iconGridView);
		Button hindu = (Button) activity.findViewById(R.id.hinduButton);
		Button jain = (Button) activity.findViewById(R.id.jainButton);
		assertEquals("Jain", jain.getText().toString());
		assertTrue(highlighted(jain));
		assertFalse(highlighted(hindu));
		assertEquals(4, grid.getAdapter().getCount());

		Dialog dialog = tap(grid, 3);
		assertEquals("Lord Neminath", text(dialog, R.id.wallpaperImageNameTextView));
		assertEquals("Back", text(dialog, R.id.galleryBackButton));
		assertEquals("Download", text(dialog, R.id.downloadButton));
		dialog.findViewById(R.id.galleryBackButton).performClick();
		assertFalse(dialog.isShowing());

		// Switching back to Hindu restores six items; position 5 is the last of them.
		hindu.performClick();
		assertTrue(highlighted(hindu));
		assertEquals(6, grid.getAdapter().getCount());
		assertEquals("Goddess Durga", text(tap(grid, 5), R.id.wallpaperImageNameTextView));
	}

	@Test
	public void galleryBuiltFromLayoutAttributesShowsItsIcons() {
		RootActivity activity = StartApp.launch();
		// Built directly with a null attribute set, outside the activity's layout, and initialised
		// by calling initPhotoGalleryData before its grid is read.
		PhotoGalleryView gallery = new PhotoGalleryView(activity, null);
		gallery.initPhotoGalleryData();
		GridView grid = (GridView) gallery.findViewById(R.id.iconGridView);
		assertEquals(60, bitmap(grid.getAdapter().getView(0, null, grid), R.id.gallery_image).getWidth());
	}
}
