/*
 * Presents one of four points of interest, chosen by the indexPOI extra, as a title, a number
 * badge, scrolling text, a looping five-image slideshow and, if the saved setting allows it, a
 * narration track. The slideshow is a Handler chain that reposts its Runnable only when a fade-out
 * ends, and cancelHandler lets other code break that chain. When the narration finishes, the
 * slideshow and audio stop, a static image is shown and the options menu opens. The menu can go
 * back, repeat the point, or move to the next point, and each of these runs start() again with the
 * shared currentPOIIndex.
 */
package com.renvivik.aljaferia;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.glass.touchpad.Gesture;
import com.renvivik.aljaferia.base.BaseActivity;
import com.renvivik.aljaferia.controls.ScrollingTextView;
import com.renvivik.aljaferia.utils.Settings;
import com.renvivik.aljaferia.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 
 * @see PointInterestActivity
 *
 */
public class DetailPOIActivity extends BaseActivity implements BaseActivity.GestureDetectorHelperInterface{

	private ImageView imageView;
	private ScrollingTextView bodyText;
	/**
	 * Holds the current narration player and is null when nothing is loaded; stopMusic releases it
	 * and resets it to null.
	 */
	private MediaPlayer mediaPlayer = null;
	/**
	 * Set only once the narration has ended; the menu handlers ignore items and skip finishing
	 * while it is false.
	 */
	private boolean showContextMenu;
	private boolean enableAudio;
	/**
	 * Has four entries indexed by currentPOIIndex, so the index must stay within 0 to 3.
	 */
	public String[] titles = {"Palacio taifal", "Pórtico sur", "Salas norte", "Oratorio mezquita"};
	private Settings settings;
	private int currentPOIIndex;
	private ArrayList<Integer> loopImages;
	private Handler handler;
	private Runnable runnable;
	/**
	 * Once true, a pending or rescheduled slideshow run does nothing, which ends the image loop.
	 */
	private boolean cancelHandler;
	private TextView titleCard;
	/**
	 * Position in loopImages of the image shown now, which the runnable and the animation listener
	 * share.
	 */
	private int index;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.left_colum_layout);
		
		Log.d("DEBUG", "pasa por aqui");
		// Sets which point this screen shows for its whole run, until "next" in the menu changes
		// it.
		currentPOIIndex = getIntent().getExtras().getInt("indexPOI");
		Log.d("DEBUG", "currentPOIIndex: " + currentPOIIndex);
		createGesture();
		start();
		
		
	}
	
	private void start(){
		createArrayImages();
		createInterface();
	}
	
	/**
	 * Fills five drawables for indices 0 to 3; for any other index the list stays empty.
	 */
	private void createArrayImages(){
		loopImages = new ArrayList<Integer>();
		if(currentPOIIndex == 0){
			loopImages.add(R.drawable.palacio_taifal_1);
			loopImages.add(R.drawable.palacio_taifal_2);
			loopImages.add(R.drawable.palacio_taifal_3);
			loopImages.add(R.drawable.palacio_taifal_4);
			loopImages.add(R.drawable.palacio_taifal_5);
		}else if(currentPOIIndex == 1){
			loopImages.add(R.drawable.portico_sur_1);
			loopImages.add(R.drawable.portico_sur_2);
			loopImages.add(R.drawable.portico_sur_3);
			loopImages.add(R.drawable.portico_sur_4);
			loopImages.add(R.drawable.portico_sur_5);
		}else if(currentPOIIndex == 2){
			loopImages.add(R.drawable.salas_norte_1);
			loopImages.add(R.drawable.salas_norte_2);
			loopImages.add(R.drawable.salas_norte_3);
			loopImages.add(R.drawable.salas_norte_4);
			loopImages.add(R.drawable.salas_norte_5);
		}else if(currentPOIIndex == 3){
			loopImages.add(R.drawable.oratorio_1);
			loopImages.add(R.drawable.oratorio_2);
			loopImages.add(R.drawable.oratorio_3);
			loopImages.add(R.drawable.oratorio_4);
			loopImages.add(R.drawable.oratorio_5);
		}
	}
	
	private void createGesture(){
		disableMenu = true; //el usuario podrá salir del activity para verificarlo debo bloquear menu en algunos casos
		createGestureDetectorHelper(this); //inicializar creacion de gestos manual
	}
	
	/**
	 * initData runs first so that enableAudio holds the saved setting before checkAudio reads it;
	 * both flags are reset so that a repeat or next run starts with the slideshow live and the
	 * menu inactive.
	 */
	private void createInterface(){			
		
		initData();
		
		
		showContextMenu = false;
		cancelHandler = false;
		
		imageView = (ImageView) findViewById(R.id.left_column_image);
		titleCard = (TextView) findViewById(R.id.title_card);
		bodyText = (ScrollingTextView) findViewById(R.id.card_body_text);
		
		bodyText.setVisibility(View.VISIBLE);
		bodyText.setText("");
		
		ImageView numberImage = (ImageView) findViewById(R.id.image_number);
		
		
		titleCard.setText(titles[currentPOIIndex]);
		bodyText.setVisibility(View.VISIBLE);
		
		// Stays empty when the index is outside 0 to 3, which leaves the body text blank.
		String text = "";
		
		if(currentPOIIndex == 0){
			numberImage.setImageDrawable(getResources().getDrawable(R.drawable.numero_0_large));
			text = getResources().getString(R.string.palacio_taifal);
		}else if(currentPOIIndex == 1){
			numberImage.setImageDrawable(getResources().getDrawable(R.drawable.numero_1_large));
			text = getResources().getString(R.string.portico_sur);
		}else if(currentPOIIndex == 2){
			numberImage.setImageDrawable(getResources().getDrawable(R.drawable.numero_2_large));
			text = getResources().getString(R.string.salas_lado_norte);
		}else if(currentPOIIndex == 3){
			numberImage.setImageDrawable(getResources().getDrawable(R.drawable.numero_3_large));
			text = getResources().getString(R.string.oratorio_mezquita);
		}
		
		bodyText.setSelected(true);
		bodyText.setText(text);				
		checkAudio();
		loopImages();
	
	}
	
	/**
	 * Shows image 0 at once and waits Utils.POSTDELAY_IMAGE before the first fade-out. After that,
	 * each run fades the image out, moves index forward, swaps the image when the animation ends
	 * and fades back in through changeImage, which schedules the next run. A new Handler is made
	 * on each call.
	 */
	private void loopImages(){
		index = 0;
		imageView.setImageResource(loopImages.get(index));
		handler = new Handler();
		runnable = new Runnable() {
			
			@Override
			public void run() {
				if(!cancelHandler){
					Animation anim = Utils.fadeOutLarge(DetailPOIActivity.this, imageView);
					index++;
					// Wraps around the list: with five images, index 4 becomes 5, which is greater
					// than 4, so it goes back to 0.
					if(index > (loopImages.size()-1)){
						index = 0;					
					}
					anim.setAnimationListener(new Animation.AnimationListener() {
						
						@Override
						public void onAnimationStart(Animation animation) {}
						@Override
						public void onAnimationRepeat(Animation animation) {}
						@Override
						public void onAnimationEnd(Animation animation) {
							// The swap waits until the fade-out has finished so the change is not
							// visible while the image is still showing.
							imageView.setImageResource(loopImages.get(index));							
							changeImage();
						}
					});	
				}	
				 
			}
		};	
		handler.postDelayed(runnable, Utils.POSTDELAY_IMAGE);
	}
	
	private void changeImage(){
		Utils.fadeIn(this, imageView);
		// Every frame after the first one stays on screen for 8000 ms.
		handler.postDelayed(runnable, 8000);
	}
	
	/**
	 * Any existing player is stopped before a new one is made, so only one narration plays; when
	 * audio is off, playback simply stops.
	 */
	private void checkAudio(){

		if(enableAudio){
			stopMusic();
			playAudio();
		}else{
			stopMusic();
		}
	}
	
	private void playAudio(){
		try {
			String audioFile = "";
			if(currentPOIIndex == 0){
				audioFile = "0_el_palacio_taifal.mp3";
			}else if(currentPOIIndex == 1){
				audioFile = "1_portico_sur.mp3";
			}else if(currentPOIIndex == 2){
				audioFile = "3_salas_del_lado_norte.mp3";
			}else if(currentPOIIndex == 3){
				audioFile = "4_oratorio_o_mezquita.mp3";
			}
			
			// If openFd throws, the stack trace is printed and no player is set up, so
			// performOnAudioEnd never runs and the slideshow keeps going.
			mediaPlayer = Utils.playAudio(getAssets().openFd(audioFile),false);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); 
			// Playback starts only once the player reports that it is prepared; on completion,
			// control passes to performOnAudioEnd.
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				
				@Override
				public void onPrepared(MediaPlayer mediaPlayer) {
					mediaPlayer.start();
					
				}
			});			
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {				
				@Override
				public void onCompletion(MediaPlayer mp) {
					performOnAudioEnd();
					
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
    		
	}
	
	/**
	 * The order matters: removeCallbacks drops any queued run, and cancelHandler makes any run
	 * reposted by a fade already in progress do nothing. showContextMenu is set before
	 * openOptionsMenu so that the menu handlers act on the choice.
	 */
	private void performOnAudioEnd(){
		Log.d("DEBUG", "AUDIO FINALIZADO");
		stopMusic();
		bodyText.setVisibility(View.INVISIBLE);
		handler.removeCallbacks(runnable);
		cancelHandler = true;
		// For indices 0 to 3 this shows imagesArray[currentPOIIndex] as the static image that
		// stays after the narration.
		if(currentPOIIndex == 0){			
			imageView.setImageResource(imagesArray[0]);
		}else if(currentPOIIndex == 1){
			imageView.setImageResource(imagesArray[1]);
		}else if(currentPOIIndex == 2){
			imageView.setImageResource(imagesArray[2]);
		}else if(currentPOIIndex == 3){
			imageView.setImageResource(imagesArray[3]);
		}
		showContextMenu = true;
		openOptionsMenu();
	}
	
	/**
	 * Can be called again and again: once released, the field is null, so a later call does
	 * nothing.
	 */
	private void stopMusic(){
		if(mediaPlayer != null){
			mediaPlayer.stop(); 
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
	
	/**
	 * Settings is created only once, but the audio status is read again on each call, so a change
	 * to the setting is applied on the next resume.
	 */
	private void initData(){
		if(settings == null){
			settings = new Settings(DetailPOIActivity.this);
		}
		enableAudio = settings.getAudioStatus();
		
	}
	
	
	 
	/**
	 * GESTURE LISTENER
	 */
	@Override
	 public boolean userDidPerformGesture(Gesture gesture) {
	  if (gesture == Gesture.SWIPE_DOWN && disableMenu) {
	   Log.d("DEBUG", "toque salir");
	   Utils.playSound(this, 15);
	   // Audio and the slideshow are stopped before finish so that neither keeps running after the
	   // screen closes.
	   stopMusic();
	   handler.removeCallbacks(runnable);
	   cancelHandler = true;
	   finish();
	   return false;
	  }else{
		  Log.d("DEBUG", "pasa aqui menu");
		  return true; 
	  }
	 }
	

	
	
	/**
	* ON_RESUME....
	*/	
	@Override
	public void onResume() {
		// Registers the gesture helper again, which onStop removed, and rereads the audio setting.
		// checkAudio then restarts the narration from the beginning; on first launch this replaces
		// the player that onCreate just created.
		super.onResume();
		Log.d("DEBUG", "onResume");
		createGesture();
		initData();
		checkAudio();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d("DEBUG", "onRestart");
	}
	

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("DEBUG", "onStop");
		// Paired with createGesture in onResume, so gestures are detected only while the screen is
		// visible.
		removeGestureDetector();
	}
	

	@Override
	protected void onPostResume() {
		super.onPostResume();
		Log.d("DEBUG", "onPostResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		Log.d("DEBUG", "onPause");
	}
	
	
	
	
	
	/**
	 * Menu contextu
	 */
	
	@Override
	public void onOptionsMenuClosed(Menu menu) {
		super.onOptionsMenuClosed(menu);
		Log.d("DEBUG", "DETECTADO: onOptionsMenuClosed");
		// Finishes with a fade-out only while showContextMenu is still set; onOptionsItemSelected
		// clears the flag for every item it handles.
		if(showContextMenu){
			overridePendingTransition(-1, R.anim.fade_out);
			finish();
		}
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		Log.d("DEBUG", "crea menu");
		getMenuInflater().inflate(R.menu.menu_poi, menu);
		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("DEBUG", "onDestroy");
		stopMusic();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean respuesta = false;
		// Before the narration ends, every item is ignored and false is returned.
		if(showContextMenu){
			Log.d("DEBUG", "Quitamos marca de menu");
			showContextMenu = false;
			int id = item.getItemId();
			if (id == R.id.back) {
				overridePendingTransition(-1, R.anim.fade_out);
				finish();
				respuesta = true;
			}else if(id == R.id.repeat){
				start();
				respuesta = true;
			}else if(id == R.id.next){
				// Moves to the following point and wraps around: from 3 the index becomes 4, which
				// is greater than 3, so it resets to 0. start() then rebuilds the images, text and
				// audio for that point.
				currentPOIIndex++;
				if(currentPOIIndex > 3){
					currentPOIIndex = 0;
				}
				start();
				respuesta = true;
				
			}else{
				Log.d("DEBUG","DEFAULT SELECTED");
				return super.onOptionsItemSelected(item);
			}
		}
		
		return respuesta;
	}
	
	

	
	
}
