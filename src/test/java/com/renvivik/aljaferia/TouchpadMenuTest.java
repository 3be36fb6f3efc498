/*
 * Checks two older screens through key events and a swipe: a tap opens the one-item menu on the
 * first screen but not on the image screen, and both the menu's back item and the back key or a
 * downward swipe finish the activity.
 */
package com.renvivik.aljaferia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.renvivik.aljaferia.deprecated.MenuActivity;
import com.renvivik.aljaferia.deprecated.POIExplanation;

import org.junit.Test;

/** The touchpad's menu, and the image screen that has none. */
public class TouchpadMenuTest extends GlassTestCase {

    @Test
    public void aTapOpensTheMenuWhoseBackClosesAsTheBackKeyDoes() {
        Activity screen = start(MenuActivity.class, screen(MenuActivity.class));
        key(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("Volver|", topWindow(screen));
        // Opening the menu alone must not end the screen; only picking its back item does.
        assertFalse(screen.isFinishing());
        assertTrue(pick(screen, R.id.back));
        assertTrue(screen.isFinishing());

        // A fresh activity is started because the first one is already finishing and can no longer
        // show the back key's effect.
        Activity other = start(MenuActivity.class, screen(MenuActivity.class));
        key(other, KeyEvent.KEYCODE_BACK);
        assertTrue(other.isFinishing());
    }

    @Test
    public void imageScreenShowsItsImageAndIgnoresTheMenuTap() {
        Activity screen = start(POIExplanation.class,
                screen(POIExplanation.class).putExtra("imageResource", R.drawable.mezquita));
        assertEquals(R.drawable.mezquita, drawableOf((ImageView) screen.findViewById(R.id.image_back_poi)));
        key(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        // The same tap that gave the menu text above leaves no window text on this screen.
        assertEquals("", topWindow(screen));
        swipeDown(screen);
        assertTrue(screen.isFinishing());
    }
}
