/*
 * Stand-in for the Glass SDK (GDK), which no registry serves: only what this app uses.
 */
package com.google.android.glass.touchpad;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Turns touchpad motion into Glass gestures, handing the recognition on to Android's own
 * GestureDetector: a tap is TAP, a fling is a swipe in its main direction, scrolling goes to the
 * scroll listener and a change in the number of fingers to the finger listener.
 */
public class GestureDetector {

    public interface BaseListener {
        boolean onGesture(Gesture gesture);
    }

    public interface FingerListener {
        void onFingerCountChanged(int previousCount, int currentCount);
    }

    public interface ScrollListener {
        boolean onScroll(float displacement, float delta, float velocity);
    }

    private final android.view.GestureDetector detector;
    private BaseListener baseListener;
    private FingerListener fingerListener;
    private ScrollListener scrollListener;
    private int fingerCount = 0;

    public GestureDetector(Context context) {
        // No long press is recognized here, while the GDK reports one as LONG_PRESS.
        detector = new android.view.GestureDetector(context, new android.view.GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            // This stub never counts fingers when naming a gesture, so a two-finger tap or fling
            // still comes out as TAP or a one-finger swipe, where the GDK reports TWO_TAP or a
            // TWO_SWIPE gesture.
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                return report(Gesture.TAP);
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                if (Math.abs(velocityY) > Math.abs(velocityX)) {
                    return report(velocityY > 0 ? Gesture.SWIPE_DOWN : Gesture.SWIPE_UP);
                }
                return report(velocityX > 0 ? Gesture.SWIPE_RIGHT : Gesture.SWIPE_LEFT);
            }

            @Override
            public boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY) {
                if (scrollListener == null) {
                    return false;
                }
                float displacement = end.getX() - start.getX();
                long millis = Math.max(1, end.getEventTime() - start.getEventTime());
                return scrollListener.onScroll(displacement, -distanceX, displacement * 1000 / millis);
            }
        });
    }

    public void setBaseListener(BaseListener listener) {
        baseListener = listener;
    }

    public void setFingerListener(FingerListener listener) {
        fingerListener = listener;
    }

    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public boolean onMotionEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int count = event.getPointerCount();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            count = 0;
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            count--;
        }
        if (count != fingerCount && fingerListener != null) {
            fingerListener.onFingerCountChanged(fingerCount, count);
        }
        fingerCount = count;
        return detector.onTouchEvent(event);
    }

    private boolean report(Gesture gesture) {
        return baseListener != null && baseListener.onGesture(gesture);
    }
}
