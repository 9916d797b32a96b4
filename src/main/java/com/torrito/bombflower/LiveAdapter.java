/*
 * Adapter for the list of wallpaper pairs. Each row shows two asset images loaded with Glide.
 * Tapping either image stores its file name in GifWallpaperService.NameFile and opens the system
 * live-wallpaper preview or chooser. Even and odd rows use different layouts, and both the
 * view-type methods and getView key on row parity. If a GifWallpaperService is already the active
 * wallpaper, it is cleared before the preview opens.
 */
package com.torrito.bombflower;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class LiveAdapter extends BaseAdapter{

	Activity context;
	LayoutInflater inflater;
	  private final static int TYPE_A = 0;
	    private final static int TYPE_B = 1;
	    /**
	     * Two view types make ListView keep separate recycle pools for layout A and layout B.
	     */
	    private final static int TYPE_MAX_COUNT = TYPE_B + 1;
	    /**
	     * Filled with every even position, so 5 items give {0, 2, 4}. getItemViewType reports
	     * these positions as TYPE_A and all others as TYPE_B.
	     */
	    private TreeSet mSeparatorsSet = new TreeSet();
	    List<Item> items = new ArrayList<>();
	public LiveAdapter(Activity context, ArrayList<Item> items) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		for (int position = 0; position < items.size(); position += 2) {
			mSeparatorsSet.add(position);
		}
	}
	 @Override
	    public int getItemViewType(int position) {
	        return mSeparatorsSet.contains(position) ? TYPE_A : TYPE_B;
	    }

	    @Override
	    public int getViewTypeCount() {
	        return TYPE_MAX_COUNT;
	    }
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyViewHolder mViewHolder;
		// Row parity picks the layout, and getItemViewType gives even rows TYPE_A, so a recycled
		// view comes from a row with the same layout.
		if (convertView == null) {
			if(position % 2 == 0){
				convertView = inflater.inflate(R.layout.list_item_layout_a, parent, false);
			} else {
				convertView = inflater.inflate(R.layout.list_item_layout_b, parent, false);
			}
			
			mViewHolder = new MyViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (MyViewHolder) convertView.getTag();
		}
		// Each name is resolved inside the gif asset folder. If a load fails, the launcher icon is
		// shown instead.
		final Item item = (Item) getItem(position);
		final String uri_asset = "file:///android_asset/gif/";
		Glide.with(context).load(uri_asset + item.getLeft()).centerCrop()
				.error(R.drawable.ic_launcher).into(mViewHolder.ivLeft);
		Glide.with(context).load(uri_asset + item.getRight()).centerCrop()
				.error(R.drawable.ic_launcher).into(mViewHolder.ivRight);
		// Listeners are set again on every bind, so a recycled view acts on this row's final item
		// and not the item it showed before.
		mViewHolder.ivLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				WallpaperManager wallpaperManager = WallpaperManager
						.getInstance(context);
				try {
					if (isGifWallpaper(wallpaperManager.getWallpaperInfo())) {
						wallpaperManager.clear();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The chosen name is left in the static NameFile for GifWallpaperService before
				// the preview is started.
				GifWallpaperService.NameFile = item.getLeft();

				Intent i = new Intent();
				// Above API level 15 the preview opens directly on this app's service, named as
				// the package name plus ".GifWallpaperService". Level 15 and below get the general
				// live-wallpaper chooser.
				if (Build.VERSION.SDK_INT > 15) {
					ComponentName cn = new ComponentName(
							context.getPackageName(), context.getPackageName()
									+ ".GifWallpaperService");
					i = new Intent(
							WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					i.putExtra(
							WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
							cn);
				} else {
					i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				}
				context.startActivityForResult(i, 1);
			}
		});

		mViewHolder.ivRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				WallpaperManager wallpaperManager = WallpaperManager
						.getInstance(context);
				try {
					if (isGifWallpaper(wallpaperManager.getWallpaperInfo())) {
						wallpaperManager.clear();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Same steps as the left image, using the right file name.
				GifWallpaperService.NameFile = item.getRight();

				Intent i = new Intent();
				if (Build.VERSION.SDK_INT > 15) {
					ComponentName cn = new ComponentName(
							context.getPackageName(), context.getPackageName()
									+ ".GifWallpaperService");
					i = new Intent(
							WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					i.putExtra(
							WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
							cn);
				} else {
					i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				}
				context.startActivityForResult(i, 1);
			}
		});
		return convertView;
	}
	/**
	 * Only a running GifWallpaperService is cleared before the preview, so that applying it again
	 * starts an engine on the new file; any other wallpaper stays if the preview is left.
	 */
	private static boolean isGifWallpaper(WallpaperInfo current) {
		return current != null && current.getServiceName().equals(GifWallpaperService.class.getName());
	}

	private class MyViewHolder {
		ImageView ivLeft, ivRight;

		public MyViewHolder(View item) {
			ivLeft = (ImageView) item.findViewById(R.id.iv_left);
			ivRight = (ImageView) item.findViewById(R.id.iv_right);
		}
	}
}
