package com.calbevex.tunes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbevex.tunes.activities.MainActivity;
import com.calbevex.tunes.features.radio.framework.RadioService;
import com.calbevex.tunes.streamer.MusicService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
    bindLikeADevice(MusicService.class);
    bindLikeADevice(RadioService.class);
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    return controller.get();
  }

  /** Robolectric connects a bound service only as a test registers it: the app's services bind as on a device. */
  private static void bindLikeADevice(Class<? extends Service> serviceClass) {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(app, serviceClass);
    Service service = Robolectric.buildService(serviceClass, intent).create().get();
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        intent, new ComponentName(app, serviceClass), service.onBind(intent));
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
