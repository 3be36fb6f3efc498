/*
 * Stand-in for the Glass SDK (GDK), which no registry serves: only what this app uses.
 */
package com.google.android.glass.touchpad;

/** The touchpad gestures that GestureDetector reports. */
public enum Gesture {
    /**
     * This stub has only these five, while the GDK's Gesture also has LONG_PRESS and multi-finger
     * values such as TWO_TAP.
     */
    TAP, SWIPE_DOWN, SWIPE_UP, SWIPE_LEFT, SWIPE_RIGHT
}
