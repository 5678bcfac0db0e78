/*
 * Loads the image URL from the launching intent into the screen's image view at full resolution,
 * and lets a button set it as the system wallpaper. The loader's completion listener stores the
 * decoded bitmap in a field, and the button's click handler reads that same field, so the two
 * callbacks share it as state. Until loading completes, the button only reports that the wallpaper
 * is still loading.
 */
package com.ixrero.wallpaper.ButterflyFashion;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.IOException;

/**
 * Shows the wallpaper at the urlWallpaper extra full-size and sets it as the phone's wallpaper.
 */
public class ImageActivity extends Activity {
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	private Bitmap wallpaper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);
		// ImageScaleType.NONE keeps the decoded bitmap at its source size, so the wallpaper comes
		// from the full image and not from one shrunk to the view. The stub shows while loading,
		// and ic_empty shows when the extra is null or empty.
		options = new DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.drawable.ic_empty)
        .showStubImage(R.drawable.clipping_picture)
        .imageScaleType(ImageScaleType.NONE)
        .cacheOnDisc(true)
        .cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888)
        .build();

		ImageView imgWallpaper = (ImageView) findViewById(R.id.imgWallpaper);
		imageLoader.displayImage(getIntent().getStringExtra("urlWallpaper"), imgWallpaper, options,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						// Only a completed load fills this field; before that it stays null, and
						// the click handler relies on that null.
						wallpaper = loadedImage;
					}
				});

		Button btnSetWallpaper = (Button) findViewById(R.id.btnSetWallpaper);
		btnSetWallpaper.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (wallpaper == null) {
					Toast.makeText(ImageActivity.this, "The wallpaper is still loading", Toast.LENGTH_SHORT).show();
					return;
				}
				try {
					// setBitmap can throw IOException, which is turned into a failure toast
					// instead of ending the activity.
					WallpaperManager.getInstance(ImageActivity.this).setBitmap(wallpaper);
					Toast.makeText(ImageActivity.this, "Wallpaper set", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					Toast.makeText(ImageActivity.this, "The wallpaper could not be set", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
