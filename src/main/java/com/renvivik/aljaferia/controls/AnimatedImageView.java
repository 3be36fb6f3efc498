/*
 * Extends ImageView with fade-in and fade-out animations loaded from resources. It keeps a flag in
 * a view tag that tracks whether a fade-in is running, and it reports finished fades to an
 * optional delegate along with the public tag number. Every constructor calls initAnimations,
 * which loads both animations, attaches their listeners and sets the flag to false, so isAnimating
 * can unbox it. fadeIn acts only on an invisible view with no fade-in running, and fadeOut acts
 * only on a visible one; each switches visibility right after starting its animation.
 */
package com.renvivik.aljaferia.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.renvivik.aljaferia.R;

@SuppressLint("UseValueOf")
public class AnimatedImageView extends ImageView {

	// Animation
	private Animation fadeInAnimation;
	private Animation fadeOutAnimation;
	// Tag id under which the animating flag is stored
	private static final int IS_ANIMATING_TAG_ID = "isAnimating".hashCode();
	/**
	 * Number passed back to the delegate to say which view finished; it is separate from the
	 * view's keyed tags.
	 */
	public int tag;

	public TextViewAnimationInterface delegate = null;

	// Constructors
	public AnimatedImageView(Context context) {
		super(context);
		initAnimations(context);
	}

	public AnimatedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimations(context);
	}

	public AnimatedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAnimations(context);
	}

	public AnimatedImageView(Context context, TextViewAnimationInterface del) {
		super(context);
		initAnimations(context);
		// The delegate is set after initAnimations, and the listeners read the field only when an
		// animation ends, not when they are created.
		delegate = del;
	}

	public void initAnimations(Context context) {

		fadeInAnimation = AnimationUtils.loadAnimation(getContext(),
				R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext(),
				R.anim.fade_out);

		fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation arg0) {
				setAnimatingFlag(false);
				if (delegate != null)
					delegate.animationFadeInDidFinish(tag);
			}

			public void onAnimationRepeat(Animation arg0) {
			}

			public void onAnimationStart(Animation arg0) {
				setAnimatingFlag(true);
			}
		});

		fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation arg0) {
				if (delegate != null)
					delegate.animationFadeOutDidFinish(tag);
			}

			public void onAnimationRepeat(Animation arg0) {
			}

			public void onAnimationStart(Animation arg0) {
				setAnimatingFlag(false);
			}
		});

		setAnimatingFlag(false);
	}

	public void fadeOut() {
		if (getVisibility() == View.VISIBLE) {
			startAnimation(fadeOutAnimation);
			// After this line the view stays invisible once the fade ends; a parent still draws a
			// child while its animation is running.
			this.setVisibility(View.INVISIBLE);
		}
	}

	public void fadeIn() {
		if (getVisibility() == View.INVISIBLE) {
			// Skipping while a fade-in runs keeps the animation from restarting at the beginning.
			if (!isAnimating()) {
				startAnimation(fadeInAnimation);
				this.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Tests if the fade-in animation of this ImageView is running.
	 */
	private boolean isAnimating() {
		return (Boolean) getTag(IS_ANIMATING_TAG_ID);
	}

	private void setAnimatingFlag(boolean isAnimating) {
		setTag(IS_ANIMATING_TAG_ID, new Boolean(isAnimating));
	}

	public interface TextViewAnimationInterface {
		void animationFadeInDidFinish(int tag);

		void animationFadeOutDidFinish(int tag);
	}

}
