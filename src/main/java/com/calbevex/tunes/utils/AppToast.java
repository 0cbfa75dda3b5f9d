/*
 * Shows text messages through one Toast, created once against the application context and reused
 * by every call, so a new message replaces the text of the one already shown. The public show
 * overloads only delegate to the private _show methods.
 */
package com.calbevex.tunes.utils;

import android.widget.Toast;

import com.calbevex.tunes.App;

public class AppToast {
    private static final String TAG = "AppToast";
    private static AppToast ourInstance = new AppToast();
    private Toast mToast;

    public static AppToast getInstance() {
        return ourInstance;
    }

    private AppToast() {
        mToast = Toast.makeText(App.getContext(), "", Toast.LENGTH_SHORT);
    }

    private void _show(CharSequence text) {
        mToast.setText(text);
        mToast.show();
    }

    private void _show(int textResId) {

        mToast.setText(textResId);
        mToast.show();
    }

    /**
     * Only this path changes the duration, and the change stays on the shared Toast. After a LONG
     * call, the other overloads also show for the long duration until SHORT is passed again.
     */
    private void _show(int textResId, Duration duration) {
        mToast.setText(textResId);
        if (duration == Duration.LONG) {
            mToast.setDuration(Toast.LENGTH_LONG);
        } else {
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }


    public void show(CharSequence text) {
        _show(text);
    }

    public void show(int textResId, Duration duration) {
        _show(textResId, duration);
    }

    public void show(int textResId) {
        _show(textResId);
    }

    public void show(CharSequence text, Throwable throwable) {
        _show(text);
    }

    public void show(int textResId, Throwable throwable) {
        _show(textResId);
    }

    public enum Duration {SHORT, LONG}
}
