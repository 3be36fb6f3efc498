/*
 * Stand-in for the Glass SDK (GDK), which no registry serves: only what this app uses.
 */
package com.google.android.glass.widget;

import android.widget.BaseAdapter;

/** The adapter of a CardScrollView: one card per item, its id its position. */
public abstract class CardScrollAdapter extends BaseAdapter {

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The position of the given item, or a negative value where it is not held. */
    public abstract int getPosition(Object item);
}
