/*
 * Collects a mobile number for password recovery and checks with the backend that an account with
 * a password exists for it. If one does, it asks the backend to send a one-time pin code. A click
 * on next runs sendRegisterRequest, then checkMobileExist, sendRecoveryPinCode and finally
 * goToResetPasswordPage, which hands the number to the communicate interface. Each step after
 * validation is an asynchronous Retrofit call whose callback picks the next step. The binding's
 * loading flag is set when the first request starts and cleared at each end state: not found,
 * failure or success.
 */
package com.calbevex.tunes.login;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.calbevex.tunes.R;
import com.calbevex.tunes.base.BaseFragment;
import com.calbevex.tunes.databinding.FragmentRecoverPasswordBinding;
import com.calbevex.tunes.utils.KeyboardUtils;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.GetOTPRequest;
import com.zenlemex.data.MobilePasswordTrue;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecoverPasswordFragment extends BaseFragment {

    /**
     * Set in onCreateView. The network callbacks later read it to clear the loading state, so it
     * must exist before any request is sent.
     */
    private FragmentRecoverPasswordBinding mBinding;
    /**
     * Supplied only through createInstance. A fragment built with the empty constructor has it
     * null, and goToResetPasswordPage checks for that.
     */
    private SignUpCommunicateInterface mCommunicateInterface;

    public RecoverPasswordFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory instead of the constructor so the caller gets the pin-code-sent
     * notification.
     */
    public static RecoverPasswordFragment createInstance(SignUpCommunicateInterface communicateInterface) {
        RecoverPasswordFragment fragment = new RecoverPasswordFragment();
        fragment.mCommunicateInterface = communicateInterface;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle argument) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recover_password, container, false);

        setupUI();

        return mBinding.getRoot();
    }

    private void setupUI() {
        mBinding.backButton.setOnClickListener(onBackClick);

        mBinding.nextButton.setOnClickListener(onNextClick);
        // Tints the next button background with button_blue through the support tint API;
        // getContext must be non-null at this point.
        mBinding.nextButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.button_blue)));
    }

    /**
     * Validates only by length: the trimmed text must have at least 11 characters. For example, "
     * 0912 " trims to 4 characters and gets an error on the field, while any 11-character entry
     * goes on to the existence check. The characters themselves are not checked here.
     */
    private void sendRegisterRequest() {
        final String mobile = mBinding.mobileEditText.getText().toString().trim();
        if (mobile.length() < 11) {
            Analytics.sendEvent("Registration",
                    "empty_phone_number_for_recovery_password", mobile);

            mBinding.mobileEditText.setError(getString(R.string.message_empty_mobile));
            return;
        }

        checkMobileExist(mobile);
    }

    /**
     * Shows the loading state and asks whether the number has an account. The answer counts as an
     * existing account only if the response is successful, has a body and that body's password
     * flag is true.
     */
    private void checkMobileExist(final String mobile) {
        Analytics.sendEvent("Registration",
                "request_check_mobile_exist_for_recovery_start", mobile);

        mBinding.setShowLoading(true);

        Zenlemex.getNewService("GOOGLE_PLAY").isMobileExists(new GetOTPRequest(mobile)).enqueue(
                new Callback<MobilePasswordTrue>() {
                    @Override
                    public void onFailure(Call<MobilePasswordTrue> call, Throwable t) {
                        Analytics.sendEvent("Registration",
                                "request_check_mobile_exist_for_recovery_failed", mobile);
                        onFail();
                    }

                    @Override
                    public void onResponse(Call<MobilePasswordTrue> call, Response<MobilePasswordTrue> response) {
                        // Any one of these three conditions leads to the not-found path. So a
                        // server error status is reported to the user as an unknown number, not as
                        // a connection failure.
                        if (!response.isSuccessful() || response.body() == null || !response.body().password) {
                            onMobileNotExist(mobile);
                            return;
                        }

                        sendRecoveryPinCode(mobile);
                    }
                }
        );
    }

    /**
     * Second request of the chain, reached only after the existence check passed. A successful
     * response with a body moves on to the reset page. An error status, a missing body or a
     * transport failure shows the generic connection error.
     */
    private void sendRecoveryPinCode(final String mobile) {
        Analytics.sendEvent("Registration",
                "mobile_not_exist_for_recovery", mobile);
        Analytics.sendEvent("Registration",
                "request_send_recovery_pin_code_start", mobile);

        Zenlemex.getNewService("GOOGLE_PLAY").requestOTP(new GetOTPRequest(mobile)).enqueue(
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            Analytics.sendEvent("Registration",
                                    "request_send_recovery_pin_code_failed", mobile);
                            onFail();
                            return;
                        }

                        goToResetPasswordPage(mobile);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Analytics.sendEvent("Registration",
                                "request_send_recovery_pin_code_failed", mobile);
                        onFail();
                    }
                }
        );
    }


    /**
     * The analytics event is sent before the lifecycle check, so it is recorded even if the
     * fragment has already gone.
     */
    private void onMobileNotExist(String mobile) {
        Analytics.sendEvent("Registration",
                "mobile_not_exist_for_recovery", mobile);
        // Callbacks can arrive after the user has left this screen. Using the binding or getString
        // without an attached context would fail, so the UI update is skipped.
        if (getContext() == null || isRemoving() || isDetached())
            return;

        mBinding.setShowLoading(false);
        mBinding.mobileEditText.setError(getString(R.string.message_mobile_not_found));
    }

    /**
     * Shared end state for both request failures. It hides loading and shows a short
     * connection-error toast, but only while the fragment is still attached.
     */
    private void onFail() {
        if (getContext() == null || isRemoving() || isDetached())
            return;

        mBinding.setShowLoading(false);
        Toast.makeText(getContext(), R.string.message_error_on_connecting, Toast.LENGTH_SHORT).show();
    }

    /**
     * Final success step: it clears loading and passes the host the number that the pin was sent
     * to.
     */
    private void goToResetPasswordPage(final String mobile) {
        Analytics.sendEvent("Registration",
                "request_send_recovery_pin_code_success", mobile);

        mBinding.setShowLoading(false);

        if (mCommunicateInterface != null)
            mCommunicateInterface.onResetPinCodeSent(mobile);
    }

    private View.OnClickListener onBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // getActivity returns null once the fragment is detached, so a back click is ignored
            // then.
            if (getActivity() != null)
                getActivity().onBackPressed();
        }
    };

    private View.OnClickListener onNextClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Analytics.sendEvent("Registration", "click_recovery_password");
            KeyboardUtils.hideKeyboard(getActivity());
            sendRegisterRequest();
        }
    };

    @Override
    public String getScreenName() {
        return "page_password_recovery";
    }
}
