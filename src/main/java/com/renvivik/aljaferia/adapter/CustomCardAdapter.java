/*
 * Map-card binding on top of MainCustomAdapter's getView, which inflates or recycles each row;
 * only bind differs, setting the item's image as the whole row's background and its text as the
 * map title.
 */
package com.renvivik.aljaferia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvivik.aljaferia.R;

import java.util.List;

/**
 * Map cards: each shows the item's map image with the item's text over it.
 */
public class CustomCardAdapter extends MainCustomAdapter {

	public CustomCardAdapter(Context context, List<CardItem> items, int layout_id) {
		super(context, items, layout_id);
	}

	@Override
	protected void bind(View row, CardItem item) {
		// The map is the card's background, under its title.
		row.setBackgroundResource(item.background);

		TextView title = (TextView) row.findViewById(R.id.title_card_map);
		title.setText(item.textItem);
	}

}
