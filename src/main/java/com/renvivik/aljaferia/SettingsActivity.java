/*
 * Shows three settings cards (texts, audio, images), each labelled with its current yes/no value,
 * and inverts the touched one. initData loads the flags from a Settings object, and getCards turns
 * them into cards. On each tap the flags are toggled, all three are handed back to Settings, and
 * the scroller is rebuilt so the labels update. A swipe down closes the screen.
 */
package com.renvivik.aljaferia;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.glass.app.Card;
import com.google.android.glass.media.Sounds;
import com.google.android.glass.touchpad.Gesture;
import com.renvivik.aljaferia.adapter.SimpleCardAdapter;
import com.renvivik.aljaferia.base.BaseActivity;
import com.renvivik.aljaferia.base.BaseActivityWithCardScroller;
import com.renvivik.aljaferia.utils.Settings;
import com.renvivik.aljaferia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseActivityWithCardScroller implements AdapterView.OnItemClickListener, BaseActivity.GestureDetectorHelperInterface {
    private SimpleCardAdapter adapter;
    private boolean enableAudio;
    private boolean enableImages;
    private boolean enableText;
    private Settings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        createInterface();
    }

    /**
     * initData must run before createCardScrollView, because getCards reads the flags to build the
     * labels.
     */
    private void createInterface() {
        initData();
        this.disableMenu = true;
        createGestureDetectorHelper(this);
        createCardScrollView();
    }

    /**
     * Builds a new adapter over freshly built cards each time it is called. Calling it is how the
     * yes/no labels get redrawn after a toggle.
     */
    private void createCardScrollView() {
        this.adapter = new SimpleCardAdapter(getCards());
        setCardScrollView(R.id.main_card_scrollview, this.adapter, this);
    }

    /**
     * Creates the Settings object only once and keeps it for later calls. The three flags are
     * re-read from it every time.
     */
    private void initData() {
        if (this.settings == null) {
            this.settings = new Settings(this);
        }
        this.enableAudio = this.settings.getAudioStatus();
        this.enableText = this.settings.getTextStatus();
        this.enableImages = this.settings.getImagesStatus();
    }

    @Override
    protected List<Card> getCards() {
        // The card order (texts, audio, images) must match the positions 0, 1 and 2 that
        // onItemClick tests.
        List<Card> cards = new ArrayList<>();
        Card texts = new Card(this);
        texts.setText(getResources().getString(R.string.texts) + ": " + (this.enableText ? getResources().getString(R.string.yes) : getResources().getString(R.string.no)));
        texts.setFootnote(R.string.touch_to_change);
        texts.setImageLayout(Card.ImageLayout.LEFT);
        texts.addImage(R.drawable.textos);
        cards.add(texts);
        Card audios = new Card(this);
        audios.setText(getResources().getString(R.string.audio) + ": " + (this.enableAudio ? getResources().getString(R.string.yes) : getResources().getString(R.string.no)));
        audios.setFootnote(R.string.touch_to_change);
        audios.setImageLayout(Card.ImageLayout.LEFT);
        audios.addImage(R.drawable.audios);
        cards.add(audios);
        Card images = new Card(this);
        images.setText(getResources().getString(R.string.images) + ": " + (this.enableImages ? getResources().getString(R.string.yes) : getResources().getString(R.string.no)));
        images.setFootnote(R.string.touch_to_change);
        images.setImageLayout(Card.ImageLayout.LEFT);
        images.addImage(R.drawable.imagenes);
        cards.add(images);
        return cards;
    }

    @Override
    public boolean userDidPerformGesture(Gesture gesture) {
        // This method does nothing and returns true for any gesture other than a swipe down. It
        // also does nothing when disableMenu is false, although createInterface always sets it to
        // true.
        if (gesture != Gesture.SWIPE_DOWN || !this.disableMenu) {
            return true;
        }
        Log.d("DEBUG", "toque aqui");
        Utils.playSound(this, 15);
        finish();
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selected flag is inverted. Any other position changes nothing but still saves and
        // redraws.
        Utils.playSound(this, Sounds.TAP);
        if (position == 0) {
            this.enableText = !this.enableText;
        } else if (position == 1) {
            this.enableAudio = !this.enableAudio;
        } else if (position == 2) {
            this.enableImages = !this.enableImages;
        }
        // All three flags are passed back on every tap, not only the one that changed.
        this.settings.saveAudioStatus(this.enableAudio);
        this.settings.saveTextStatus(this.enableText);
        this.settings.saveImagesStatus(this.enableImages);
        createCardScrollView();
    }

    @Override
    public void onResume() {
        // Reloads the flags when the screen comes back. The cards already shown are not rebuilt
        // here.
        super.onResume();
        initData();
    }
}
