/*
 * Stand-in for the Glass SDK (GDK), which no registry serves: only what this app uses.
 */
package com.google.android.glass.media;

/** Sound effects for AudioManager.playSoundEffect. */
public class Sounds {
    public static final int TAP = 13;
}
