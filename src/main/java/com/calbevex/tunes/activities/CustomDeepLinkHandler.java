/*
 * Handles an incoming deep link by refreshing the saved user's credit and opening VitrinActivity.
 * It takes the stored credit before and after the refresh call and, if the value grew, sends an
 * analytics event with the user's email and the difference. Any exception during this shows an
 * invalid-link toast and closes the activity.
 */
package com.calbevex.tunes.activities;

import com.calbevex.tunes.base.BaseActivity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.drawer.DrawerMenu;
import com.calbevex.tunes.utils.AppToast;
import com.calbevex.tunes.utils.analytics.Analytics;

public class CustomDeepLinkHandler extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the refresh so the later value can be compared with it.
        final long beforeTopUp = SavedUser.getRialCredit();
        setContentView(R.layout.deep_link_activity);
        try {
            DrawerMenu.updateUserCreditAndNotifications();
            final long afterTopUp = SavedUser.getRialCredit();
            // For example, a credit of 1000 before and 5000 after gives 4000 as the top-up amount.
            final long newTopUpValue = afterTopUp - beforeTopUp;
            // Only a strictly larger credit is reported; an equal or smaller value sends no event.
            if (afterTopUp > beforeTopUp)
                Analytics.sendEvent("Increased Credit for:", "Credit Increased: " + SavedUser.getEmail() + ", " + String.valueOf(newTopUpValue));
            startActivity(new Intent(this, VitrinActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
            AppToast.getInstance().show(R.string.invalid_link);
            finish();
        }
    }

}
