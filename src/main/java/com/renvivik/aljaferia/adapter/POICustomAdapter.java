/*
 * Feeds a Glass card scroller from a list of CardItem values. For each card it inflates a layout
 * chosen by the caller and fills three parts: the title text, a number badge picked by position,
 * and a left image from the item's background resource. The list is held by reference, so the
 * count and the items follow any later changes to it.
 */
package com.renvivik.aljaferia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.glass.widget.CardScrollAdapter;
import com.renvivik.aljaferia.R;

import java.util.List;

public class POICustomAdapter extends CardScrollAdapter {
	public List<CardItem> items = null;
	private Context context = null;
	private int layout_id;

	/**
	 * The context must be an Activity, because getView casts it to get the layout inflater.
	 */
	public POICustomAdapter(Context context, List<CardItem> items, int layout_id) {
		this.context = context;
		this.items = items;
		this.layout_id = layout_id;
	}

	// The number of child Views
	@Override
	public int getCount() {
		return items.size();
	}

	// The corresponding item in our dataset.
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	// Always reports the first position
	@Override
	public int getPosition(Object card) {
		return 0;
	}


	// Construct child Views as needed. Recycle when you can (like a list view
	// adapter).
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;

		// A new view is inflated only when no recycled view is passed in; a reused row just has
		// its three children overwritten below.
		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layout_id, parent, false);
		}

		CardItem item = items.get(position);

		TextView title = (TextView) row.findViewById(R.id.title_card_simple);
		title.setText(item.textItem);

		int drawable_number;

		// Positions 0 to 3 map to the matching large number drawable, so the third card (position
		// 2) shows numero_2_large.
		if (position == 0) {
			drawable_number = R.drawable.numero_0_large;
		} else if (position == 1) {
			drawable_number = R.drawable.numero_1_large;
		} else if (position == 2) {
			drawable_number = R.drawable.numero_2_large;
		} else if (position == 3) {
			drawable_number = R.drawable.numero_3_large;
		} else {
			drawable_number = 0;
		}

		ImageView image_number = (ImageView) row
				.findViewById(R.id.image_number_simple);
		image_number.setImageDrawable(context.getResources().getDrawable(
				drawable_number));

		// Usamos la imagen real de la galeria
		ImageView imageView = (ImageView) row.findViewById(R.id.left_column_image_simple);
		imageView.setImageDrawable(context.getResources().getDrawable(item.background));
		
		return row;
	}

	

}
