/*
 * All four callbacks are empty, so an anonymous subclass can override only onAnimationEnd and the
 * other events pass silently.
 */
package com.calbevex.tunes.utils;

import android.animation.Animator;

/**
 * Empty Animator.AnimatorListener; subclasses override only what they need.
 */
public class SimpleAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
