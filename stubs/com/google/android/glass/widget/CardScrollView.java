/*
 * Stand-in for the Glass SDK (GDK), which no registry serves: only what this app uses.
 */
package com.google.android.glass.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Shows one card of its adapter at a time. DPAD_LEFT and DPAD_RIGHT move to the previous and next
 * card; DPAD_CENTER, which Glass sends for a touchpad tap, clicks the card shown.
 */
public class CardScrollView extends AdapterView<CardScrollAdapter> {

    private CardScrollAdapter adapter;
    private int position;
    private View card;

    public CardScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the focus, so that the touchpad's keys reach this view. */
    public void activate() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    @Override
    public CardScrollAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(CardScrollAdapter adapter) {
        this.adapter = adapter;
        setSelection(0);
    }

    @Override
    public View getSelectedView() {
        return card;
    }

    @Override
    public void setSelection(int position) {
        this.position = position;
        removeAllViewsInLayout();
        card = adapter.getView(position, null, this);
        addViewInLayout(card, 0, generateDefaultLayoutParams(), true);
        requestLayout();
    }

    /**
     * Cards change only on these keys in this stub, while the GDK's view also scrolls under
     * touchpad swipes, with animation.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && position > 0) {
            setSelection(position - 1);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && position < adapter.getCount() - 1) {
            setSelection(position + 1);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            return performItemClick(card, position, adapter.getItemId(position));
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        card.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        card.layout(0, 0, right - left, bottom - top);
    }
}
