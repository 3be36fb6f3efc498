/*
 * Adds a helper that finds a card scroll view in the current layout, attaches an adapter and a
 * click listener, and activates it. It also provides a getCards hook that subclasses override.
 */
package com.renvivik.aljaferia.base;

import android.os.Bundle;
import android.widget.AdapterView;

import com.google.android.glass.app.Card;
import com.google.android.glass.widget.CardScrollAdapter;
import com.google.android.glass.widget.CardScrollView;

import java.util.ArrayList;
import java.util.List;

public class BaseActivityWithCardScroller extends BaseActivity {

	protected CardScrollView mCardScrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected void setCardScrollView(int resourceID, CardScrollAdapter adapter,
			AdapterView.OnItemClickListener listener) {
		// Call this only after the content view holding resourceID is set; otherwise findViewById
		// yields null and the next line throws.
		mCardScrollView = (CardScrollView) findViewById(resourceID);
		mCardScrollView.setAdapter(adapter);
		mCardScrollView.activate();
		mCardScrollView.setBackgroundColor(android.R.color.background_light);
		mCardScrollView.setOnItemClickListener(listener);
	}

	/**
	 * The cards that a screen shows; screens built from Card objects override it.
	 */
	protected List<Card> getCards() {
		return new ArrayList<Card>();
	}
}
