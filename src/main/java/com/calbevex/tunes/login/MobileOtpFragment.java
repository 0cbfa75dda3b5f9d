/*
 * Confirms a mobile registration with a 4-digit code typed into four single-character fields.
 * Their key and text listeners call back into onBackSpaceOnText and onTextChanged to move focus.
 * Filling the last field runs a server pre-check, and when it passes the same path as the Next
 * button runs: verifyPinCode registers the mobile, password and code, then doLogin logs in with
 * the same credentials, stores the account and reports onRegisterComplete with the new user id. A
 * two-minute countdown keeps the resend button disabled and restarts after each successful resend.
 * The binding's loading flag is shared state that stops an automatic submit while a registration
 * is already running.
 */
package com.calbevex.tunes.login;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.calbevex.tunes.R;
import com.calbevex.tunes.User;
import com.calbevex.tunes.base.BaseFragment;
import com.calbevex.tunes.databinding.FragmentMobileOtpBinding;
import com.calbevex.tunes.dataflow.CustomCallback;
import com.calbevex.tunes.drawer.DrawerMenu;
import com.calbevex.tunes.login.pincode_utils.PinCodeControlInterface;
import com.calbevex.tunes.login.pincode_utils.PinCodeKeyControl;
import com.calbevex.tunes.login.pincode_utils.PinCodeTextWatcher;
import com.calbevex.tunes.utils.KeyboardUtils;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.GetOTPRequest;
import com.zenlemex.data.LoginData;
import com.zenlemex.data.LoginResponse;
import com.zenlemex.data.RegisterWithMobileRequest;
import com.zenlemex.data.RequestOtpValidation;
import com.zenlemex.data.UserDTO;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileOtpFragment extends BaseFragment implements PinCodeControlInterface {
    /**
     * Number of code fields; both the pre-check and the Next path compare the length of the
     * joined, trimmed text against it.
     */
    private static final int PIN_CODE_LENGTH = 4;
    /**
     * Length of the resend countdown; also the value shown on the button when the screen first
     * opens.
     */
    private static final long RESEND_PINCODE_TIMEOUT_MILLI_SECONDS = 120000; // 2 minutes
    /**
     * Registration error code that leads to the invalid-code toast instead of the connection-error
     * toast.
     */
    private static final int ERROR_CODE_INVALID_CODE = 8301;

    private FragmentMobileOtpBinding mBinding;

    private String mMobile;
    private String mPassword;
    private SignUpCommunicateInterface mCommunicateInterface;

    /**
     * The mobile, password and interface are kept only in fields, not in the arguments bundle.
     * Without a mobile, onCreateView leaves at once.
     */
    public static MobileOtpFragment createInstance(String mobile, String password, SignUpCommunicateInterface communicateInterface){
        MobileOtpFragment fragment = new MobileOtpFragment();
        fragment.mMobile = mobile;
        fragment.mPassword = password;
        fragment.mCommunicateInterface = communicateInterface;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_mobile_otp, container, false);
        // With no mobile, setupUI is skipped and exit pops back; the inflated view is still
        // returned.
        if (mMobile != null){
            setupUI();
        }
        else{
            exit();
        }

        return mBinding.getRoot();
    }

    private void setupUI(){
        mBinding.setShowLoading(false);
        // Every "%" in the resource text is replaced by the mobile number with a plain string
        // replace, not format specifiers.
        mBinding.messageTextView.setText(getString(R.string.message_otp_confirm).replace("%", mMobile));
        mBinding.backButton.setOnClickListener(onBackClick);
        KeyboardUtils.showKeyboard(mBinding.pinCode1EditText);
        mBinding.pinCode1EditText.setOnKeyListener(new PinCodeKeyControl(mBinding.pinCode1EditText, this));
        mBinding.pinCode2EditText.setOnKeyListener(new PinCodeKeyControl(mBinding.pinCode2EditText, this));
        mBinding.pinCode3EditText.setOnKeyListener(new PinCodeKeyControl(mBinding.pinCode3EditText, this));
        mBinding.pinCode4EditText.setOnKeyListener(new PinCodeKeyControl(mBinding.pinCode4EditText, this));
        mBinding.pinCode1EditText.addTextChangedListener(new PinCodeTextWatcher(mBinding.pinCode1EditText, this));
        mBinding.pinCode2EditText.addTextChangedListener(new PinCodeTextWatcher(mBinding.pinCode2EditText, this));
        mBinding.pinCode3EditText.addTextChangedListener(new PinCodeTextWatcher(mBinding.pinCode3EditText, this));
        mBinding.pinCode4EditText.addTextChangedListener(new PinCodeTextWatcher(mBinding.pinCode4EditText, this));
        mBinding.nextButton.setOnClickListener(onNextClick);
        mBinding.nextButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),
                R.color.button_blue)));
        mBinding.resendPinCodeButton.setOnClickListener(onResendPinCodeClick);

        // Sets the full-time label and disables the button before the timer starts, so the button
        // is never briefly enabled.
        updateResendButton(RESEND_PINCODE_TIMEOUT_MILLI_SECONDS);
        ResendPinCodeTimer.start();
    }

    private void exit(){
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    private View.OnClickListener onBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (getActivity() != null)
                getActivity().onBackPressed();
        }
    };

    /**
     * Backspace moves focus back one field. The first field has no case, so focus stays there.
     */
    @Override
    public void onBackSpaceOnText(EditText editText) {
        switch (editText.getId()){
            case R.id.pinCode2EditText:
                mBinding.pinCode1EditText.requestFocus();
                break;
            case R.id.pinCode3EditText:
                mBinding.pinCode2EditText.requestFocus();
                break;
            case R.id.pinCode4EditText:
                mBinding.pinCode3EditText.requestFocus();
                break;
        }
    }

    @Override
    public void onTextChanged(EditText editText, String text) {
        // Only non-empty text moves focus forward, so clearing fields (for example in
        // clearPinCode) moves nothing. Text in the fourth field starts the pre-check instead.
        if (text.length() > 0){
            switch (editText.getId()){
                case R.id.pinCode1EditText:
                    mBinding.pinCode2EditText.requestFocus();
                    break;
                case R.id.pinCode2EditText:
                    mBinding.pinCode3EditText.requestFocus();
                    break;
                case R.id.pinCode3EditText:
                    mBinding.pinCode4EditText.requestFocus();
                    break;
                case R.id.pinCode4EditText:
                    checkPinCodeValidation();
                    break;
            }
        }
    }

    private void checkPinCodeValidation(){

        // Each field is trimmed before joining. For example, "1", "2", "", "4" gives "124", length
        // 3, so no request is sent.
        final String pinCode = mBinding.pinCode1EditText.getText().toString().trim()
                + mBinding.pinCode2EditText.getText().toString().trim()
                + mBinding.pinCode3EditText.getText().toString().trim()
                + mBinding.pinCode4EditText.getText().toString().trim();

        if (pinCode.length() == PIN_CODE_LENGTH){
            Analytics.sendEvent("Registration", "request_check_pin_code_validation_start", mMobile);
            // This is only a pre-check. On HTTP success it submits automatically; on failure it
            // only logs, and the user can still press Next, which sends the code to registration
            // anyway.
            Zenlemex.getNewService("GOOGLE_PLAY").isValidMobileCode(new RequestOtpValidation(mMobile, pinCode)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response != null && response.isSuccessful()){
                        Analytics.sendEvent("Registration", "request_check_pin_code_validation_success", mMobile);
                        // onNextClick gets a null view, which marks the submit as automatic. A set
                        // loading flag means a registration is already under way, so a second one
                        // is not started.
                        if (isValidFragment() && !mBinding.getShowLoading()) {
                            onNextClick.onClick(null);
                        }
                    }
                    else{
                        Analytics.sendEvent("Registration", "request_check_pin_code_validation_failed", mMobile);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    Analytics.sendEvent("Registration", "request_check_pin_code_validation_failed", mMobile);
                }
            });
        }
    }

    private View.OnClickListener onNextClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null view comes from the automatic submit, so the click event is logged only for
            // real taps.
            if (v != null){
                Analytics.sendEvent("Registration", "click_complete_mobile_registration", mMobile);
            }

            KeyboardUtils.hideKeyboard(getActivity());

            verifyPinCode();
        }
    };

    private void verifyPinCode(){

        // Same joining as the pre-check; a length other than 4 shows a toast and sends nothing.
        String pinCode = mBinding.pinCode1EditText.getText().toString().trim();
        pinCode += mBinding.pinCode2EditText.getText().toString().trim();
        pinCode += mBinding.pinCode3EditText.getText().toString().trim();
        pinCode += mBinding.pinCode4EditText.getText().toString().trim();

        if (pinCode.length() != PIN_CODE_LENGTH){
            Analytics.sendEvent("Registration", "empty_pin_code_for_complete_register", mMobile);
            Toast.makeText(getContext(), R.string.message_empty_pincode, Toast.LENGTH_SHORT).show();
        }
        else{
            verifyPinCode(pinCode);
        }
    }

    private void verifyPinCode(final String pinCode){
        // Loading stays on until onFail, onInvalidCode or onLoginFail clears it; the success path
        // leaves it on while the interface moves on.
        mBinding.setShowLoading(true);
        Analytics.sendEvent("Registration", "request_complete_mobile_registration_start", mMobile);

        // Default first and last names come from string resources, because this screen collects
        // none.
        Zenlemex.getNewService("GOOGLE_PLAY").registerWithMobile(new RegisterWithMobileRequest(mMobile, mPassword, pinCode,
                getString(R.string.title_default_first_name), getString(R.string.title_default_last_name)))
                .enqueue(new CustomCallback<UserDTO>() {
                    @Override
                    public void onFailure(Call<UserDTO> call, Throwable e) {
                        super.onFailure(call, e);

                        // error is inherited from CustomCallback and is read after
                        // super.onFailure. Code 8301 shows the invalid-code toast; a null error or
                        // any other code shows the connection-error toast.
                        if (error != null && error.getCode() == ERROR_CODE_INVALID_CODE){
                            Analytics.sendEvent("Registration", "invalid_pin_code_for_complete_mobile_registration", mMobile);
                            onInvalidCode();
                        }
                        else{
                            Analytics.sendEvent("Registration", "request_complete_mobile_registration_failed", mMobile);
                            onFail();
                        }
                    }

                    @Override
                    public void onResponse(Call<UserDTO> call, Response<UserDTO> response) {
                        super.onResponse(call, response);

                        if (response.isSuccessful()){
                            Analytics.sendEvent("Registration", "request_complete_mobile_registration_success", mMobile);
                            // The id of the returned user is carried through doLogin to
                            // onRegisterComplete.
                            doLogin(response.body().id);
                        }
                        else{
                            Analytics.sendEvent("Registration", "request_complete_mobile_registration_failed", mMobile);
                        }
                    }
                });
    }

    private void onFail(){
        if (isValidFragment()) {
            mBinding.setShowLoading(false);
            Toast.makeText(getContext(), R.string.message_error_on_connecting, Toast.LENGTH_SHORT).show();
        }
    }

    private void onInvalidCode(){
        if (isValidFragment()) {
            mBinding.setShowLoading(false);
            Toast.makeText(getContext(), R.string.message_invalid_otp, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs in with the mobile and password just registered, with the mobile in the second
     * LoginData slot. The id is captured for onLoginSuccess. The start event is logged even when
     * no request is sent.
     */
    private void doLogin(final long id){
        Analytics.sendEvent("Registration", "request_login_after_mobile_register_start", mMobile);

        if (isValidFragment()) {
            Zenlemex.getNewService("GOOGLE_PLAY").loginWithMobile(new LoginData("", mMobile, mPassword))
                    .enqueue(new Callback<LoginResponse>() {
                        @Override
                        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                            // Needs HTTP success and a true result flag; anything else counts as a
                            // login failure.
                            if (response.isSuccessful() && response.body().result) {
                                onLoginSuccess(response.body(), id);
                            } else {
                                onLoginFail();
                            }
                        }

                        @Override
                        public void onFailure(Call<LoginResponse> call, Throwable t) {
                            onLoginFail();
                        }
                    });
        }
    }

    private void onLoginSuccess(LoginResponse loginResponse, long id){
        // The success event is logged before the validity check, so it is recorded even if the
        // fragment is gone.
        Analytics.sendEvent("Registration", "request_login_after_mobile_register_success", mMobile, String.valueOf(id));

        if (isValidFragment()){
            User.setAccountData(loginResponse);
            DrawerMenu.sendUpdateBroadcast();
            if (mCommunicateInterface != null)
                mCommunicateInterface.onRegisterComplete(id);
        }
    }

    private void onLoginFail(){
        Analytics.sendEvent("Registration", "request_login_after_mobile_register_failed", mMobile);

        if (isValidFragment()){
            mBinding.setShowLoading(false);
            Toast.makeText(getContext(), R.string.message_login_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Created with the fragment and reused for every countdown: it ticks each 1000 ms, and
     * onFinish passes 0 to re-enable the button.
     */
    private CountDownTimer ResendPinCodeTimer = new CountDownTimer(RESEND_PINCODE_TIMEOUT_MILLI_SECONDS, 1000) {
        @Override
        public void onTick(long l) {
            updateResendButton(l);
        }

        @Override
        public void onFinish() {
            updateResendButton(0);
        }
    };

    /**
     * Returns early when the fragment is hidden, detached or being removed, so late ticks touch no
     * views. For example, l = 95000 gives 1 minute, and 95 - 60 = 35 seconds, so the label shows
     * "01:35".
     */
    private void updateResendButton(long l){
        if (!isVisible() || isDetached() || isRemoving()) {
            return;
        }

        // Zero or less means the wait is over: the button is enabled and shows its plain label.
        if (l <= 0){
            mBinding.resendPinCodeButton.setEnabled(true);
            mBinding.resendPinCodeButton.setText(getString(R.string.action_resend_pincode));
        }
        else{
            mBinding.resendPinCodeButton.setEnabled(false);
            String timeText = String.format(Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(l),
                    TimeUnit.MILLISECONDS.toSeconds(l) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l)));
            mBinding.resendPinCodeButton.setText(getString(R.string.action_resend_pincode) + " (" + timeText + ")");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops further ticks from reaching updateResendButton after the fragment is
        // destroyed.
        if (ResendPinCodeTimer != null)
            ResendPinCodeTimer.cancel();
    }

    private View.OnClickListener onResendPinCodeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Analytics.sendEvent("Registration", "click_resend_pin_code", mMobile);
            resendPinCode();
        }
    };

    /**
     * The button is disabled right away, so repeated taps cannot send more requests until an
     * answer arrives. Success clears the code and restarts the countdown; any failure re-enables
     * the button through updateResendButton(0).
     */
    private void resendPinCode(){
        Analytics.sendEvent("Registration", "request_resend_pin_code_start", mMobile);

        mBinding.resendPinCodeButton.setEnabled(false);
        Zenlemex.getNewService("GOOGLE_PLAY").requestOTP(new GetOTPRequest(mMobile)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()){
                    Analytics.sendEvent("Registration", "request_resend_pin_code_success", mMobile);

                    if (isValidFragment()) {
                        clearPinCode();
                        Toast.makeText(getContext(), R.string.message_otp_sent, Toast.LENGTH_SHORT).show();
                        updateResendButton(RESEND_PINCODE_TIMEOUT_MILLI_SECONDS);
                        ResendPinCodeTimer.start();
                    }
                }
                else{
                    Analytics.sendEvent("Registration", "request_resend_pin_code_failed", mMobile);

                    if (isValidFragment()) {
                        Toast.makeText(getContext(), R.string.message_otp_send_fail, Toast.LENGTH_SHORT).show();
                        updateResendButton(0);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Analytics.sendEvent("Registration", "request_resend_pin_code_failed", mMobile);

                if (isValidFragment()) {
                    Toast.makeText(getContext(), R.string.message_otp_send_fail, Toast.LENGTH_SHORT).show();
                    updateResendButton(0);
                }
            }
        });
    }

    /**
     * Emptying the fields moves no focus, because onTextChanged ignores empty text, so focus is
     * put back on the first field explicitly.
     */
    private void clearPinCode(){
        mBinding.pinCode1EditText.setText("");
        mBinding.pinCode2EditText.setText("");
        mBinding.pinCode3EditText.setText("");
        mBinding.pinCode4EditText.setText("");
        mBinding.pinCode1EditText.requestFocus();
    }

    @Override
    public String getScreenName() {
        // Screen name reported through BaseFragment.
        return "page_confirm_mobile_register";
    }
}
