/*
 * Hosts ProfileFragment in update mode inside the fragmentPlace container. It also passes activity
 * results on to that fragment, because the fragment starts its image picker through this activity,
 * so results arrive here first.
 */
package com.calbevex.tunes.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.calbevex.tunes.R;
import com.calbevex.tunes.base.BaseActivity;

public class ProfileActivity extends BaseActivity {

    /**
     * Starts this activity from any Context.
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_profile);
        setupFragment();
    }

    private void setupFragment() {
        // Uses the no-argument createInstance, so the fragment edits the active profile in update
        // mode.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentPlace, ProfileFragment.createInstance())
                .commit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the image picker and cropper come back to this activity. Forwarding them
        // lets the fragment handle them.
        Fragment fragment = getSupportFragmentManager()
                .findFragmentById(R.id.fragmentPlace);
        if (fragment != null)
            fragment.onActivityResult(requestCode, resultCode, data);
    }
}
