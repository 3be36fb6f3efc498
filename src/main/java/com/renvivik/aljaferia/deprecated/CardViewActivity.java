/*
 * Shows four map cards in a scroller and lets the user open the tour detail only for the card
 * whose index is currently unlocked. The unlocked index first comes from the "enabledCard" extra,
 * then is re-read from settings on every resume and restart, so a value DetailCardActivity saves
 * when a tour ends takes effect on return. A tap on the unlocked card turns its position into an
 * action string and starts DetailCardActivity with that action and the position, while a swipe
 * down closes the screen.
 */
package com.renvivik.aljaferia.deprecated;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.glass.media.Sounds;
import com.google.android.glass.touchpad.Gesture;
import com.renvivik.aljaferia.R;
import com.renvivik.aljaferia.adapter.CardItem;
import com.renvivik.aljaferia.adapter.CustomCardAdapter;
import com.renvivik.aljaferia.base.BaseActivity;
import com.renvivik.aljaferia.base.BaseActivityWithCardScroller;
import com.renvivik.aljaferia.utils.Settings;
import com.renvivik.aljaferia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CardViewActivity extends BaseActivityWithCardScroller implements AdapterView.OnItemClickListener, BaseActivity.GestureDetectorHelperInterface
{
    /**
     * Index of the only card that responds to taps, compared with the adapter position in
     * onItemClick.
     */
    private int enabledCard;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        Bundle extras = getIntent().getExtras();

        // Bundle.getInt gives 0 when the key is absent, which unlocks the first card.
        enabledCard = extras.getInt("enabledCard");

        // userDidPerformGesture closes this screen on a swipe down only while this inherited flag
        // is true.
        disableMenu = true;

        createGestureDetectorHelper(this);

        List<CardItem> cardItems = new ArrayList<CardItem>();

        // All four cards share titles[0] and differ only in their drawable, and this order fixes
        // positions 0 to 3 that onItemClick maps to actions.
        cardItems.add(new CardItem(titles[0], R.drawable.mapa_0));
        cardItems.add(new CardItem(titles[0], R.drawable.mapa_1));
        cardItems.add(new CardItem(titles[0], R.drawable.mapa_2));
        cardItems.add(new CardItem(titles[0], R.drawable.mapa_3));

        CustomCardAdapter mAdapter = new CustomCardAdapter(this, cardItems, R.layout.map_layout);

        setCardScrollView(R.id.main_card_scrollview, mAdapter, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Utils.playSound(this, Sounds.TAP);

        // Taps on any locked card only play the tap sound.
        if (position == enabledCard)
        {
            Log.d("DEBUG", "Posicion: " + position);

            Intent intent = new Intent();
            intent.setClass(this, DetailCardActivity.class);

            String currentAction = "";

            if (position == 0)
            {
                currentAction = "palacio_taifal";
            }
            else if (position == 1)
            {
                currentAction = "palacio_cristiano";
            }
            else if (position == 2)
            {
                currentAction = "palacio_reyes_catolicos";
            }
            else if (position == 3)
            {
                currentAction = "epoca_moderna";
            }

            // Only positions 0 to 3 set an action, so any other position starts nothing.
            if (!currentAction.equals(""))
            {
                intent.putExtra("action", currentAction);
                intent.putExtra("index", position);

                startActivity(intent);

                overridePendingTransition(R.anim.fade_in, -1);
            }
        }
    }

    @Override
    public boolean userDidPerformGesture(Gesture gesture)
    {
        boolean processTouch = true;

        if (gesture == Gesture.SWIPE_DOWN)
        {
            if (disableMenu)
            {
                Log.d("DEBUG", "toque aqui");

                Utils.playSound(this, 15);

                finish();

                // The handled swipe returns false and every other gesture returns true.
                processTouch = false;
            }
        }

        return processTouch;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Re-reading here lets an index saved while this screen was covered unlock the matching
        // card, e.g. "1" saved at the end of the first tour makes card 1 tappable.
        reloadCardIndex();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();

        // onResume follows onRestart, so after a restart the index is read twice with the same
        // result.
        reloadCardIndex();
    }

    private void reloadCardIndex()
    {
        String currentCard = settings.getValueForKey(Settings.CURRENT_CARD_ENABLED);

        // The stored value must be a decimal integer string, otherwise parseInt throws
        // NumberFormatException.
        enabledCard = Integer.parseInt(currentCard);
    }
}
