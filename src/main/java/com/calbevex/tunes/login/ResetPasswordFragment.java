/*
 * Finishes password recovery for a mobile number that has already received a pin code. The user
 * enters the pin and a new password, the backend resets the password, and the fragment then logs
 * in with the new credentials. Next runs verifyPinCode, then resetPassword, then doLogin, ending
 * in onLoginSuccess or onLoginFail. One server error code is treated as a wrong pin; other errors
 * show a generic message. A CountDownTimer keeps the resend button disabled for two minutes, shows
 * the time left and enables the button at zero. A successful resend restarts the countdown; the
 * timer is started in setupUI and cancelled in onDestroy.
 */
package com.calbevex.tunes.login;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.calbevex.tunes.R;
import com.calbevex.tunes.User;
import com.calbevex.tunes.base.BaseFragment;
import com.calbevex.tunes.databinding.FragmentResetPasswordBinding;
import com.calbevex.tunes.dataflow.CallbackWithError;
import com.calbevex.tunes.drawer.DrawerMenu;
import com.calbevex.tunes.utils.KeyboardUtils;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.GetOTPRequest;
import com.zenlemex.data.LoginData;
import com.zenlemex.data.LoginResponse;
import com.zenlemex.data.RegisterWithMobileRequest;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordFragment extends BaseFragment {

    /**
     * Server error code that resetPassword treats as a wrong pin. It is compared against the error
     * parsed by CallbackWithError.
     */
    private static final int ERROR_CODE_INVALID_CODE = 8301;
    /**
     * Two minutes in milliseconds. It is both the length of the resend countdown and the value
     * passed for the initial label.
     */
    private static final long RESEND_PINCODE_TIMEOUT_MILLI_SECONDS = 120000;

    private FragmentResetPasswordBinding mBinding;
    private SignUpCommunicateInterface mCommunicateInterface;
    /**
     * The number the pin was sent to. It is set only through createInstance and used for the
     * reset, login, resend and analytics calls.
     */
    private String mMobile;

    public ResetPasswordFragment() {
        // Required empty public constructor
    }

    public static ResetPasswordFragment createInstance(String mobile, SignUpCommunicateInterface communicateInterface) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        fragment.mMobile = mobile;
        fragment.mCommunicateInterface = communicateInterface;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle argument) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password, container, false);

        setupUI();

        return mBinding.getRoot();
    }

    private void setupUI() {
        mBinding.backButton.setOnClickListener(onBackClick);
        mBinding.nextButton.setOnClickListener(onNextClick);
        mBinding.nextButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.button_blue)));
        mBinding.resendPinCodeButton.setOnClickListener(onResendPinCodeClick);

        updateResendButton(RESEND_PINCODE_TIMEOUT_MILLI_SECONDS);
        // Starts the countdown when the view is created. Later resends restart this same timer
        // from the full 120000 ms.
        ResendPinCodeTimer.start();
    }

    /**
     * Checks the fields in order, pin first, so an empty pin stops before the password is read.
     * The password must then be at least 6 characters after trimming: "abc12" (5) is rejected,
     * "abc123" passes.
     */
    private void verifyPinCode() {
        final String pinCode = mBinding.pinCodeEditText.getText().toString().trim();

        if (TextUtils.isEmpty(pinCode)) {
            Analytics.sendEvent("Registration",
                    "empty_pin_code_for_reset_password", pinCode);

            mBinding.pinCodeEditText.setError(getString(R.string.message_empty_pincode));
            return;
        }

        final String password = mBinding.passwordEditText.getText().toString().trim();

        if (password.length() < 6) {
            Analytics.sendEvent("Registration",
                    "empty_password_for_reset_password");

            mBinding.passwordEditText.setError(getString(R.string.message_too_short_password));
            return;
        }

        resetPassword(pinCode, password);
    }

    /**
     * Sends the stored number, the new password and the pin in one reset request, with loading
     * shown. The callback has three outcomes: success leads to login, the invalid-pin code leads
     * to an invalid-code message, and anything else gives the generic failure.
     */
    private void resetPassword(final String pinCode, final String password) {
        mBinding.setShowLoading(true);

        Analytics.sendEvent("Registration",
                "request_reset_password_start");

        Zenlemex.getNewService("GOOGLE_PLAY").resetPasswordWithMobile(
                new RegisterWithMobileRequest(mMobile, password, pinCode)
        ).enqueue(new CallbackWithError<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                Analytics.sendEvent("Registration",
                        "request_reset_password_failed");
                onFail();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Calls the base handler before the inherited error field is read below.
                super.onResponse(call, response);
                // A successful reset goes straight to login with the same password. The loading
                // state stays on through that second request.
                if (response.isSuccessful()) {
                    doLogin(password);
                    return;
                }

                // A failure carrying the invalid-pin code keeps the user on the page with an
                // invalid-code toast. Any other failure, including one with a null error, falls
                // through to the generic connection message.
                if (error != null && error.getCode() == ERROR_CODE_INVALID_CODE) {
                    onInvalidCode(pinCode);
                    return;
                }

                Analytics.sendEvent("Registration",
                        "request_reset_password_failed");
                onFail();
            }
        });
    }

    /**
     * Clears loading and shows the connection-error toast. Used for reset transport failures and
     * for server errors other than a wrong pin.
     */
    private void onFail() {
        mBinding.setShowLoading(false);
        Toast.makeText(getContext(), R.string.message_error_on_connecting, Toast.LENGTH_SHORT).show();
    }

    /**
     * Ends loading and tells the user the pin was rejected. The entered fields are not cleared, so
     * the user can correct the pin and press next again.
     */
    private void onInvalidCode(final String pinCode) {
        Analytics.sendEvent("Registration",
                "invalid_pin_code_for_reset_password", mMobile);

        mBinding.setShowLoading(false);
        Toast.makeText(getContext(), R.string.message_invalid_otp, Toast.LENGTH_SHORT).show();
    }

    /**
     * Logs in with an empty first LoginData value, the stored number and the new password. The
     * login counts as successful only when the response is successful and its body's result flag
     * is true.
     */
    private void doLogin(final String password) {
        Analytics.sendEvent("Registration",
                "request_reset_password_success");
        Analytics.sendEvent("Registration",
                "request_login_after_reset_password_start", mMobile);

        Zenlemex.getNewService("GOOGLE_PLAY").loginWithMobile(
                new LoginData("", mMobile, password)
        ).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (!response.isSuccessful() || !response.body().result) {
                    onLoginFail();
                    return;
                }

                onLoginSuccess(response.body());
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                onLoginFail();
            }
        });
    }

    /**
     * Stores the account data from the response on User and broadcasts a drawer menu update. Then
     * it notifies the host through the communicate interface if one was given.
     */
    private void onLoginSuccess(LoginResponse response) {
        Analytics.sendEvent("Registration",
                "request_login_after_reset_password_success", mMobile);

        User.setAccountData(response);
        DrawerMenu.sendUpdateBroadcast();

        if (mCommunicateInterface != null)
            mCommunicateInterface.onLoginSuccessWithResetPassword();
    }

    /**
     * Login failure after a reset that already succeeded. The password has been changed on the
     * server, so this only ends loading and shows a login-failed toast.
     */
    private void onLoginFail() {
        Analytics.sendEvent("Registration",
                "request_login_after_reset_password_failed", mMobile);

        mBinding.setShowLoading(false);
        Toast.makeText(getContext(), R.string.message_login_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Ticks every 1000 ms for 120000 ms. Each tick passes the remaining time to
     * updateResendButton, and the finish passes zero, which enables the button.
     */
    private CountDownTimer ResendPinCodeTimer = new CountDownTimer(RESEND_PINCODE_TIMEOUT_MILLI_SECONDS, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            updateResendButton(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            updateResendButton(0);
        }
    };

    /**
     * Formats the remaining time as mm:ss. For 95000 ms, toMinutes gives 1 and toSeconds gives 95,
     * minus 60 seconds for the whole minute, so the label reads "(01:35)". A value of zero or less
     * instead enables the button with the plain label.
     */
    private void updateResendButton(final long milliSeconds) {
        // Timer and network callbacks can arrive while the fragment is hidden or leaving. In that
        // case the button is left untouched.
        if (!isVisible() || isDetached() || isRemoving())
            return;

        if (milliSeconds <= 0) {
            mBinding.resendPinCodeButton.setEnabled(true);
            mBinding.resendPinCodeButton.setText(getString(R.string.action_resend_pincode));

            return;
        }

        mBinding.resendPinCodeButton.setEnabled(false);
        String hms = String.format(Locale.US, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
        );

        mBinding.resendPinCodeButton.setText(getString(R.string.action_resend_pincode) + " (" + hms + ")");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops further ticks from reaching updateResendButton after the fragment is destroyed.
        if (ResendPinCodeTimer != null)
            ResendPinCodeTimer.cancel();
    }

    /**
     * Disables the button while the request runs. On success it clears the pin field, shows a sent
     * toast and restarts the two-minute countdown. On an error status or transport failure it
     * shows a send-failed toast and re-enables the button at once through updateResendButton(0).
     */
    private void resendPinCode() {
        Analytics.sendEvent("Registration",
                "request_resend_password_pin_code_start", mMobile);
        mBinding.resendPinCodeButton.setEnabled(false);
        Zenlemex.getNewService("GOOGLE_PLAY").requestOTP(new GetOTPRequest(mMobile)).enqueue(
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!response.isSuccessful()) {
                            Analytics.sendEvent("Registration",
                                    "request_resend_password_pin_code_failed", mMobile);

                            Toast.makeText(getContext(), R.string.message_otp_send_fail, Toast.LENGTH_SHORT).show();
                            updateResendButton(0);
                        } else {
                            Analytics.sendEvent("Registration",
                                    "request_resend_password_pin_code_success", mMobile);

                            mBinding.pinCodeEditText.setText("");
                            Toast.makeText(getContext(), R.string.message_otp_sent, Toast.LENGTH_SHORT).show();
                            updateResendButton(RESEND_PINCODE_TIMEOUT_MILLI_SECONDS);
                            // start() on a CountDownTimer begins a fresh full count, whether the
                            // timer had finished or was still running.
                            ResendPinCodeTimer.start();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Analytics.sendEvent("Registration",
                                "request_resend_password_pin_code_failed", mMobile);
                        Toast.makeText(getContext(), R.string.message_otp_send_fail, Toast.LENGTH_SHORT).show();
                        updateResendButton(0);
                    }
                }
        );
    }

    private View.OnClickListener onBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (getActivity() != null)
                getActivity().onBackPressed();
        }
    };

    private View.OnClickListener onNextClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Analytics.sendEvent("Registration", "click_reset_password");
            KeyboardUtils.hideKeyboard(mBinding.pinCodeEditText);
            verifyPinCode();
        }
    };

    private View.OnClickListener onResendPinCodeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Analytics.sendEvent("Registration",
                    "click_resend_password_pin_code", mMobile);
            resendPinCode();
        }
    };

    @Override
    public String getScreenName() {
        return "page_password_reset";
    }
}
