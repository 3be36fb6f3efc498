/*
 * Robolectric tests of DetailCardActivity's timed presentation and palace tour with their looping
 * music, and of CardViewActivity's map, which opens only the card whose index is stored in
 * Settings. Time is moved on the main looper with idle and awaitText, and taps come as touchpad
 * motion. The tour's last tap must store the next card so the map unlocks it.
 */
package com.renvivik.aljaferia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.renvivik.aljaferia.deprecated.CardViewActivity;
import com.renvivik.aljaferia.deprecated.DetailCardActivity;
import com.renvivik.aljaferia.utils.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The presentation, the tour of the taifal palace and the gated map. */
public class DeprecatedTourTest extends GlassTestCase {

    /**
     * Set before start because the media info provider reads soundMillis when the screen's player
     * is set up; with the default 1000 ms the music would end mid-test.
     */
    static Activity detailCard(String action) {
        // The looping music must outlast the test.
        soundMillis = 3600000;
        return start(DetailCardActivity.class, screen(DetailCardActivity.class).putExtra("action", action));
    }

    @Test
    public void presentationFadesItsTextsThenATapOpensTheMap() throws Exception {
        Activity presentation = detailCard("presentation");
        ShadowMediaPlayer music = lastPlayer("sample.mp3");
        // players.get(0) is this screen's player, since the list is cleared before each test.
        assertTrue(players.get(0).isLooping());
        TextView text = presentation.findViewById(R.id.text_detail);
        View background = presentation.findViewById(R.id.image_background);
        String[] texts = {"La Aljafería es el monumento musulmán más importante de Aragón",
                "Hechos históricos, literarios y musicales tuvieron como marco este bello palacio",
                "Fue finca de recreo de los reyes moros de Zaragoza",
                "Marco para la coronación de reyes y residencia real de los reyes de Aragón"};
        int[] backgrounds = {R.drawable.torre_trovador, R.drawable.aljaferia_1, R.drawable.aljaferia_2,
                R.drawable.aljaferia_3};
        // Each text must appear in turn with its own background; awaitText advances time up to it.
        for (int i = 0; i < 4; i++) {
            awaitText(text, texts[i]);
            assertEquals(backgrounds[i], backgroundOf(background));
        }
        // The music plays through all four texts and is released only once the final prompt shows.
        assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
        awaitText(text, "(Toca la varilla para continuar)");
        assertEquals(ShadowMediaPlayer.State.END, music.getState());

        tap(presentation);
        Intent map = nextStarted(presentation);
        assertEquals(CardViewActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(0, map.getIntExtra("enabledCard", -1));
        assertTrue(presentation.isFinishing());
    }

    @Test
    public void tourGoesThroughFivePointsAndItsLastTapEnablesTheNextCard() throws Exception {
        Activity tour = detailCard("palacio_taifal");
        TextView text = tour.findViewById(R.id.text_detail);
        View background = tour.findViewById(R.id.image_background);
        awaitText(text, "Para los musulmanes la Aljafería fue un enclave lúdico y de regocijo");
        assertEquals(R.drawable.taifal_1, backgroundOf(background));
        // After 11 s on the first point the background has moved from taifal_1 to the plan image.
        idle(11000);
        assertEquals(R.drawable.plano_punto_01, backgroundOf(background));

        String[] lastTexts = {"Estilo precursor de la futura arquitectura andalusí",
                "Sólo se conserva la alberca musulmana original",
                "Déjese llevar por los efectos visuales y los juegos de luz y sombra.",
                "Gracias por su visita. (Toque la varilla para salir)"};
        int[] firstImages = {R.drawable.aljaferia_1, R.drawable.patio1, R.drawable.arqueria_init, R.drawable.mezquita};
        // Two taps move to the next point, whose first image shows at once; its last text must
        // then come up before the next pair of taps.
        for (int point = 0; point < 4; point++) {
            tap(tour);
            tap(tour);
            assertEquals(firstImages[point], backgroundOf(background));
            awaitText(text, lastTexts[point]);
        }
        Settings settings = Settings.getInstance(tour);
        // Still "0", the value a fresh Settings stores, until the final tap.
        assertEquals("0", settings.getValueForKey(Settings.CURRENT_CARD_ENABLED));
        // Only the tap on the closing text stores card "1", finishes the tour and releases its
        // music.
        tap(tour);
        assertEquals("1", settings.getValueForKey(Settings.CURRENT_CARD_ENABLED));
        assertTrue(tour.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, lastPlayer("sample.mp3").getState());
    }

    @Test
    public void aTapRightAfterAPointKeepsTheNextPointsFirstTextAndImage() {
        Activity tour = detailCard("palacio_taifal");
        idle(1000);
        tap(tour);
        // A tap during a point's first second jumps ahead; 9800 ms later the next point must still
        // show its first image and a visible text.
        idle(9800);
        assertEquals(R.drawable.aljaferia_1, backgroundOf(tour.findViewById(R.id.image_background)));
        assertEquals(View.VISIBLE, tour.findViewById(R.id.text_detail).getVisibility());
    }

    @Test
    public void leavingOtherThanBySwipeStopsTheMusic() throws Exception {
        soundMillis = 3600000;
        ActivityController<DetailCardActivity> controller = Robolectric.buildActivity(DetailCardActivity.class,
                screen(DetailCardActivity.class).putExtra("action", "palacio_taifal")).setup();
        ShadowMediaPlayer music = lastPlayer("sample.mp3");
        // Leaving through the lifecycle, not a swipe, must also release the music.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, music.getState());
    }

    @Test
    public void mapOpensOnlyTheStoredCardAndRereadsItOnResume() throws Exception {
        // The extra asks for card 1, but the stored value is still "0", and the assertions below
        // show that the stored value wins.
        ActivityController<CardViewActivity> controller = Robolectric.buildActivity(CardViewActivity.class,
                screen(CardViewActivity.class).putExtra("enabledCard", 1)).setup();
        Activity map = controller.get();
        int[] maps = {R.drawable.mapa_0, R.drawable.mapa_1, R.drawable.mapa_2, R.drawable.mapa_3};
        for (int card = 0; card < 4; card++) {
            TextView title = map.findViewById(R.id.title_card_map);
            // All four cards carry the first point's title; only the background map differs.
            assertEquals("Palacio taifal", title.getText());
            assertEquals(maps[card], backgroundOf((View) title.getParent()));
            key(map, KeyEvent.KEYCODE_DPAD_CENTER);
            Intent opened = nextStarted(map);
            // Only card 0, the stored one, starts a screen; the others start nothing, so
            // nextStarted is null.
            assertEquals(card == 0 ? "palacio_taifal" : null, opened == null ? null : opened.getStringExtra("action"));
            key(map, KeyEvent.KEYCODE_DPAD_RIGHT);
        }

        Settings.getInstance(map).saveValueForKey(Settings.CURRENT_CARD_ENABLED, "1");
        // The stored card is read again on resume, without recreating the screen.
        controller.pause().resume();
        // Two LEFTs from where the loop left the selection must reach card 1, now the enabled one.
        key(map, KeyEvent.KEYCODE_DPAD_LEFT);
        key(map, KeyEvent.KEYCODE_DPAD_LEFT);
        key(map, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent cristiano = nextStarted(map);
        assertEquals("palacio_cristiano", cristiano.getStringExtra("action"));
        // A long sound is set first so the music is still playing while the new screen is checked.
        soundMillis = 3600000;
        assertFalse(startIntent(cristiano).isFinishing());
        key(map, KeyEvent.KEYCODE_DPAD_LEFT);
        key(map, KeyEvent.KEYCODE_DPAD_CENTER);
        // Card 0 is no longer the stored one, so it now opens nothing.
        assertNull(nextStarted(map));
        assertFalse(map.isFinishing());
    }
}
