/*
 * Base for the app's Robolectric tests. Before each test it resets the stored settings, the sound
 * length and the player list, and hooks Robolectric's MediaPlayer so every created player is
 * recorded and given a duration. Screens are started through ActivityController and driven by key
 * events and touchpad motion events, while time moves on the main looper. Drawables, texts,
 * windows and started intents are read back through Robolectric shadows.
 */
package com.renvivik.aljaferia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivik.aljaferia.utils.Settings;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app's screens under Robolectric and drives them as Glass does. */
@RunWith(RobolectricTestRunner.class)
public abstract class GlassTestCase {

    /** How long a sound lasts; Robolectric's MediaPlayer plays nothing without it. */
    static int soundMillis;
    /**
     * Every MediaPlayer made during a test, in creation order, so the last one belongs to the
     * newest screen.
     */
    static final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

    @Before
    public void freshStart() {
        // As the first screen of a fresh start does: the first Settings stores card "0".
        new Settings(RuntimeEnvironment.getApplication());
        soundMillis = 1000;
        players.clear();
        // Turns an asset's file descriptor into a name holding its offset, which lastPlayer
        // rebuilds to check which asset a player got.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
        // The lambda reads soundMillis when called, so a test can change it before starting a
        // screen; the 0 is the preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(soundMillis, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start, postCreate and resume and makes the screen visible, so its
        // views can be read at once.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent screen(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Starts the screen that the intent names, as Android does. */
    @SuppressWarnings("unchecked")
    static Activity startIntent(Intent intent) throws ClassNotFoundException {
        return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    static void idle(long millis) {
        // Runs the main looper's tasks that fall due within that span of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A key as the touchpad sends it: DPAD_CENTER for a tap, DPAD_LEFT and RIGHT to move. */
    static void key(Activity screen, int keyCode) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** Touchpad motion by (dx, dy) in 100 ms, through the screen's onGenericMotionEvent. */
    static void touch(Activity screen, float dx, float dy) {
        long down = SystemClock.uptimeMillis();
        // Down, move and up at 0, 50 and 100 ms, from (100, 100) halfway and then all the way; for
        // a swipeDown, y goes 100, 200, 300.
        motion(screen, down, 0, MotionEvent.ACTION_DOWN, 0, 0);
        motion(screen, down, 50, MotionEvent.ACTION_MOVE, dx / 2, dy / 2);
        motion(screen, down, 100, MotionEvent.ACTION_UP, dx, dy);
    }

    private static void motion(Activity screen, long down, long after, int action, float dx, float dy) {
        MotionEvent event = MotionEvent.obtain(down, down + after, action, 100 + dx, 100 + dy, 0);
        // Touchpad source, as Glass's touchpad events carry.
        event.setSource(InputDevice.SOURCE_TOUCHPAD);
        screen.dispatchGenericMotionEvent(event);
    }

    static void tap(Activity screen) {
        // A tap is motion with no distance.
        touch(screen, 0, 0);
    }

    static void swipeDown(Activity screen) {
        touch(screen, 0, 200);
    }

    static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The texts that a view shows, each followed by "|". */
    static String texts(View view) {
        // A TextView is never searched into, so a TextView subclass counts as one text.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts add nothing; e.g. a card with "Audio: No" and "Toca para cambiar" gives
            // "Audio: No|Toca para cambiar|".
            return text.length() == 0 ? "" : text + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The texts of the window added last: an options menu while one is open. */
    static String topWindow(Activity screen) {
        // Lets posted work, such as adding a menu window, run first.
        idle(10);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews();
        return texts(windows.get(windows.size() - 1));
    }

    /** Picks the item of the screen's options menu, as a tap on it does. */
    static boolean pick(Activity screen, int item) {
        // true only when the item was found and handled.
        return screen.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0);
    }

    static Intent nextStarted(Activity screen) {
        // Removes the intent from the queue; null when nothing more was started.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The player created last, after checking that it was given the named asset. */
    static ShadowMediaPlayer lastPlayer(String asset) throws IOException {
        ShadowMediaPlayer player = shadowOf(players.get(players.size() - 1));
        // The asset's offset is matched against the name that the transform made for the player's
        // descriptor.
        long offset = RuntimeEnvironment.getApplication().getAssets().openFd(asset).getStartOffset();
        assertEquals(DataSource.toDataSource("asset at " + offset), player.getDataSource());
        return player;
    }

    /** Lets time pass until the view shows the text. */
    static void awaitText(TextView view, String text) {
        // At most 200 waits of 500 ms, 100 s of looper time, before failing.
        for (int i = 0; i < 200; i++) {
            if (view.getVisibility() == View.VISIBLE && text.equals(view.getText().toString())) {
                return;
            }
            idle(500);
        }
        fail("never showed: " + text + ", showed: " + view.getText());
    }
}
