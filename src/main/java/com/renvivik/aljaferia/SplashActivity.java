/*
 * Shows a splash layout and, after 2500 ms, opens MainActionActivity and closes itself. A Timer
 * runs the switch as a delayed TimerTask, and onDestroy cancels that Timer.
 */
package com.renvivik.aljaferia;

import android.content.Intent;
import android.os.Bundle;

import com.renvivik.aljaferia.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {
    private static final long SPLASH_SCREEN_DELAY = 2500;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        this.disableMenu = true;
        // The TimerTask's run method is called on the Timer's own thread, not the UI thread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Intent mainIntent = new Intent().setClass(SplashActivity.this, MainActionActivity.class);
                SplashActivity.this.startActivity(mainIntent);
                // An enter animation of 0 means the incoming screen appears without animation,
                // while the splash leaves with fade_in.
                SplashActivity.this.overridePendingTransition(0, R.anim.fade_in);
                SplashActivity.this.finish();
            }
        };
        timer = new Timer();
        timer.schedule(task, SPLASH_SCREEN_DELAY);
    }

    /**
     * Ends the Timer's thread, and with it a task that has not run because the splash was left.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
