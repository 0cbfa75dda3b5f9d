/*
 * Runs the app's screens end to end under Robolectric on a tall 360x1400dp display. Each test
 * launches MainActivity, acts on real views, and then checks one of these: the navigation
 * destination, the last activity intent started, the dialogs or notifications shown, the latest
 * toast, or the analytics events that ShadowAppMetrica captures. Deep links are driven by
 * navigating to the deep-link destination with an action and a parameter. Pushes are driven by
 * handing a built message straight to PushService. Robolectric only records the activities a
 * screen starts, so tests build the next screen themselves from the captured intent.
 */
package com.calbevex.tunes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.activities.AboutUsActivity;
import com.calbevex.tunes.activities.CommentsActivity;
import com.calbevex.tunes.activities.MainActivity;
import com.calbevex.tunes.activities.NotificationsActivity;
import com.calbevex.tunes.activities.SettingsActivity;
import com.calbevex.tunes.dialogs.AskToUpdateDialog;
import com.calbevex.tunes.features.debug.presentation.HiddenInfoActivity;
import com.calbevex.tunes.features.irancell.presentation.IrancellRBTActivationDialogFragment;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Deep links and push, notifications, settings, feedback, the update prompt and the other screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ScreensTest extends AppTestBase {
  /**
   * This is the application Robolectric set up for the current test. It supplies the notification
   * manager and takes the permission grant.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void clearEvents() {
    // The grant comes before every test, so the push tests can count posted notifications whether
    // or not the app checks this runtime permission.
    shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
    // The shadow's lists are static and live across tests in the same process. Clearing them here
    // keeps contains and indexOf checks from seeing events reported by earlier tests.
    ShadowAppMetrica.events.clear();
    ShadowAppMetrica.attributes.clear();
  }

  // ---- deep links and push ----

  @Test
  public void deepLinkActionsOpenTheirTargets() {
    MainActivity activity = launch();
    NavController nav = Navigation.findNavController(activity, R.id.navHost);
    // The first four actions stay inside the nav graph, so the check is on the destination id. The
    // parameter is an artist id, a publisher id, a search query, or unused.
    assertEquals(R.id.artistFragment, deepLink(nav, "open_artist_page", "101"));
    assertEquals(R.id.publisherFragment, deepLink(nav, "open_publisher_page", "301"));
    assertEquals(R.id.searchFragment, deepLink(nav, "open_search_page", "rock"));
    assertEquals(R.id.purchasesListFragment, deepLink(nav, "open_downloads_page", null));
    // The settings action leaves the nav graph, so the check is on the component of the last
    // started intent instead.
    deepLink(nav, "open_settings_page", null);
    assertEquals(SettingsActivity.class.getName(), started(activity).getComponent().getClassName());
    // open_link starts an ACTION_VIEW intent whose data is the parameter, unchanged.
    deepLink(nav, "open_link", "http://localhost/x");
    Intent view = started(activity);
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("http://localhost/x", view.getDataString());
    deepLink(nav, "open_phone", "02100000");
    assertEquals(Intent.ACTION_DIAL, started(activity).getAction());
    deepLink(nav, "share_app", "Listen");
    // The started intent carries the send intent in EXTRA_INTENT, as a chooser intent does. Its
    // text is the parameter, a newline, then the store URL, so "Listen" gives "Listen\n" followed
    // by app_store_url.
    Intent share = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("Listen\n" + activity.getString(R.string.app_store_url), share.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void unknownDeepLinkActionGoesHome() {
    MainActivity activity = launch();
    NavController nav = Navigation.findNavController(activity, R.id.navHost);
    // The test moves to the search page first, so landing on homeFragment afterwards is a real
    // move rather than the start destination left in place.
    deepLink(nav, "open_search_page", "rock");
    assertEquals(R.id.homeFragment, deepLink(nav, "no_such_action", null));
    deepLink(nav, "open_search_page", "rock");
    // A non-numeric artist id is refused like an unknown action: the route falls back to home and
    // shows the invalid-link toast.
    assertEquals(R.id.homeFragment, deepLink(nav, "open_artist_page", "abc"));
    assertEquals(activity.getString(R.string.message_invalid_link), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void webLinkOpensItsPage() {
    // A view intent for a publisher path, given at launch, must end on publisherFragment. The test
    // polls because the route is resolved after launch, not inside it.
    MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://zenlemex.com/publisher/301")));
    NavController nav = Navigation.findNavController(activity, R.id.navHost);
    waitFor(() -> nav.getCurrentDestination().getId() == R.id.publisherFragment);
  }

  @Test
  public void pushShowsANotificationThatOpensTheDeepLinkRoute() {
    push("open_search_page", "rock");
    List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    // Exactly one notification is posted, and its title comes from the message's gcm.n.title key.
    assertEquals(1, shown.size());
    assertEquals("100", shown.get(0).getChannelId());
    assertEquals("New album", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

    // The saved intent behind the content intent is what a tap would start. Launching with it must
    // reach searchFragment, the same place the open_search_page deep link leads.
    Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
    MainActivity activity = launch(tap);
    NavController nav = Navigation.findNavController(activity, R.id.navHost);
    waitFor(() -> nav.getCurrentDestination().getId() == R.id.searchFragment);
  }

  @Test
  public void pushIsNotShownWhenTheSwitchIsOff() {
    // With the switch off the message is still handled and reported as PushReceive, but no
    // notification is posted.
    Settings.setReceivePushNotifs(false);
    push("open_album_page", "1001");
    assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    assertTrue(ShadowAppMetrica.events.contains("PushReceive"));
  }

  // ---- notifications, settings, feedback ----

  @Test
  public void notificationsInboxFromTheDrawerBadge() {
    // login() returns the signed-in user object that backend.notify takes to address each message.
    JsonObject user = login();
    backend.notify(user, "Your gift arrived");
    backend.notify(user, "New album out");
    MainActivity activity = launch();
    // After launch, the drawer row must come to show 2 for the two messages created above. The
    // wait covers the count arriving later than the first layout.
    waitFor(() -> texts(drawerItem(activity, R.string.title_notifications)).contains("2"));
    drawerItem(activity, R.string.title_notifications).performClick();

    // The inbox is built from the intent the drawer click recorded, since Robolectric does not
    // start it by itself.
    NotificationsActivity inbox = Robolectric.buildActivity(NotificationsActivity.class, started(activity)).setup().get();
    RecyclerView list = inbox.findViewById(R.id.recyclerView);
    waitFor(() -> list.getChildCount() == 2);
    // The message created second sits in row 0, so the newest message is listed first.
    assertEquals("New album out", ((TextView) list.getChildAt(0).findViewById(R.id.messageTextView)).getText().toString());
    list.getChildAt(0).findViewById(R.id.removeImageButton).performClick();
    waitFor(() -> list.getAdapter().getItemCount() == 1);

    // Remove-all first asks for confirmation; only the dialog's positive button goes on to clear
    // the list.
    inbox.findViewById(R.id.removeAllNotificationsButton).performClick();
    Dialog confirm = ShadowDialog.getLatestDialog();
    confirm.findViewById(R.id.positive).performClick();
    // A fresh inbox, built with no intent, shows the clearing persisted: the empty text is visible
    // and the adapter has no items.
    NotificationsActivity again = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
    RecyclerView empty = again.findViewById(R.id.recyclerView);
    waitFor(() -> again.findViewById(R.id.emptyTextView).getVisibility() == View.VISIBLE);
    assertEquals(0, empty.getAdapter().getItemCount());
  }

  @Test
  public void settingsKeepQualityAndPushSwitch() {
    login();
    MainActivity activity = launch();
    // Settings is opened only after the saved user reads as logged in.
    waitFor(() -> SavedUser.isLoggedIn());
    drawerItem(activity, R.string.settings).performClick();
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started(activity)).setup().get();
    // Tapping the best option stores Q320 as the default download quality right away, with no save
    // step in between.
    settings.findViewById(R.id.quality_best).performClick();
    assertEquals(Settings.Quality.Q320, Settings.getDefaultDownloadQuality());
    SwitchCompat push = settings.findViewById(R.id.receivePushSwitch);
    // The push switch starts checked on a fresh test, and one tap stores false for the push
    // preference.
    assertTrue(push.isChecked());
    push.performClick();
    assertFalse(Settings.getReceivePushNotifs());
  }

  @Test
  public void feedbackGoesToTheAppMetricaEventAndEmptyIsRefused() {
    MainActivity activity = launch();
    drawerItem(activity, R.string.inAppFeedback).performClick();
    // The feedback button is looked up inside MainActivity itself, because the drawer item shows
    // this form in the same activity rather than starting another one.
    waitFor(() -> activity.findViewById(R.id.sendCommentButtonView) != null);
    // An empty message is refused: a toast asks for text, and no InAppFeedback event is reported.
    activity.findViewById(R.id.sendCommentButtonView).performClick();
    assertEquals(activity.getString(R.string.pleaseEnterYourMessageFirst), ShadowToast.getTextOfLatestToast());
    assertFalse(ShadowAppMetrica.events.contains("InAppFeedback"));

    ((EditText) activity.findViewById(R.id.messageEditTextView)).setText("More jazz please");
    activity.findViewById(R.id.sendCommentButtonView).performClick();
    // The attributes list runs parallel to events, so the event's index selects its map. The user
    // value is "Guest" because this test never logs in.
    int at = ShadowAppMetrica.events.indexOf("InAppFeedback");
    assertEquals("More jazz please", ShadowAppMetrica.attributes.get(at).get("message"));
    assertEquals("Guest", ShadowAppMetrica.attributes.get(at).get("user"));
  }

  @Test
  public void aboutUsLinksAndTheHiddenScreenAfterElevenTaps() {
    MainActivity activity = launch();
    drawerItem(activity, R.string.about_us).performClick();
    AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, started(activity)).setup().get();
    // The site text starts a view intent for the site URL. The email icon starts one whose
    // scheme-specific part is the contact address.
    about.findViewById(R.id.siteTextView).performClick();
    assertEquals("https://exampleapp.example", started(about).getDataString());
    about.findViewById(R.id.emailImageView).performClick();
    assertEquals("info@exampleapp.example", started(about).getData().getSchemeSpecificPart());
    View version = about.findViewById(R.id.versionTextView);
    // Ten taps on the version start nothing, which started() reports as null because no intent was
    // recorded.
    for (int i = 0; i < 10; i++) {
      version.performClick();
    }
    assertEquals(null, started(about));
    // The eleventh tap is the one that starts HiddenInfoActivity.
    version.performClick();
    Intent hidden = started(about);
    assertEquals(HiddenInfoActivity.class.getName(), hidden.getComponent().getClassName());
    // Building the hidden screen from its intent must report the HiddenMenu-PageView event.
    Robolectric.buildActivity(HiddenInfoActivity.class, hidden).setup();
    waitFor(() -> ShadowAppMetrica.events.contains("HiddenMenu-PageView"));
  }

  @Test
  public void shareAppFromTheDrawer() {
    MainActivity activity = launch();
    drawerItem(activity, R.string.send_apk).performClick();
    // From the drawer the shared text is the store URL alone, without the leading message line
    // that the share_app deep link adds.
    Intent share = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(activity.getString(R.string.app_store_url), share.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void rbtActivationFromATrackRowRefusesAWrongCode() {
    MainActivity activity = launch();
    // A one-element array lets the lambda store the found view, since a lambda may only capture
    // effectively final locals.
    View[] rbt = new View[1];
    waitFor(() -> (rbt[0] = find(activity.getWindow().getDecorView(), v -> v.getId() == R.id.rbtIrancellView)) != null);
    rbt[0].performClick();
    waitFor(() -> rbtDialog(activity) != null);
    // rbtDialog returns only fragments that already have a view, so requireView cannot fail at
    // this point.
    View dialog = rbtDialog(activity).requireView();
    ((EditText) dialog.findViewById(R.id.phoneNumberInputView)).setText("09351234567");
    dialog.findViewById(R.id.continueButtonView).performClick();
    waitFor(() -> dialog.findViewById(R.id.inputVerificationCodeGroupView).getVisibility() == View.VISIBLE);

    ((EditText) dialog.findViewById(R.id.verificationCodeInputView)).setText("0000");
    dialog.findViewById(R.id.continueButtonView).performClick();
    TextView status = dialog.findViewById(R.id.verificationStatusMessageView);
    waitFor(() -> activity.getString(R.string.coupon_is_not_valid).contentEquals(status.getText()));

    ((EditText) dialog.findViewById(R.id.verificationCodeInputView)).setText(backend.rbtCodeSentTo("00989351234567", "86001"));
    dialog.findViewById(R.id.continueButtonView).performClick();
    waitFor(() -> dialog.findViewById(R.id.allMessagesViewGroup).getVisibility() == View.VISIBLE);
  }

  @Test
  public void commentWithTheCaptchaAndAWrongCaptchaRefused() {
    login();
    MainActivity activity = launch();
    // This call only starts the activity for album 1001. The test then builds CommentsActivity
    // from the recorded intent.
    CommentsActivity.showActivityForAlbum(activity, 1001);
    CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, started(activity)).setup().get();
    comments.findViewById(R.id.newCommentButton).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Typing waits until the captcha image is visible, since sending needs the captcha.
    waitFor(() -> dialog.findViewById(R.id.captchaImageView).getVisibility() == View.VISIBLE);
    ((EditText) dialog.findViewById(R.id.messageEditText)).setText("Lovely record");
    ((EditText) dialog.findViewById(R.id.captchaEditText)).setText("0000");
    // A wrong captcha makes the send fail, and the failure toast shows.
    dialog.findViewById(R.id.sendCommentButton).performClick();
    waitFor(() -> comments.getString(R.string.message_send_comment_failed).equals(ShadowToast.getTextOfLatestToast()));

    // The retry waits for the captcha image again, then sends whatever lastCaptcha() holds now, so
    // an earlier captcha value is not reused.
    waitFor(() -> dialog.findViewById(R.id.captchaImageView).getVisibility() == View.VISIBLE);
    ((EditText) dialog.findViewById(R.id.captchaEditText)).setText(backend.lastCaptcha());
    dialog.findViewById(R.id.sendCommentButton).performClick();
    waitFor(() -> comments.getString(R.string.message_send_comment_success).equals(ShadowToast.getTextOfLatestToast()));
    RecyclerView list = comments.findViewById(R.id.recyclerView);
    // The one accepted comment is the single item in the list.
    assertEquals(1, list.getAdapter().getItemCount());
  }

  @Test
  public void forcedUpdatePromptOpensTheStore() {
    // With this rule the prompt is the no-longer-supported one and cannot be cancelled.
    backend.updateRule(576, 600);
    MainActivity activity = launch();
    Dialog dialog = updateDialog();
    assertTrue(texts(dialog.getWindow().getDecorView()).contains("This version is no longer supported."));
    assertFalse(shadowOf(dialog).isCancelable());
    // The positive button starts a view intent for the update URL.
    dialog.findViewById(R.id.positive).performClick();
    assertEquals("http://localhost/update", started(activity).getDataString());
  }

  @Test
  public void recommendedUpdatePromptCanBeSkipped() {
    // With this rule the prompt is the new-version one and can be cancelled.
    backend.updateRule(500, 576);
    launch();
    Dialog dialog = updateDialog();
    assertTrue(texts(dialog.getWindow().getDecorView()).contains("A new version is out."));
    assertTrue(shadowOf(dialog).isCancelable());
  }

  // ---- helpers ----

  private static Dialog updateDialog() {
    // The loop scans every shown dialog on each poll and keeps the last AskToUpdateDialog it
    // finds, since other dialogs may be shown alongside it.
    Dialog[] found = new Dialog[1];
    waitFor(() -> {
      for (Dialog d : ShadowDialog.getShownDialogs()) {
        if (d instanceof AskToUpdateDialog) {
          found[0] = d;
        }
      }
      return found[0] != null;
    });
    return found[0];
  }

  /** Navigates to the deep-link route as MainActivity.handleParams does and returns where it ends. */
  private static int deepLink(NavController nav, String action, String param) {
    // The arguments come from the generated directions, so the action and param keys match what
    // the deep-link fragment reads.
    nav.navigate(R.id.deepLinkFragment,
        FragmentsNavigationDirections.actionToDeepLinkFragment().setAction(action).setParam(param).getArguments());
    // The always-true condition ends the wait at its first check. It sits here so that whatever
    // waitFor does before checking happens before the destination is read.
    waitFor(() -> true);
    return nav.getCurrentDestination().getId();
  }

  private void push(String action, String param) {
    Bundle message = new Bundle();
    message.putString("gcm.n.e", "1");
    message.putString("gcm.n.title", "New album");
    message.putString("gcm.n.body", "Out now");
    message.putString("action", action);
    message.putString("param", param);
    // The service is built and created by Robolectric and then handed the message directly,
    // without the messaging library delivering it.
    PushService service = Robolectric.buildService(PushService.class).create().get();
    service.onMessageReceived(new RemoteMessage(message));
  }

  private JsonObject login() {
    return signIn("09121234567", "listener@localhost");
  }

  /** The last activity the screen started. */
  private static Intent started(android.app.Activity activity) {
    waitFor(() -> true);
    Intent last = null;
    // Each getNextStartedActivity call removes one recorded intent, so the loop drains the queue.
    // It returns the most recent intent, or null if none was started, and leaves the queue empty
    // for the next call.
    for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
      last = next;
    }
    return last;
  }

  /** The drawer's row that shows the text. */
  private static View drawerItem(MainActivity activity, int text) {
    String name = activity.getString(text);
    View[] found = new View[1];
    waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), name)) != null);
    View row = found[0];
    // The loop climbs from the matched text to the view directly under the RecyclerView, so the
    // click lands on the row's own listener rather than on the label.
    while (!(row.getParent() instanceof RecyclerView)) {
      row = (View) row.getParent();
    }
    return row;
  }

  private static IrancellRBTActivationDialogFragment rbtDialog(MainActivity activity) {
    return rbtDialog(activity.getSupportFragmentManager());
  }

  /**
   * Fragments are searched depth first through each child manager. The first RBT dialog fragment
   * that has a view is returned; one whose view is not yet created is passed over.
   */
  private static IrancellRBTActivationDialogFragment rbtDialog(androidx.fragment.app.FragmentManager fm) {
    for (androidx.fragment.app.Fragment f : fm.getFragments()) {
      if (f instanceof IrancellRBTActivationDialogFragment && f.getView() != null) {
        return (IrancellRBTActivationDialogFragment) f;
      }
      IrancellRBTActivationDialogFragment child = rbtDialog(f.getChildFragmentManager());
      if (child != null) {
        return child;
      }
    }
    return null;
  }

  /** The last view showing the text: each drawer update builds the drawer anew over the last one. */
  private static View find(View view, String text) {
    // A view matches only when it is a TextView whose text equals the string exactly.
    View found = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View hit = find(((ViewGroup) view).getChildAt(i), text);
        // A later hit replaces an earlier one, so the match found last in traversal order wins.
        // With two drawer copies in the tree, the later-added copy is returned.
        found = hit != null ? hit : found;
      }
    }
    return found;
  }
}
