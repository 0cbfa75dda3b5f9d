/*
 * Signs a user up with a mobile number and password. It checks the number's format, asks the
 * service whether the number already exists, and if it does not, requests an OTP and hands the
 * number and password to the SignUpCommunicateInterface. The existence check can start early, when
 * the mobile field loses focus, or when Next is pressed. Two flags coordinate the two triggers:
 * mCheckingMobileNumber marks a check in flight, and mRegisterRequested marks that Next passed
 * validation. A check's result moves on to the OTP request only when registration was requested.
 * The result handlers clear both flags and hide the loading state while the fragment is still
 * shown.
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
import com.calbevex.tunes.databinding.FragmentMobileRegisterBinding;
import com.calbevex.tunes.utils.KeyboardUtils;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.GetOTPRequest;
import com.zenlemex.data.MobilePasswordTrue;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
    Register fragment uses mobile and password to sign user up
*/
public class MobileRegisterFragment extends BaseFragment {

    // -- member variables
    private FragmentMobileRegisterBinding mBinding;
    /**
     * Assigned only by createInstance, so it is null when the fragment was built any other way;
     * goToOtpDialog checks for that before calling it.
     */
    private SignUpCommunicateInterface mCommunicateInterface;
    /**
     * mMobile is the number most recently captured, either from focus loss or from Next. Callbacks
     * compare their own snapshot against it to detect edits. mPassword is captured only at Next.
     */
    private String mMobile, mPassword;
    /**
     * True while an isMobileExists call is in flight. It blocks a second parallel check on focus
     * loss and lets sendRegisterRequest reuse the running check instead of starting another.
     */
    private boolean mCheckingMobileNumber = false;
    /**
     * Set once Next passes validation. It decides whether a finished check continues to the OTP
     * request or just ends quietly.
     */
    private boolean mRegisterRequested = false;


    // --- create instance of this fragment
    public static MobileRegisterFragment createInstance(SignUpCommunicateInterface communicateInterface) {
        // The interface is stored only in the field, not in the arguments Bundle.
        MobileRegisterFragment fragment = new MobileRegisterFragment();
        fragment.mCommunicateInterface = communicateInterface;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because returning the root lets the fragment manager attach it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mobile_register, container, false);
        setupUI();
        return mBinding.getRoot();
    }

    // -- setup Binding-object values
    private void setupUI() {
        mBinding.backButton.setOnClickListener(onBackClick);
        // Losing focus on the mobile field starts the existence check before the user presses
        // Next.
        mBinding.mobileEditText.setOnFocusChangeListener(onMobileFocusChangeListener);
        mBinding.nextButton.setOnClickListener(onNextClick);
        mBinding.nextButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.button_blue)));
    }


    // --- check mobile number
    private void fastMobileCheck() {
        // Called from the focus listener. It starts a check only when none is running and the
        // trimmed text has at least 11 characters. For example, a 10-character entry starts
        // nothing, and an 11-character one starts a check for that value.
        String mobile = mBinding.mobileEditText.getText().toString().trim();
        if (!mCheckingMobileNumber && mobile.length() >= 11) {
            mCheckingMobileNumber = true;
            mMobile = mobile;
            checkMobileExist();
        }
    }


    // -- a request for register user with mobile
    private void sendRegisterRequest() {
        // Updating mMobile here means a check already running for an older value will see a
        // mismatch in its callback and re-check.
        mMobile = mBinding.mobileEditText.getText().toString().trim();
        if (mMobile.length() < 11) {
            Analytics.sendEvent("Registration", "empty_phone_number_for_mobile_register", mMobile);
            mBinding.mobileEditText.setError(getString(R.string.message_empty_mobile));
            return;
        }
        mPassword = mBinding.passwordEditText.getText().toString().trim();

        // The password needs at least 6 characters after trimming; "abc12" (5) is rejected with
        // the too-short message.
        if (mPassword.length() < 6) {
            Analytics.sendEvent("Registration", "empty_password_for_mobile_register");
            mBinding.passwordEditText.setError(getString(R.string.message_too_short_password));
            return;
        }
        mBinding.setShowLoading(true);
        mRegisterRequested = true;
        // If focus loss already started a check, no second request is sent. That check's callback
        // sees mRegisterRequested and proceeds. For example, the user types the number, moves to
        // the password field (a check starts), then presses Next before the reply arrives, and
        // only one request goes out.
        if (!mCheckingMobileNumber) {
            checkMobileExist();
        }
    }

    // -- send request for check mobile are exist before
    private void checkMobileExist() {
        Analytics.sendEvent("Registration", "check_mobile_exist_start", mMobile);
        // Snapshot of the number being checked, compared with mMobile when the reply arrives.
        final String checkedMobile = mMobile;
        Zenlemex.getNewService("GOOGLE_PLAY").isMobileExists(new GetOTPRequest(mMobile))
                .enqueue(new Callback<MobilePasswordTrue>() {
                    @Override
                    public void onResponse(Call<MobilePasswordTrue> call, Response<MobilePasswordTrue> response) {
                        // The number was edited while this check ran, so its result does not
                        // apply to the current number.
                        if (!checkedMobile.equals(mMobile)) {
                            // When a registration is pending, the check is repeated for the
                            // current number and the flag stays set. Otherwise the flag is cleared
                            // so a later focus loss can check again.
                            if (mRegisterRequested)
                                checkMobileExist();
                            else
                                mCheckingMobileNumber = false;
                            return;
                        }
                        // Only a successful reply whose body has password true counts as "exists".
                        // An unsuccessful reply or a null body falls to the not-exists branch.
                        if (response.isSuccessful() && response.body() != null && response.body().password)
                            onMobileExist();
                        else {
                            // With Next pressed, the flow continues to the OTP request. Otherwise
                            // the early check just ends and frees the flag.
                            if (mRegisterRequested)
                                onMobileNotExist();
                            else {
                                Analytics.sendEvent("Registration", "check_mobile_exist_success", mMobile);
                                mCheckingMobileNumber = false;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MobilePasswordTrue> call, Throwable t) {
                        Analytics.sendEvent("Registration", "check_mobile_exist_failed", mMobile);
                        // A network failure is reported to the user only when registration was
                        // requested. An early check fails silently and can run again on the next
                        // focus loss.
                        if (mRegisterRequested)
                            onFail();
                        else
                            mCheckingMobileNumber = false;
                    }
                });
    }

    // -- what to do on connection failed !
    private void onFail() {
        // if fragment detached from activity, ignore this failure
        if (!isVisible() || isDetached() || isRemoving())
            return;

        // Clearing both flags lets the user press Next again to retry.
        mCheckingMobileNumber = false;
        mRegisterRequested = false;
        mBinding.setShowLoading(false);
        Toast.makeText(getContext(), R.string.message_error_on_connecting, Toast.LENGTH_SHORT).show();
    }

    // -- this mobile are exist and needs login
    private void onMobileExist() {
        // The analytics event is sent before the visibility guard, so it is recorded even when the
        // result is ignored.
        Analytics.sendEvent("Registration", "mobile_for_register_exist", mMobile);
        // if fragment detached from activity, ignore this result
        if (!isVisible() || isDetached() || isRemoving())
            return;

        mCheckingMobileNumber = false;
        mRegisterRequested = false;
        mBinding.setShowLoading(false);
        // The error is shown on the mobile field so the user knows to log in or change the number.
        mBinding.mobileEditText.setError(getString(R.string.message_mobile_exists));
    }


    // --- mobile does not exist, continue registration by send otp
    private void onMobileNotExist() {
        Analytics.sendEvent("Registration", "request_register_mobile_start", mMobile);
        // Requests an OTP for the same mMobile that was just checked.
        Zenlemex.getNewService("GOOGLE_PLAY").requestOTP(new GetOTPRequest(mMobile))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A successful reply moves on to the hand-off. A non-2xx reply goes to
                        // onRegisterFail, and a network error goes to onFail.
                        if (response.isSuccessful()) {
                            // Passes the number and password captured at the Next click. The
                            // check flags are cleared in goToOtpDialog.
                            goToOtpDialog(mMobile, mPassword);
                        } else {
                            onRegisterFail();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Analytics.sendEvent("Registration", "request_register_mobile_failed", mMobile);
                        onFail();
                    }
                });
    }

    // -- what to do on register failed !
    private void onRegisterFail() {
        // if fragment detached from activity, ignore this failure
        Analytics.sendEvent("Registration", "request_register_mobile_failed", mMobile);
        if (!isVisible() || isDetached() || isRemoving())
            return;

        // As in onFail, resetting both flags lets Next start a fresh attempt.
        mCheckingMobileNumber = false;
        mRegisterRequested = false;
        mBinding.setShowLoading(false);
        Toast.makeText(getContext(), R.string.message_sign_up_failed, Toast.LENGTH_SHORT).show();
    }

    // --- this function show otp dialog and listen for user's action
    private void goToOtpDialog(String mobile, String password) {
        Analytics.sendEvent("Registration", "request_register_mobile_success", mMobile);
        // Flags and loading are reset before the hand-off, so returning to this screen leaves it
        // ready for another attempt.
        mCheckingMobileNumber = false;
        mRegisterRequested = false;
        mBinding.setShowLoading(false);
        if (mCommunicateInterface != null)
            mCommunicateInterface.onMobileRegistered(mobile, password);
    }

    // -- listeners
    // -- mobile focus listener
    private View.OnFocusChangeListener onMobileFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only losing focus triggers the check, not gaining it.
            if (!hasFocus) {
                fastMobileCheck();
            }
        }
    };

    // -- back click listener
    private View.OnClickListener onBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Back is delegated to the host activity's back handling.
            if (getActivity() != null)
                getActivity().onBackPressed();
        }
    };

    // -- on next click
    private View.OnClickListener onNextClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Analytics.sendEvent("Registration", "click_register_mobile_number");
            // The keyboard is hidden first, then the input is validated and the request may start.
            KeyboardUtils.hideKeyboard(getActivity());
            sendRegisterRequest();
        }
    };


    @Override
    public String getScreenName() {
        // Name this fragment reports through BaseFragment's getScreenName.
        return "page_register_by_mobile";
    }


}
