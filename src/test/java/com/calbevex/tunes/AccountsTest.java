/*
 * Drives the account screens under Robolectric. Each test reaches a screen by selecting a drawer
 * item in MainActivity, then start rebuilds the activity that was started from the intent the app
 * recorded. The test fills fields with type, clicks buttons and waits on conditions in SavedUser
 * or the views. Results are checked both in SavedUser and in the user records of the inherited
 * backend, which also supplies OTP codes and tokens. Screens of other apps are not run; their
 * results are handed back with receiveResult.
 */
package com.calbevex.tunes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.calbevex.tunes.activities.ImageCropActivity;
import com.calbevex.tunes.activities.MainActivity;
import com.calbevex.tunes.activities.SignInWithGoogleActivity;
import com.calbevex.tunes.databinding.FragmentLoginBinding;
import com.calbevex.tunes.login.LoginSignUpActivity;
import com.calbevex.tunes.login.login.LoginViewModel;
import com.calbevex.tunes.login.profile.ProfileActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Accounts: login, sign-up with OTP, password reset, Google sign-in, profile, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AppTestBase {
  /**
   * The same number is typed into the forms and used to read the user back from backend, so both
   * uses must stay in step.
   */
  private static final String MOBILE = "09121234567";
  private static final String PASSWORD = "secret1";

  /**
   * Set by openLogin or launch and read by later drawer checks, since openLogin returns only the
   * login activity.
   */
  private MainActivity main;

  @Test
  public void logInWithMobileAndPasswordFromTheDrawer() throws Exception {
    backend.addUser(MOBILE, "ali@example.com", PASSWORD);
    LoginSignUpActivity login = openLogin();
    type(login, R.id.userNameEditText, MOBILE);
    type(login, R.id.passwordEditText, PASSWORD);
    View button = login.findViewById(R.id.loginButton);
    FragmentLoginBinding binding = DataBindingUtil.findBinding(button);
    // The showLoading value at every state change is kept, so a loading state that is already over
    // when the wait ends still counts.
    List<Boolean> loading = new ArrayList<>();
    new ViewModelProvider(FragmentManager.findFragment(button)).get(LoginViewModel.class).getViewState()
        .observeForever(state -> loading.add(binding.getShowLoading()));
    button.performClick();
    waitFor(SavedUser::isLoggedIn);

    assertTrue(loading.contains(true));  // the loading state showed while the request ran
    assertTrue(login.isFinishing());
    assertEquals(backend.user(MOBILE).get("token").getAsString(), SavedUser.getToken());
    waitFor(() -> drawer(main).getDrawerItem(8L) != null);  // the drawer rebuilt with the logged-in items
  }

  @Test
  public void aWrongPasswordShowsItsMessage() throws Exception {
    backend.addUser(MOBILE, "ali@example.com", PASSWORD);
    LoginSignUpActivity login = openLogin();
    // Logs in with the email rather than the mobile, so the wrong-password message is checked on
    // the email path.
    type(login, R.id.userNameEditText, "ali@example.com");
    type(login, R.id.passwordEditText, "wrong-password");
    login.findViewById(R.id.loginButton).performClick();
    // The wait ends on the toast text; the asserts then check that neither the saved user nor the
    // activity changed.
    waitFor(() -> login.getString(R.string.message_wrong_password).equals(ShadowToast.getTextOfLatestToast()));

    assertFalse(SavedUser.isLoggedIn());
    assertFalse(login.isFinishing());
  }

  /** Google's own sign-in screen is not rebuilt: the test hands back the result it would, with an id token. */
  @Test
  public void logInWithGoogle() throws Exception {
    LoginSignUpActivity login = openLogin();
    login.findViewById(R.id.loginWithGoogleButton).performClick();
    // The Google button finishes the login screen and starts SignInWithGoogleActivity, which start
    // picks up from the recorded intent.
    waitFor(login::isFinishing);
    SignInWithGoogleActivity google = start(login, SignInWithGoogleActivity.class);
    // The intent sent for Google's sign-in is kept so the result can be delivered against that
    // same request.
    Intent signIn = shadowOf(google).getNextStartedActivityForResult().intent;

    // The token the app forwards is one that backend issued.
    String idToken = backend.googleIdToken("sara@example.com", "Sara");
    // The account is built from JSON. expirationTime is in seconds, now plus 3600, so the token
    // stays valid for one hour, and grantedScopes is empty.
    Intent result = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(
        "{\"tokenId\":\"" + idToken + "\",\"email\":\"sara@example.com\",\"displayName\":\"Sara\","
            + "\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\",\"grantedScopes\":[],"
            + "\"obfuscatedIdentifier\":\"sara\"}"));
    shadowOf(google).receiveResult(signIn, Activity.RESULT_OK, result);
    waitFor(SavedUser::isLoggedIn);

    assertEquals(backend.user("sara@example.com").get("token").getAsString(), SavedUser.getToken());
    assertEquals("Sara", SavedUser.getName());
    assertTrue(google.isFinishing());
  }

  /** The gallery is not rebuilt: the test hands back the picture it would pick. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void editTheProfileWithNameAndPicture() throws Exception {
    loggedIn();
    main = launch();
    // Clicking the account header opens the profile.
    main.findViewById(R.id.material_drawer_account_header_current).performClick();
    ProfileActivity profile = start(main, ProfileActivity.class);
    type(profile, R.id.firstNameEditText, "Reza");
    type(profile, R.id.lastNameEditText, "Karimi");

    // The photo button starts a picker for result; only its intent is needed, since the test hands
    // back the picture itself.
    profile.findViewById(R.id.selectPhotoFab).performClick();
    // A 300 by 200 red PNG written to the cache dir is returned as the gallery's pick.
    File picked = new File(profile.getCacheDir(), "picked.png");
    try (FileOutputStream out = new FileOutputStream(picked)) {
      Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(Color.RED);
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
        Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    // Handing back the picture makes the profile start the crop screen for result; that intent
    // builds ImageCropActivity directly.
    Intent cropIntent = shadowOf(profile).getNextStartedActivityForResult().intent;
    ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, cropIntent).setup().get();
    crop.findViewById(R.id.done).performClick();
    // The crop's own result code and intent are passed back to the profile, as the system would
    // after it finishes.
    shadowOf(profile).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

    profile.findViewById(R.id.finishButton).performClick();
    waitFor(profile::isFinishing);
    assertEquals("Reza", backend.user(MOBILE).get("firstName").getAsString());
    assertEquals("Reza", SavedUser.getName());
    assertTrue(backend.user(MOBILE).has("picture"));
    // The cropped picture must also be saved to a non-empty local file.
    assertTrue(new File(SavedUser.getLocalPicture()).length() > 0);
  }

  @Test
  public void signUpWithMobileAndOtp() throws Exception {
    LoginSignUpActivity login = openLogin();
    // Tab 1 of the pager holds the sign-up buttons; the pager is switched directly.
    login.<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewPager).setCurrentItem(1);
    waitFor(() -> true);
    login.findViewById(R.id.signUpWithMobileButton).performClick();
    sendMobileForOtp(login);

    // The code typed is the one backend recorded as sent to MOBILE.
    typePin(login, backend.sentCode(MOBILE));
    waitFor(() -> step(login).findViewById(R.id.skipButton) != null);  // the new profile
    assertTrue(SavedUser.isLoggedIn());
    // The active profile id must be the id backend gave the new user.
    assertEquals(backend.user(MOBILE).get("id").getAsLong(), SavedUser.getActiveProfileId());
    // Skipping the profile step must close the whole login screen.
    step(login).findViewById(R.id.skipButton).performClick();
    assertTrue(login.isFinishing());
  }

  @Test
  public void aWrongOtpIsRefused() throws Exception {
    LoginSignUpActivity login = openLogin();
    // Calls the activity's register entry directly, skipping the pager used in the sign-up test.
    login.onGotoMobileRegister();
    sendMobileForOtp(login);

    // Chooses a code that cannot match: 4321 when the sent code is 1234, otherwise 1234.
    typePin(login, backend.sentCode(MOBILE).equals("1234") ? "4321" : "1234");
    step(login).findViewById(R.id.nextButton).performClick();
    waitFor(() -> login.getString(R.string.message_invalid_otp).equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(SavedUser.isLoggedIn());
    // No user record may exist for the number after a refused code.
    assertNull(backend.user(MOBILE));
  }

  @Test
  public void recoverAndResetThePassword() throws Exception {
    LoginSignUpActivity login = openLogin();
    // The same two helpers serve the restore test, which splits them across two activity
    // instances.
    askForTheResetCode(login);
    resetThePassword(login);
  }

  /** The system restores the activity from its saved state, as after the process was killed, while the reset step shows. */
  @Test
  public void theResetStepWorksAfterARestore() throws Exception {
    main = launch();
    // Item 10 is the login and sign-up entry, as in openLogin; here the controller is kept so the
    // activity can be stopped.
    drawer(main).setSelection(10L, true);
    Intent intent = nextStarted(main);
    ActivityController<LoginSignUpActivity> controller = Robolectric.buildActivity(LoginSignUpActivity.class, intent).setup();
    askForTheResetCode(controller.get());
    Bundle saved = new Bundle();
    // Pause and stop come before saving state, in the order the system follows, and the bundle is
    // filled from the live fragments.
    controller.pause().stop().saveInstanceState(saved);
    // A new activity built from the same intent is restored from the bundle, so the reset step
    // must come back from saved state alone.
    resetThePassword(Robolectric.buildActivity(LoginSignUpActivity.class, intent).setup(saved).get());
  }

  private void askForTheResetCode(LoginSignUpActivity login) {
    // The user with MOBILE must exist before a reset code is asked for.
    backend.addUser(MOBILE, "ali@example.com", PASSWORD);
    login.findViewById(R.id.forgotPasswordButton).performClick();
    // step is null until a fragment is placed, so the wait checks it before looking up the button.
    waitFor(() -> step(login) != null && step(login).findViewById(R.id.sendCodeButtonView) != null);
    type(step(login), R.id.mobileEditText, MOBILE);
    step(login).findViewById(R.id.sendCodeButtonView).performClick();
    // The pin field appearing marks that the code was sent and the reset step shows.
    waitFor(() -> step(login).findViewById(R.id.pinCodeEditText) != null);
  }

  private void resetThePassword(LoginSignUpActivity login) {
    // Waits again because a restored activity may still be rebuilding the step.
    waitFor(() -> step(login) != null && step(login).findViewById(R.id.pinCodeEditText) != null);
    type(step(login), R.id.pinCodeEditText, backend.sentCode(MOBILE));
    type(step(login), R.id.passwordEditText, "new-secret");
    step(login).findViewById(R.id.nextButton).performClick();
    waitFor(SavedUser::isLoggedIn);
    // The backend must hold the new password, and the reset also logs the user in.
    assertEquals("new-secret", backend.user(MOBILE).get("password").getAsString());
    assertTrue(login.isFinishing());
  }

  @Test
  public void logOutFromTheDrawer() throws Exception {
    loggedIn();
    main = launch();
    drawer(main).setSelection(8L, true);  // "exit"
    // The logout asks for confirmation; the positive button of the latest dialog confirms it.
    ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
    waitFor(() -> !SavedUser.isLoggedIn());

    waitFor(() -> drawer(main).getDrawerItem(10L) != null);  // "login / sign up" again
  }

  @Test
  public void logOutSilently20DaysAfterLogin() throws Exception {
    loggedIn();
    // The login time is set 21 days back, 1,814,400,000 ms, one day past the 20 in the test's
    // name.
    SavedUser.setLoginTime(System.currentTimeMillis() - 21L * 24 * 3600 * 1000);
    main = launch();
    waitFor(() -> !SavedUser.isLoggedIn());
    waitFor(() -> drawer(main).getDrawerItem(10L) != null);
  }

  @Test
  public void anExpiredTokenKeepsTheAccountAndTellsTheLogoutFailed() throws Exception {
    // loggedIn returns the token, which backend then marks as expired before the app starts.
    backend.expireToken(loggedIn());
    main = launch();
    drawer(main).setSelection(8L, true);
    ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
    // The logout request fails, so the toast shows and the account stays on the device.
    waitFor(() -> main.getString(R.string.logout_fail).equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(SavedUser.isLoggedIn());
  }

  // ---- from the running app ----

  /** A user logged in as a login would leave it; returns the token. */
  private String loggedIn() {
    // Signs in MOBILE with its email through the base class and reads the token from the returned
    // record.
    return signIn(MOBILE, "ali@example.com").get("token").getAsString();
  }

  /** The step shown over the tabs. */
  private static android.view.View step(LoginSignUpActivity login) {
    // Null until the activity places a fragment in fragmentPlace; callers check for null before
    // using the view.
    androidx.fragment.app.Fragment fragment = login.getSupportFragmentManager().findFragmentById(R.id.fragmentPlace);
    return fragment == null ? null : fragment.getView();
  }

  /** The mobile register step filled in and sent: the OTP step shows. */
  private static void sendMobileForOtp(LoginSignUpActivity login) {
    waitFor(() -> step(login) != null && step(login).findViewById(R.id.mobileEditText) != null);
    type(step(login), R.id.mobileEditText, MOBILE);
    type(step(login), R.id.passwordEditText, PASSWORD);
    step(login).findViewById(R.id.nextButton).performClick();
    // The first pin box appearing marks the OTP step.
    waitFor(() -> step(login).findViewById(R.id.pinCode1EditText) != null);
  }

  private static void typePin(LoginSignUpActivity login, String code) {
    int[] boxes = {R.id.pinCode1EditText, R.id.pinCode2EditText, R.id.pinCode3EditText, R.id.pinCode4EditText};
    for (int i = 0; i < 4; i++) {
      // One digit per box; the code must have at least four characters, or substring throws.
      type(step(login), boxes[i], code.substring(i, i + 1));
    }
    waitFor(() -> true);
  }

  private LoginSignUpActivity openLogin() throws Exception {
    // openLogin also sets main, which the login tests read for drawer checks.
    main = launch();
    drawer(main).setSelection(10L, true);  // "login / sign up"
    return start(main, LoginSignUpActivity.class);
  }

  /** The activity the app started last, created as the system would. */
  private static <T extends Activity> T start(Activity from, Class<T> type) {
    Intent intent = nextStarted(from);
    // Fails early if the app started a different screen; an intent with no component would throw
    // here.
    assertEquals(type.getName(), intent.getComponent().getClassName());
    // setup runs create, start and resume, so the activity's views exist when it is returned.
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    waitFor(() -> true);
    return activity;
  }

  private static void type(Activity activity, int id, String text) {
    type(activity.getWindow().getDecorView(), id, text);
  }

  /**
   * Throws if the id is missing or is not an EditText; setText fires any text watchers as typing
   * would.
   */
  private static void type(android.view.View view, int id, String text) {
    ((EditText) view.findViewById(id)).setText(text);
  }
}
