/*
 * Builds a wallpaper chooser from the string array R.array.wallpaperlist. Each name becomes two
 * drawable ids, stored at the same index in images and thumbs. ThumbAdapter feeds the thumbnail
 * ids to a Gallery. Each selection stores its position in selected and shows the full image in the
 * preview. The set button applies images.get(selected) through WallpaperManager, then closes the
 * activity whether or not setting worked.
 */
package com.elrilix.theme.supremeyellow;

import java.io.IOException;
import java.util.ArrayList;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

/** The wallpaper selector: thumbnails of R.array.wallpaperlist, a preview, and a set button. */
public class wallpaper extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

	/**
	 * Both lists are filled in one loop in onCreate, so index i in thumbs and index i in images
	 * belong to the same list entry.
	 */
	private final ArrayList<Integer> thumbs = new ArrayList<Integer>();
	private final ArrayList<Integer> images = new ArrayList<Integer>();
	private ImageView preview;
	/**
	 * Stays 0, the first entry, until the Gallery reports a selection.
	 */
	private int selected;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallpaper_chooser);

		// Each name X in the list is drawable X, with its thumbnail X_thumb.
		Resources resources = getResources();
		String packageName = getPackageName();
		for (String name : resources.getStringArray(R.array.wallpaperlist)) {
			// getIdentifier gives 0 when no drawable has that name, and that 0 is stored as it is.
			images.add(resources.getIdentifier(name, "drawable", packageName));
			thumbs.add(resources.getIdentifier(name + "_thumb", "drawable", packageName));
		}

		preview = findViewById(R.id.wallpaper);
		Gallery gallery = findViewById(R.id.gallery);
		gallery.setAdapter(new ThumbAdapter());
		gallery.setOnItemSelectedListener(this);

		Button set = findViewById(R.id.set);
		set.setTypeface(MenuActivity.tf);
		set.setOnClickListener(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		selected = position;
		preview.setImageResource(images.get(position));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onClick(View v) {
		try {
			WallpaperManager.getInstance(this).setResource(images.get(selected));
		} catch (IOException e) {
			Log.e("wallpaper", "Failed to set wallpaper", e);
		}
		// finish() runs after the catch as well, so a failed set still closes the selector and
		// leaves only the log entry.
		finish();
	}

	private class ThumbAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return thumbs.size();
		}

		@Override
		public Object getItem(int position) {
			return thumbs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the recycled view when the Gallery offers one and inflates wallpaper_item
			// otherwise. The cast assumes the root of that layout is an ImageView.
			ImageView thumb = (ImageView) (convertView != null ? convertView
					: getLayoutInflater().inflate(R.layout.wallpaper_item, parent, false));
			thumb.setImageResource(thumbs.get(position));
			return thumb;
		}
	}
}
