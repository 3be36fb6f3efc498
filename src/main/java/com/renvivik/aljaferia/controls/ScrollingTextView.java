/*
 * Fixes single-line, marquee ellipsizing and an endless repeat in the constructor, so layouts need
 * not set them.
 */
package com.renvivik.aljaferia.controls;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line text that scrolls on its own, without end, while it is selected.
 */
public class ScrollingTextView extends TextView {

	public ScrollingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine();
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// -1 is the platform's value for repeating the marquee without end.
		setMarqueeRepeatLimit(-1);
	}

}
