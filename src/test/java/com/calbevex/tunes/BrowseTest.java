/*
 * Drives MainActivity through its catalogue screens against the backend started in AppTestBase.
 * Each test calls home() to launch and wait for best-seller rows, then clicks section titles, taps
 * list rows or searches, and checks which Fragment class the nav host shows and which texts it
 * displays. Every helper acts on the nav host's current primary fragment through shown(), so none
 * works until home() has set activity. The tall screen qualifier lets whole lists lay out at once,
 * so texts() sees every row and indexOf can compare order.
 */
package com.calbevex.tunes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.activities.MainActivity;
import com.calbevex.tunes.dialogs.AskQualityDialog;
import com.calbevex.tunes.download.DownloadHelper;
import com.calbevex.tunes.features.awardees.AwardeesFragment;
import com.calbevex.tunes.features.awardees.publishers.AwardeePublishersFragment;
import com.calbevex.tunes.fragments.AlbumFragment;
import com.calbevex.tunes.fragments.AllAlbumsFragment;
import com.calbevex.tunes.fragments.AllArtistsFragment;
import com.calbevex.tunes.fragments.AllGenresFragment;
import com.calbevex.tunes.fragments.AllTracksFragment;
import com.calbevex.tunes.fragments.ArtistFragment;
import com.calbevex.tunes.fragments.PublisherFragment;
import com.calbevex.tunes.fragments.SearchFragment;
import com.calbevex.tunes.fragments.TrackFragment;
import com.google.android.material.tabs.TabLayout;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Browsing the catalogue from home and the toolbar, through the nav graph, on the stand-in's data. A tall
 * screen lays out every row of the stand-in's short lists. Dollar prices are in cents.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BrowseTest extends AppTestBase {
  /**
   * Set by home(). shown() reads it, and so every helper below it does too.
   */
  private MainActivity activity;

  private void home() {
    activity = launch();
    // Best-seller rows appear only once the home response has arrived, so later taps find a
    // populated page.
    waitFor(() -> hasRows(activity));
  }

  private Fragment shown() {
    return page(activity);
  }

  /** Waits until the shown screen is of the class and shows the texts; returns all it shows. */
  private List<String> showing(Class<? extends Fragment> screen, String... text) {
    try {
      // The three checks run in order: the class first, then that a view exists, then the texts,
      // so texts() never gets a null view. containsAll with no texts passes as soon as the class
      // and view match.
      waitFor(() -> screen.isInstance(shown()) && shown().getView() != null && texts(shown().getView()).containsAll(List.of(text)));
    } catch (AssertionError e) {
      // waitFor gives up after 20 seconds with a bare message; this rethrow names the fragment
      // actually shown and every text it holds.
      throw new AssertionError(List.of(text) + " not in " + shown() + ": " + (shown().getView() == null ? "" : texts(shown().getView())));
    }
    // Texts come back in layout order, so callers can compare indexOf values to check row order.
    return texts(shown().getView());
  }

  private void click(int id) {
    // requireView throws if the fragment has no view yet, so callers first wait through showing or
    // waitFor.
    shown().requireView().findViewById(id).performClick();
  }

  private void tap(int listId, int position) {
    tap((RecyclerView) shown().requireView().findViewById(listId), position);
  }

  private void search(String text) {
    // On home this click opens SearchFragment. The same id on that screen submits the query, hence
    // the second click after the text is set.
    click(R.id.searchButton);
    // The new fragment's view must exist before the EditText can be looked up.
    waitFor(() -> shown() instanceof SearchFragment && shown().getView() != null);
    ((EditText) shown().requireView().findViewById(R.id.searchEditText)).setText(text);
    click(R.id.searchButton);
  }

  @Test
  public void bestSellersListOpensAnAlbum() {
    home();
    click(R.id.bestSellerTitle);
    List<String> list = showing(AllAlbumsFragment.class, "Night Rivers");
    // indexOf gives -1 for a missing text, so this also fails if "Stone Garden" is absent: "Night
    // Rivers" is at least 0, never below -1.
    assertTrue(list.toString(), list.indexOf("Night Rivers") < list.indexOf("Stone Garden"));
    tap(R.id.recyclerView, 0);
    List<String> album = showing(AlbumFragment.class, "Lanterns");
    assertTrue(album.toString(), album.containsAll(List.of("Night Rivers", "Nava Sol", "$3", "Low Tide")));
  }

  @Test
  public void playlistWithNoArtistOpensAndItsTrackDownloads() {
    signIn("09120000001", "a@b.c");
    home();
    tap(R.id.playListsRecyclerView, 0);
    showing(AlbumFragment.class, "Morning Mix", "Sunrise Walk");
    // Only the id is set. It is the track whose finished download ends the test.
    Track track = new Track();
    track.id = 5007;
    waitFor(() -> shown().requireView().findViewById(R.id.downloadFrame) != null);
    click(R.id.downloadFrame);
    // The download frame asks for a quality first; the original-quality choice starts the
    // download.
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof AskQualityDialog);
    ShadowDialog.getLatestDialog().findViewById(R.id.orgQualityDownload).performClick();
    waitFor(() -> DownloadHelper.isDownloaded(track));
  }

  @Test
  public void newTracksListOpensATrack() {
    home();
    click(R.id.newTracksTitle);
    List<String> list = showing(AllTracksFragment.class, "Paper Boats");
    // The newest track must be listed before "First Light".
    assertTrue(list.toString(), list.indexOf("Night Rivers (Live)") < list.indexOf("First Light"));
    tap(R.id.recyclerView, 0);
    showing(TrackFragment.class, "Night Rivers (Live)");
  }

  @Test
  public void allArtistsOfASearchOpenAnArtist() {
    home();
    search("tarin");
    showing(SearchFragment.class, "Tarin Band");
    click(R.id.artistsTitleTextView);
    showing(AllArtistsFragment.class, "Tarin Band");
    tap(R.id.recyclerView, 0);
    showing(ArtistFragment.class, "Paper Boats");
  }

  @Test
  public void genreOpensItsAlbums() {
    home();
    click(R.id.genresTitle);
    showing(AllGenresFragment.class, activity.getString(R.string.genre_rock));
    // Position 1 is the second genre row. Its albums include "Stone Garden" and not "Night
    // Rivers".
    tap(R.id.recyclerView, 1);
    List<String> albums = showing(AllAlbumsFragment.class, "Stone Garden");
    assertTrue(!albums.contains("Night Rivers"));
  }

  @Test
  public void trackPageShowsItsAlbumAndTheArtistsOtherTracks() {
    home();
    search("lanterns");
    showing(SearchFragment.class, "Lanterns");
    tap(R.id.tracksRecyclerView, 0);
    // Waits for the artist-tracks heading, which shows only after the artist's other tracks load.
    List<String> track = showing(TrackFragment.class, activity.getString(R.string.title_artist_tracks));
    assertTrue(track.toString(), track.containsAll(List.of("Lanterns", "Night Rivers", "First Light")));
    assertEquals(View.GONE, shown().requireView().findViewById(R.id.rbtIrancellView).getVisibility());
    click(R.id.albumQuickAccessLinearLayout);
    showing(AlbumFragment.class, "Low Tide");
  }

  @Test
  public void artistPageLikesAndUnlikes() throws Exception {
    home();
    // Signing in after launch still takes effect, because the like request reads SavedUser when it
    // is sent.
    signIn("09120000001", "a@b.c");
    tap(R.id.bestSellerRecyclerView, 1);
    showing(AlbumFragment.class, "Tarin Band");
    click(R.id.artistTextView);
    showing(ArtistFragment.class, "Tarin Band", "40", "Stone Garden", "Paper Boats");

    click(R.id.likeArtistImageButton);
    // The screen shows the new count first; the backend count is then checked separately with
    // likes().
    showing(ArtistFragment.class, "41");
    waitFor(() -> likes(102) == 41);
    // a tap while the like is still on its way is ignored: tap until the unlike is taken
    waitFor(() -> {
      // Each poll taps again. Between attempts waitFor idles the looper for 20 ms, so the pending
      // like can finish.
      click(R.id.likeArtistImageButton);
      return texts(shown().requireView()).contains("40");
    });
    waitFor(() -> likes(102) == 40);
  }

  /** The artist's like count as the stand-in tells this user. */
  private static int likes(long artistId) {
    try {
      // The app's own client with SavedUser's credentials, called synchronously on the test
      // thread.
      return Zenlemex.getInstance().getAuthService(SavedUser.get()).getArtistInfo(artistId).execute().body().likeCount;
    } catch (java.io.IOException e) {
      throw new AssertionError(e);
    }
  }

  @Test
  public void awardeePublisherOpensItsPage() {
    home();
    click(R.id.awardeeTitle);
    showing(AwardeesFragment.class, "Stone Garden");
    ((TabLayout) shown().requireView().findViewById(R.id.tabLayout)).getTabAt(0).select();
    showing(AwardeesFragment.class, "Aval Music");
    Fragment publishers = null;
    // The awardees page holds its tabs as child fragments. The loop keeps the last publishers
    // fragment among them.
    for (Fragment f : shown().getChildFragmentManager().getFragments()) {
      if (f instanceof AwardeePublishersFragment) publishers = f;
    }
    tap((RecyclerView) publishers.requireView().findViewById(R.id.recyclerView), 0);
    List<String> publisher = showing(PublisherFragment.class, "The Long Road");
    assertTrue(publisher.toString(), publisher.containsAll(List.of("Aval Music", "Stone Garden")));
  }

  @Test
  public void searchShowsSectionsAndAllOpensTheFullList() {
    home();
    search("night");
    List<String> found = showing(SearchFragment.class, "Night Rivers (Live)");
    // A submitted query is also stored in SavedUser's search history.
    assertTrue(found.toString(), found.contains("Night Rivers") && SavedUser.getSearchHistory().contains("night"));
    click(R.id.albumsTitleTextView);
    showing(AllAlbumsFragment.class, "Night Rivers");
  }

  @Test
  public void aSecondSearchHidesTheSectionsItLacks() {
    home();
    search("night");
    showing(SearchFragment.class, "Night Rivers (Live)", "Night Rivers");
    // The reference is kept across the second search, which reuses the same SearchFragment view.
    View albums = shown().requireView().findViewById(R.id.albumsRecyclerView);
    assertEquals(View.VISIBLE, albums.getVisibility());
    ((EditText) shown().requireView().findViewById(R.id.searchEditText)).setText("paper");
    click(R.id.searchButton);
    showing(SearchFragment.class, "Paper Boats");
    // The section hides only after the "paper" response arrives, so this waits rather than
    // asserting at once.
    waitFor(() -> albums.getVisibility() == View.GONE);
  }

  @Test
  public void emptySearchShowsTheEmptyState() {
    home();
    search("zzz");
    // "zzz" finds nothing, so the empty view appears in place of the result sections.
    waitFor(() -> shown().requireView().findViewById(R.id.emptyTextView).getVisibility() == View.VISIBLE);
    List<String> shows = texts(shown().getView());
    assertTrue(shows.toString(), shows.contains(activity.getString(R.string.message_no_result)));
  }

  @Test
  public void countryRestrictedAlbumShowsItsMessage() {
    home();
    tap(R.id.audioBooksRecyclerView, 0);
    // The first audio-book row opens an album whose page shows the country-restriction message.
    showing(AlbumFragment.class, activity.getString(R.string.message_country_restrict_content));
  }
}
