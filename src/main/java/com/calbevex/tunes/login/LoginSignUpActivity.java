/*
 * Runs the login and sign-up flow in one screen. A two-page pager holds the login and sign-up
 * tabs, and each fragment gets this activity as its SignUpCommunicateInterface callback. Each
 * callback either stacks the next step in fragmentPlace through showFragment or finishes the
 * activity. Two binding flags drive the layout: loginMode follows the selected tab or login-field
 * focus, and fragmentMode is true while the back stack has entries. Activity results are forwarded
 * to whatever step sits in fragmentPlace.
 */
package com.calbevex.tunes.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calbevex.tunes.EventHelper;
import com.calbevex.tunes.R;
import com.calbevex.tunes.activities.SignInWithGoogleActivity;
import com.calbevex.tunes.base.BaseActivity;
import com.calbevex.tunes.databinding.ActivityLoginSignupBinding;
import com.calbevex.tunes.login.login.LoginFragment;
import com.calbevex.tunes.login.mobileRegister.MobileRegisterFragment;
import com.calbevex.tunes.login.otp.MobileOtpFragment;
import com.calbevex.tunes.login.profile.ProfileFragment;
import com.calbevex.tunes.login.recoverPassword.RecoverPasswordFragment;
import com.calbevex.tunes.login.resetPassword.ResetPasswordFragment;
import com.calbevex.tunes.login.signup.SignUpFragment;

/**
 * Hosts the login and sign-up tabs. Each further step (password recovery, mobile registration,
 * OTP, new profile) is shown over the tabs in fragmentPlace and goes back with the back button.
 * The activity closes once a login or a registration is complete.
 */
public class LoginSignUpActivity extends BaseActivity implements SignUpCommunicateInterface {
    /**
     * Page positions; they must match the order getItem builds and the count of 2 that getCount
     * returns.
     */
    private static final int TAB_LOGIN = 0;
    private static final int TAB_SIGN_UP = 1;

    private ActivityLoginSignupBinding mBinding;

    public static void showActivity(Context context) {
        Intent intent = new Intent(context, LoginSignUpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_signup);
        setupUI();
        EventHelper.sendAppMetricaEvent("LoginSignUpActivity-PageView");
    }

    private void setupUI() {
        // Routes through onBackPressed, so the toolbar button and system back behave the same.
        mBinding.backButton.setOnClickListener(view -> onBackPressed());
        mBinding.viewPager.setAdapter(new LoginSignUpTabAdapter(getSupportFragmentManager()));
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only page 0 counts as login mode; onFocusLogin writes the same flag, so the last
                // caller wins.
                mBinding.setLoginMode(position == TAB_LOGIN);
            }
        });
        // The pager opens on the login page and onPageSelected fires only when the page changes,
        // so the flag is set by hand.
        mBinding.setLoginMode(true);
        // After recreation the fragment manager can already hold restored steps, so the flag is
        // read from the back stack rather than assumed false.
        mBinding.setFragmentMode(getSupportFragmentManager().getBackStackEntryCount() > 0);
        // The tabs come back once every step shown over them is popped.
        getSupportFragmentManager().addOnBackStackChangedListener(() ->
                mBinding.setFragmentMode(getSupportFragmentManager().getBackStackEntryCount() > 0));
    }

    /**
     * Each step replaces the one before it in fragmentPlace and is pushed with no name, so back
     * undoes one step at a time: register, OTP and profile leave three entries, and back from the
     * profile returns to the OTP step.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentPlace, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onLoginComplete() {
        finish();
    }

    @Override
    public void onGotoForgotPassword() {
        showFragment(RecoverPasswordFragment.createInstance(this));
    }

    @Override
    public void onOpenGoogleSignIn() {
        // The Google sign-in screen logs in by itself and closes in every outcome.
        SignInWithGoogleActivity.showActivity(this);
        finish();
    }

    @Override
    public void onFocusLogin(boolean focus) {
        mBinding.setLoginMode(focus);
    }

    @Override
    public void onGotoLoginTab() {
        // Switching pages fires onPageSelected, which sets login mode to true.
        mBinding.viewPager.setCurrentItem(TAB_LOGIN);
    }

    @Override
    public void onGotoMobileRegister() {
        showFragment(MobileRegisterFragment.createInstance(this));
    }

    @Override
    public void onMobileRegistered(String mobile, String password) {
        // The mobile number and password are handed on to the OTP step.
        showFragment(MobileOtpFragment.createInstance(mobile, password, this));
    }

    @Override
    public void onRegisterComplete(long userId) {
        showFragment(ProfileFragment.createInstance(userId, this));
    }

    @Override
    public void onProfileComplete() {
        finish();
    }

    @Override
    public void onResetPinCodeSent(String mobile) {
        showFragment(ResetPasswordFragment.createInstance(mobile, this));
    }

    @Override
    public void onLoginSuccessWithResetPassword(String userId) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new profile's picture picker and cropper report here; the step in fragmentPlace
        // takes the result.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentPlace);
        // Null when no step is stacked; the result then goes nowhere, since the tab fragments live
        // in the pager and not in fragmentPlace.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private class LoginSignUpTabAdapter extends FragmentPagerAdapter {
        LoginSignUpTabAdapter(FragmentManager fm) {
            // Only the visible tab reaches RESUMED; the other page stays at most STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Any position other than the sign-up page yields the login tab.
            if (position == TAB_SIGN_UP) {
                return SignUpFragment.createInstance(LoginSignUpActivity.this);
            }
            return LoginFragment.createInstance(LoginSignUpActivity.this);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == TAB_SIGN_UP ? R.string.title_signup : R.string.title_login);
        }
    }
}
