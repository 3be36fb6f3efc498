/*
 * Shows four map cards in a card scroller and opens the detail screen for the tapped point of
 * interest. onCreate sets the layout, turns on the swipe-down exit through disableMenu and the
 * gesture helper, and then builds the adapter, so both gestures and item clicks come back to this
 * activity.
 */
package com.renvivik.aljaferia;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.glass.media.Sounds;
import com.google.android.glass.touchpad.Gesture;
import com.renvivik.aljaferia.adapter.CardItem;
import com.renvivik.aljaferia.adapter.CustomCardAdapter;
import com.renvivik.aljaferia.base.BaseActivity;
import com.renvivik.aljaferia.base.BaseActivityWithCardScroller;
import com.renvivik.aljaferia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DetailMapActivity extends BaseActivityWithCardScroller implements AdapterView.OnItemClickListener, BaseActivity.GestureDetectorHelperInterface{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pois);
		disableMenu = true;
		createGestureDetectorHelper(this);
		createInterface();

	}
	
	private void createInterface(){
		// The order of the cards sets the position that onItemClick receives: card n uses
		// titles[n] and map drawable n, so positions 0 to 3 are also the point indices.
		List<CardItem> arrayList = new ArrayList<CardItem>();
		arrayList.add(new CardItem(titles[0], R.drawable.mapa_0));
		arrayList.add(new CardItem(titles[1], R.drawable.mapa_1));
		arrayList.add(new CardItem(titles[2], R.drawable.mapa_2));
		arrayList.add(new CardItem(titles[3], R.drawable.mapa_3));
		
		CustomCardAdapter mAdapter = new CustomCardAdapter(this, arrayList, R.layout.map_layout);
		setCardScrollView(R.id.poi_card_scrollview, mAdapter, this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Utils.playSound(this, Sounds.TAP);
		Intent poiIntent = new Intent(this, DetailPOIActivity.class);
		// DetailPOIActivity picks its content from indexPOI; the title extra is sent alongside it.
		poiIntent.putExtra("indexPOI", position);
		poiIntent.putExtra("title", titles[position]);
		startActivity(poiIntent);
		overridePendingTransition(R.anim.fade_in, 0);
	}

	
	/**
	 * GESTURE LISTENER
	 */

	@Override
	public boolean userDidPerformGesture(Gesture gesture) {
		 // A swipe down while disableMenu is set closes the screen and returns false; any other
		 // gesture returns true without doing anything.
		 if (gesture == Gesture.SWIPE_DOWN && disableMenu) {
			 Log.d("DEBUG", "toque aqui");
			 Utils.playSound(this, 15);
			 finish();
		 }else{
			 return true;
		 }
		return false;
	}
}
