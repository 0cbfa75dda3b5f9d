/*
 * Bottom sheet behavior for the music player that starts hidden and remembers the last state
 * requested through setTargetState. It fans one internal callback out to any number of registered
 * callbacks. Callers register through addBottomSheetCallback and removeBottomSheetCallback; the
 * single-callback setter throws, so the internal dispatcher stays installed.
 */
package com.calbevex.tunes.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public class MusicPlayerBehavior<V extends View> extends BottomSheetBehavior<V> {
    private ArrayList<BottomSheetCallback> mCallbacksList = new ArrayList<>();

    public MusicPlayerBehavior() {
        init();
    }

    public MusicPlayerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Field initializers run before this body, so mMasterCallback already exists when it is
     * installed on the base class.
     */
    private void init() {
        setState(STATE_HIDDEN);
        super.setBottomSheetCallback(mMasterCallback);
    }

    private int mTargetState = BottomSheetBehavior.STATE_HIDDEN;

    /**
     * MusicPlayerAwareBehavior reads the stored target to decide whether content needs room for
     * the player, so state changes that should affect that layout go through here rather than
     * plain setState.
     */
    public void setTargetState(int state) {
        mTargetState = state;
        setState(mTargetState);
    }

    public int getTargetState() {
        return mTargetState;
    }

    private BottomSheetCallback mMasterCallback = new BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Callbacks are called in registration order, and one registered twice is called
            // twice. Adding or removing callbacks from inside a notification would make this loop
            // throw ConcurrentModificationException.
            if (mCallbacksList.size() > 0) {
                for (BottomSheetCallback callback : mCallbacksList) {
                    callback.onStateChanged(bottomSheet, newState);
                }
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            if (mCallbacksList != null && mCallbacksList.size() > 0) {
                for (BottomSheetCallback callback : mCallbacksList) {
                    callback.onSlide(bottomSheet, slideOffset);
                }
            }
        }
    };

    @Override
    public void setBottomSheetCallback(BottomSheetCallback callback) {
        throw new UnsupportedOperationException("not supported");
    }

    @Override
    public void addBottomSheetCallback(BottomSheetCallback callback) {
        mCallbacksList.add(callback);
    }

    @Override
    public void removeBottomSheetCallback(BottomSheetCallback callback) {
        mCallbacksList.remove(callback);
    }

    public void clearAllBottomSheetCallbacks() {
        mCallbacksList.clear();
    }

    /**
     * Returns null instead of throwing when the view is not in a CoordinatorLayout or carries a
     * different behavior.
     */
    public static <V extends View> MusicPlayerBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            return null;
        }
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) params;
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (!(behavior instanceof MusicPlayerBehavior)) {
            return null;
        }
        return (MusicPlayerBehavior<V>) behavior;
    }
}
