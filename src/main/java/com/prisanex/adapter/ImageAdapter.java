package com.prisanex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.ixrero.wallpaper.ButterflyFashion.R;
import com.prisanex.model.ImageObject;

import java.util.List;

/**
 * Shows ImageObject thumbnails one per cell, each a square of the given column width, loaded
 * through the shared Universal Image Loader instance with memory and disc caching. It sets no
 * click listeners, so taps are left to the view that hosts the adapter.
 */
public class ImageAdapter extends BaseAdapter {
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	private Context _mcontext;
	private int columWidth = 90;
	private LayoutInflater mInflater;
	private List<ImageObject> listImageObject;

	public ImageAdapter(Context context, List<ImageObject> tListImageObject, int columnwidth) {
		this._mcontext = context;
		mInflater = LayoutInflater.from(_mcontext);
		columWidth = columnwidth;
		listImageObject = tListImageObject;
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_empty)
				.showStubImage(R.drawable.clipping_picture).imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc(true)
				.cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}

	@Override
	public int getCount() {
		// A null list gives an empty view instead of an error.
		return listImageObject == null ? 0 : listImageObject.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the ImageObject itself.
		return listImageObject.get(position);
	}

	@Override
	public long getItemId(int id) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.row_image, null);
			holder = new ViewHolder();
			holder.imageViews = (ImageView) convertView.findViewById(R.id.imgImageRow);
			// Set only on first inflation, so recycled cells keep this size; the params suit a
			// LinearLayout parent in row_image.
			holder.imageViews.setLayoutParams(new LinearLayout.LayoutParams(columWidth, columWidth));
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// EXACTLY decodes the thumbnail down to the cell size, and the stub drawable shows while
		// it loads.
		imageLoader.displayImage(listImageObject.get(position).getThumbPath(), holder.imageViews,
				options);
		return convertView;
	}

	public class ViewHolder {
		ImageView imageViews;
	}
}
