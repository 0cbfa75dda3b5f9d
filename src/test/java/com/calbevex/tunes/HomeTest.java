/*
 * Robolectric tests that launch MainActivity and check its home screen: the rows show the
 * backend's titles, and a touch at the centre of a "more" label opens the full album list. They
 * also check that an offline launch shows a retry overlay, and that retrying once online loads the
 * rows and hides the overlay.
 */
package com.calbevex.tunes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calbevex.tunes.activities.MainActivity;
import com.calbevex.tunes.fragments.AllAlbumsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

/** The start: App, then MainActivity from the launcher, its home rows fed by the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

  /**
   * Replaces the active network with a Wi-Fi network that is either connected or disconnected, so
   * the app sees the chosen state on its next check.
   */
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
  public void touchOnAMoreLabelOpensTheFullList() {
    MainActivity activity = launch();
    waitFor(() -> hasRows(activity));
    View more = activity.findViewById(R.id.bestSellerMoreAction);
    int[] at = new int[2];
    more.getLocationInWindow(at);
    // Aims at the centre of the label in window coordinates, so the event goes through the normal
    // touch dispatch rather than performClick.
    float x = at[0] + more.getWidth() / 2f;
    float y = at[1] + more.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    // The up event follows the down by 50 ms at the same spot, so it reads as a tap.
    activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    waitFor(() -> page(activity) instanceof AllAlbumsFragment);
  }

  @Test
  public void offlineShowsTheOverlayAndRetryLoadsTheHome() {
    setOnline(false);
    MainActivity activity = launch();
    View retry = activity.findViewById(R.id.retryButton);
    // The retry button is looked up once and reused after the retry, so the same view must become
    // hidden.
    waitFor(() -> retry.isShown());
    assertTrue(!hasRows(activity));

    setOnline(true);
    retry.performClick();
    waitFor(() -> hasRows(activity));
    assertTrue(!retry.isShown());
  }
}
