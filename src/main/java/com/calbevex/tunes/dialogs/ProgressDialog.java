package com.calbevex.tunes.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Uncancellable spinner shown while a request runs. Back tells the screen that opened it through
 * the local broadcast "progress_dialog_back_pressed".
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(getContext()));
    }

    @Override
    public void onBackPressed() {
        LocalBroadcastManager.getInstance(getContext())
                .sendBroadcast(new Intent("progress_dialog_back_pressed"));
    }
}
