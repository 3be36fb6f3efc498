/*
 * Robolectric tests of the card screens. Each test walks the cards with DPAD keys, checks the
 * selected card's views, taps it with DPAD_CENTER and reads the intent it started. Further tests
 * check that every screen closes on a swipe down only and releases its players, and that Utils'
 * card images end at index four.
 */
package com.renvivik.aljaferia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivik.aljaferia.deprecated.CardViewActivity;
import com.renvivik.aljaferia.deprecated.DetailCardActivity;
import com.renvivik.aljaferia.deprecated.POIExplanation;
import com.renvivik.aljaferia.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The main menu, the map and the list of points, and how screens close. */
public class CardScreensTest extends GlassTestCase {

    /**
     * Point titles in card order; a card's index is also the indexPOI it sends.
     */
    static final String[] POINTS = {"Palacio taifal", "Pórtico sur", "Salas norte", "Oratorio mezquita"};

    @Test
    public void mainMenuShowsThreeCardsAndOpensEachScreen() {
        Activity menu = start(MainActionActivity.class, new Intent());
        int[] icons = {R.drawable.explorar, R.drawable.listar, R.drawable.ajustes};
        Class<?>[] opens = {DetailMapActivity.class, PointInterestActivity.class, SettingsActivity.class};
        for (int card = 0; card < 3; card++) {
            // All three cards carry the same title; only the icon tells them apart.
            assertEquals("Puntos de interés", ((TextView) menu.findViewById(R.id.title_main_item)).getText());
            assertEquals(icons[card], drawableOf((ImageView) menu.findViewById(R.id.image_icon)));
            key(menu, KeyEvent.KEYCODE_DPAD_CENTER);
            // nextStarted takes the intent off the queue, so each tap's intent is checked once and
            // cannot leak into the next card.
            assertEquals(opens[card].getName(), nextStarted(menu).getComponent().getClassName());
            key(menu, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
    }

    @Test
    public void mapShowsFourPointsAndOpensTheTappedOne() {
        Activity map = start(DetailMapActivity.class, new Intent());
        int[] maps = {R.drawable.mapa_0, R.drawable.mapa_1, R.drawable.mapa_2, R.drawable.mapa_3};
        for (int card = 0; card < 4; card++) {
            TextView title = map.findViewById(R.id.title_card_map);
            assertEquals(POINTS[card], title.getText());
            // The map is the row's background, so it is read from the view holding the title.
            assertEquals(maps[card], backgroundOf((android.view.View) title.getParent()));
            key(map, KeyEvent.KEYCODE_DPAD_CENTER);
            // The -1 default makes a missing extra fail instead of matching card 0.
            assertEquals(card, nextStarted(map).getIntExtra("indexPOI", -1));
            key(map, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
    }

    @Test
    public void listShowsNumberedPointsAndOpensTheTappedOne() {
        Activity list = start(PointInterestActivity.class, new Intent());
        int[] badges = {R.drawable.numero_0_large, R.drawable.numero_1_large, R.drawable.numero_2_large,
                R.drawable.numero_3_large};
        int[] photos = {R.drawable.palacio_taifal_1, R.drawable.portico_sur_1, R.drawable.salas_norte_1,
                R.drawable.oratorio_1};
        for (int card = 0; card < 4; card++) {
            assertEquals(POINTS[card], ((TextView) list.findViewById(R.id.title_card_simple)).getText());
            assertEquals(badges[card], drawableOf((ImageView) list.findViewById(R.id.image_number_simple)));
            assertEquals(photos[card], drawableOf((ImageView) list.findViewById(R.id.left_column_image_simple)));
            key(list, KeyEvent.KEYCODE_DPAD_CENTER);
            assertEquals(card, nextStarted(list).getIntExtra("indexPOI", -1));
            key(list, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
    }

    @Test
    public void swipeDownClosesEachScreenWhileOtherGesturesDoNot() throws Exception {
        // Each screen with the extra it needs to start.
        Intent[] screens = {
                screen(MainActionActivity.class), screen(DetailMapActivity.class),
                screen(PointInterestActivity.class), screen(SettingsActivity.class),
                screen(DetailPOIActivity.class).putExtra("indexPOI", 0),
                screen(CardViewActivity.class).putExtra("enabledCard", 0),
                screen(DetailCardActivity.class).putExtra("action", "palacio_taifal"),
                screen(POIExplanation.class).putExtra("imageResource", R.drawable.mezquita)};
        for (Intent intent : screens) {
            Activity screen = startIntent(intent);
            // A tap, an upward swipe (dy -200) and a rightward swipe (dx 200) must all leave the
            // screen open.
            tap(screen);
            touch(screen, 0, -200);
            touch(screen, 200, 0);
            assertFalse(intent.toString(), screen.isFinishing());
            swipeDown(screen);
            assertTrue(intent.toString(), screen.isFinishing());
        }
        // Of the eight screens exactly three made a MediaPlayer, and closing by swipe must have
        // released each one.
        assertEquals(3, players.size());
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void cardImagesStopAtIndexFour() {
        assertEquals(R.drawable.torre_trovador, Utils.getImageForCardIndex(0));
        assertEquals(R.drawable.edad_moderna, Utils.getImageForCardIndex(4));
        // -1 and 5 lie just outside the valid range 0 to 4, one on each side.
        for (int index : new int[] {-1, 5}) {
            try {
                Utils.getImageForCardIndex(index);
                // AssertionError is not the catch's type, so it fails the test rather than being
                // swallowed.
                throw new AssertionError("no exception for " + index);
            } catch (ArrayIndexOutOfBoundsException expected) {
                // The exception message must name the bad index, e.g. "5".
                assertTrue(expected.getMessage().contains(String.valueOf(index)));
            }
        }
    }
}
