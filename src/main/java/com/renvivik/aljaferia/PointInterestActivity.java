/*
 * Lists the four points of interest as cards in a card scroller and opens the detail screen for
 * the one that is tapped. Titles and images come from arrays held by the base class. A swipe down
 * closes the list.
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
import com.renvivik.aljaferia.adapter.POICustomAdapter;
import com.renvivik.aljaferia.base.BaseActivity;
import com.renvivik.aljaferia.base.BaseActivityWithCardScroller;
import com.renvivik.aljaferia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PointInterestActivity extends BaseActivityWithCardScroller implements AdapterView.OnItemClickListener, BaseActivity.GestureDetectorHelperInterface{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pois);
		disableMenu = true;
		createGestureDetectorHelper(this);
		createInterface();

	}
	
	private void createInterface(){
		List<CardItem> arrayList = new ArrayList<CardItem>();
		// Card n uses titles[n] and imagesArray[n], so the position of the tapped card is the
		// point index, from 0 to 3.
		arrayList.add(new CardItem(titles[0], imagesArray[0]));
		arrayList.add(new CardItem(titles[1], imagesArray[1]));
		arrayList.add(new CardItem(titles[2], imagesArray[2]));
		arrayList.add(new CardItem(titles[3], imagesArray[3]));
		
		POICustomAdapter mAdapter = new POICustomAdapter(this, arrayList, R.layout.layout_left_poi_simple);
		setCardScrollView(R.id.poi_card_scrollview, mAdapter, this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Utils.playSound(this, Sounds.TAP);
		Intent poiIntent = new Intent(this, DetailPOIActivity.class);
		// Only indexPOI is sent, which is the only extra the shown code of DetailPOIActivity
		// reads.
		poiIntent.putExtra("indexPOI", position);
		startActivity(poiIntent);
		overridePendingTransition(R.anim.fade_in, 0);
	}

	
	/**
	 * GESTURE LISTENER
	 */

	@Override
	public boolean userDidPerformGesture(Gesture gesture) {
		 // A swipe down while disableMenu is set closes the list and returns false; other gestures
		 // return true.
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
