package com.ixrero.wallpaper.ButterflyFashion;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/** Waits for images from stubs/server.py, which colours each image by the CRC-32 of its name. */
public class SiteImages {
	public static final String THUMB = "http://cdn.wallpapers.example/wallpapers/Thumb/";
	public static final String ORIGINAL = "http://cdn.wallpapers.example/wallpapers/Original/";

	public static int colourOf(String url) {
		CRC32 crc = new CRC32();
		crc.update(url.substring(url.lastIndexOf('/') + 1).getBytes(StandardCharsets.UTF_8));
		return 0xFF000000 | (int) crc.getValue() & 0xFFFFFF;
	}

	/** The bitmap that view shows once the site's image of url has loaded into it. */
	public static Bitmap awaitImage(ImageView view, String url) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (view.getDrawable() instanceof BitmapDrawable) {
				Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
				if (bitmap.getPixel(0, 0) == colourOf(url)) {
					return bitmap;
				}
			}
			Thread.sleep(100);
		}
		fail("no image from " + url);
		return null;
	}
}
