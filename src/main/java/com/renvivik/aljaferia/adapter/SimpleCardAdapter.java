/*
 * Adapts a list of Glass Card objects for a card scroller. View creation and view-type reporting
 * are handed to each Card, so the scroller can recycle views by type.
 */
package com.renvivik.aljaferia.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.glass.app.Card;
import com.google.android.glass.widget.CardScrollAdapter;

import java.util.List;

public class SimpleCardAdapter extends CardScrollAdapter {

	private List<Card> arrayCards;

	public SimpleCardAdapter(List<Card> cardsList) {
		this.arrayCards = cardsList;
	}

	@Override
	public int getPosition(Object item) {
		// Matches with equals through indexOf and gives -1 when the card is not in the list.
		return arrayCards.indexOf(item);
	}

	@Override
	public int getCount() {
		return arrayCards.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayCards.get(position);
	}

	@Override
	public int getViewTypeCount() {
		return Card.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return arrayCards.get(position).getItemViewType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return arrayCards.get(position).getView(convertView, parent);
	}

}
