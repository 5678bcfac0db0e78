/*
 * Builds the adapter over two photos with a cell size of 120. It checks that each photo gets one
 * view whose image is a 120 by 120 square, and that the shared ImageLoader fills it from the
 * photo's thumbnail URL.
 */
package com.prisanex.adapter;

import static com.ixrero.wallpaper.ButterflyFashion.SiteImages.THUMB;
import static com.ixrero.wallpaper.ButterflyFashion.SiteImages.awaitImage;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrero.wallpaper.ButterflyFashion.R;
import com.prisanex.model.ImageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** One square cell a photo, loaded by the shared ImageLoader. */
@RunWith(RobolectricTestRunner.class)
public class ImageAdapterTest {

	@Test
	public void oneSquareCellAPhoto() throws InterruptedException {
		ImageAdapter adapter = new ImageAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
				new ImageObject(THUMB + "1.Moonbutterflythumbnail.jpg", "", "", ""),
				new ImageObject(THUMB + "2.Rosebutterflythumbnail.jpg", "", "", "")), 120);
		assertEquals(2, adapter.getCount());
		// Position 1 is the second photo. getView is called with no parent, and the cell must end
		// up showing that photo's thumbnail.
		ImageView cell = (ImageView) adapter.getView(1, null, null).findViewById(R.id.imgImageRow);
		ViewGroup.LayoutParams size = cell.getLayoutParams();
		assertEquals(120, size.width);
		assertEquals(120, size.height);
		awaitImage(cell, THUMB + "2.Rosebutterflythumbnail.jpg");
	}
}
