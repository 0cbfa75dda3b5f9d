/*
 * Drives sign-up by mobile number: it reads a mobile number and password, asks the login
 * repository whether the number is already registered, requests an OTP for a new number and hands
 * the number and password to the host through SignUpCommunicateInterface. Losing focus on the
 * mobile field starts an early check, and the Next button validates the input and then continues
 * that check or starts one. Both paths meet in checkMobileExist, which sends the result to
 * onMobileExist, onMobileNotExist or onFail. Two flags carry state between the coroutines and the
 * UI, and every outcome handler resets both.
 */
package com.calbevex.tunes.login.mobileRegister

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.calbevex.tunes.AppSL
import com.calbevex.tunes.R
import com.calbevex.tunes.base.BaseFragment
import com.calbevex.tunes.databinding.FragmentMobileRegisterBinding
import com.calbevex.tunes.features.base.data.Error
import com.calbevex.tunes.features.base.framework.utils.hideKeyboard
import com.calbevex.tunes.features.base.framework.utils.toPhoneFormat
import com.calbevex.tunes.features.login.usecase.IsMobileExistUseCase
import com.calbevex.tunes.features.login.usecase.RequestOTPUseCase
import com.calbevex.tunes.login.SignUpCommunicateInterface
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.data.ZenlemexError

class MobileRegisterFragment : BaseFragment() {

    private var mBinding: FragmentMobileRegisterBinding? = null
    private var mCommunicateInterface: SignUpCommunicateInterface? = null
    private var mMobile: String? = null
    private var mPassword: String? = null
    /**
     * True while a check coroutine is running, so that focus loss and the Next button do not start
     * a second check at the same time.
     */
    private var mCheckingMobileNumber: Boolean = false
    /**
     * Set only after the input passes validation. While false, a finished check can show the
     * "mobile exists" error but never goes on to request an OTP or show a failure toast.
     */
    private var mRegisterRequested: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps an interface already set by createInstance. Otherwise the parent fragment is tried
        // before the host activity.
        if (mCommunicateInterface == null) {
            mCommunicateInterface = parentFragment as? SignUpCommunicateInterface
                ?: context as? SignUpCommunicateInterface
        }
    }

    override fun getScreenName(): String = "page_register_by_mobile"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentMobileRegisterBinding.inflate(inflater)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    private fun setupUI() {
        mBinding?.let {
            it.backButton.setOnClickListener { activity?.onBackPressed() }
            // Starting the check when focus leaves the field means its result may already be on
            // the way when Next is tapped.
            it.mobileEditText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) fastMobileCheck()
            }
            it.nextButton.setOnClickListener(onNextClick)
            context?.let { ctx ->
                it.nextButton.supportBackgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(ctx, R.color.button_blue)
                )
            }
        }
    }

    private fun fastMobileCheck() {
        mBinding?.let {
            val mobile = it.mobileEditText.text.toString().trim()
            // Uses the same minimum of 11 characters as sendRegisterRequest, so a 10-character
            // entry starts no check.
            if (!mCheckingMobileNumber && mobile.length >= 11) {
                mCheckingMobileNumber = true
                mMobile = mobile
                checkMobileExist()
            }
        }
    }

    private val onNextClick = View.OnClickListener {
        Analytics.sendEvent("Registration", "click_register_mobile_number")
        view?.hideKeyboard()
        sendRegisterRequest()
    }

    private fun sendRegisterRequest() {
        mBinding!!.let {
            mMobile = it.mobileEditText.text.toString().trim()
            if (mMobile!!.length < 11) {
                Analytics.sendEvent("Registration", "empty_phone_number_for_mobile_register", mMobile)
                it.mobileEditText.error = getString(R.string.message_empty_mobile)
                return
            }

            mPassword = it.passwordEditText.text.toString().trim()
            if (mPassword!!.length < 6) {
                Analytics.sendEvent("Registration", "empty_password_for_mobile_register")
                it.passwordEditText.error = getString(R.string.message_too_short_password)
                return
            }

            // The loading state stays on until one of the outcome handlers turns it off.
            it.showLoading = true
            mRegisterRequested = true

            // If an early check is already running, it will see mRegisterRequested as true and
            // carry on to the OTP request, so a second check is not started here.
            if (!mCheckingMobileNumber) {
                checkMobileExist()
            }
        }
    }

    private fun checkMobileExist() {
        Analytics.sendEvent("Registration", "check_mobile_exist_start", mMobile)
        // The block is suspended while the fragment is not resumed. mMobile is read inside it, so
        // the check uses the number that is current when the block starts.
        lifecycleScope.launchWhenResumed {
            val mobile = mMobile!!
            val result = IsMobileExistUseCase(AppSL.loginRepository)(mobile.toPhoneFormat())
            // Next may have replaced mMobile while the request was running. For example, if a
            // check starts for number A and the user then submits B, the result for A is dropped
            // and a new check runs for B. The checking flag stays true during that new check.
            if (mobile != mMobile) {
                if (mRegisterRequested) checkMobileExist() else mCheckingMobileNumber = false
                return@launchWhenResumed
            }
            result.data?.let {
                // A true password flag counts as an existing account whether or not Next was
                // tapped. A false flag with no request pending only leads to the flag being
                // cleared below.
                if (it.password) {
                    onMobileExist()
                } else if (mRegisterRequested) {
                    onMobileNotExist()
                }
            }
            result.error?.let {
                Analytics.sendEvent("Registration", "check_mobile_exist_failed", mMobile)
                // Error code 3001 is treated as "mobile number not registered yet"
                if (it is Error.Zenlemex && it.error.code == ZenlemexError.ERROR_CODE_USER_NOT_FOUND && mRegisterRequested) {
                    onMobileNotExist()
                } else if (mRegisterRequested) {
                    onFail()
                }
            }
            // Also runs after onMobileNotExist has started its own coroutine, so the OTP request
            // can still be running after this flag is cleared.
            mCheckingMobileNumber = false
        }
    }

    private fun onFail() {
        // When the fragment is hidden or being removed, nothing here runs, so both flags and the
        // loading state keep their values.
        if (isVisible && !isDetached && !isRemoving) {
            mCheckingMobileNumber = false
            mRegisterRequested = false
            mBinding!!.showLoading = false
            Toast.makeText(context, R.string.message_error_on_connecting, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onMobileExist() {
        Analytics.sendEvent("Registration", "mobile_for_register_exist", mMobile)
        if (isVisible && !isDetached && !isRemoving) {
            mCheckingMobileNumber = false
            mRegisterRequested = false
            mBinding?.showLoading = false
            mBinding?.mobileEditText?.error = getString(R.string.message_mobile_exists)
        }
    }

    private fun onMobileNotExist() {
        Analytics.sendEvent("Registration", "request_register_mobile_start", mMobile)
        lifecycleScope.launchWhenResumed {
            // mMobile is read again when this call starts. The password passed on is whatever
            // mPassword holds when the OTP request succeeds.
            val result = RequestOTPUseCase(AppSL.loginRepository)(mMobile!!.toPhoneFormat())
            if (result.isSuccessFull) {
                goToOtpDialog(mMobile, mPassword)
            } else
                result.error?.let {
                    // Zenlemex errors show the sign-up failed message. Any other error shows the
                    // connection error through onFail.
                    if (it is Error.Zenlemex)
                        onRegisterFail()
                    else {
                        Analytics.sendEvent("Registration", "request_register_mobile_failed", mMobile)
                        onFail()
                    }
                }
        }
    }

    private fun onRegisterFail() {
        Analytics.sendEvent("Registration", "request_register_mobile_failed", mMobile)
        if (isVisible && !isDetached && !isRemoving) {
            mCheckingMobileNumber = false
            mRegisterRequested = false
            mBinding?.showLoading = false
            Toast.makeText(context, R.string.message_sign_up_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Unlike the failure handlers, this resets the flags and the loading state without checking
     * whether the fragment is visible, and then passes the credentials to the host.
     */
    private fun goToOtpDialog(mobile: String?, password: String?) {
        Analytics.sendEvent("Registration", "request_register_mobile_success", mMobile)
        mCheckingMobileNumber = false
        mRegisterRequested = false
        mBinding?.showLoading = false
        mCommunicateInterface?.onMobileRegistered(mobile, password)
    }

    companion object {

        @JvmStatic
        fun createInstance(communicateInterface: SignUpCommunicateInterface): MobileRegisterFragment {
            val fragment = MobileRegisterFragment()
            // The interface lives only in this field and is not kept in arguments. An instance
            // created any other way gets it in onAttach from a parent fragment or activity that
            // implements the interface; without such a host it has none, so onMobileRegistered is
            // not called.
            fragment.mCommunicateInterface = communicateInterface
            return fragment
        }
    }
}
