/*
 * The main menu shows three cards in a card scroller, and tapping one opens the maps screen, the
 * points-of-interest list or the settings screen. onCreate sets up the layout, the swipe-down exit
 * and the adapter in that order, and this activity handles both item clicks and gestures. A swipe
 * down closes the menu.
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
import com.renvivik.aljaferia.adapter.MainCustomAdapter;
import com.renvivik.aljaferia.base.BaseActivity;
import com.renvivik.aljaferia.base.BaseActivityWithCardScroller;
import com.renvivik.aljaferia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MainActionActivity extends BaseActivityWithCardScroller implements AdapterView.OnItemClickListener, BaseActivity.GestureDetectorHelperInterface{
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_options); //cargaremos nuestro layout personalizado
		disableMenu = true; //el usuario podrá salir del activity para verificarlo debo bloquear menu en algunos casos
		createGestureDetectorHelper(this); //inicializar creacion de gestos manual
		createCardScrollView();
		
	}
	
	/**
	 * 
	 * Creando cardscrollview e inicializacion de datos al adapterview. Esta clase extiende el metodo para crear el adapter.
	 * Extiende de BaseActivityWithCardScroller
	 */
	private void createCardScrollView(){
		// All three cards share the same title string and differ only by their image. Their order
		// must match the position checks in onItemClick: 0 is explore, 1 is list and 2 is
		// settings.
		List<CardItem> arrayList = new ArrayList<CardItem>();		
		arrayList.add(new CardItem(getResources().getString(R.string.poi), R.drawable.explorar));
		arrayList.add(new CardItem(getResources().getString(R.string.poi), R.drawable.listar));
		arrayList.add(new CardItem(getResources().getString(R.string.poi), R.drawable.ajustes));
		
		MainCustomAdapter mAdapter = new MainCustomAdapter(this, arrayList, R.layout.main_layout_cardscrollview);
		setCardScrollView(R.id.main_options_card_scrollview, mAdapter, this);   
		
	}
	

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		Utils.playSound(this, Sounds.TAP);
		Log.d("DEBUG","Posicion: " + position);
		// Every tap plays the tap sound; a position other than 0 to 2 opens nothing.
		if(position == 0){
			Intent intent = new Intent();
			intent.setClass(this, DetailMapActivity.class);
			// The index and action extras go with the intent; the shown code of the maps screen
			// does not read them.
			intent.putExtra("index", position);
			intent.putExtra("action", "presentation");
			startActivity(intent);
			overridePendingTransition(R.anim.fade_in, 0);
		}else if(position == 1){
			Intent intent = new Intent();
			intent.setClass(this, PointInterestActivity.class);
			intent.putExtra("index", position);
			startActivity(intent);
			overridePendingTransition(R.anim.fade_in, 0);
		}else if(position == 2){
			Intent intent = new Intent();
			intent.setClass(this, SettingsActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.fade_in, 0);
		}
	}
	


	
	
	/**
	 * GESTURE LISTENER
	 */

	@Override
	public boolean userDidPerformGesture(Gesture gesture) {
		 // A swipe down while disableMenu is set closes the menu and returns false; every other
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
