package com.renvivik.aljaferia.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.glass.media.Sounds;
import com.google.android.glass.touchpad.Gesture;
import com.google.android.glass.touchpad.GestureDetector;
import com.renvivik.aljaferia.R;
import com.renvivik.aljaferia.utils.Settings;
import com.renvivik.aljaferia.utils.Utils;

/**
 * Base for the app's screens: no title bar, screen kept on, a touchpad tap opens the options menu,
 * and gestures can be forwarded to a delegate.
 */
public class BaseActivity extends Activity {

	/**
	 * Static, so all activities share one Settings reference; each onCreate assigns it again.
	 */
	protected static Settings settings;
	/**
	 * imagesArray and titles are parallel: index i of each describes the same place, so keep them
	 * the same length and order.
	 */
	public int[] imagesArray = new int[] { R.drawable.palacio_taifal_1,
			R.drawable.portico_sur_1, R.drawable.salas_norte_1,
			R.drawable.oratorio_1 };

	public String[] titles = new String[] { "Palacio taifal", "Pórtico sur",
			"Salas norte", "Oratorio mezquita" };

	/** Menu Options */
	protected boolean disableMenu = false;
	private GestureDetector mGestureDetector = null;

	public GestureDetectorHelperInterface delegate = null;

	public interface GestureDetectorHelperInterface {
		// Called when the user does a swipe on touchpad
		boolean userDidPerformGesture(Gesture gesture);
	}

	/**
	 * Gestures are only delivered after this call; until then onGenericMotionEvent returns false.
	 */
	public void createGestureDetectorHelper(GestureDetectorHelperInterface del) {
		this.delegate = del;
		createGestureDetector();
	}

	/**
	 * On Create
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.d("DEBUG", "llega aqui");

		// Aseguramos que no se puede poner un titulo en la pantalla
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		settings = Settings.getInstance(this);
	}

	/**
	 * Override the method onCreateOptionsMenu
	 * 
	 * @param menu
	 *            the Menu object.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		Log.d("DEBUG", "llega menu");
		if (disableMenu) {
			return false;
		} else {
			Log.d("DEBUG", "crea menu");
			// Inflamos el layout del menu rápido
			getMenuInflater().inflate(R.menu.menu_main, menu);
			return true;
		}
	}

	/**
	 * Override the method onKeyDown to open the options menu when the
	 * touchpad is tapped
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With the menu disabled every key goes to the system, so the tap no longer opens the menu
		// and back still closes the screen.
		if (disableMenu) {
			return super.onKeyDown(keyCode, event);
		}
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			Utils.playSound(this, Sounds.TAP);
			openOptionsMenu();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection.
		switch (item.getItemId()) {
		case R.id.back:
			overridePendingTransition(-1, R.anim.fade_out);
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void createGestureDetector() {
		mGestureDetector = new GestureDetector(this);
		// Create a base listener for generic gestures
		mGestureDetector.setBaseListener(new GestureDetector.BaseListener() {
			@Override
			public boolean onGesture(Gesture gesture) {
				// With no delegate, every gesture is still reported as consumed.
				if (delegate != null) {
					return delegate.userDidPerformGesture(gesture);
				} else
					return true;
			}
		});
		mGestureDetector.setFingerListener(new GestureDetector.FingerListener() {
			@Override
			public void onFingerCountChanged(int previousCount, int currentCount) {

			}
		});
		// Scroll events are consumed and dropped.
		mGestureDetector.setScrollListener(new GestureDetector.ScrollListener() {
			@Override
			public boolean onScroll(float displacement, float delta,
					float velocity) {
				return true;
			}
		});
	}

	public void removeGestureDetector() {
		if (mGestureDetector != null)
			mGestureDetector = null;
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		// After removeGestureDetector, touchpad motion falls through with false.
		if (mGestureDetector != null) {
			// send the events from the base view to the gesture "detector"
			return mGestureDetector.onMotionEvent(event);
		}
		return false;
	}

}
