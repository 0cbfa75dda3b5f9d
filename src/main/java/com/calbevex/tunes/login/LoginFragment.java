/*
 * Runs a username and password sign-in screen. setupUI wires click, focus and touch listeners onto
 * the inflated binding. A login click hides the keyboard, checkForLogin validates both trimmed
 * fields, and performLogin picks the email or the mobile endpoint and turns on the loading state.
 * Both endpoints answer through the shared onLoginCallback, which routes to onLoginSuccess or
 * onLoginFailed. mLoginUserName carries the submitted name from performLogin into those handlers
 * for analytics. Google sign-in, forgot password, focus and completion are handed to the
 * SignUpCommunicateInterface given to createInstance, which is null-checked at each use.
 */
package com.calbevex.tunes.login;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.calbevex.tunes.R;
import com.calbevex.tunes.User;
import com.calbevex.tunes.base.BaseFragment;
import com.calbevex.tunes.databinding.FragmentLoginBinding;
import com.calbevex.tunes.dataflow.CallbackWithError;
import com.calbevex.tunes.drawer.DrawerMenu;
import com.calbevex.tunes.utils.KeyboardUtils;
import com.calbevex.tunes.utils.Utils;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.LoginData;
import com.zenlemex.data.LoginResponse;

import retrofit2.Call;
import retrofit2.Response;

public class LoginFragment extends BaseFragment {
    /**
     * Server error codes that onLoginFailed compares against error.getCode() to pick a specific
     * toast; any other code gets the generic login-failed message.
     */
    private static final int ERROR_CODE_USER_NOT_FOUND = 3001;
    private static final int ERROR_CODE_WRONG_CODE = 6551;

    private SignUpCommunicateInterface mCommunicateInterface;
    private FragmentLoginBinding mBinding;
    /**
     * Assigned in performLogin before the request is enqueued, so the callbacks can tell an email
     * attempt from a mobile one when logging the outcome.
     */
    private String mLoginUserName;

    /**
     * The interface is kept only in a field, not in the arguments bundle, so an instance built any
     * other way has it null, which every use tolerates.
     */
    public static LoginFragment createInstance(SignUpCommunicateInterface communicateInterface){
        LoginFragment fragment = new LoginFragment();
        fragment.mCommunicateInterface = communicateInterface;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is attached by the fragment manager,
        // not by the inflater.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);

        setupUI();

        return mBinding.getRoot();
    }

    private void setupUI() {
        mBinding.loginButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),
                R.color.button_blue)));
        mBinding.loginWithGoogleButton.setOnClickListener(OnSignInWithGoogleClick);
        mBinding.loginButton.setOnClickListener(onLoginClick);
        mBinding.forgotPasswordButton.setOnClickListener(onForgotPasswordClick);
        // Both fields share one focus listener; the touch listener also calls it on finger-up, so
        // tapping a field that already has focus still notifies the interface.
        mBinding.userNameEditText.setOnFocusChangeListener(onInputFocus);
        mBinding.passwordEditText.setOnFocusChangeListener(onInputFocus);
        mBinding.userNameEditText.setOnTouchListener(onTouchListener);
        mBinding.passwordEditText.setOnTouchListener(onTouchListener);
    }

    private View.OnClickListener OnSignInWithGoogleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Analytics.sendEvent("Registration", "click_login_with_google");
            if (mCommunicateInterface != null)
                mCommunicateInterface.onOpenGoogleSignIn();
        }
    };

    private View.OnClickListener onLoginClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Analytics.sendEvent("Registration", "click_login");
            KeyboardUtils.hideKeyboard(getActivity());
            checkForLogin();
        }
    };

    /**
     * The user name is checked first and the check stops at the first empty field, so only one
     * error is shown and no request is sent. Trimming makes whitespace-only input count as empty,
     * and it also strips leading and trailing spaces from the password before it is sent.
     */
    private void checkForLogin(){
        String userName = mBinding.userNameEditText.getText().toString().trim();

        if (TextUtils.isEmpty(userName)){
            Analytics.sendEvent("Registration", "empty_user_name_for_login");
            mBinding.userNameEditText.setError(getString(R.string.message_empty_user_name));
            return;
        }

        String password = mBinding.passwordEditText.getText().toString().trim();

        if (TextUtils.isEmpty(password)){
            Analytics.sendEvent("Registration", "empty_password_for_login");
            mBinding.passwordEditText.setError(getString(R.string.message_empty_password));
            return;
        }

        performLogin(userName, password);
    }

    private void performLogin(String userName, String password){
        // Loading is turned off only in onLoginCallback.
        mBinding.setShowLoading(true);

        mLoginUserName = userName;

        // An email goes into the first LoginData slot with an empty second slot; anything else is
        // treated as a mobile number, placed in the second slot and sent to loginWithMobile.
        if (Utils.isEmail(userName)){
            Analytics.sendEvent("Registration", "login_with_email_start", userName);
            Zenlemex.getNewService("GOOGLE_PLAY").login(new LoginData(userName, "", password)).enqueue(onLoginCallback);
        }
        else{
            Analytics.sendEvent("Registration", "login_with_number_start", userName);
            Zenlemex.getNewService("GOOGLE_PLAY").loginWithMobile(new LoginData("", userName, password)).enqueue(onLoginCallback);
        }
    }

    /**
     * Shared by both login endpoints. error is inherited from CallbackWithError and is read only
     * after super.onResponse has run.
     */
    CallbackWithError<LoginResponse> onLoginCallback = new CallbackWithError<LoginResponse>() {
        @Override
        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
            super.onResponse(call, response);

            // When the fragment is hidden or being removed, everything below is skipped, including
            // onLoginSuccess, so no account data is stored and loading is not cleared.
            if (!isVisible() || isRemoving()){
                return;
            }

            // Success needs HTTP success, a body and a true result flag. For example, HTTP 200
            // with result false goes to onLoginFailed.
            if (response != null && response.isSuccessful() && response.body() != null && response.body().result) {
                onLoginSuccess(response.body());
            }
            else {
                onLoginFailed(error);
            }

            mBinding.setShowLoading(false);
        }

        @Override
        public void onFailure(Call<LoginResponse> call, Throwable e) {
            super.onFailure(call, e);

            if (!isVisible() || isRemoving()){
                return;
            }

            // A transport failure has no server error code, so only the generic toast is shown.
            if (Utils.isEmail(mLoginUserName)){
                Analytics.sendEvent("Registration", "login_with_email_failed", mLoginUserName);
            }
            else{
                Analytics.sendEvent("Registration", "login_with_number_failed", mLoginUserName);
            }

            mBinding.setShowLoading(false);
            Toast.makeText(getContext(), R.string.message_login_failed, Toast.LENGTH_SHORT).show();
        }
    };

    private void onLoginSuccess(LoginResponse loginResponse){
        if (Utils.isEmail(mLoginUserName)){
            Analytics.sendEvent("Registration", "login_with_email_success", mLoginUserName);
        }
        else{
            Analytics.sendEvent("Registration", "login_with_number_success", mLoginUserName);
        }

        User.setAccountData(loginResponse);
        DrawerMenu.sendUpdateBroadcast();
        if (mCommunicateInterface != null)
            mCommunicateInterface.onLoginComplete();
    }

    /**
     * The error code is sent to analytics as a string, or as "" when error is null. Toast choice:
     * 6551 shows wrong password, 3001 shows user not found, and a null error or any other code
     * shows the generic message. No toast is shown without a context.
     */
    private void onLoginFailed(com.zenlemex.data.Error error){
        if (Utils.isEmail(mLoginUserName)){
            Analytics.sendEvent("Registration", "login_with_email_failed", mLoginUserName, error != null ? String.valueOf(error.getCode()) : "");
        }
        else{
            Analytics.sendEvent("Registration", "login_with_number_failed", mLoginUserName, error != null ? String.valueOf(error.getCode()) : "");
        }

        if (getContext() != null) {
            if (error == null) {
                Toast.makeText(getContext(), R.string.message_login_failed, Toast.LENGTH_SHORT).show();
            } else {
                if (error.getCode() == ERROR_CODE_WRONG_CODE) {
                    Toast.makeText(getContext(), R.string.message_wrong_password, Toast.LENGTH_SHORT).show();
                } else if (error.getCode() == ERROR_CODE_USER_NOT_FOUND){
                    Toast.makeText(getContext(), R.string.message_user_not_found, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), R.string.message_login_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private View.OnClickListener onForgotPasswordClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Analytics.sendEvent("Registration", "click_forgot_password");

            if (mCommunicateInterface != null)
                mCommunicateInterface.onGotoForgotPassword();
        }
    };

    private View.OnFocusChangeListener onInputFocus = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            // Only gaining focus (b true) notifies; losing focus is ignored.
            if (mCommunicateInterface != null && b)
                mCommunicateInterface.onFocusLogin(true);
        }
    };

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Reacts only to ACTION_UP. Returning false leaves the touch to the EditText, so
            // cursor placement and the keyboard still work.
            if (event.getAction() == MotionEvent.ACTION_UP){
                onInputFocus.onFocusChange(v, true);
            }

            return false;
        }
    };

    @Override
    public String getScreenName() {
        // Screen name reported through BaseFragment.
        return "page_login";
    }
}
