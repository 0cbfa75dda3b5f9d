/*
 * Runs the OTP step of mobile sign-up: the user types a four-digit code sent to mMobile, the code
 * is checked, and the account is registered and then logged in. createInstance stores the number,
 * password and result callback, onViewCreated leaves at once without a number, and setupUI wires
 * the four boxes and starts the resend countdown. Filling the fourth box calls
 * checkPinCodeValidation, whose success submits through onNextClick, verifyPinCode, doLogin and
 * onLoginSuccess, which hands the new user id to mCommunicateInterface. binding.showLoading serves
 * as the shared busy flag, and every network step runs in lifecycleScope.launchWhenResumed.
 */
package com.calbevex.tunes.login.otp

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.calbevex.tunes.AppSL
import com.calbevex.tunes.MetrixUtil
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.base.BaseFragment
import com.calbevex.tunes.databinding.FragmentMobileOtpBinding
import com.calbevex.tunes.drawer.DrawerMenu
import com.calbevex.tunes.features.base.data.Error
import com.calbevex.tunes.features.base.framework.utils.hideKeyboard
import com.calbevex.tunes.features.base.framework.utils.toPhoneFormat
import com.calbevex.tunes.features.login.domain.model.LoginResponse
import com.calbevex.tunes.features.login.framework.toSaveModel
import com.calbevex.tunes.features.login.usecase.IsValidMobileCodeUseCase
import com.calbevex.tunes.features.login.usecase.LoginUseCase
import com.calbevex.tunes.features.login.usecase.RegisterUseCase
import com.calbevex.tunes.features.login.usecase.RequestOTPUseCase
import com.calbevex.tunes.login.SignUpCommunicateInterface
import com.calbevex.tunes.login.pincode_utils.PinCodeControlInterface
import com.calbevex.tunes.login.pincode_utils.PinCodeKeyControl
import com.calbevex.tunes.login.pincode_utils.PinCodeTextWatcher
import com.calbevex.tunes.utils.KeyboardUtils
import com.calbevex.tunes.utils.analytics.Analytics
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job

class MobileOtpFragment : BaseFragment(), PinCodeControlInterface {

    companion object {
        /**
         * Server error code that verifyPinCode treats as a wrong OTP; any other Zenlemex code, or
         * any other error type, counts as a general failure.
         */
        private const val ERROR_CODE_INVALID_CODE = 8301
        /**
         * Both checkPinCodeValidation and verifyPinCode act only when the four joined boxes give
         * exactly this many characters.
         */
        private const val PIN_CODE_LENGTH = 4
        /**
         * 120000 ms is two minutes: the countdown length and the first label, shown as "02:00".
         */
        private const val RESEND_PINCODE_TIMEOUT_MILLI_SECONDS = 120000L

        @JvmStatic
        fun createInstance(mobile: String?, password: String?, communicateInterface: SignUpCommunicateInterface?): MobileOtpFragment {
            val fragment = MobileOtpFragment()
            fragment.mMobile = mobile
            fragment.mPassword = password
            fragment.mCommunicateInterface = communicateInterface
            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; each use goes through ?.let, so callbacks
     * that arrive after the view is gone do nothing.
     */
    private var mBinding: FragmentMobileOtpBinding? = null
    private var mCommunicateInterface: SignUpCommunicateInterface? = null
    private var mMobile: String? = null
    private var mPassword: String? = null
    override fun getScreenName(): String {
        return "page_confirm_mobile_register"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentMobileOtpBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no number there is nothing to confirm, so the screen pops itself through the
        // activity's back handling.
        if (mMobile == null) {
            exit()
        } else {
            setupUI()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    /**
     * Returns the started timer, or null when there is no binding, in which case no timer is
     * started.
     */
    private fun setupUI(): CountDownTimer? {
        mBinding?.let { binding ->
            binding.showLoading = false
            // String.replace swaps every "%" in the message for the number, not just the first
            // one.
            binding.messageTextView.text = getString(R.string.message_otp_confirm).replace("%", mMobile!!, false)
            binding.backButton.setOnClickListener(onBackClick)
            KeyboardUtils.showKeyboard(binding.pinCode1EditText)
            // Each key control reports backspace to onBackSpaceOnText and each text watcher
            // reports edits to onTextChanged; this fragment is passed as the
            // PinCodeControlInterface for both.
            binding.pinCode1EditText.setOnKeyListener(PinCodeKeyControl(binding.pinCode1EditText, this))
            binding.pinCode2EditText.setOnKeyListener(PinCodeKeyControl(binding.pinCode2EditText, this))
            binding.pinCode3EditText.setOnKeyListener(PinCodeKeyControl(binding.pinCode3EditText, this))
            binding.pinCode4EditText.setOnKeyListener(PinCodeKeyControl(binding.pinCode4EditText, this))
            binding.pinCode1EditText.addTextChangedListener(PinCodeTextWatcher(binding.pinCode1EditText, this))
            binding.pinCode2EditText.addTextChangedListener(PinCodeTextWatcher(binding.pinCode2EditText, this))
            binding.pinCode3EditText.addTextChangedListener(PinCodeTextWatcher(binding.pinCode3EditText, this))
            binding.pinCode4EditText.addTextChangedListener(PinCodeTextWatcher(binding.pinCode4EditText, this))
            binding.nextButton.setOnClickListener(onNextClick)
            binding.nextButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.button_blue)))
            binding.resendPinCodeButton.setOnClickListener(onResendPinCodeClick)
            // Sets the label before start() so the button shows "02:00" and stays disabled until
            // the first tick arrives.
            updateResendButton(RESEND_PINCODE_TIMEOUT_MILLI_SECONDS)
            resendPinCodeTimer.start()
            return resendPinCodeTimer
        }
        return null
    }

    private val onBackClick = View.OnClickListener {
        activity?.onBackPressed()
    }
    private fun exit() {
        activity?.onBackPressed()
    }

    override fun onBackSpaceOnText(editText: EditText) {
        // Backspace moves focus back one box; the first box has no earlier box, so the last branch
        // is empty.
        if (editText.id == R.id.pinCode4EditText) mBinding?.pinCode3EditText?.requestFocus() else if (editText.id == R.id.pinCode3EditText) mBinding?.pinCode2EditText?.requestFocus() else if (editText.id == R.id.pinCode2EditText) mBinding?.pinCode1EditText?.requestFocus() else {
        }
    }

    override fun onTextChanged(editText: EditText, value: String) {
        // An empty value, as after a deletion or clearPinCode, leaves focus where it is; a filled
        // box moves focus forward, and a filled fourth box starts the code check.
        if (value.isNotEmpty()) {
            if (editText.id == R.id.pinCode1EditText) mBinding?.pinCode2EditText?.requestFocus() else if (editText.id == R.id.pinCode2EditText) mBinding?.pinCode3EditText?.requestFocus() else if (editText.id == R.id.pinCode3EditText) mBinding?.pinCode4EditText?.requestFocus() else if (editText.id == R.id.pinCode4EditText) checkPinCodeValidation() else {
            }
        }
    }

    /**
     * Each box is trimmed of characters up to a space before joining, so "1", "2", "", "4" gives
     * "124", length 3, and no request is sent.
     */
    private fun checkPinCodeValidation(): Unit? = mBinding?.let { binding ->
        val pinCode =
                binding.pinCode1EditText.text.toString().trim { it <= ' ' } + binding.pinCode2EditText.text.toString().trim { it <= ' ' } + binding.pinCode3EditText.text.toString().trim { it <= ' ' } + binding.pinCode4EditText.text.toString().trim { it <= ' ' }
        if (pinCode.length == PIN_CODE_LENGTH) {
            Analytics.sendEvent("Registration", "request_check_pin_code_validation_start", mMobile)
            lifecycleScope.launchWhenResumed {
                // The check only reports validity: a failed result is logged and nothing is shown
                // to the user.
                val result = IsValidMobileCodeUseCase(AppSL.loginRepository).invoke(mMobile!!.toPhoneFormat(), pinCode)
                if (result.isSuccessFull) {
                    Analytics.sendEvent("Registration", "request_check_pin_code_validation_success", mMobile)
                    // Submit automatically once the code is accepted, unless a request is already running
                    if (isValidFragment && !mBinding!!.showLoading) {
                        onNextClick.onClick(null)
                    }
                } else {
                    Analytics.sendEvent("Registration", "request_check_pin_code_validation_failed", mMobile)
                }
            }
        }
    }

    private val onNextClick = View.OnClickListener {
        // Only a real tap passes a view, so the automatic submit from checkPinCodeValidation,
        // which passes null, skips the click event.
        it?.let {
            Analytics.sendEvent("Registration", "click_complete_mobile_registration", mMobile)
        }
        view?.let {
            it.hideKeyboard()
        }
        verifyPinCode()
    }

    /**
     * Repeats the join from checkPinCodeValidation and shows a toast instead of submitting when
     * the code is not four characters.
     */
    private fun verifyPinCode(): Unit? = mBinding?.let { binding ->
        val pinCode =
                binding.pinCode1EditText.text.toString().trim { it <= ' ' } +
                        binding.pinCode2EditText.text.toString().trim { it <= ' ' } +
                        binding.pinCode3EditText.text.toString().trim { it <= ' ' } +
                        binding.pinCode4EditText.text.toString().trim { it <= ' ' }
        if (pinCode.length != PIN_CODE_LENGTH) {
            Analytics.sendEvent("Registration", "empty_pin_code_for_complete_register", mMobile)
            Toast.makeText(context, R.string.message_empty_pincode, Toast.LENGTH_SHORT).show()
        } else {
            verifyPinCode(pinCode)
        }
    }

    private fun verifyPinCode(pinCode: String) {
        mBinding?.let { binding ->
            binding.showLoading = true
        }
        Analytics.sendEvent("Registration", "request_complete_mobile_registration_start", mMobile)
        lifecycleScope.launchWhenResumed {
            // Registers with the formatted number, the stored password, the code and the default
            // first and last name strings; mPassword must not be null here.
            val result = RegisterUseCase(AppSL.loginRepository).withMobile(mMobile!!.toPhoneFormat(), mPassword!!, pinCode, getString(R.string.title_default_first_name), getString(R.string.title_default_last_name))
            // On success showLoading stays true, because loading continues through doLogin until
            // the login result arrives.
            result.data?.let { user ->
                Analytics.sendEvent("Registration", "request_complete_mobile_registration_success", mMobile)
                doLogin(user.id)
            }
            result.error?.let { error ->
                if (error is Error.Zenlemex) {
                    if (error.error.code == ERROR_CODE_INVALID_CODE) {
                        Analytics.sendEvent("Registration", "invalid_pin_code_for_complete_mobile_registration", mMobile)
                        onInvalidCode()
                    } else {
                        Analytics.sendEvent("Registration", "request_complete_mobile_registration_failed", mMobile)
                        onFail()
                    }
                } else {
                    Analytics.sendEvent("Registration", "request_complete_mobile_registration_failed", mMobile)
                    onFail()
                }
            }
        }
    }

    private fun onFail() {
        // isValidFragment guards the UI and Toast work, because the result may arrive after the
        // fragment has left.
        if (isValidFragment) {
            mBinding?.let { binding ->
                binding.showLoading = false
            }
            Toast.makeText(context, R.string.message_error_on_connecting, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onInvalidCode() {
        if (isValidFragment) {
            mBinding?.let { binding ->
                binding.showLoading = false
            }
            Toast.makeText(context, R.string.message_invalid_otp, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Registration returns only a user id, so a login with the same number and password follows to
     * get the account data. A false result or an error both end in onLoginFail.
     */
    private fun doLogin(userId: Long) {
        Analytics.sendEvent("Registration", "request_login_after_mobile_register_start", mMobile)
        lifecycleScope.launchWhenResumed {
            val result = LoginUseCase(AppSL.loginRepository).withMobile(mMobile!!.toPhoneFormat(), mPassword!!)
            result.data?.let { loginResponse ->
                if (loginResponse.result) {
                    onLoginSuccess(loginResponse, userId)
                } else {
                    onLoginFail()
                }
            }
            result.error?.let {
                onLoginFail()
            }
        }
    }

    private fun onLoginSuccess(data: LoginResponse, userId: Long) {
        // The sign-up and analytics events are sent even when the fragment is no longer valid;
        // saving the account and notifying the callback are not.
        MetrixUtil.sendSignUpEvent()
        Analytics.sendEvent("Registration", "request_login_after_mobile_register_success", mMobile, userId.toString())
        if (isValidFragment) {
            SavedUser.setAccountData(data.toSaveModel())
            DrawerMenu.updateCart()
            DrawerMenu.sendUpdateBroadcast()
            mCommunicateInterface?.onRegisterComplete(userId)
        }
    }

    private fun onLoginFail() {
        Analytics.sendEvent("Registration", "request_login_after_mobile_register_failed", mMobile)
        if (isValidFragment) {
            mBinding?.let { binding ->
                binding.showLoading = false
            }
            Toast.makeText(context, R.string.message_login_failed, Toast.LENGTH_SHORT).show()
        }
    }

    private fun updateResendButton(timeRemain: Long): Unit? = mBinding?.let { binding ->
        if (isVisible && !isDetached && !isRemoving) {
            if (timeRemain <= 0) {
                binding.resendPinCodeButton.isEnabled = true
                binding.resendPinCodeButton.text = getString(R.string.action_resend_pincode)
            } else {
                binding.resendPinCodeButton.isEnabled = false
                // Minutes, then the seconds left over: 95000 ms gives toMinutes 1 and toSeconds
                // 95, so 95 minus 60 is 35, shown as "01:35".
                val time = String.format(Locale.US, "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(timeRemain),
                        TimeUnit.MILLISECONDS.toSeconds(timeRemain)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeRemain)))
                binding.resendPinCodeButton.text = getString(R.string.action_resend_pincode) + " (" + time + ")"
            }
        }
    }

    /**
     * Ticks every 1000 ms. It is built with the fragment, so start() in setupUI and after each
     * successful resend restarts the same two-minute countdown.
     */
    private val resendPinCodeTimer: CountDownTimer = object : CountDownTimer(RESEND_PINCODE_TIMEOUT_MILLI_SECONDS, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            updateResendButton(millisUntilFinished)
        }

        override fun onFinish() {
            updateResendButton(0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here, in onDestroy rather than onDestroyView, so ticks can still reach
        // updateResendButton after the view is gone, where the null binding stops them.
        resendPinCodeTimer.cancel()
    }

    private val onResendPinCodeClick = View.OnClickListener { view ->
        Analytics.sendEvent("Registration", "click_resend_pin_code", mMobile)
        resendPinCode()
    }

    private fun resendPinCode(): Job? = mBinding?.let { binding ->
        Analytics.sendEvent("Registration", "request_resend_pin_code_start", mMobile)
        // The button stays disabled during the request; success restarts the countdown, and
        // failure re-enables it through updateResendButton(0).
        binding.resendPinCodeButton.isEnabled = false
        lifecycleScope.launchWhenResumed {
            val result = RequestOTPUseCase(AppSL.loginRepository).invoke(mMobile!!.toPhoneFormat())
            if (result.isSuccessFull) {
                Analytics.sendEvent("Registration", "request_resend_pin_code_success", mMobile)
                if (isValidFragment) {
                    // Old digits are cleared so the new code is typed from the first box.
                    clearPinCode()
                    Toast.makeText(context, R.string.message_otp_sent, Toast.LENGTH_SHORT).show()
                    updateResendButton(RESEND_PINCODE_TIMEOUT_MILLI_SECONDS)
                    resendPinCodeTimer.start()
                }
            } else {
                Analytics.sendEvent("Registration", "request_resend_pin_code_failed", mMobile)
                if (isValidFragment) {
                    updateResendButton(0)
                    Toast.makeText(context, R.string.message_otp_send_fail, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * setText("") triggers each text watcher with an empty value, which onTextChanged ignores, so
     * focus does not jump. The Boolean is requestFocus's result.
     */
    private fun clearPinCode(): Boolean? = mBinding?.let { binding ->
        binding.pinCode1EditText.setText("")
        binding.pinCode2EditText.setText("")
        binding.pinCode3EditText.setText("")
        binding.pinCode4EditText.setText("")
        binding.pinCode1EditText.requestFocus()
    }
}
