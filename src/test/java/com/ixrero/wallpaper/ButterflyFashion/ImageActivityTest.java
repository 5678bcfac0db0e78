/*
 * Opens the full-size screen for one site image and presses its set-wallpaper button twice, once
 * before and once after the image has loaded. Each time it checks the toast and the system
 * wallpaper.
 */
package com.ixrero.wallpaper.ButterflyFashion;

import static com.ixrero.wallpaper.ButterflyFashion.SiteImages.ORIGINAL;
import static com.ixrero.wallpaper.ButterflyFashion.SiteImages.awaitImage;
import static com.ixrero.wallpaper.ButterflyFashion.SiteImages.colourOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A wallpaper opened full-size and set. */
@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

	@Test
	public void showsTheWallpaperAndSetsIt() throws InterruptedException {
		String url = ORIGINAL + "1.Moonbutterflywallpaper.jpg";
		Intent intent = new Intent().putExtra("urlWallpaper", url);
		ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, intent).create().get();
		WallpaperManager wallpapers = WallpaperManager.getInstance(activity);

		// Pressed at once, before the loader has delivered a bitmap, the button only toasts and
		// leaves the system wallpaper unset.
		activity.findViewById(R.id.btnSetWallpaper).performClick();
		assertEquals("The wallpaper is still loading", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));

		Bitmap shown = awaitImage((ImageView) activity.findViewById(R.id.imgWallpaper), url);
		// A height of 960 shows the image was not scaled down to the view.
		assertEquals(960, shown.getHeight());
		activity.findViewById(R.id.btnSetWallpaper).performClick();
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
		// The pixel matches the colour derived from the file name, so the bitmap handed to
		// WallpaperManager is the image that was loaded.
		assertEquals(colourOf(url), shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
	}
}
