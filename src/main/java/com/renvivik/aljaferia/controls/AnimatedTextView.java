/*
 * A TextView that fades itself in and out with the fade_in and fade_out animations. It switches
 * visibility as each fade starts, so repeated calls are ignored. Each finished fade is reported to
 * an optional delegate with the view's tag and its text at that moment.
 */
package com.renvivik.aljaferia.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.renvivik.aljaferia.R;

/**
 * The TextView twin of AnimatedImageView: fades in and out, and tells its delegate when each fade
 * ends, with its tag and its text.
 */
public class AnimatedTextView extends TextView {

	// Animation
	private Animation fadeInAnimation;
	private Animation fadeOutAnimation;
	/**
	 * Set only while a fade-in runs: the fade-in's start sets it, and its end or a fade-out's
	 * start clears it; fadeIn checks it.
	 */
	private boolean animating = false;
	/**
	 * Handed back unchanged to the delegate, so one delegate can tell several views apart.
	 */
	public int tag;

	public TextViewAnimationInterface delegate = null;

	public AnimatedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);

		fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation arg0) {
				animating = false;
				if (delegate != null)
					delegate.animationFadeInDidFinish(tag, getText().toString());
			}

			public void onAnimationRepeat(Animation arg0) {
			}

			public void onAnimationStart(Animation arg0) {
				animating = true;
			}
		});

		fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation arg0) {
				if (delegate != null)
					delegate.animationFadeOutDidFinish(tag, getText().toString());
			}

			public void onAnimationRepeat(Animation arg0) {
			}

			public void onAnimationStart(Animation arg0) {
				// As in AnimatedImageView, a fade-in may interrupt a running fade-out.
				animating = false;
			}
		});
	}

	public void fadeOut() {
		if (getVisibility() == View.VISIBLE) {
			startAnimation(fadeOutAnimation);
			// Going INVISIBLE at once makes a second fadeOut during the fade a no-op, since the
			// visibility check above then fails.
			this.setVisibility(View.INVISIBLE);
		}
	}

	public void fadeIn() {
		// While a fade-in is still running, further calls do nothing rather than restart it.
		if (getVisibility() == View.INVISIBLE && !animating) {
			startAnimation(fadeInAnimation);
			this.setVisibility(View.VISIBLE);
		}
	}

	public interface TextViewAnimationInterface {
		void animationFadeInDidFinish(int tag, String previousText);

		void animationFadeOutDidFinish(int tag, String previousText);
	}

}
