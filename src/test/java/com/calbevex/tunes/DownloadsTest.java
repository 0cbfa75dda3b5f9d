/*
 * Robolectric tests that drive MainActivity through its navigation graph to track, album and
 * library pages. They tap download controls, answer the quality, permission, cart and confirmation
 * dialogs, then poll DownloadHelper's records and the files on disk until the expected state
 * appears. The open and clickRow helpers force measure and layout passes so the RecyclerViews
 * create row views that can be found and clicked. The downloaded helper fetches track info from
 * the backend and queues real transfers before a test launches its screen. The @Before method
 * clears the downloader's records and FileProvider's static cache, since Robolectric keeps static
 * state from one test to the next.
 */
package com.calbevex.tunes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.activities.MainActivity;
import com.calbevex.tunes.dialogs.AskQualityDialog;
import com.calbevex.tunes.download.DownloadHelper;
import com.calbevex.tunes.download.Tracks;
import com.zenlemex.data.Track;

import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calbevex.tunes.dialogs.AskToRateOnAppStoreDialog;
import com.calbevex.tunes.payment.CartDialog;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowToast;

/** Downloads of a track, an album and its attachments; the downloaded library; the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest extends AppTestBase {

  /** Robolectric keeps static state between tests: the downloader's records and FileProvider's roots. */
  @Before
  public void forgetEarlierDownloads() throws Exception {
    // Deletes every record the downloader holds. Without this, a track fetched in an earlier test
    // would already count as downloaded, and waits such as isDownloaded would pass at once.
    for (com.huxq17.download.core.DownloadInfo info : DownloadHelper.getAllDownloadedList())
      com.huxq17.download.Pump.deleteById(info.getId());
    // FileProvider keeps its roots in a private static map, reached here by reflection; clearing
    // it drops roots kept from earlier tests' application.
    java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
    cache.setAccessible(true);
    ((java.util.Map<?, ?>) cache.get(null)).clear();
  }

  /** Signs a stand-in user in as the app keeps a login. */
  private void signIn() {
    // Uses the base class's two-argument signIn with fixed credentials, so every test that signs
    // in uses the same user.
    signIn("09120000001", "fan@example.com");
  }

  /** Opens a destination of the nav graph and waits for the page and its track rows. */
  private RecyclerView open(MainActivity activity, int destination, String argument, long id) {
    // The key differs per destination ("trackId" for a track page, "albumId" for an album page),
    // and the id is always stored as a long.
    Bundle args = new Bundle();
    args.putLong(argument, id);
    Navigation.findNavController(activity, R.id.navHost).navigate(destination, args);
    // A one-element array lets the lambda hand back the list it found, since a local captured by a
    // lambda must be effectively final.
    RecyclerView[] rows = new RecyclerView[1];
    waitFor(() -> {
      View fab = activity.findViewById(R.id.downloadFab);
      rows[0] = activity.findViewById(R.id.recyclerView);
      // Returning false keeps waitFor polling until the page's download button is visible and its
      // list exists.
      if (fab == null || fab.getVisibility() != View.VISIBLE || rows[0] == null) return false;
      // A RecyclerView creates no row views without a layout pass, so it is measured and laid out
      // at 1000x3000 by hand here; otherwise downloadFrame would never be found.
      rows[0].measure(0, 0);
      rows[0].layout(0, 0, 1000, 3000);
      // The page counts as ready once at least one bound row contains a download frame.
      return rows[0].findViewById(R.id.downloadFrame) != null;
    });
    return rows[0];
  }

  private static AskQualityDialog qualityDialog() {
    // The dialog must be both the latest one and showing before its buttons are clicked.
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof AskQualityDialog && ShadowDialog.getLatestDialog().isShowing());
    return (AskQualityDialog) ShadowDialog.getLatestDialog();
  }

  /**
   * Used to read string resources, so toasts and popup titles are compared with the app's own text
   * rather than literals.
   */
  private static final Context APP = RuntimeEnvironment.getApplication();

  /**
   * Only the id is set; the tests pass this to DownloadHelper's queries and expect them to match
   * on the id alone.
   */
  private static Track track(long id) {
    Track track = new Track();
    track.id = id;
    return track;
  }

  /** Brings each row of the list on screen in turn and clicks the view of the row that shows the text. */
  private static void clickRow(RecyclerView list, String text, int viewId) {
    // Rows are visited by adapter position, because findViewByPosition only returns rows that are
    // currently laid out on screen.
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      list.scrollToPosition(i);
      // EXACTLY specs pin the list to 1000x3000, so each scroll is followed by a real layout that
      // binds the row at position i.
      list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 1000, 3000);
      View row = list.getLayoutManager().findViewByPosition(i);
      if (row != null && texts(row).contains(text)) {
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        return;
      }
    }
    // The failure message lists every text under the list, to show which rows were there.
    throw new AssertionError(text + " not in " + texts(list));
  }

  /** Chooses an item of the popup menu on screen. */
  private static void choosePopupItem(String title) {
    // Robolectric records the last popup window shown; the menu's entries sit in a ListView
    // somewhere inside its content view.
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    ListView list = (ListView) find(popup.getContentView(), v -> v instanceof ListView);
    for (int i = 0; i < list.getAdapter().getCount(); i++)
      if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
        // performItemClick runs the list's item-click listener, just as a tap on that entry would.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
        return;
      }
    throw new AssertionError(title);
  }

  /** The list under view that shows its rows through the given adapter. */
  private static RecyclerView list(View view, Class<?> adapter) {
    // The pager keeps several lists alive at once, so the list is picked by its adapter's class
    // rather than by view id.
    return (RecyclerView) find(view, v -> v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter()));
  }

  /** Tracks already downloaded through the app's queue (their preview files from the stand-in). */
  private void downloaded(long... ids) throws Exception {
    for (long id : ids) {
      // Reads the backend's track info JSON for this id and queues the track with its preview URL
      // as the download source.
      try (InputStreamReader in = new InputStreamReader(new URL(backend.url() + "public/track/info?id=" + id).openStream())) {
        Track track = new Gson().fromJson(in, Track.class);
        DownloadHelper.addToDownloadQueue(track, track.previewHttpPath, null);
      }
    }
    // The waits start only after all ids are queued, so the downloads run back to back in the
    // queue rather than one per wait.
    for (long id : ids) waitFor(() -> DownloadHelper.isDownloaded(track(id)));
  }

  @Test
  public void downloadTrackFromItsRow() {
    // Signing in first is needed; without a login, the download tap opens the login screen instead
    // (see loggedOutDownloadAsksToLogIn).
    signIn();
    MainActivity activity = launch();
    RecyclerView rows = open(activity, R.id.trackFragment, "trackId", 6001);
    rows.findViewById(R.id.downloadFrame).performClick();
    // Choosing original quality from the dialog starts the download; the toast confirming it is
    // expected straight after this click.
    qualityDialog().findViewById(R.id.orgQualityDownload).performClick();
    assertEquals(APP.getString(R.string.download_track_started), ShadowToast.getTextOfLatestToast());

    waitFor(() -> DownloadHelper.isDownloaded(track(6001)));
    File file = new File(DownloadHelper.getDownloadInfo(track(6001)).getFilePath());
    // On the default SDK, the file lands directly in the folder Settings reports, with no
    // permission prompt.
    assertEquals(new File(Settings.getStoragePath()), file.getParentFile());
    assertTrue(file.length() > 0);
    // The library lists the downloaded track, and Tracks also reports it as downloaded.
    assertTrue(Tracks.isDownloaded(DownloadHelper.getAllAvailableDownloadedTracks(false).get(0)));
    NotificationManager notifications = (NotificationManager) APP.getSystemService(Context.NOTIFICATION_SERVICE);
    // Some notification must be posted for the download; its content is not checked.
    waitFor(() -> shadowOf(notifications).getAllNotifications().size() > 0);
  }

  /** Starts the request PermissionRequestActivity was started with and answers it as the system would. */
  private static void answerPermissionRequest(boolean granted) {
    // getNextStartedActivity removes the intent from the queue, so each call checks one request in
    // turn.
    android.content.Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(com.calbevex.tunes.activities.PermissionRequestActivity.class.getName(), started.getComponent().getClassName());
    // The activity is built with the same intent, so it sees the request that was made.
    android.app.Activity request = org.robolectric.Robolectric.buildActivity(
        com.calbevex.tunes.activities.PermissionRequestActivity.class, started).setup().get();
    String permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
    // Grants the permission before delivering the result, so a later permission check by the app
    // sees it granted.
    if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    // Delivers one permission with a matching grant or deny result, as the system's dialog would.
    request.onRequestPermissionsResult(1, new String[]{permission},
        new int[]{granted ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED});
    // The request activity must finish itself whether the permission was granted or denied.
    assertTrue(request.isFinishing());
  }

  @Test
  public void belowAndroid11DownloadsWaitForTheStoragePermission() {
    // the shared folders (Music, Download) lie in the external storage, as on a device
    org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
    signIn();
    MainActivity activity = launch();
    RecyclerView rows = open(activity, R.id.trackFragment, "trackId", 6001);
    // SDK_INT is static and would stay changed for later tests, so it is saved here and restored
    // in the finally block.
    int sdk = android.os.Build.VERSION.SDK_INT;
    // Pretends the device runs API 29, below Android 11, where writing to shared folders needs
    // WRITE_EXTERNAL_STORAGE.
    org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 29);
    try {
      rows.findViewById(R.id.downloadFrame).performClick();
      qualityDialog().findViewById(R.id.orgQualityDownload).performClick();
      // denied: nothing is queued
      answerPermissionRequest(false);
      assertEquals(APP.getString(R.string.permission_denied_writing_external_storage), ShadowToast.getTextOfLatestToast());
      // No download record exists for the track after a denial.
      assertNull(DownloadHelper.getDownloadInfo(track(6001)));

      // The second attempt goes through the whole prompt again, this time granting the permission.
      rows.findViewById(R.id.downloadFrame).performClick();
      qualityDialog().findViewById(R.id.orgQualityDownload).performClick();
      answerPermissionRequest(true);
      waitFor(() -> DownloadHelper.isDownloaded(track(6001)));
      File file = new File(DownloadHelper.getDownloadInfo(track(6001)).getFilePath());
      // With the permission granted, the file goes to the public Music folder instead of the app's
      // storage path.
      assertEquals(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MUSIC), file.getParentFile());
      assertTrue(file.length() > 0);

      // an album's booklet asks the same way
      shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
      open(activity, R.id.albumFragment, "albumId", 1003);
      activity.findViewById(R.id.moreOptionsImageButton).performClick();
      choosePopupItem(APP.getString(R.string.action_download_booklet));
      answerPermissionRequest(true);
      // The booklet is saved under a name built from the album id, in the public Downloads folder.
      File booklet = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "album-1003-booklet.zip");
      waitFor(() -> booklet.length() > 0);
    } finally {
      org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
    }
  }

  @Test
  public void paidTrackNotOwnedGoesToTheCart() {
    // Track 6002 is a paid track this user does not own; the download tap opens the cart, and
    // nothing is queued.
    signIn();
    MainActivity activity = launch();
    RecyclerView rows = open(activity, R.id.trackFragment, "trackId", 6002);
    rows.findViewById(R.id.downloadFrame).performClick();
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof CartDialog);
    assertNull(DownloadHelper.getDownloadInfo(track(6002)));
  }

  @Test
  public void loggedOutDownloadAsksToLogIn() {
    // No signIn here: the download tap must start the login activity instead of showing the
    // quality dialog.
    MainActivity activity = launch();
    RecyclerView rows = open(activity, R.id.trackFragment, "trackId", 6001);
    rows.findViewById(R.id.downloadFrame).performClick();
    assertEquals("com.calbevex.tunes.login.LoginSignUpActivity",
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void failedTransferLeavesNoRecordNorFile() {
    // A default quality is set so a short tap would skip the dialog; the long press below still
    // has to show it.
    Settings.setDefaultDownloadQuality(Settings.Quality.Q320);
    signIn();
    MainActivity activity = launch();
    RecyclerView rows = open(activity, R.id.trackFragment, "trackId", 6001);
    // A long press asks for the quality even when a default is set.
    rows.findViewById(R.id.downloadFrame).performLongClick();
    AskQualityDialog dialog = qualityDialog();
    // The links expire after the dialog is on screen but before a quality is chosen, so the
    // transfer itself fails.
    backend.expireDownloadLinks();
    dialog.findViewById(R.id.lowQualityDownload).performClick();
    // The record exists right after the choice; its path is read now, before the failure removes
    // the record.
    String file = DownloadHelper.getDownloadInfo(track(6001)).getFilePath();

    // The failure removes the record, and the assertions below check that no partial file and no
    // offline download remain.
    waitFor(() -> DownloadHelper.getDownloadInfo(track(6001)) == null);
    assertFalse(new File(file).exists());
    assertFalse(DownloadHelper.hasOfflineDownloads());
  }

  /** The catalogue gives the booklet the id of the album's track: each keeps its own download. */
  @Test
  public void downloadFreeAlbumAndItsBooklet() {
    signIn();
    MainActivity activity = launch();
    open(activity, R.id.albumFragment, "albumId", 1003);
    View fab = activity.findViewById(R.id.downloadFab);
    // The same floating button opens the dialog twice: once for the booklet and once for the
    // track.
    fab.performClick();
    qualityDialog().findViewById(R.id.bookletDownload).performClick();
    fab.performClick();
    qualityDialog().findViewById(R.id.orgQualityDownload).performClick();

    // one download at a time: the booklet is done when the track is
    waitFor(() -> DownloadHelper.isDownloaded(track(5006)));
    // The booklet goes to the app's own external Downloads folder, which needs no permission on
    // the default SDK.
    assertTrue(new File(APP.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "album-1003-booklet.zip").length() > 0);
    // the booklet is no track of the library
    List<Track> tracks = DownloadHelper.getAllAvailableDownloadedTracks(false);
    // Booklet and track share an id, yet only the track appears in the library.
    assertEquals(1, tracks.size());
    assertEquals(5006, tracks.get(0).id);
  }

  @Test
  public void attachmentSoldOnlyWithTheAlbumIsNotDownloaded() {
    signIn();
    MainActivity activity = launch();
    // Album 1001's FLAC attachment is sold only with the album, so the menu item leads to a
    // purchase offer instead of a download.
    open(activity, R.id.albumFragment, "albumId", 1001);
    activity.findViewById(R.id.moreOptionsImageButton).performClick();
    choosePopupItem(APP.getString(R.string.action_download_flac));
    // it offers to buy the album instead
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.calbevex.tunes.dialogs.ConfirmationDialog);
    // Accepting the confirmation opens the cart.
    ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof CartDialog);
  }

  @Test
  public void downloadedLibraryFromTheDrawer() throws Exception {
    signIn();
    // Six tracks are downloaded before launch, so the library opens already filled.
    downloaded(5001, 5002, 5003, 5004, 5005, 6001);
    MainActivity activity = launch();
    // The navigation drawer's items are in a RecyclerView from the material drawer library; a view
    // id of 0 clicks the whole item.
    RecyclerView drawerItems = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
    clickRow(drawerItems, APP.getString(R.string.title_downloads), 0);
    waitFor(() -> activity.findViewById(R.id.sortButton) != null);
    RecyclerView tracks = activity.findViewById(R.id.recyclerView);
    assertEquals(6, tracks.getAdapter().getItemCount());

    // delete one
    clickRow(tracks, "Granite", R.id.removeButton);
    // Removal waits for the confirmation dialog; the downloads count falls from six to five only
    // after its positive button is clicked.
    ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
    assertEquals(5, DownloadHelper.getAllAvailableDownloadedTracks(false).size());

    // search
    activity.findViewById(R.id.searchDownloadsButton).performClick();
    waitFor(() -> activity.findViewById(R.id.searchEditText) != null);
    ((EditText) activity.findViewById(R.id.searchEditText)).setText("Moss");
    activity.findViewById(R.id.searchButton).performClick();
    RecyclerView found = activity.findViewById(R.id.tracksRecyclerView);
    assertEquals(1, found.getAdapter().getItemCount());
  }

  /** The names of the tracks the list shows, top to bottom. */
  private static List<String> rowNames(RecyclerView list) {
    // Names are read from the adapter in position order, so the list reflects the current sort
    // even for rows that are not laid out.
    com.calbevex.tunes.adapters.DownloadedTrackAdapter adapter = (com.calbevex.tunes.adapters.DownloadedTrackAdapter) list.getAdapter();
    List<String> names = new ArrayList<>();
    for (int i = 0; i < adapter.getItemCount(); i++) names.add(adapter.getItem(i).name);
    return names;
  }

  /** The library's tracks tab: the pager keeps the neighbouring tabs' lists too. */
  private RecyclerView libraryTracks(MainActivity activity) throws Exception {
    // Six downloads, one more than the five-track threshold in the comment below, so the sort and
    // shuffle buttons appear.
    downloaded(5001, 5002, 5003, 5004, 5005, 6001);
    Navigation.findNavController(activity, R.id.navHost).navigate(R.id.downloadsFragment);
    // sort and shuffle show above five tracks
    waitFor(() -> activity.findViewById(R.id.sortButton) != null && activity.findViewById(R.id.sortButton).isShown()
        && activity.findViewById(R.id.playShuffleButton).isShown());
    // The list is found under the pager by adapter class, since its neighbouring tabs' lists are
    // alive too.
    return list(activity.findViewById(R.id.viewPager), com.calbevex.tunes.adapters.DownloadedTrackAdapter.class);
  }

  @Test
  public void libraryListSortsByName() throws Exception {
    MainActivity activity = launch();
    RecyclerView tracks = libraryTracks(activity);
    // The same six names in alphabetical order.
    List<String> byName = List.of("First Light", "Granite", "Lanterns", "Low Tide", "Moss", "Night Rivers");
    // Before sorting, the order must differ from alphabetical, or the sort check below would prove
    // nothing.
    org.junit.Assert.assertNotEquals(byName, rowNames(tracks)); // newest first
    activity.findViewById(R.id.sortButton).performClick();
    choosePopupItem(APP.getString(R.string.action_sort_alphabet));
    assertEquals(byName, rowNames(tracks));
  }

  @Test
  public void libraryPlayShuffleQueuesTheDownloads() throws Exception {
    MainActivity activity = launch();
    RecyclerView tracks = libraryTracks(activity);
    activity.findViewById(R.id.playShuffleButton).performClick();
    // Binds the music service to check that shuffle mode is on and that all six library tracks
    // were queued.
    com.calbevex.tunes.streamer.MusicService service = ((com.calbevex.tunes.streamer.MusicService.MusicBinder) bind(com.calbevex.tunes.streamer.MusicService.class)).getService();
    assertTrue(service.isShuffleMode());
    assertEquals(rowNames(tracks).size(), service.getTracks().size());
    // a downloaded track plays from its file
    assertTrue(Tracks.isDownloaded(service.getCurrentPlayingTrack()));
  }

  /** The player's progress goes to a page's list only while the page shows: leaving it lets the list go. */
  @Test
  public void leftPagesGetNoMoreProgress() throws Exception {
    MainActivity activity = launch();
    libraryTracks(activity);
    // While the library page shows, exactly one of the service's progress listeners is a library
    // list.
    waitFor(() -> progressListeners(com.calbevex.tunes.adapters.DownloadedTrackAdapter.class) == 1);
    activity.getOnBackPressedDispatcher().onBackPressed();
    // The page has gone once its sort button is no longer in the view tree; by then, its listener
    // must have been removed.
    waitFor(() -> activity.findViewById(R.id.sortButton) == null);
    assertEquals(0, progressListeners(com.calbevex.tunes.adapters.DownloadedTrackAdapter.class));

    open(activity, R.id.albumFragment, "albumId", 1003);
    // The album page's track list registers its listener the same way, and going back must remove
    // it too.
    waitFor(() -> progressListeners(com.calbevex.tunes.adapters.TrackRowAdapter.class) == 1);
    activity.getOnBackPressedDispatcher().onBackPressed();
    waitFor(() -> activity.findViewById(R.id.downloadFab) == null);
    assertEquals(0, progressListeners(com.calbevex.tunes.adapters.TrackRowAdapter.class));
  }

  /** How many of the music service's progress listeners are lists of this kind. */
  private static long progressListeners(Class<?> type) {
    // Binds the service and reads its private listener list by reflection; a null list counts as
    // zero.
    com.calbevex.tunes.streamer.MusicService service = ((com.calbevex.tunes.streamer.MusicService.MusicBinder) bind(com.calbevex.tunes.streamer.MusicService.class)).getService();
    try {
      java.lang.reflect.Field field = com.calbevex.tunes.streamer.MusicService.class.getDeclaredField("mProgressListener");
      field.setAccessible(true);
      List<?> listeners = (List<?>) field.get(service);
      // Counts the listeners by instanceof, so a subclass of the given adapter counts too.
      return listeners == null ? 0 : listeners.stream().filter(type::isInstance).count();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  @Test
  public void albumTabOpensTheAlbumsTracks() throws Exception {
    signIn();
    // Two downloaded tracks, both of which the assertions below expect under one album and one
    // artist.
    downloaded(5001, 5002);
    MainActivity activity = launch();
    Navigation.findNavController(activity, R.id.navHost).navigate(R.id.downloadsFragment);
    waitFor(() -> activity.findViewById(R.id.tabLayout) != null);
    ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(0).select();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    RecyclerView albums = list(activity.findViewById(R.id.viewPager), com.calbevex.tunes.adapters.DownloadedTracksByAlbumsAdapter.class);
    clickRow(albums, "Night Rivers", 0);
    waitFor(() -> activity.findViewById(R.id.toolbarTitleTextView) != null
        && "Night Rivers".contentEquals(((TextView) activity.findViewById(R.id.toolbarTitleTextView)).getText()));
    // The album's page lists the two downloaded tracks.
    assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

    // the artist tab opens the artist's tracks the same way
    activity.getOnBackPressedDispatcher().onBackPressed();
    waitFor(() -> activity.findViewById(R.id.tabLayout) != null);
    ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    RecyclerView artists = list(activity.findViewById(R.id.viewPager), com.calbevex.tunes.adapters.DownloadedTracksByArtistsAdapter.class);
    clickRow(artists, "Nava Sol", 0);
    waitFor(() -> activity.findViewById(R.id.toolbarTitleTextView) != null
        && "Nava Sol".contentEquals(((TextView) activity.findViewById(R.id.toolbarTitleTextView)).getText()));
    assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
  }

  @Test
  public void offlineOverlayOpensTheLibrary() throws Exception {
    downloaded(6001);
    ConnectivityManager connectivity = (ConnectivityManager) APP.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network makes the device look offline at launch, so the offline overlay and
    // its downloads button show.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    MainActivity activity = launch();
    View button = activity.findViewById(R.id.downloadsButton);
    assertEquals(View.VISIBLE, button.getVisibility());
    button.performClick();
    waitFor(() -> activity.findViewById(R.id.sortButton) != null);
    // The offline library holds the single track downloaded above.
    assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
  }

  @Test
  public void ratePromptFollowsTheFirstDownload() {
    launch();
    // A first launch with no downloads shows no rate prompt.
    assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AskToRateOnAppStoreDialog));
    // Only the fields in this JSON are set on the track.
    Track track = new Gson().fromJson("{\"id\":6001,\"name\":\"x\",\"english_name\":\"x\",\"contentType\":\"music\"}", Track.class);
    Tracks.downloadTrack(track, backend.url() + "media/tone.wav", false);
    // The second launch happens after a completed download, and it must show the rate prompt.
    launch();
    assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AskToRateOnAppStoreDialog));
  }
}
