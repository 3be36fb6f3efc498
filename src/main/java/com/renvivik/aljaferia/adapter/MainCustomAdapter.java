/*
 * Feeds a list of CardItem to a Glass card scroller. Count, item and position lookups all read the
 * shared items list directly. getView inflates a row only when none is recycled, then hands it to
 * bind, which subclasses override to lay the item out differently.
 */
package com.renvivik.aljaferia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.glass.widget.CardScrollAdapter;
import com.renvivik.aljaferia.R;

import java.util.List;

/**
 * Main menu cards: each shows the item's image as its icon and the item's text as its title.
 */
public class MainCustomAdapter extends CardScrollAdapter {
	public List<CardItem> items = null;
	private Context context = null;
	private int layout_id;

	public MainCustomAdapter(Context context, List<CardItem> items, int layout_id) {
		this.context = context;
		this.items = items;
		this.layout_id = layout_id;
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
	public int getPosition(Object card) {
		// indexOf compares with equals and gives -1 for a card not in the list.
		return items.indexOf(card);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;

		if (row == null) {
			// Passing parent with false takes layout params from it without attaching the row,
			// which the scroller does itself.
			row = LayoutInflater.from(context).inflate(layout_id, parent, false);
		}

		bind(row, items.get(position));

		return row;
	}

	/**
	 * Shows the item in the card's views; recycled cards are bound again.
	 */
	protected void bind(View row, CardItem item) {
		ImageView icon = (ImageView) row.findViewById(R.id.image_icon);
		icon.setImageResource(item.background);

		TextView title = (TextView) row.findViewById(R.id.title_main_item);
		title.setText(item.textItem);
	}

}
