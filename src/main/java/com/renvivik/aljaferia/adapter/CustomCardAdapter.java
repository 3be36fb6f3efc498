package com.renvivik.aljaferia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.glass.widget.CardScrollAdapter;
import com.renvivik.aljaferia.R;

import java.util.List;

/**
 * Map cards: each shows the item's map image with the item's text over it.
 */
public class CustomCardAdapter extends CardScrollAdapter {
	public List<CardItem> items = null;
	private Context context = null;
	private int layout_id;

	public CustomCardAdapter(Context context, List<CardItem> items, int layout_id) {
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
		return items.indexOf(card);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;

		if (row == null) {
			row = LayoutInflater.from(context).inflate(layout_id, parent, false);
		}

		CardItem item = items.get(position);

		// The map is the card's background, under its title.
		row.setBackgroundResource(item.background);

		TextView title = (TextView) row.findViewById(R.id.title_card_map);
		title.setText(item.textItem);

		return row;
	}

}
