package com.calbevex.tunes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.activities.MainActivity;
import com.calbevex.tunes.drawer.DrawerMenu;
import com.calbevex.tunes.features.radio.framework.RadioService;
import com.calbevex.tunes.streamer.MusicService;
import com.google.gson.JsonObject;
import com.mikepenz.materialdrawer.Drawer;
import com.zenlemex.data.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import standin.BackendServer;

/**
 * The stand-in backend on a free port, the app's settings pointed at it, and the app started from its
 * launcher activity as a device would start it (Robolectric has already created the manifest's App).
 */
public abstract class AppTestBase {
  protected BackendServer backend;

  @Before
  public void startBackend() throws Exception {
    backend = BackendServer.start(0);
    Settings.setBackendUrl(backend.url());
    Settings.setRemoteConfigUrl(backend.url() + "app/config/android.json");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  protected MainActivity launch() {
    return launch(new Intent());
  }

  /** launch() with the intent a device delivers (a web link, a notification tap). */
  protected MainActivity launch(Intent intent) {
    bindLikeADevice(MusicService.class);
    bindLikeADevice(RadioService.class);
    intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class));
    return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
  }

  /** A user of the stand-in, signed in through the app's own SavedUser as a login leaves it. */
  protected JsonObject signIn(String mobile, String email) {
    JsonObject user = backend.addUser(mobile, email, "secret1");
    LoginResponse login = new LoginResponse();
    login.id = user.get("id").getAsLong();
    login.token = user.get("token").getAsString();
    login.mobileNumber = mobile;
    login.email = email;
    SavedUser.setAccountData(login);
    return user;
  }

  /** Robolectric connects a bound service only as a test registers it: the app's services bind as on a device. */
  private static void bindLikeADevice(Class<? extends Service> serviceClass) {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(app, serviceClass);
    Service service = Robolectric.buildService(serviceClass, intent).create().get();
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        intent, new ComponentName(app, serviceClass), service.onBind(intent));
  }

  /** Binds the service as a screen does and returns its binder. */
  public static IBinder bind(Class<? extends Service> serviceClass) {
    Application app = RuntimeEnvironment.getApplication();
    IBinder[] out = new IBinder[1];
    app.bindService(new Intent(app, serviceClass), new ServiceConnection() {
      @Override public void onServiceConnected(ComponentName name, IBinder binder) { out[0] = binder; }
      @Override public void onServiceDisconnected(ComponentName name) { }
    }, Context.BIND_AUTO_CREATE);
    waitFor(() -> out[0] != null);
    return out[0];
  }

  public static boolean hasRows(Activity activity) {
    RecyclerView bestSellers = activity.findViewById(R.id.bestSellerRecyclerView);
    return bestSellers != null && bestSellers.getAdapter() != null && bestSellers.getAdapter().getItemCount() > 0;
  }

  /** The screen the nav host shows. */
  public static Fragment page(FragmentActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(R.id.navHost)
        .getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Waits for the row and taps it. */
  public static void tap(RecyclerView list, int position) {
    waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
  }

  /** The next activity the app starts other than a permission request. */
  public static Intent nextStarted(Activity activity) {
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null
        && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(started[0].getAction()));
    return started[0];
  }

  public static Drawer drawer(MainActivity activity) {
    try {
      Field field = MainActivity.class.getDeclaredField("mDrawerMenu");
      field.setAccessible(true);
      return ((DrawerMenu) field.get(activity)).getDrawer();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** Runs the main looper until the condition holds: the backend answers on OkHttp's threads. */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 20_000;
    while (true) {
      // The looper's clock moves with the wait, so delayed work (retries, timers) comes due too.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out waiting");
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** The texts of the shown TextViews under view, in layout order. */
  public static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    collect(view, out);
    return out;
  }

  /** The first shown view under view (itself included) that the test accepts, in layout order. */
  public static View find(View view, Predicate<View> test) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (test.test(view)) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View hit = find(((ViewGroup) view).getChildAt(i), test);
        if (hit != null) {
          return hit;
        }
      }
    }
    return null;
  }

  private static void collect(View view, List<String> out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }
}
