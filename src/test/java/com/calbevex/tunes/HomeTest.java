package com.calbevex.tunes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.calbevex.tunes.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

/** The start: App, then MainActivity from the launcher, its home rows fed by the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

  private static void setOnline(boolean online) {
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
  }

  @Test
  public void homeRowsShowTheBackendsTitles() {
    MainActivity activity = launch();
    waitFor(() -> hasRows(activity));
    List<String> texts = texts(activity.findViewById(R.id.navHost));
    assertTrue(texts.toString(), texts.contains("Night Rivers") && texts.contains("Stone Garden") && texts.contains("Paper Boats"));
  }

  @Test
  public void offlineShowsTheOverlayAndRetryLoadsTheHome() {
    setOnline(false);
    MainActivity activity = launch();
    View retry = activity.findViewById(R.id.retryButton);
    waitFor(() -> retry.isShown());
    assertTrue(!hasRows(activity));

    setOnline(true);
    retry.performClick();
    waitFor(() -> hasRows(activity));
    assertTrue(!retry.isShown());
  }
}
