/*
 * Shows one full-screen image whose drawable id arrives in the "imageResource" intent extra, and
 * closes after a sound on a swipe down. The gesture helper calls userDidPerformGesture, which acts
 * only on that swipe and returns true for every other gesture.
 */
package com.renvivik.aljaferia.deprecated;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.glass.touchpad.Gesture;
import com.renvivik.aljaferia.R;
import com.renvivik.aljaferia.base.BaseActivity;
import com.renvivik.aljaferia.utils.Utils;

public class POIExplanation extends BaseActivity implements BaseActivity.GestureDetectorHelperInterface
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pois_explanation);

        createInterface();
    }

    private void createInterface()
    {
        // The menu flag is set and the gesture helper registered before the image loads, so
        // gestures are handled from the first frame.
        disableMenu = true;

        createGestureDetectorHelper(this);

        // Bundle.getInt gives 0 when the key is absent.
        int resId = this.getIntent().getExtras().getInt("imageResource");

        ImageView imageView = (ImageView) findViewById(R.id.image_back_poi);
        imageView.setImageResource(resId);
    }

    @Override
    public boolean userDidPerformGesture(Gesture gesture)
    {
        boolean processTouch = true;

        if (gesture == Gesture.SWIPE_DOWN)
        {
            // Unlike the other screens, this swipe closes regardless of disableMenu.
            Log.d("DEBUG", "toque aqui");

            Utils.playSound(this, 15);

            finish();

            // The handled swipe returns false; every other gesture returns true.
            processTouch = false;
        }

        return processTouch;
    }
}
