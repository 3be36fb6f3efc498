/*
 * Robolectric tests of DetailPOIActivity. A point's title, badge, photo and text show while its
 * narration plays; when the 1000 ms default sound ends, the text hides and an options menu opens.
 * The menu's picks go back, repeat the point or move to the next one, wrapping after the last.
 * With audio off the screen plays no sound and cycles its photos instead.
 */
package com.renvivik.aljaferia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivik.aljaferia.utils.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A point's detail, its narration and the menu that follows it. */
public class PointDetailTest extends GlassTestCase {

    static Activity point(int index) {
        return start(DetailPOIActivity.class, screen(DetailPOIActivity.class).putExtra("indexPOI", index));
    }

    static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.title_card)).getText().toString();
    }

    @Test
    public void narrationEndsInAMenuWhoseNextGoesOn() throws Exception {
        Activity detail = point(1);
        TextView body = detail.findViewById(R.id.card_body_text);
        ImageView photo = detail.findViewById(R.id.left_column_image);
        assertEquals("Pórtico sur", title(detail));
        assertEquals(R.drawable.numero_1_large, drawableOf((ImageView) detail.findViewById(R.id.image_number)));
        assertEquals(detail.getString(R.string.portico_sur), body.getText().toString());
        // Selected, which a marquee text needs in order to scroll.
        assertTrue(body.isSelected());
        assertEquals(R.drawable.portico_sur_1, drawableOf(photo));
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer("1_portico_sur.mp3").getState());

        // The default sound lasts 1000 ms, so this runs the narration to its end.
        idle(1000);
        assertEquals(View.INVISIBLE, body.getVisibility());
        assertEquals(R.drawable.portico_sur_1, drawableOf(photo));
        // The options menu window is the newest one, with its items in this order.
        assertEquals("Volver|Siguiente|Repetir|", topWindow(detail));

        assertTrue(pick(detail, R.id.next));
        assertFalse(detail.isFinishing());
        assertEquals("Salas norte", title(detail));
        // Next reuses the screen, showing the following point with its text back and a new
        // narration.
        assertEquals(View.VISIBLE, body.getVisibility());
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer("3_salas_del_lado_norte.mp3").getState());
    }

    @Test
    public void menuPicksWaitForTheNarrationAndNextWrapsToTheFirstPoint() throws Exception {
        Activity detail = point(3);
        detail.openOptionsMenu();
        // Picks during the narration are refused and change nothing.
        assertFalse(pick(detail, R.id.next));
        assertFalse(detail.isFinishing());
        assertEquals("Oratorio mezquita", title(detail));

        idle(1000);
        assertTrue(pick(detail, R.id.repeat));
        assertEquals("Oratorio mezquita", title(detail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.card_body_text).getVisibility());
        lastPlayer("4_oratorio_o_mezquita.mp3");

        idle(1000);
        // Next from the last point, index 3, wraps to point 0.
        assertTrue(pick(detail, R.id.next));
        assertEquals("Palacio taifal", title(detail));
        lastPlayer("0_el_palacio_taifal.mp3");

        // Each pick restarts a narration, hence the idle before the next pick.
        idle(1000);
        assertTrue(pick(detail, R.id.back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void closingTheMenuWithoutAPickClosesTheScreen() {
        Activity detail = point(2);
        idle(1000);
        // Unlike a pick, a plain close ends the screen.
        detail.closeOptionsMenu();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void leavingOtherThanBySwipeStopsTheNarration() throws Exception {
        soundMillis = 3600000;
        ActivityController<DetailPOIActivity> controller = Robolectric.buildActivity(DetailPOIActivity.class,
                screen(DetailPOIActivity.class).putExtra("indexPOI", 0)).setup();
        ShadowMediaPlayer narration = lastPlayer("0_el_palacio_taifal.mp3");
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, narration.getState());
    }

    @Test
    public void withAudioOffNoNarrationAndTheSlideshowGoesOn() {
        // Stored before the screen starts, which reads it when created.
        new Settings(RuntimeEnvironment.getApplication()).saveAudioStatus(false);
        Activity detail = point(0);
        ImageView photo = detail.findViewById(R.id.left_column_image);
        assertTrue(players.isEmpty());
        int[] photos = {R.drawable.palacio_taifal_1, R.drawable.palacio_taifal_2, R.drawable.palacio_taifal_3,
                R.drawable.palacio_taifal_4, R.drawable.palacio_taifal_5, R.drawable.palacio_taifal_1};
        assertEquals(photos[0], drawableOf(photo));
        // First change after 5500 ms, each later one 10000 ms apart: photo 2 at 5.5 s, photo 3 at
        // 15.5 s, and so on up to the first photo again at 45.5 s after five photos.
        idle(4000 + 1500);
        for (int shown = 1; shown < photos.length; shown++) {
            assertEquals(photos[shown], drawableOf(photo));
            idle(500 + 8000 + 1500);
        }
        // The text stays shown and the screen stays open throughout.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.card_body_text).getVisibility());
        assertFalse(detail.isFinishing());
    }
}
