/*
 * Touch listener that lets the user drag a view sideways to dismiss it, moving and fading the view
 * as it follows the finger. A gesture is tracked only when canDismiss approves it on touch down.
 * Once horizontal movement passes the touch slop, the listener takes over the gesture. On release
 * the view either slides off and triggers onDismiss with the token, or animates back. Drag state
 * is reset at the end of each tracked gesture.
 */
package com.calbevex.tunes.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeDismissTouchListener implements View.OnTouchListener {
    private int mSlop;
    private int mMinFlingVelocity;
    private int mMaxFlingVelocity;
    private long mAnimationTime;

    private View mView;
    private DismissCallbacks mCallbacks;
    private int mViewWidth = 1; // 1 and not 0 to prevent dividing by zero

    private float mDownX;
    private float mDownY;
    private boolean mSwiping;
    private int mSwipingSlop;
    private VelocityTracker mVelocityTracker;
    private float mTranslationX;
    /**
     * Opaque value handed back unchanged to both callbacks.
     */
    private Object mToken;

    public interface DismissCallbacks {
        boolean canDismiss(Object token);

        void onDismiss(View view, Object token);
    }

    public SwipeDismissTouchListener(View view, Object token, DismissCallbacks callbacks) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        mSlop = vc.getScaledTouchSlop();
        // A fling must be at least 16 times the system minimum fling velocity to dismiss.
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        mAnimationTime = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        mView = view;
        mToken = token;
        mCallbacks = callbacks;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Shifts the event by the current drag, so its local coordinates match the view as if it
        // had not moved.
        event.offsetLocation(mTranslationX, 0);
        // The width is only known after layout, so it is read on each touch until it is at least
        // 2.
        if (mViewWidth < 2) {
            mViewWidth = mView.getWidth();
        }

        switch (event.getActionMasked()) {
            // down
            case MotionEvent.ACTION_DOWN: {
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                // When canDismiss refuses, no tracker is created and every later event of this
                // gesture is ignored.
                if (mCallbacks.canDismiss(mToken)) {
                    mVelocityTracker = VelocityTracker.obtain();
                    mVelocityTracker.addMovement(event);
                }
                // Returning false leaves the down event to the view, so its own clicks still work
                // until a swipe starts.
                return false;
            }

            // up
            case MotionEvent.ACTION_UP: {
                if (mVelocityTracker == null) {
                    break;
                }

                // finger drag X
                float deltaX = event.getRawX() - mDownX;

                mVelocityTracker.addMovement(event);
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocityX = mVelocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(mVelocityTracker.getYVelocity());

                boolean dismiss = false;
                boolean dismissRight = false;
                // Dragging more than half the width dismisses in the drag direction. For example,
                // on a 400 px wide view a drag beyond 200 px is enough.
                if (Math.abs(deltaX) > mViewWidth / 2 && mSwiping) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (mMinFlingVelocity <= absVelocityX && absVelocityX <= mMaxFlingVelocity && absVelocityY < absVelocityX && absVelocityY < absVelocityX && mSwiping) {
                    // A fast enough, mostly horizontal fling dismisses only when it moves the same
                    // way as the drag, so flinging back toward the start cancels.
                    dismiss = (velocityX < 0) == (deltaX < 0);
                    dismissRight = mVelocityTracker.getXVelocity() > 0;
                }
                if (dismiss) {
                    // dismiss
                    mView.animate()
                            .translationX(dismissRight ? mViewWidth : -mViewWidth)
                            .alpha(0)
                            .setDuration(mAnimationTime)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    performDismiss();
                                }
                            });
                } else if (mSwiping) {
                    // cancel
                    mView.animate()
                            .translationX(0)
                            .alpha(1)
                            .setDuration(mAnimationTime)
                            .setListener(null);
                }
                // The tracker is recycled and the drag state cleared, so the next touch down
                // starts fresh.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mTranslationX = 0;
                mDownX = 0;
                mDownY = 0;
                mSwiping = false;
                break;
            }

            // cancel
            case MotionEvent.ACTION_CANCEL: {
                if (mVelocityTracker == null) {
                    break;
                }

                mView.animate()
                        .translationX(0)
                        .alpha(1)
                        .setDuration(mAnimationTime)
                        .setListener(null);
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mTranslationX = 0;
                mDownX = 0;
                mDownY = 0;
                mSwiping = false;
                break;
            }

            // move
            case MotionEvent.ACTION_MOVE: {
                if (mVelocityTracker == null) {
                    break;
                }

                mVelocityTracker.addMovement(event);
                float deltaX = event.getRawX() - mDownX;
                float deltaY = event.getRawY() - mDownY;
                // A swipe starts once horizontal movement exceeds the slop and vertical movement
                // stays under half of it.
                if (Math.abs(deltaX) > mSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    mSwiping = true;
                    // The signed slop is subtracted from the translation below, so the view starts
                    // moving from 0 instead of jumping by the slop.
                    mSwipingSlop = (deltaX > 0 ? mSlop : -mSlop);
                    mView.getParent().requestDisallowInterceptTouchEvent(true);

                    // Cancel the view's own touch handling once swiping starts
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (event.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    mView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (mSwiping) {
                    mTranslationX = deltaX;
                    mView.setTranslationX(deltaX - mSwipingSlop);
                    // Alpha falls to 0 once the drag reaches half the width. For example, a 100 px
                    // drag on a 400 px view gives 1 - 200/400 = 0.5.
                    mView.setAlpha(Math.max(0f, Math.min(1f, 1f - Math.abs(deltaX) * 2f / mViewWidth)));
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * Runs after the slide-out animation. The callback runs first; then alpha is restored to 1
     * and, after a 500 ms delay, the view animates back to zero translation while fading to alpha
     * 0.
     */
    private void performDismiss() {
        mCallbacks.onDismiss(mView, mToken);

        mView.setAlpha(1f);
        mView.animate().setStartDelay(500).translationX(0).alpha(0).setListener(null).start();
    }

}
