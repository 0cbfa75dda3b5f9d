/*
 * Robolectric tests that play previews, downloaded files, video and radio in the running app. Each
 * test starts from MainActivity with both playback services bound. The play and idle helpers
 * advance the main looper clock and redeliver each recorded service start to the bound instances.
 * Reflection reads each service's private ExoPlayer to check which media URI it was given. The
 * ClockedAudioTrack shadow makes audio progress follow the looper clock, so a short tone lasts its
 * real length in looper time. The screen is fixed at 360x780 dp.
 */
package com.calbevex.tunes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.activities.MainActivity;
import com.calbevex.tunes.adapters.TrackRowAdapter;
import com.calbevex.tunes.customviews.PreviewPlayButton;
import com.calbevex.tunes.download.Tracks;
import com.calbevex.tunes.features.radio.framework.RadioService;
import com.calbevex.tunes.streamer.MusicPlayerFragment;
import com.calbevex.tunes.streamer.MusicService;
import com.calbevex.tunes.streamer.ServiceCommand;
import com.calbevex.tunes.utils.MusicPlayerBehavior;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenlemex.data.Track;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.reflector.ForType;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Playback from the running app. ExoPlayer really plays the stand-in's 0.5 s WAV (and its endless radio stream);
 * the tests check the hand-off to it (media item, playing state) and what the app shows. Sound out of a speaker
 * and an external video viewer are device-only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp", shadows = PlaybackTest.ClockedAudioTrack.class)
public class PlaybackTest extends AppTestBase {
  private final Application app = RuntimeEnvironment.getApplication();
  private MainActivity activity;
  private MusicService music;
  private RadioService radio;

  @Before
  public void startApp() throws Exception {
    // Repeat mode 0 is set before launch, so the repeat button test below cycles 1, 2, 0 from a
    // known start.
    SavedUser.setRepeatMode(0); // the default repeat-all would cycle the short tone while the clock runs
    activity = launch();
    music = ((MusicService.MusicBinder) bind(MusicService.class)).getService();
    // The binder is an inner class of RadioService; its synthetic this$0 field holds the service
    // instance.
    radio = (RadioService) field(bind(RadioService.class), "this$0");
  }

  @Test
  public void tapPlaysThePreviewWithProgressAndNotificationSecondTapStops() throws Exception {
    RecyclerView rows = openFromHome(R.id.bestSellerRecyclerView, "Night Rivers");
    Track track = tapTrack(rows, 0);
    // Waits until the service reports some progress, meaning ExoPlayer has the item loaded.
    play(() -> music.getCurrentPlayingProgress() >= 0);
    assertEquals(track.previewHttpPath, mediaUri(music, "mPlayer"));
    // Runs the tick directly instead of waiting a second of looper time, which could outlast the
    // tone.
    music.getMProgressChecker().run(); // the service's once-a-second tick, while the short tone plays
    rows.measure(MeasureSpec.makeMeasureSpec(rows.getWidth(), MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(rows.getHeight(), MeasureSpec.EXACTLY));
    rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom()); // what the next frame does
    // The holder is fetched again after the relayout, so the button shows the state the tick
    // delivered.
    PreviewPlayButton button = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.previewPlayButton);
    assertEquals(PreviewPlayButton.Mode.PLAYING, button.getMode());

    Notification shown = shadowOf(music).getLastForegroundNotification();
    assertEquals("ZENLEMEX_CHANNEL", shown.getChannelId());
    assertEquals(track.name, shown.extras.getString(Notification.EXTRA_TITLE));
    // A second tap on the playing row stops it: the player is released, and no notification
    // remains.
    tapTrack(rows, 0);
    assertFalse(music.isPlayerInitialized());
    assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());

    // Row 1 becomes a downloaded track by copying the tone to the path Tracks derives for it; the
    // player must then get that local path instead of the URL.
    Track downloaded = ((TrackRowAdapter) rows.getAdapter()).getItem(1);
    File file = Tracks.getFileFromTrack(downloaded);
    file.getParentFile().mkdirs();
    Files.copy(getClass().getResourceAsStream("/standin/media/tone.wav"), file.toPath());
    tapTrack(rows, 1);
    play(() -> music.isPlaying());
    assertEquals(file.getAbsolutePath(), mediaUri(music, "mPlayer"));
    // The actions reach the service's receiver; its MediaController -> MediaSession hop is device-only
    // (Robolectric's MediaController doesn't call the session), so the test stops at the intents.
    Notification.Action[] actions = shadowOf(music).getLastForegroundNotification().actions;
    String[] commands = {ServiceCommand.PREV_ACTION, ServiceCommand.TOGGLE_PAUSE_ACTION, ServiceCommand.NEXT_ACTION};
    // The foreground notification's first three actions carry previous, toggle-pause and next, in
    // that order.
    for (int i = 0; i < 3; i++) {
      assertEquals(commands[i], shadowOf(actions[i].actionIntent).getSavedIntent().getAction());
    }
  }

  @Test
  public void fullPlayerControls() throws Exception {
    Track track = tapTrack(openFromHome(R.id.bestSellerRecyclerView, "Night Rivers"), 0);
    play(() -> music.isPlaying());
    music.getMProgressChecker().run();
    MusicPlayerFragment player = (MusicPlayerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.musicPlayer);
    View sheet = player.requireView();
    assertTrue(texts(sheet).contains(track.name));
    // The test expects progress 50 to map to half the duration: for a 500 ms tone, the position
    // must be 250 ms within 50 ms.
    player.onProgressChanged(sheet.findViewById(R.id.seekBar), 50, true); // what a drag of the thumb delivers
    long duration = player(music, "mPlayer").getDuration();
    assertEquals(duration / 2, music.getCurrentPosition(), duration / 10);

    sheet.findViewById(R.id.nextImageButton).performClick();
    // Next moves to queue index 1, and previous returns to index 0.
    play(() -> music.isPlaying() && music.getCurrentPlayingTrackIndex() == 1);
    sheet.findViewById(R.id.prevImageButton).performClick();
    play(() -> music.isPlaying() && music.getCurrentPlayingTrackIndex() == 0);
    sheet.findViewById(R.id.pausePlayToggleImageButton).performClick();
    assertFalse(music.isPlaying());
    player.onProgressChanged(sheet.findViewById(R.id.seekBar), 25, true); // a seek while paused stays paused
    // The counter ends the wait after 201 steps, about 1 s of looper time at 5 ms per step, even
    // if playback never resumes; the test then asserts that it did not.
    int[] steps = {0};
    play(() -> music.isPlaying() || ++steps[0] > 200);
    assertFalse(music.isPlaying());
    sheet.findViewById(R.id.playerCompactView).performClick();
    // Tapping the compact view expands the bottom sheet before the full controls are used.
    play(() -> MusicPlayerBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_EXPANDED);
    sheet.findViewById(R.id.pausePlayToggleImageButton).performClick();
    assertTrue(music.isPlaying());
    sheet.findViewById(R.id.shuffleImageButton).performClick();
    assertTrue(music.isShuffleMode());
    // Starting from repeat mode 0, each tap moves to 1, then 2, then back to 0.
    for (int mode : new int[] {1, 2, 0}) {
      sheet.findViewById(R.id.repeatImageButton).performClick();
      assertEquals(mode, music.getRepeatMode());
    }
    // One tap on the speed label sets 1.5x, both in the label and in ExoPlayer's playback
    // parameters.
    sheet.findViewById(R.id.speedTextView).performClick();
    assertEquals("1.5x", ((TextView) sheet.findViewById(R.id.speedTextView)).getText().toString());
    assertEquals(1.5f, player(music, "mPlayer").getPlaybackParameters().speed, 0);
  }

  @Test
  public void aVideoTrackOpensAVideoViewer() throws Exception {
    RecyclerView rows = openFromHome(R.id.newTracksRecyclerView, "Night Rivers (Live)");
    Track track = tapTrack(rows, 0);
    // A video track starts an external ACTION_VIEW activity on its preview URL; the music service
    // gets no track.
    Intent view = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("video/*", view.getType());
    assertEquals(track.previewHttpPath, view.getDataString());
    assertNull(music.getCurrentPlayingTrack());

    // Once a file exists at the track's download path, the view intent carries a content URI from
    // the app's FileProvider instead of the URL.
    File file = Tracks.getFileFromTrack(track); // downloaded: shared through the FileProvider
    file.getParentFile().mkdirs();
    file.createNewFile();
    tapTrack(rows, 0);
    assertEquals("com.calbevex.tunes.fileprovider", shadowOf(activity).getNextStartedActivity().getData().getAuthority());
  }

  @Test
  public void radioPlaysTheConfiguredStreamStationChangeIsKeptAndMusicExcludesIt() throws Exception {
    activity.findViewById(R.id.radioCardView).performClick();
    play(() -> radio.getBinder().isPlaying());
    // The radio service keeps its player behind a Kotlin lazy delegate field; the player helper
    // unwraps it.
    assertEquals(Settings.getRemoteConfig().getRadioStreamLink(), mediaUri(radio, "mPlayer$delegate"));
    Notification shown = shadowOf(radio).getLastForegroundNotification();
    assertEquals(app.getString(R.string.radioZenlemex), shown.extras.getString(Notification.EXTRA_TITLE));

    activity.findViewById(R.id.changeStationView).performClick();
    idle();
    // Picks the second station in the dialog, which is then stored as the selected title and link.
    shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(1);
    play(() -> radio.getBinder().isPlaying());
    assertEquals("Radio Two", Settings.getSelectedRadioTitle());
    assertEquals(Settings.getSelectedRadioLink(), mediaUri(radio, "mPlayer$delegate"));

    tapTrack(openFromHome(R.id.bestSellerRecyclerView, "Night Rivers"), 0);
    // Starting music must stop the radio.
    play(() -> music.isPlaying() && !radio.getBinder().isPlaying());
    activity.findViewById(R.id.smallPausePlayToggleImageButton).performClick();
    activity.onBackPressed();
    play(() -> activity.findViewById(R.id.radioCardView) != null);
    // After going back to the home screen, the small next button resumes music playback.
    activity.findViewById(R.id.smallNextImageButton).performClick();
    play(() -> music.isPlaying());
    activity.findViewById(R.id.radioCardView).performClick();
    // Tapping the radio card first sends a pause command to the music service.
    assertEquals(ServiceCommand.PAUSE_ACTION, shadowOf(app).peekNextStartedService().getAction()); // to the session
    play(() -> radio.getBinder().isPlaying());
    // Fires the first notification action directly, as a tap on it would.
    shadowOf(radio).getLastForegroundNotification().actions[0].actionIntent.send(); // stop
    play(() -> !radio.getBinder().isPlaying());
  }

  /** Taps the home card with that name and waits for its page's track rows. */
  private RecyclerView openFromHome(int rowId, String name) {
    // Each card is scrolled into view and the looper is idled so its view holder exists; the first
    // card whose texts contain the name is clicked.
    RecyclerView row = activity.findViewById(rowId);
    waitFor(() -> row.getAdapter() != null && row.getAdapter().getItemCount() > 0);
    for (int i = 0; i < row.getAdapter().getItemCount(); i++) {
      row.scrollToPosition(i);
      idle();
      View card = row.findViewHolderForAdapterPosition(i).itemView;
      if (texts(card).contains(name)) {
        card.performClick();
        break;
      }
    }
    waitFor(() -> {
      RecyclerView rows = activity.findViewById(R.id.recyclerView);
      // More than one row is required, because the tests tap rows 0 and 1.
      return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1;
    });
    return activity.findViewById(R.id.recyclerView);
  }

  private Track tapTrack(RecyclerView rows, int index) {
    // Idling after the click lets the click's handlers and any service starts run before the item
    // is returned.
    rows.findViewHolderForAdapterPosition(index).itemView.performClick();
    idle();
    return ((TrackRowAdapter) rows.getAdapter()).getItem(index);
  }

  /** Runs the looper clock in small steps until the condition holds; ExoPlayer's thread follows that clock. */
  private void play(BooleanSupplier condition) throws InterruptedException {
    // The deadline is 20 s of real time; each step moves the looper 5 ms and sleeps 2 ms of wall
    // time, so ExoPlayer's thread can keep up.
    for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); Thread.sleep(2)) {
      assertTrue("timed out waiting", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
      deliverStarts();
    }
  }

  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
    deliverStarts();
  }

  /** Robolectric records started services: each start goes to the running instance, as on a device. */
  private void deliverStarts() {
    Intent started;
    // Drains every recorded start; an intent for any class other than MusicService goes to the
    // radio instance.
    while ((started = shadowOf(app).getNextStartedService()) != null) {
      Service service = started.getComponent().getClassName().equals(MusicService.class.getName()) ? music : radio;
      // The same start id of 1 is passed for every intent, and the looper is idled after each so
      // its effects run before the next one.
      service.onStartCommand(started, 0, 1);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** The URI of the media item the service handed to ExoPlayer (the player is private to the service). */
  private static String mediaUri(Service service, String field) throws Exception {
    // Reads the URI from the local configuration of the player's current media item.
    return player(service, field).getCurrentMediaItem().localConfiguration.uri.toString();
  }

  private static ExoPlayer player(Service service, String name) throws Exception {
    Object value = field(service, name);
    // Unwraps a kotlin.Lazy, which creates the player on first access if the service had not yet
    // done so.
    return (ExoPlayer) (value instanceof kotlin.Lazy ? ((kotlin.Lazy<?>) value).getValue() : value);
  }

  private static Object field(Object owner, String name) throws Exception {
    // getDeclaredField looks only at the runtime class itself, so the field must be declared there
    // and not in a superclass.
    Field f = owner.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(owner);
  }

  /**
   * Robolectric's AudioTrack counts each written frame as played at once, so a track would end as it starts.
   * Here the head moves with the looper clock while playing, as a device's does with real time.
   */
  @Implements(AudioTrack.class)
  public static class ClockedAudioTrack extends ShadowAudioTrack {
    @RealObject private AudioTrack track;
    /**
     * Playing time banked by earlier pauses; since holds the uptime when play began, or -1 while
     * not playing.
     */
    private long playedMs;
    private long since = -1;

    @Implementation @Override
    protected void play() {
      super.play();
      // The play start is taken from the looper clock, which the play helper advances.
      since = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void pause() {
      // Calls the framework's own pause through the reflector, because this shadow intercepts
      // pause.
      reflector(Direct.class, track).pause();
      // Banks the span since play began; a pause while not playing adds nothing.
      playedMs += since < 0 ? 0 : SystemClock.uptimeMillis() - since;
      since = -1;
    }

    @Implementation @Override
    protected void flush() {
      super.flush();
      // A flush resets the banked time, so the head starts again from zero.
      playedMs = 0;
    }

    @Implementation @Override
    protected int getPlaybackHeadPosition() {
      long ms = playedMs + (since < 0 ? 0 : SystemClock.uptimeMillis() - since);
      // The head is the lower of the frames written and the frames the elapsed time allows: at
      // 44100 Hz, 100 ms of looper time allows 4410 frames.
      return (int) Math.min(super.getPlaybackHeadPosition(), ms * track.getSampleRate() / 1000);
    }

    @ForType(AudioTrack.class)
    interface Direct {
      @org.robolectric.util.reflector.Direct void pause();
    }
  }
}
