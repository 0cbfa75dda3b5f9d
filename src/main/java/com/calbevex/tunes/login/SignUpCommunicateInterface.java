package com.calbevex.tunes.login;

/**
 * Callbacks the login and sign-up fragments send to their host, LoginSignUpActivity, which moves
 * to the next screen or closes.
 */
public interface SignUpCommunicateInterface {
    void onLoginComplete();

    void onGotoForgotPassword();

    void onOpenGoogleSignIn();

    /**
     * @param focus true when an input field of the login tab takes focus
     */
    void onFocusLogin(boolean focus);

    void onGotoLoginTab();

    void onGotoMobileRegister();

    /**
     * The mobile number is free and a one-time code was sent to it.
     */
    void onMobileRegistered(String mobile, String password);

    /**
     * Registered and logged in; the new user's profile comes next.
     */
    void onRegisterComplete(long userId);

    void onProfileComplete();

    /**
     * A password reset code was sent to this mobile number.
     */
    void onResetPinCodeSent(String mobile);

    void onLoginSuccessWithResetPassword(String userId);
}
