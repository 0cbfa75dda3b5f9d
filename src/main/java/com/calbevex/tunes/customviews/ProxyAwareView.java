/*
 * A banner with a centred message that opens an explanatory dialog when tapped. It shows itself
 * unless BuildConfig.FORCE_TO_RIAL_PAYMENT or SavedUser.isTomanCurrency() is true. checkProxy
 * makes this decision and changes visibility only while the view is attached to a window.
 * startCheckProxy runs one check and registers two receivers: one for system connectivity changes,
 * which asks DrawerMenu to reload the country a second later, and one local receiver on
 * DrawerMenu's update filter, which rechecks. stopCheckProxy unregisters both, so calls are
 * expected in start/stop pairs.
 */
package com.calbevex.tunes.customviews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calbevex.tunes.BuildConfig;
import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.drawer.DrawerMenu;

public class ProxyAwareView extends LinearLayout implements View.OnClickListener {
    private static final int BACK_COLOR = Color.argb(255, 228, 34, 72);

    public ProxyAwareView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public ProxyAwareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public ProxyAwareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public ProxyAwareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // hideMe acts only when the view is attached, so visibility is actually settled later by
        // checkProxy.
        hideMe();

        setOrientation(HORIZONTAL);
        setBackgroundColor(BACK_COLOR);
        addTextView(context, attrs, defStyleAttr);

        setOnClickListener(this);
    }

    private void addTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The text view receives the container's own attrs and style, so XML attributes set on
        // this view also apply to the text.
        FarsiTextView textView = new FarsiTextView(context, attrs, defStyleAttr);
        textView.setText(R.string.message_proxy_using);
        // getDimension already returns pixels, so the unit is PX to avoid scaling the size a
        // second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.text_size_caption));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp.
        textView.setPadding(0, 10, 0, 10);

        addView(textView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // A null listener on the positive button means it only dismisses the dialog.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.message_proxy_desc)
                .setPositiveButton(R.string.action_close, null)
                .show();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Rechecks each time the window's visibility changes, for example when the screen comes
        // back to the foreground.
        checkProxy();
    }

    private void checkProxy() {
        try {
            if(!ViewCompat.isAttachedToWindow(this)) return;
            // The banner is shown only when both flags are false.
            if (!(BuildConfig.FORCE_TO_RIAL_PAYMENT || SavedUser.isTomanCurrency())) {
                //show this view with proxy message
                showMe();
            } else {
                hideMe();
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, leaving visibility unchanged.
            e.printStackTrace();
        }
    }

    private void showMe() {
        try {
            if(ViewCompat.isAttachedToWindow(this)) {
                setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideMe() {
        try {
            if(ViewCompat.isAttachedToWindow(this)) {
                setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startCheckProxy() {
        checkProxy();
        registerReceiverForNetworkChange();
        registerCountryChangeReceiver();
    }

    //###########################################
    //################ OTHER ####################
    //###########################################

    //########## NETWORK CHANGE RECEIVER
    private BroadcastReceiver OnNetworkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The Handler uses the looper of the thread running onReceive, normally the main
                // thread. The country reload runs there after 1000 ms, and its result then reaches
                // this view through the local update broadcast.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DrawerMenu.loadCountry();
                    }
                }, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void registerReceiverForNetworkChange() {
        try {
            if (getContext() == null) return;
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // On Android 13 and later the receiver is registered as not exported. System
            // broadcasts such as connectivity changes are still delivered to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getContext().registerReceiver(OnNetworkChangeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            else {
                getContext().registerReceiver(OnNetworkChangeReceiver, filter);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    //########## COUNTRY CHANGE RECEIVER
    private BroadcastReceiver updateCountryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When the country changes, the currency may have changed too, so visibility is
            // re-evaluated.
            checkProxy();
        }
    };

    private void registerCountryChangeReceiver() {
        if (getContext() != null)
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                    updateCountryReceiver, DrawerMenu.getUpdateFilter());
    }

    public void stopCheckProxy() {
        unregisterNetworkChangeReceiver();
        unregisterCountryChangeReceiver();
    }

    private void unregisterNetworkChangeReceiver() {
        try {
            if (getContext() == null) return;
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which the catch below logs.
            getContext().unregisterReceiver(OnNetworkChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterCountryChangeReceiver() {
        if (getContext() != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(updateCountryReceiver);
    }
}
