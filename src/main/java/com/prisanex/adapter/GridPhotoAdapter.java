/*
 * Lays out ImageObject thumbnails three to a row, so adapter position p covers list indices 3p,
 * 3p+1 and 3p+2. Thumbnails load through AQuery, and a cell past the end of the list is hidden. A
 * tap does nothing by itself: it sends a message with what 0, carrying the tapped flat index under
 * "position", to the handler passed in. Whoever owns that handler decides what happens next.
 */
package com.prisanex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.ixrero.wallpaper.ButterflyFashion.R;
import com.prisanex.model.ImageObject;

import java.util.List;

public class GridPhotoAdapter extends BaseAdapter {
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	private Context _mcontext;
	private int columWidth = 90;
	private LayoutInflater mInflater;
	/**
	 * Public and stored as given, so a caller that changes the list must notify the adapter for
	 * the row count to follow.
	 */
	public List<ImageObject> listPhotoObject;
	Handler mHandler;
	
	AQuery mAQ;

	/**
	 * columnwidth is the side of each square cell in pixels; handler receives every tap message.
	 */
	public GridPhotoAdapter(Context context,List<ImageObject> listPhoto, int columnwidth, Handler handler) {
		this._mcontext = context;
		mInflater = LayoutInflater.from(_mcontext);
		listPhotoObject = listPhoto;
		columWidth = columnwidth;
		mHandler = handler;
		mAQ = new AQuery(_mcontext);
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_empty)
				.showStubImage(R.drawable.clipping_picture).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.cacheOnDisc(true).cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}

	@Override
	public int getCount() {
		int count = 0;
		if (listPhotoObject == null) {
			count = 0;
		} else {
			// Rounds the row count up: 7 items give 7 / 3 = 2 full rows with 1 left over, so 3
			// rows.
			int mod = listPhotoObject.size() % 3;
			count = (int) Math.floor(listPhotoObject.size() / 3);
			if(mod > 0){
				count +=1;
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Returns the first object in the row, at index position * 3.
		return listPhotoObject.get(position * 3);
	}

	@Override
	public long getItemId(int id) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.photo_row_grid, null);
			holder = new ViewHolder();
			holder.imageView1 = (ImageView) convertView.findViewById(R.id.image1);
			holder.imageView2 = (ImageView) convertView.findViewById(R.id.image2);
			holder.imageView3 = (ImageView) convertView.findViewById(R.id.image3);
			// Cells are sized only when a row is inflated, and recycled rows keep these square
			// params; the params suit a LinearLayout parent in photo_row_grid.
			holder.imageView1.setLayoutParams(new LinearLayout.LayoutParams(columWidth,columWidth));
			holder.imageView2.setLayoutParams(new LinearLayout.LayoutParams(columWidth , columWidth));
			holder.imageView3.setLayoutParams(new LinearLayout.LayoutParams(columWidth , columWidth));
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// listPhotoObject cannot be null here, because getCount returns 0 for null and no row is
		// then requested.
		if (position*3 < listPhotoObject.size()) {
			holder.imageView1.setVisibility(View.VISIBLE);
			String image1 = listPhotoObject.get(position*3).getThumbPath();
			// The two true flags keep the image in AQuery's memory and file caches.
			mAQ.id(holder.imageView1).image(image1, true, true);
			

			holder.imageView1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					Message mess = new Message();
					mess.what = 0;
					
					Bundle bundle = new Bundle();
					// Sends the flat list index, not the row: the first cell of row 2 sends 6.
					bundle.putInt("position", position * 3);
					mess.setData(bundle);
					mHandler.sendMessage(mess);
				}
			});
		} else {
			// INVISIBLE rather than GONE keeps the empty cell's space, so a short last row stays
			// lined up with the full rows above it.
			holder.imageView1.setVisibility(View.INVISIBLE);
		}

		// With 7 items, row 2 shows index 6 and hides this cell and the third, since 7 and 8 are
		// not below 7.
		if (position*3 + 1 < listPhotoObject.size()) {
			holder.imageView2.setVisibility(View.VISIBLE);
			
			String image2 = listPhotoObject.get(position*3 + 1).getThumbPath();
			
			mAQ.id(holder.imageView2).image(image2, true, true);
			
			holder.imageView2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					Message mess = new Message();
					mess.what = 0;
					
					Bundle bundle = new Bundle();
					bundle.putInt("position", position * 3 + 1);
					mess.setData(bundle);
					mHandler.sendMessage(mess);
				}
			});
		} else {
			holder.imageView2.setVisibility(View.INVISIBLE);
		}

		if (position*3 + 2 < listPhotoObject.size()) {
			holder.imageView3.setVisibility(View.VISIBLE);
			
			String image3 = listPhotoObject.get(position*3 + 2).getThumbPath();
			
			mAQ.id(holder.imageView3).image(image3, true, true);
			
			holder.imageView3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					Message mess = new Message();
					mess.what = 0;
					
					Bundle bundle = new Bundle();
					bundle.putInt("position", position * 3 + 2);
					mess.setData(bundle);
					mHandler.sendMessage(mess);
				}
			});
		} else {
			holder.imageView3.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	public class ViewHolder {
		ImageView imageView1, imageView2, imageView3;
	}
}
