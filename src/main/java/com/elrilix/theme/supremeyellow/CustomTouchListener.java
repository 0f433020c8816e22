/*
 * A single listener can serve many items, because each ACTION_DOWN saves the colours of the item
 * being pressed and the ACTION_UP or ACTION_CANCEL of that touch puts them back.
 */
package com.elrilix.theme.supremeyellow;

import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Shows a menu item as pressed: its text turns blueish while a finger is on it and gets its own
 * colours back on release or cancel. Returns false, so the click still reaches the item's
 * OnClickListener.
 */
public class CustomTouchListener implements View.OnTouchListener {

	private ColorStateList released;

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// The cast means this listener only suits TextViews; any other view would throw
		// ClassCastException here.
		TextView item = (TextView) view;
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The whole ColorStateList is saved, not just the current colour, so every state
			// colour comes back on release.
			released = item.getTextColors();
			item.setTextColor(view.getResources().getColor(R.color.blueish));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			item.setTextColor(released);
			break;
		}
		return false;
	}
}
