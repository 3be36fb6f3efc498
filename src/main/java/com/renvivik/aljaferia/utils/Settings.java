/*
 * Keeps one shared wrapper around the private preferences file named by SETTINGS_NAME, storing
 * string values by key plus three boolean toggles for text, audio and images. The first
 * getInstance call builds the object, stores its Context in a static field and resets the
 * current-card entry to "0". Every later read and write goes through that stored Context. Writes
 * use commit, so they block and report success as a boolean.
 */
package com.renvivik.aljaferia.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {
	
	private static Settings instance;
	public static Context context;
	private static String SETTINGS_NAME = "GlassAljaferiaPreferences";
	
	public static String CURRENT_CARD_ENABLED = "currentCardEnabled";
	
	/**
	 * Creates the instance only on the first call; later calls ignore their context argument and
	 * return the same object, still holding the first context.
	 */
	public static Settings getInstance(Context context){
		
		if (instance == null) 
			instance = new Settings(context);
		
		return instance;
	}
	
	public Settings (Context context){
		// Must run before the reset, because resetCurrentCardEnabled reads the static context
		// field that this assignment fills.
		this.setContext(context);
		resetCurrentCardEnabled();
	}
	
	private void setContext(Context ctx) {
		this.context = ctx;
	}
	
	/**
	 * Stores "0" under CURRENT_CARD_ENABLED and blocks until committed.
	 */
	private static void resetCurrentCardEnabled() {
		
		SharedPreferences settings = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putString(CURRENT_CARD_ENABLED, "0");
		editor.commit();
		
	}
	
	private static SharedPreferences getDefaultSharedPreferences(Context ctxt) {
		
		SharedPreferences settings = ctxt.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
		return settings;
		
	}
	
	/**
	 * Obtiene un valor almacenado para una clave como String
	 * */
	public String getValueForKey(String key){
		// Returns an empty string when the key was never stored, so callers cannot tell a missing
		// key from a stored empty value.
		SharedPreferences shared = getDefaultSharedPreferences(context);
		return shared.getString(key, "");
	}
	
	/**
	 * Almacena un dato de tipo String, de acuerdo con la clave (key)
	 * */
	public boolean saveValueForKey (String key, String value){
		SharedPreferences shared = getDefaultSharedPreferences(context);
		
		SharedPreferences.Editor editor = shared.edit(); 
		editor.putString(key, value);
		return editor.commit();
	}
	
	
	public boolean getTextStatus(){
		SharedPreferences shared = getDefaultSharedPreferences(context);
		// Defaults to true, as do the audio and images getters, so each toggle counts as enabled
		// until a false value is saved.
		return shared.getBoolean("enabledText", true);
	}
	
	public boolean saveTextStatus(boolean status){
		SharedPreferences shared = getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = shared.edit(); 
		editor.putBoolean("enabledText", status);
		return editor.commit();
	}
	
	public boolean getAudioStatus(){
		SharedPreferences shared = getDefaultSharedPreferences(context);
		return shared.getBoolean("enabledAudio", true);
	}
	
	public boolean saveAudioStatus(boolean status){
		SharedPreferences shared = getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = shared.edit(); 
		editor.putBoolean("enabledAudio", status);
		return editor.commit();
	}
	
	
	public boolean getImagesStatus(){
		SharedPreferences shared = getDefaultSharedPreferences(context);
		return shared.getBoolean("enabledImages", true);
	}
	
	public boolean saveImagesStatus(boolean status){
		SharedPreferences shared = getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = shared.edit(); 
		editor.putBoolean("enabledImages", status);
		return editor.commit();
	}
	

}
