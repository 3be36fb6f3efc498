/*
 * Robolectric tests of SettingsActivity's three toggle cards, Textos, Audio and Imágenes, read
 * through their texts, and of what Settings stores. A tap flips the selected card's value, and the
 * value survives a new screen. Every new Settings resets the enabled tour card to "0".
 */
package com.renvivik.aljaferia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.renvivik.aljaferia.utils.Settings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The three toggles and what they store. */
public class SettingsTest extends GlassTestCase {

    /**
     * position counts RIGHT presses from the current selection, not an absolute index, so two
     * calls with 1 reach the third card.
     */
    static String card(Activity settings, int position) {
        for (int i = 0; i < position; i++) {
            key(settings, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        AdapterView<?> cards = settings.findViewById(R.id.main_card_scrollview);
        return texts(cards.getSelectedView());
    }

    @Test
    public void aTapFlipsOnlyItsOwnToggleAndIsKept() {
        Activity settings = start(SettingsActivity.class, screen(SettingsActivity.class));
        assertEquals("Textos: Sí|Toca para cambiar|", card(settings, 0));
        AdapterView<?> cards = settings.findViewById(R.id.main_card_scrollview);
        ViewGroup textCard = (ViewGroup) cards.getSelectedView();
        // The card's first child is its icon.
        assertEquals(R.drawable.textos, drawableOf((ImageView) textCard.getChildAt(0)));
        assertEquals("Audio: Sí|Toca para cambiar|", card(settings, 1));
        assertEquals("Imágenes: Sí|Toca para cambiar|", card(settings, 1));

        key(settings, KeyEvent.KEYCODE_DPAD_CENTER);
        // Two more RIGHTs at the last card leave it selected.
        assertEquals("Imágenes: No|Toca para cambiar|", card(settings, 2));
        key(settings, KeyEvent.KEYCODE_DPAD_LEFT);
        key(settings, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("Audio: No|Toca para cambiar|", card(settings, 1));

        // A new Settings keeps the toggles; only the enabled card is reset.
        Settings stored = new Settings(RuntimeEnvironment.getApplication());
        assertTrue(stored.getTextStatus());
        assertFalse(stored.getAudioStatus());
        assertFalse(stored.getImagesStatus());
        Activity again = start(SettingsActivity.class, screen(SettingsActivity.class));
        assertEquals("Textos: Sí|Toca para cambiar|", card(again, 0));
        assertEquals("Audio: No|Toca para cambiar|", card(again, 1));

        // The selection is on Audio, so this flips it back on.
        key(again, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(stored.getAudioStatus());
    }

    @Test
    public void aNewSettingsResetsTheEnabledCard() {
        Settings settings = new Settings(RuntimeEnvironment.getApplication());
        assertTrue(settings.saveValueForKey(Settings.CURRENT_CARD_ENABLED, "1"));
        assertEquals("1", settings.getValueForKey(Settings.CURRENT_CARD_ENABLED));
        // Constructing another instance resets the shared stored value, which shows through the
        // first instance.
        new Settings(RuntimeEnvironment.getApplication());
        assertEquals("0", settings.getValueForKey(Settings.CURRENT_CARD_ENABLED));
    }
}
