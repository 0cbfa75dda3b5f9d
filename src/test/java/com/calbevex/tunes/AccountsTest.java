package com.calbevex.tunes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calbevex.tunes.activities.MainActivity;
import com.calbevex.tunes.drawer.DrawerMenu;
import com.calbevex.tunes.login.LoginSignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Accounts (issue 8): login, sign-up with OTP, password reset, Google sign-in, profile, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AppTestBase {
  private static final String MOBILE = "09121234567";
  private static final String PASSWORD = "secret1";

  private MainActivity main;

  @Test
  public void logInWithMobileAndPasswordFromTheDrawer() throws Exception {
    backend.addUser(MOBILE, "ali@example.com", PASSWORD);
    LoginSignUpActivity login = openLogin();
    type(login, R.id.userNameEditText, MOBILE);
    type(login, R.id.passwordEditText, PASSWORD);
    login.findViewById(R.id.loginButton).performClick();
    waitFor(SavedUser::isLoggedIn);

    assertTrue(login.isFinishing());
    assertEquals(backend.user(MOBILE).get("token").getAsString(), SavedUser.getToken());
    waitFor(() -> drawer().getDrawerItem(8L) != null);  // the drawer rebuilt with the logged-in items
  }

  @Test
  public void aWrongPasswordShowsItsMessage() throws Exception {
    backend.addUser(MOBILE, "ali@example.com", PASSWORD);
    LoginSignUpActivity login = openLogin();
    type(login, R.id.userNameEditText, "ali@example.com");
    type(login, R.id.passwordEditText, "wrong-password");
    login.findViewById(R.id.loginButton).performClick();
    waitFor(() -> login.getString(R.string.message_wrong_password).equals(ShadowToast.getTextOfLatestToast()));

    assertFalse(SavedUser.isLoggedIn());
    assertFalse(login.isFinishing());
  }

  // ---- from the running app ----

  private LoginSignUpActivity openLogin() throws Exception {
    main = launch();
    drawer().setSelection(10L, true);  // "login / sign up"
    return start(LoginSignUpActivity.class);
  }

  /** The activity the app started last, created as the system would. */
  private <T extends Activity> T start(Class<T> type) {
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertNotNull(intent);
    assertEquals(type.getName(), intent.getComponent().getClassName());
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    waitFor(() -> true);
    return activity;
  }

  private com.mikepenz.materialdrawer.Drawer drawer() {
    try {
      Field field = MainActivity.class.getDeclaredField("mDrawerMenu");
      field.setAccessible(true);
      return ((DrawerMenu) field.get(main)).getDrawer();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }
}
