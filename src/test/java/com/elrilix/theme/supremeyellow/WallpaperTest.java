/*
 * Robolectric tests for the wallpaper selector. One follows the menu's wallpaper item into the
 * selector, previews the second entry and sets it. The other checks that the manifest offers the
 * selector for ACTION_SET_WALLPAPER.
 */
package com.elrilix.theme.supremeyellow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	private static int previewed(wallpaper selector) {
		ImageView preview = selector.findViewById(R.id.wallpaper);
		// getCreatedFromResId gives the drawable resource the preview was loaded from, so previews
		// are compared by resource id.
		return shadowOf(preview.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void menuItemOpensSelectorThatPreviewsAndSetsPickedWallpaper() {
		MenuActivity menu = MenuActivityTest.launch();
		menu.findViewById(R.id.mwallpaper).performClick();
		Intent started = shadowOf(menu).getNextStartedActivity();
		// Building the selector from the intent the menu really started covers the whole path from
		// menu item to selector.
		wallpaper selector = Robolectric.buildActivity(wallpaper.class, started).setup().get();

		Gallery gallery = selector.findViewById(R.id.gallery);
		assertEquals(2, gallery.getCount());
		// The Gallery selects position 0 during setup, so the first entry's full image is already
		// previewed.
		assertEquals(R.drawable.default_wallpaper, previewed(selector));

		gallery.setSelection(1);
		// Idling lets the posted selection callback reach onItemSelected before the preview is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.default_wallpaper_2, previewed(selector));

		selector.findViewById(R.id.set).performClick();
		WallpaperManager manager = WallpaperManager.getInstance(selector);
		assertTrue(manager.hasResourceWallpaper(R.drawable.default_wallpaper_2));
		// The first image must not be set, which proves set uses the latest selection and not the
		// first one.
		assertFalse(manager.hasResourceWallpaper(R.drawable.default_wallpaper));
		assertTrue(selector.isFinishing());
	}

	@Test
	public void systemSetWallpaperPickerListsSelector() {
		Intent pick = new Intent(Intent.ACTION_SET_WALLPAPER);
		assertEquals(wallpaper.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(pick, 0).activityInfo.name);
	}
}
