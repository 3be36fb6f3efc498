/*
 * Resolves Glass's voice trigger action to the launcher screen and checks its meta-data. It then
 * starts that screen as a splash and waits in real time for it to start the next screen. Finally
 * it walks the main menu's three cards, printing their titles.
 */
package com.renvivik.aljaferia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The README's start: Glass's voice trigger, the splash, then the main menu. */
public class LaunchTest extends GlassTestCase {

    @Test
    public void voiceTriggerShowsSplashThenMainMenu() throws Exception {
        Intent trigger = new Intent("com.google.android.glass.action.VOICE_TRIGGER");
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(trigger, PackageManager.GET_META_DATA);
        assertEquals(R.xml.voice_trigger_start,
                resolved.activityInfo.metaData.getInt("com.google.android.glass.VoiceTrigger"));
        // Makes the intent explicit so startIntent can load the class.
        trigger.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);

        long shown = System.currentTimeMillis();
        Activity splash = startIntent(trigger);
        assertEquals(R.drawable.splash_image, drawableOf((ImageView) splash.findViewById(R.id.splash_imageview)));
        Intent next = nextStarted(splash);
        assertNull(next);
        // Polls in wall-clock time, every 50 ms for up to 10 s; the splash must take at least 2.5
        // s to hand over.
        while (next == null && System.currentTimeMillis() - shown < 10000) {
            Thread.sleep(50);
            next = nextStarted(splash);
        }
        assertTrue(System.currentTimeMillis() - shown >= 2500);
        // Runs work already posted to the main looper, such as the finish that must follow the
        // hand-over.
        idle(0);
        assertTrue(splash.isFinishing());

        Activity menu = startIntent(next);
        System.out.println("Glass shows " + menu.getClass().getSimpleName() + ", its cards:");
        for (int card = 0; card < 3; card++) {
            TextView title = menu.findViewById(R.id.title_main_item);
            System.out.println("  " + card + ": " + title.getText());
            // Moves to the next card so that each printed title is a different card's.
            key(menu, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        assertEquals(MainActionActivity.class, menu.getClass());
    }
}
