/*
 * Shows a screen where the user types a mobile number to ask for a password-reset code. A click
 * sends the typed number to the view model as an intent, and two observers render its results:
 * view state fills the number field, loading flag and field error, while one-off events show a
 * toast or pass the number to the host through the communicate interface. That interface comes
 * from createInstance or, failing that, from onAttach. The binding lives only between onCreateView
 * and onDestroyView, so setupUI must run after inflation.
 */
package com.calbevex.tunes.login.recoverPassword

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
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
import com.calbevex.tunes.databinding.FragmentRecoverPasswordBinding
import com.calbevex.tunes.features.base.framework.utils.hideKeyboard
import com.calbevex.tunes.login.SignUpCommunicateInterface
import com.calbevex.tunes.utils.AppToast

class RecoverPasswordFragment : BaseFragment() {

    private var mCommunicateInterface: SignUpCommunicateInterface? = null

    private var mBinding: FragmentRecoverPasswordBinding? = null

    // The view model is built from the app's login repository
    private val vm: RecoveryPasswordViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return RecoveryPasswordViewModel(AppSL.loginRepository) as T
            }
        }
    }

    companion object {
        @JvmStatic
        fun createInstance(communicateInterface: SignUpCommunicateInterface?) : RecoverPasswordFragment {
            return RecoverPasswordFragment().apply {
                // Held only in memory, not in the arguments bundle, so a fragment rebuilt through
                // the no-argument constructor gets it in onAttach from a parent fragment or
                // activity that implements the interface; without such a host it is null and
                // reset-page events are dropped.
                mCommunicateInterface = communicateInterface
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An interface passed through createInstance is kept; only when none was set does it fall
        // back to the parent fragment first, then the activity.
        if (mCommunicateInterface == null) {
            mCommunicateInterface = parentFragment as? SignUpCommunicateInterface
                ?: context as? SignUpCommunicateInterface
        }
    }

    override fun getScreenName(): String = "page_password_recovery"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentRecoverPasswordBinding.inflate(inflater)
        // Non-null here because it was assigned on the line above.
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        sendPageViewAppMetricaEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; the observers registered with
        // viewLifecycleOwner are removed at the same lifecycle point.
        mBinding = null
    }

    private fun sendPageViewAppMetricaEvent() {
        EventHelper.sendAppMetricaEvent("RecoverPassword-PageView")
    }

    private fun setupUI() {
        // Without a binding nothing is wired up: no observers, no click listeners, no tint.
        val binding = mBinding ?: return
        vm.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is RecoveryPasswordEvent.Toast -> {
                    val context = context ?: return@observe
                    // A non-empty message wins over the resource id, and an id must be positive to
                    // be used. For example, a message of "" with resId 0 gives null text, so no
                    // toast is shown.
                    val text = event.message?.takeIf { it.isNotEmpty() }
                            ?: event.resId?.takeIf { it > 0 }?.let(context::getString)
                    text?.let(AppToast.getInstance()::show)
                }
                is RecoveryPasswordEvent.GotoResetPasswordPage ->
                    mCommunicateInterface?.onResetPinCodeSent(event.mobile)
            }
        }
        vm.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is RecoveryPasswordViewState.Data -> {
                    // Each Data emission rewrites the field with the state's number, not only the
                    // first one.
                    mBinding?.mobileEditText?.setText(viewState.mobile)
                    mBinding?.showLoading = viewState.showLoading
                    // A string error takes precedence over a positive resource id; when both are
                    // absent the error is set to null, which clears any shown error.
                    mBinding?.mobileEditText?.error = viewState.mobileError
                            ?: viewState.mobileErrorResId?.takeIf { it > 0 }?.let(::getString)
                }
            }
        }
        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.sendCodeButtonView.setOnClickListener {
            // The raw field text is read at click time and handed over untrimmed.
            val mobile = mBinding!!.mobileEditText.text.toString()
            vm.sendIntent(RecoveryPasswordIntent.OnSendCodeClick(mobile))
            view?.hideKeyboard()
        }
        // The tint is applied in code and only while a context is available.
        context?.let { cxt ->
            binding.sendCodeButtonView.supportBackgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(cxt, R.color.button_blue)
            )
        }
    }
}
