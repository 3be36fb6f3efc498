/*
 * Groups stateless helpers for media and view effects: a system sound effect, an asset audio
 * player, a lookup from card index to drawable, and four fade animations loaded from animation
 * resources.
 */
package com.renvivik.aljaferia.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.renvivik.aljaferia.R;

public class Utils {
	
	public static final String ANIMATION_TAG_FADE_IN = "fade-in";
	public static final String ANIMATION_TAG_FADE_OUT = "fade-out";
	public static final int POSTDELAY_IMAGE = 4000;
	public static final String PRESENTATION = "presentation";
	
	public static final String PALACIO_TAIFAL = "palacio_taifal";
	public static final String PALACIO_CRISTIANO = "palacio_cristiano";
	public static final String PALACIO_REYES_CATOLICOS = "palacio_reyes_catolicos";
	public static final String EPOCA_MODERNA = "epoca_moderna";
	
	/**
	 * effectType is passed straight to AudioManager.playSoundEffect, so it should be one of the
	 * AudioManager.FX_ constants.
	 */
	public static void playSound(Context context, int effectType) {
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	    audio.playSoundEffect(effectType);
	}

	 public static MediaPlayer playAudio(AssetFileDescriptor file, boolean loop) {

		 MediaPlayer mediaPlayer = new MediaPlayer();

		 try {
			
			 if(mediaPlayer.isPlaying()) {
				 mediaPlayer.stop();
				 mediaPlayer.release();
				 mediaPlayer = new MediaPlayer();
			 }

			 // Reads only the asset's slice of the descriptor, using its start offset and length,
			 // and closes the descriptor once it has been handed to the player.
			 mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
			 file.close();
			 // prepare is synchronous, so this call blocks until the audio is ready; the player
			 // then starts at full volume, looping when loop is true.
			 mediaPlayer.prepare();
			 mediaPlayer.setVolume(1f, 1f);
			 mediaPlayer.setLooping(loop);
			 mediaPlayer.start();

		 } catch (Exception e) {
			 e.printStackTrace();
			 mediaPlayer.release();
			 mediaPlayer = null;
		 }

		 return mediaPlayer;

	 }
	
	 /**
	  * Returns the drawable resource for the given card index (0 to 4)
	  */
	 public static int getImageForCardIndex(int index) {
			int card;
			
			// Maps 0 to 4 to the five card drawables; any other index, such as 5 or -1, throws
			// ArrayIndexOutOfBoundsException.
			switch (index) {
			case 0: 
				card = R.drawable.torre_trovador; break;
			case 1: 
				card = R.drawable.palacio_taifal; break;
			case 2: 
				card = R.drawable.palacio_ceremonioso; break;
			case 3: 
				card = R.drawable.palacio_reyes_catolicos; break;
			case 4: 
				card = R.drawable.edad_moderna; break;
			default: 
				throw new ArrayIndexOutOfBoundsException(index);
			}
			
			return card;
		}
	
	public static Animation fadeIn(Context ctx, View view){
		Animation anim = AnimationUtils.loadAnimation(ctx, R.anim.fade_in);
		// Fill-after keeps the view at the animation's final opacity once it ends, so a faded-out
		// view stays hidden. The other three fade helpers follow the same steps, and each returns
		// its Animation so callers can attach listeners.
		anim.setFillAfter(true);
		view.startAnimation(anim);
		return anim;
	}
	
	public static Animation fadeInlarge(Context ctx, View view){
		Animation anim = AnimationUtils.loadAnimation(ctx, R.anim.fade_in_large);
		anim.setFillAfter(true);
		view.startAnimation(anim);
		return anim;
	}
	
	public static Animation fadeOut(Context ctx, View view){
		Animation anim = AnimationUtils.loadAnimation(ctx, R.anim.fade_out);
		anim.setFillAfter(true);
		view.startAnimation(anim);
		return anim;
	}
	
	public static Animation fadeOutLarge(Context ctx, View view){
		Animation anim = AnimationUtils.loadAnimation(ctx, R.anim.fade_out_large);
		anim.setFillAfter(true);
		view.startAnimation(anim);
		return anim;
	}
	
}
