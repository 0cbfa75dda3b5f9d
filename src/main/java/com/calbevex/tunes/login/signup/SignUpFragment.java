/*
 * Shows the sign-up choices and turns each button tap into an analytics event plus a call on a
 * SignUpCommunicateInterface host. The host comes from createInstance, or from onAttach when
 * createInstance left it unset; onAttach looks at the parent fragment first and the activity
 * second. onCreateView wires the three buttons and sends a page-view event each time the view is
 * built.
 */
package com.calbevex.tunes.login.signup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calbevex.tunes.EventHelper;
import com.calbevex.tunes.R;
import com.calbevex.tunes.base.BaseFragment;
import com.calbevex.tunes.databinding.FragmentSignUpBinding;
import com.calbevex.tunes.login.SignUpCommunicateInterface;
import com.calbevex.tunes.utils.analytics.Analytics;

public class SignUpFragment extends BaseFragment {

    private SignUpCommunicateInterface mCommunicateInterface;

    /**
     * The callback is kept in a plain field, not in the fragment arguments. A fragment the system
     * recreates through its no-argument constructor gets it again in onAttach from a parent
     * fragment or activity that implements the interface; without such a host it stays null. The
     * listeners check for that and then only send analytics.
     */
    public static SignUpFragment createInstance(SignUpCommunicateInterface communicateInterface) {
        SignUpFragment fragment = new SignUpFragment();
        fragment.mCommunicateInterface = communicateInterface;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A callback passed to createInstance is kept and never replaced by a host found here;
        // among hosts, a parent fragment that implements the interface is chosen before the
        // activity.
        if (mCommunicateInterface == null) {
            if (getParentFragment() instanceof SignUpCommunicateInterface)
                mCommunicateInterface = (SignUpCommunicateInterface) getParentFragment();
            else if (context instanceof SignUpCommunicateInterface)
                mCommunicateInterface = (SignUpCommunicateInterface) context;
        }
    }

    @Override
    public String getScreenName() {
        return "page_signup";
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Configure the layout
        FragmentSignUpBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false);
        setupUI(binding);

        // This call sits in onCreateView, so the event fires again whenever the view is recreated,
        // for example on return from the back stack, and not just once per fragment instance.
        sendPageViewAppMetricaEvent();

        return binding.getRoot();
    }

    private void setupUI(FragmentSignUpBinding binding) {
        // The listeners have to be set on every inflate, because onCreateView builds a new binding
        // with new views each time it runs.
        binding.signUpWithGoogleButton.setOnClickListener(OnSignUpWithGoogleClick);
        binding.signUpWithMobileButton.setOnClickListener(OnSignUpWithMobileClick);
        binding.gotoLoginButton.setOnClickListener(OnGotoLoginClick);
    }

    private void sendPageViewAppMetricaEvent() {
        EventHelper.sendAppMetricaEvent("SignUp-PageView");
    }

    /**
     * The listener fields are built together with the fragment but read mCommunicateInterface only
     * at click time, so they see a host that onAttach sets later. The analytics event is sent
     * first, even when no host is set.
     */
    private View.OnClickListener OnSignUpWithGoogleClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Analytics.sendEvent("Registration", "click_signup_with_google");
            if (mCommunicateInterface != null) {
                mCommunicateInterface.onOpenGoogleSignIn();
            }
        }
    };
    private View.OnClickListener OnSignUpWithMobileClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Analytics.sendEvent("Registration", "click_signup_with_mobile");
            if (mCommunicateInterface != null) {
                mCommunicateInterface.onGotoMobileRegister();
            }
        }
    };
    private View.OnClickListener OnGotoLoginClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Analytics.sendEvent("Registration", "click_switch_to_login");
            if (mCommunicateInterface != null) {
                mCommunicateInterface.onGotoLoginTab();
            }
        }
    };
}
