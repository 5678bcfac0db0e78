/*
 * Fills a grid or list with 42 remote thumbnails and, on a tap, opens ImageActivity with the
 * address of the matching full-size image. Two parallel name arrays are joined by index: thumb[i]
 * is added to prefixThumb for display, and orginal[i] to prefixOrginal for the extra
 * "urlWallpaper". getCount follows thumb, so both arrays must keep the same length and order.
 * Changing one array without the other shows or opens the wrong image, or throws
 * ArrayIndexOutOfBoundsException.
 */
package com.prisanex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.ixrero.wallpaper.ButterflyFashion.ImageActivity;
import com.ixrero.wallpaper.ButterflyFashion.R;

public class CoverAdapter extends BaseAdapter {
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	private Context _mcontext;
	private int columWidth = 90;
	private LayoutInflater mInflater;
	private String prefixThumb = "http://cdn.example/wallpapers/Thumb/"; 
	private String prefixOrginal = "http://cdn.example/wallpapers/Original/"; 
	/**
	 * Adapter position i shows entry i; the numbers in the names restart in groups and play no
	 * part in the order.
	 */
	private String[] thumb = { "1.pinkbutterflythumbnail.jpg", "3.blueforestbutterflyTHUMBNAIL.jpg",
			"1.Butterfly fashion flowerfire thumbnail.jpg", "2.winterbutterflyfashionwallpaperthumbnail.jpg",
			"3.blueyellowbutterfly-thumbnail.jpg", "4.spaintsplatpinkbutterflythumbnail.jpg", "5.whitethumbnail.jpg",
			"6.daisythumbnail.jpg", "7.grungebutterflythumbnail.jpg", "1.roses-red-hearts-thumbnai.jpg",
			"2.Shoe-pink-thubnail.jpg", "3.cupcake-pink-thumbnail.jpg", "1.dragonfly-thubnail.jpg",
			"2.peace-fish-thubnail.jpg", "3.Hearts-pink-blue-thubnail.jpg", "4.Japanese-girl-fan-thubnail.jpg",
			"5.Candy-cane-heart-thubnail.jpg", "6.Cupcake-cherry-star-thubnail.jpg",
			"7.Strawberry-glitter-thubnail.jpg", "8.Bumble-fly-thumbnail.jpg", "9.Monkey-line-thubnail.jpg",
			"10.Cute-dog-thubnail.jpg", "1.bluebell-thumbnail.jpg", "2.fashionpen-thubnail.jpg",
			"3.Fashionista-thubnail.jpg", "4.Nautical-cherry-rope-thumbnail.jpg", "5.Girl-thumbnail.jpg",
			"6.Diamond-strike-thumbnail.jpg", "7.rose-love-sparkle-thumbnail.jpg", "8.sparkle-girl-thumbnail.jpg",
			"9.perfect-butterflies-thumbnail.jpg", "10.Lips-love-thumbnail.jpg", "11.50'sgirl-thumbnail.jpg",
			"12.karen-heart-thumbnail.jpg", "13.Outside-thumbnail.jpg", "14.print-thubnail.jpg",
			"15.heart-see-thumbnail.jpg", "16.star-thumbnail.jpg", "17.glass-thumbnail.jpg",
			"18.green-garden-thumbnail.jpg", "19.sea-thumbnail.jpg", "20.jay-thumbnail.jpg" };

	/**
	 * Same length and order as thumb; for example, index 2 pairs the flowerfire thumbnail with the
	 * flowerfire cover.
	 */
	private String[] orginal = { "1.pinkbutterflytcover.jpg", "3.blueforestbutterflycover.jpg",
			"1.Butterfly fashion flowerfire cover.jpg", "2.winterbutterflyfashionwallpapercover.jpg",
			"3.blueyellowbutterfly-cover.jpg", "4.spaintsplatpinkbutterflycover.jpg", "5.whitecover.jpg",
			"6.daisycover.jpg", "7.grungebutterflycover.jpg", "1.Roses-red-hearts -timelinecover.jpg",
			"2.shoe-pink-timelinecover.jpg", "3.cupcake-pink-timelinecove.jpg", "1.Dragonfly Timeline cover.png",
			"2.Peace-fish-timeline cover.png", "3.Hearts-pink-blue-timeline cover.png",
			"4.Japanese-girl-fan-timeline-cover.png", "5.Candy-cane-heart-timeline-cover.png",
			"6.Cupcake-cherry-star-timeline-cover.png", "7.Straberry-glitter-timeline-cover.png",
			"8.Bumble-fly-Timelinecover.png", "9.Monkey-line-timeline-cover.png", "10.Cute-dog.png",
			"1.Bluebell-timline-cover.jpg", "2.fashionpen-timeline-cover.jpg", "3.Fashionista-timeline-cover.jpg",
			"4.Nautical-cherry-rose -timeline-cover.jpg", "5.Girl-timeline-cover.jpg",
			"6.Diamond-strike-timeline-cover.jpg", "7.Rose-love-spark-timeline-cover.jpg",
			"8.sparkle-girl-timeline-cover.jpg", "9.perfect-butterflies-timeline-cover.jpg",
			"10.Lips-love-timeline-cover.jpg", "11.50'sgirl-timeline-cover.jpg", "12.Karen-heart-timeline cover.jpg",
			"13.outside-timeline-cover.jpg", "14.print-timeline-cover.jpg", "15.heart-see-timeline-cover.jpg",
			"16.star-timeline-cover.jpg", "17.glass-timeline-cover.jpg", "18.green-garden-timeline-cover.jpg",
			"19.sea-timeline-cover.jpg", "20.jay-timeline-cover.jpg" };

	public CoverAdapter(Context context) {
		this._mcontext = context;
		mInflater = LayoutInflater.from(_mcontext);
		// The stub drawable shows while a download runs, EXACTLY decodes the image down to the
		// size of the target view, and both caches keep an image after its first fetch.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_empty)
				.showStubImage(R.drawable.clipping_picture).imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc(true)
				.cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}

	@Override
	public int getCount() {
		// With thumb as declared, this gives 42 rows.
		return thumb == null ? 0 : thumb.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the thumbnail file name, not a full address.
		return thumb[position];
	}

	@Override
	public long getItemId(int id) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// A recycled row keeps its ViewHolder in its tag, so findViewById runs only when a row is
		// first inflated.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.row_cover, null);
			holder = new ViewHolder();
			holder.imageViews = (ImageView) convertView.findViewById(R.id.imgCover);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		imageLoader.displayImage(prefixThumb + thumb[position], holder.imageViews, options);
		// A new listener is set on every bind and replaces the one a recycled row carried, so a
		// tap opens the wallpaper for the position shown now.
		holder.imageViews.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(_mcontext, ImageActivity.class);
				intent.putExtra("urlWallpaper", prefixOrginal + orginal[position]);
				// Starting an activity from a non-Activity context without the new-task flag
				// fails, so the context passed to the constructor should be an Activity.
				_mcontext.startActivity(intent);
			}
		});
		return convertView;
	}

	public class ViewHolder {
		ImageView imageViews;
	}
}
