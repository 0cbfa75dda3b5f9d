/*
 * Runs the password-reset screen: the user enters a pin code and a new password, and the next
 * button sends both to the view model as an intent. The fragment shows the view model's state
 * (field texts and errors) and handles its one-off events: toasts, login success and timer reset.
 * A two-minute countdown keeps the resend button disabled; it starts when the view is set up and
 * restarts on each ResetTimer event. The phone number comes from createInstance or, after the
 * system recreates the fragment, from the arguments.
 */
package com.calbevex.tunes.login.resetPassword

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calbevex.tunes.AppSL
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.base.BaseFragment
import com.calbevex.tunes.databinding.FragmentResetPasswordBinding
import com.calbevex.tunes.drawer.DrawerMenu
import com.calbevex.tunes.features.base.framework.utils.hideKeyboard
import com.calbevex.tunes.login.SignUpCommunicateInterface
import com.calbevex.tunes.utils.AppToast
import java.util.Locale
import java.util.concurrent.TimeUnit

class ResetPasswordFragment : BaseFragment() {
    /**
     * Set in onCreateView and null before that; setupUI and updateResendButton return early while
     * it is null.
     */
    private var mBinding: FragmentResetPasswordBinding? = null
    var mMobile: String? = null
    private var mCommunicateInterface: SignUpCommunicateInterface? = null

    /**
     * The factory runs on first access to vm, which happens in setupUI, and its !! throws if
     * neither the field nor the arguments hold a number.
     */
    private val vm: ResetPasswordViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // createInstance sets mMobile and keeps it in the arguments, from which a fragment
                // the system recreates reads it back.
                return ResetPasswordViewModel((mMobile ?: requireArguments().getString(KEY_MOBILE))!!, AppSL.loginRepository) as T
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An interface passed through createInstance is kept; otherwise the parent fragment is
        // checked before the host context, and if neither implements it, login success is not
        // forwarded.
        if (mCommunicateInterface == null) {
            mCommunicateInterface = parentFragment as? SignUpCommunicateInterface
                ?: context as? SignUpCommunicateInterface
        }
    }

    override fun getScreenName(): String = "page_password_reset"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentResetPasswordBinding.inflate(inflater)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        sendPageViewAppMetricaEvent()
    }

    private fun sendPageViewAppMetricaEvent() {
        EventHelper.sendAppMetricaEvent("ResetPassword-PageView")
    }

    private fun setupUI() {
        val binding = mBinding ?: return

        // Each state update rewrites both fields, but an error is set only when it is non-null.
        vm.viewState.observe(viewLifecycleOwner,
            {
                binding.pinCodeEditText.setText(it.pinCode)
                binding.passwordEditText.setText(it.password)
                it.pinCodeError?.let { error ->
                    binding.pinCodeEditText.error = getString(error)
                }
                it.passwordError?.let { error ->
                    binding.passwordEditText.error = getString(error)
                }
            })

        vm.events.observe(viewLifecycleOwner,
            {
                when (it) {
                    is ResetPasswordEvent.Toast -> {
                        // A Toast event may carry both a message and a resource id; each is shown
                        // on its own, so both can appear.
                        it.message?.takeIf { message -> message.isNotEmpty() }
                            ?.let { message -> AppToast.getInstance().show(message) }
                        it.resId?.takeIf { resId -> resId > 0 }
                            ?.let { resId -> AppToast.getInstance().show(resId) }
                    }
                    is ResetPasswordEvent.OnLoginSuccess -> {
                        DrawerMenu.updateCart()
                        DrawerMenu.sendUpdateBroadcast()
                        mCommunicateInterface?.onLoginSuccessWithResetPassword(it.userId)
                    }
                    is ResetPasswordEvent.ResetTimer -> {
                        // The label is set at once because CountDownTimer's first onTick comes
                        // through a handler message, not from start() itself.
                        updateResendButton(RESEND_PINCODE_TIMEOUT_MILLI_SECONDS)
                        resendPinCodeTimer.start()
                    }
                }
            })

        binding.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.nextButton.setOnClickListener {
            binding.pinCodeEditText.hideKeyboard()
            vm.sendIntent(
                ResetPasswordIntent.OnVerifyPinCode(
                    binding.pinCodeEditText.text.toString().trim { it <= ' ' },
                    binding.passwordEditText.text.toString().trim { it <= ' ' }
                ))
        }
        context?.let { binding.nextButton?.supportBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(it, R.color.button_blue)) }
        binding.resendPinCodeButton.setOnClickListener {
            mBinding?.let { binding ->
                vm.sendIntent(ResetPasswordIntent.SendOTP(
                    binding.pinCodeEditText.text.toString(),
                    binding.passwordEditText.text.toString()))
            }
        }
        updateResendButton(RESEND_PINCODE_TIMEOUT_MILLI_SECONDS)
        resendPinCodeTimer.start()
    }

    private fun updateResendButton(timeRemain: Long) {
        // Ticks that arrive after the view is gone, or while the fragment is hidden, detached or
        // being removed, leave the button unchanged.
        if (mBinding == null || !isVisible || isDetached || isRemoving) return

        // Zero or less enables the button and drops the time suffix, which is what onFinish relies
        // on.
        if (timeRemain <= 0) {
            mBinding!!.resendPinCodeButton.isEnabled = true
            mBinding!!.resendPinCodeButton.text = getString(R.string.action_resend_pincode)
        } else {
            mBinding!!.resendPinCodeButton.isEnabled = false
            // Seconds are total seconds minus whole minutes; for 95000 ms, toMinutes gives 1 and
            // toSeconds gives 95, so the label reads 01:35. Locale.US keeps ASCII digits.
            val time = String.format(Locale.US, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(timeRemain),
                TimeUnit.MILLISECONDS.toSeconds(timeRemain) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeRemain))
            )
            mBinding!!.resendPinCodeButton.text = getString(R.string.action_resend_pincode) + " (" + time + ")"
        }
    }

    /**
     * Built with the fragment, not the view, so it runs across view recreation and is cancelled
     * only in onDestroy; it fires once per second for 120 s.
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
        resendPinCodeTimer.cancel()
    }


    companion object {
        private const val RESEND_PINCODE_TIMEOUT_MILLI_SECONDS = 120000L
        private const val KEY_MOBILE = "mobile"

        @JvmStatic
        fun createInstance(mobile: String, communicateInterface: SignUpCommunicateInterface?): ResetPasswordFragment {
            val fragment = ResetPasswordFragment()
            fragment.mMobile = mobile
            fragment.arguments = Bundle().apply { putString(KEY_MOBILE, mobile) }
            // The interface lives only in this field, not in the arguments, so after recreation
            // onAttach has to find it again.
            fragment.mCommunicateInterface = communicateInterface
            return fragment
        }
    }
}
