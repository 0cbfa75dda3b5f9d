/*
 * Hosts the profile screen. The activity inflates its data-bound layout, puts a ProfileFragment
 * into the fragmentPlace container, and passes any activity result on to whichever fragment
 * currently fills that container.
 */
package com.calbevex.tunes.login.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.calbevex.tunes.R;
import com.calbevex.tunes.base.BaseActivity;

public class ProfileActivity extends BaseActivity {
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
        // Runs on every onCreate, so after the activity is recreated the container gets a new
        // ProfileFragment in place of any restored one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentPlace, ProfileFragment.createInstance()).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment is looked up by container id, not by type, so whatever fills fragmentPlace
        // gets the result; if nothing is attached yet, the result goes nowhere.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentPlace);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
