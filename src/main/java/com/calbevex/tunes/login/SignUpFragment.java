/*
 * Entry screen for sign-up with three choices: Google sign-in, registration with a mobile number,
 * or switching to the login tab. Each button logs an analytics click event and forwards the choice
 * to the communicate interface. The fragment makes no network calls itself and does not keep its
 * binding after onCreateView.
 */
package com.calbevex.tunes.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.calbevex.tunes.R;
import com.calbevex.tunes.base.BaseFragment;
import com.calbevex.tunes.databinding.FragmentSignUpBinding;
import com.calbevex.tunes.utils.analytics.Analytics;

public class SignUpFragment extends BaseFragment {

    /**
     * Set only by createInstance. Each listener checks it for null, so on an instance built with
     * the empty constructor a click only logs its event.
     */
    private SignUpCommunicateInterface mCommunicateInterface;

    public SignUpFragment() {
        // Required empty public constructor
    }

    public static SignUpFragment createInstance(SignUpCommunicateInterface communicateInterface) {
        SignUpFragment fragment = new SignUpFragment();
        fragment.mCommunicateInterface = communicateInterface;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle argument) {
        FragmentSignUpBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false);

        setupUI(binding);

        return binding.getRoot();
    }

    /**
     * The binding is passed in instead of stored in a field, because only listener setup uses it.
     */
    private void setupUI(FragmentSignUpBinding binding) {
        binding.signUpWithGoogleButton.setOnClickListener(OnSignUpWithGoogleClick);
        binding.signUpWithMobileButton.setOnClickListener(OnSignUpWithMobileClick);
        binding.gotoLoginButton.setOnClickListener(OnGotoLoginClick);
    }

    private View.OnClickListener OnSignUpWithGoogleClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Analytics.sendEvent("Registration", "click_signup_with_google");
            if (mCommunicateInterface != null) mCommunicateInterface.onOpenGoogleSignIn();
        }
    };

    private View.OnClickListener OnSignUpWithMobileClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Analytics.sendEvent("Registration", "click_signup_with_mobile");
            if (mCommunicateInterface != null) mCommunicateInterface.onGotoMobileRegister();
        }
    };

    private View.OnClickListener OnGotoLoginClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Analytics.sendEvent("Registration", "click_switch_to_login");
            if (mCommunicateInterface != null) mCommunicateInterface.onGotoLoginTab();
        }
    };

    @Override
    public String getScreenName() {
        return "page_signup";
    }
}
