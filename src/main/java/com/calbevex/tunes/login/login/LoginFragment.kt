/*
 * A login screen that sends the user's actions to LoginViewModel as intents and draws the state
 * the model sends back. The view model's viewState LiveData fills the form, its errors and the
 * loading flag. Its events LiveData carries one-time actions: toasts, and hand-offs to a
 * SignUpCommunicateInterface host for login completion, forgot-password and Google sign-in.
 * setupUI runs from onViewCreated, so listeners and observers are tied to the view lifecycle and
 * not the fragment lifecycle.
 */
package com.calbevex.tunes.login.login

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
import com.calbevex.tunes.databinding.FragmentLoginBinding
import com.calbevex.tunes.drawer.DrawerMenu
import com.calbevex.tunes.features.base.framework.utils.hideKeyboard
import com.calbevex.tunes.login.SignUpCommunicateInterface
import com.calbevex.tunes.utils.AppToast

class LoginFragment : BaseFragment() {

    /**
     * The custom factory passes AppSL.loginRepository to the view model's constructor; viewModels
     * keeps one instance for this fragment across configuration changes.
     */
    private val vm: LoginViewModel by viewModels(factoryProducer = {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return LoginViewModel(AppSL.loginRepository) as T
            }
        }
    })

    override fun getScreenName(): String = "page_login"

    /**
     * Set in onCreateView; the later !! uses depend on setupUI running only after that point.
     */
    private var mBinding: FragmentLoginBinding? = null
    /**
     * Set through createInstance, or in onAttach from a parent fragment or activity that implements
     * the interface; every call goes through ?. so without a host the login,
     * forgot-password, Google and focus callbacks do nothing.
     */
    private var mCommunicateInterface: SignUpCommunicateInterface? = null

    /**
     * The null check keeps a host given through createInstance, so the parent fragment or activity
     * is used only when none was set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (mCommunicateInterface == null) {
            mCommunicateInterface = parentFragment as? SignUpCommunicateInterface
                ?: context as? SignUpCommunicateInterface
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentLoginBinding.inflate(inflater)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        sendPageViewAppMetricaEvent()
    }

    private fun sendPageViewAppMetricaEvent() {
        EventHelper.sendAppMetricaEvent("Login-PageView")
    }

    /**
     * The login button's tint is set only while a context is attached.
     */
    private fun setupUI() {
        context?.let {
            mBinding?.loginButton?.supportBackgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(it, R.color.button_blue))
        }
        mBinding!!.loginWithGoogleButton.setOnClickListener { vm.sendIntent(LoginIntent.LoginWithGoogle) }
        mBinding!!.loginButton.setOnClickListener {
            view?.hideKeyboard()
            // Both fields are trimmed, so input of only spaces is sent as an empty string.
            val userName = mBinding!!.userNameEditText.text.toString().trim()
            val password = mBinding!!.passwordEditText.text.toString().trim()
            vm.sendIntent(LoginIntent.Login(userName, password))
        }

        mBinding!!.forgotPasswordButton.setOnClickListener { vm.sendIntent(LoginIntent.ForgotPassword) }

        mBinding!!.userNameEditText.onFocusChangeListener = onInputFocus
        mBinding!!.passwordEditText.onFocusChangeListener = onInputFocus

        // Each Data state rewrites both fields, so the form always shows the model's values, not
        // just what the user typed.
        vm.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoginViewState.Data -> {
                    // Destructuring follows the component order of Data: address, password, the
                    // two message resource ids, then the loading flag.
                    state.let { (emailAddress, password, emailMsg, passwordMsg, showLoading) ->
                        val userNameMsg =
                            if (emailMsg != null && emailMsg > 0) getString(emailMsg) else null
                        // A resource id of null or 0 clears the error. For example, emailMsg = 0
                        // makes userNameMsg null, which removes any error shown on the username
                        // field.
                        val feedbackPasswordMsg =
                            if (passwordMsg != null && passwordMsg > 0) getString(passwordMsg) else null
                        mBinding?.let {
                            it.userNameEditText.error = userNameMsg
                            it.passwordEditText.error = feedbackPasswordMsg
                            it.userNameEditText.setText(emailAddress)
                            it.passwordEditText.setText(password)
                            it.showLoading = showLoading
                        }
                    }
                }

                // Empty resets the form to blank fields with no errors and the spinner hidden.
                LoginViewState.Empty -> {
                    mBinding?.let {
                        it.userNameEditText.error = null
                        it.passwordEditText.error = null
                        it.userNameEditText.setText("")
                        it.passwordEditText.setText("")
                        it.showLoading = false
                    }
                }
            }
        }

        // Events are read in the same view-lifecycle scope as the state, so nothing is handled
        // while the view is destroyed.
        vm.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is LoginEvent.ShowToast -> event.let { (res, msg) ->
                    if (res != null) {
                        AppToast.getInstance().show(res)
                    } else {
                        AppToast.getInstance().show(msg)
                    }
                }
                // The cart and drawer are updated before the host is told, so both are current by
                // the time the host reacts.
                LoginEvent.LoginComplete -> {
                    DrawerMenu.updateCart()
                    DrawerMenu.sendUpdateBroadcast()
                    mCommunicateInterface?.onLoginComplete()
                }
                LoginEvent.ShowForgotPassword -> mCommunicateInterface?.onGotoForgotPassword()
                LoginEvent.ShowLoginWithGoogle -> mCommunicateInterface?.onOpenGoogleSignIn()
            }
        }
    }

    /**
     * The listener ignores its view and focus flag, so any focus gain or loss on either field
     * reports onFocusLogin(true).
     */
    private val onInputFocus = View.OnFocusChangeListener { _, _ ->
        mCommunicateInterface?.onFocusLogin(true)
    }

    companion object {
        @JvmStatic
        fun createInstance(communicateInterface: SignUpCommunicateInterface) = LoginFragment().apply {
            // The host is stored in a field and not in the fragment arguments.
            mCommunicateInterface = communicateInterface
        }
    }
}
