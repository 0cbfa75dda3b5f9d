/*
 * Acts as a routing screen that turns an incoming deep link or notification payload into a
 * navigation step, an external intent or a dialog. Once the view exists, handleParams looks for an
 * action in the Safe Args arguments. If there is one, performAction dispatches it by name;
 * otherwise goToDestinationPage decodes the Uri path taken from the navigation deep-link intent.
 * Handlers that open another screen navigate with generated directions, while handlers that hand
 * off to another app or to a dialog pop this fragment off the back stack. Every handler logs a
 * notification-category event when fromNotification is set, and the four id-based page handlers
 * log a deep-link event otherwise.
 */
package com.calbevex.tunes.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.navigation.NavDirections;

import com.calbevex.tunes.Attribute;
import com.calbevex.tunes.EventHelper;
import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.base.BaseFragment;
import com.calbevex.tunes.dialogs.MessageDialog;
import com.calbevex.tunes.dialogs.RedeemDialog;
import com.calbevex.tunes.utils.IntentUtils;
import com.calbevex.tunes.utils.NumberUtils;
import com.calbevex.tunes.utils.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeepLinkFragment extends BaseFragment {

    /**
     * Action names are compared against the lowercased incoming action, so each constant must stay
     * all lowercase to be matched.
     */
    private static final String ACTION_OPEN_INTERNAL_LINK = "open_internal_link";

    private static final String ACTION_SHARE_APP = "share_app";

    private static final String ACTION_SHARE_TEXT_TO_OTHER_APPS = "share_text";

    private static final String ACTION_OPEN_LINK = "open_link";
    private static final String ACTION_OPEN_EMAIL = "open_email";
    private static final String ACTION_OPEN_PHONE = "open_phone";

    private static final String ACTION_OPEN_REDEEM_DIALOG = "open_redeem_dialog";
    private static final String ACTION_OPEN_ARTIST_PAGE = "open_artist_page";
    private static final String ACTION_OPEN_ALBUM_PAGE = "open_album_page";
    private static final String ACTION_OPEN_TRACK_PAGE = "open_track_page";
    private static final String ACTION_OPEN_HOME_PAGE = "open_home_page";
    private static final String ACTION_OPEN_DOWNLOADS_PAGE = "open_downloads_page";
    private static final String ACTION_OPEN_NOTIFICATIONS_PAGE = "open_notifications_page";
    private static final String ACTION_OPEN_PROFILE_PAGE = "open_profile_page";
    private static final String ACTION_OPEN_SEARCH_PAGE = "open_search_page";
    private static final String ACTION_OPEN_BUY_CREDIT_PAGE = "open_buy_credit_page";
    private static final String ACTION_OPEN_SETTINGS_PAGE = "open_settings_page";
    private static final String ACTION_OPEN_ABOUT_PAGE = "open_about_page";
    private static final String ACTION_OPEN_OTHER_APP = "open_other_app";
    private static final String ACTION_SHOW_TEXT = "show_text";
    private static final String ACTION_OPEN_PUBLISHER_PAGE = "open_publisher_page";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deep_link, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        handleParams();
    }

    private void handleParams() {
        // Safe Args wrapper over the same bundle; this method requires getArguments() to be
        // non-null, since it is dereferenced directly below.
        DeepLinkFragmentArgs args = DeepLinkFragmentArgs.fromBundle(getArguments());

        String action = null;
        Uri link = null;
        String param = null;

        // The navigation library stores the launching Intent under this key when the fragment is
        // opened from a deep link; that Intent's data Uri becomes the fallback target.
        if (getArguments().containsKey("android-support-nav:controller:deepLinkIntent")) {
            link = ((Intent) getArguments().getParcelable("android-support-nav:controller:deepLinkIntent")).getData();
        }

        // A non-empty action argument takes precedence over the deep-link path. Its link argument,
        // when given, replaces the intent Uri, but the action branch below never reads link.
        if (!TextUtils.isEmpty(args.getAction())) {
            action = args.getAction();
            param = args.getParam();
            if (!TextUtils.isEmpty(args.getLink())) {
                link = Uri.parse(args.getLink());
            }
        }


        // Only NumberFormatException is caught here, which covers a null or non-numeric id passed
        // to Long.parseLong; the user sees an invalid-link message and is sent to the home page.
        if (action != null) {
            try {
                performAction(action, param, false);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();

                Toast.makeText(getContext(), R.string.message_invalid_link, Toast.LENGTH_SHORT).show();
                onGotoHome(false);
            }
        } else {
            goToDestinationPage(link);
        }
    }

    /**
     * Logs the raw action and param first, then matches the action case-insensitively;
     * unrecognised actions fall through to the home page.
     */
    private void performAction(String action, String param, boolean fromNotification) {
        // The double-brace initializer creates an anonymous ArrayList subclass that holds both
        // attributes.
        EventHelper.sendAppMetricaEvent("PushOpen", new ArrayList<Attribute>() {{
            add(new Attribute("action", action));
            add(new Attribute("param", param));
        }});

        switch (action.toLowerCase(Locale.ENGLISH)) {
            case ACTION_OPEN_LINK:
                openLink(param, fromNotification);
                break;

            case ACTION_OPEN_INTERNAL_LINK:
                openInternalLink(param, fromNotification);
                break;

            case ACTION_OPEN_EMAIL:
                parseAndOpenEmail(param, fromNotification);
                break;

            case ACTION_OPEN_PHONE:
                openPhone(param, fromNotification);
                break;

            case ACTION_OPEN_REDEEM_DIALOG:
                onGotoRedeem(param, fromNotification);
                break;

            case ACTION_OPEN_ARTIST_PAGE:
                // The id actions parse param with Long.parseLong, so a null or non-numeric value
                // throws NumberFormatException up to handleParams.
                onGotoArtist(Long.parseLong(param), fromNotification);
                break;

            case ACTION_OPEN_ALBUM_PAGE:
                onGotoAlbum(Long.parseLong(param), fromNotification);
                break;

            case ACTION_OPEN_TRACK_PAGE:
                onGotoTrack(Long.parseLong(param), fromNotification);
                break;

            case ACTION_OPEN_PUBLISHER_PAGE:
                onGotoPublisher(Long.parseLong(param), fromNotification);
                break;

            case ACTION_SHARE_APP:
                shareApp(param, fromNotification);
                break;

            case ACTION_SHARE_TEXT_TO_OTHER_APPS:
                shareTextToOthers(param, fromNotification);
                break;

            case ACTION_OPEN_SEARCH_PAGE:
                onGotoSearch(param, fromNotification);
                break;

            case ACTION_OPEN_DOWNLOADS_PAGE:
                onGotoPurchasesList(fromNotification);
                break;

            case ACTION_OPEN_NOTIFICATIONS_PAGE:
                onGotoNotifications(fromNotification);
                break;

            case ACTION_OPEN_SETTINGS_PAGE:
                onGotoSettings(fromNotification);
                break;

            case ACTION_OPEN_ABOUT_PAGE:
                onGotoAbout(fromNotification);
                break;

            case ACTION_OPEN_HOME_PAGE:
                onGotoHome(fromNotification);
                break;

            case ACTION_OPEN_BUY_CREDIT_PAGE:
                onGotoBuyActivity(NumberUtils.parseDouble(param, 0), fromNotification);
                break;

            case ACTION_OPEN_PROFILE_PAGE:
                onGotoProfile(fromNotification);
                break;

            case ACTION_OPEN_OTHER_APP:
                openOtherApp(param, fromNotification);
                break;

            case ACTION_SHOW_TEXT:
                showText(param, fromNotification);
                break;

            default:
                onGotoHome(fromNotification);
                break;
        }
    }

    private void goToDestinationPage(Uri uri) {
        // With neither a link nor an action, nothing happens and this fragment stays on screen.
        if (uri == null) return;

        try {
            // The first path segment picks the content type and the second carries the id. For the
            // path /album/42?aid=7 the segments are album and 42, so target 0 stores affiliate 7
            // for album 42 and then opens album 42.
            List<String> paths = uri.getPathSegments();

            String host = "";
            if (paths.size() > 0) {
                host = paths.get(0);
            }

            String lastPart = "";
            if (paths.size() > 1) {
                lastPart = paths.get(1);
            }

            // -1 marks an unrecognised first segment, which includes an empty path.
            int target = -1;
            switch (host.toLowerCase(Locale.ENGLISH)) {
                case "album":
                    target = 0;
                    break;

                case "artist":
                    target = 1;
                    break;

                case "track":
                    target = 2;
                    break;

                case "publisher":
                    target = 3;
                    break;
            }

            switch (target) {
                case 0:
                    String aid = uri.getQueryParameter("aid");
                    // A bad aid or album id is swallowed inside saveAffiliateId, but a bad album
                    // id still throws from the parse on the next line.
                    saveAffiliateId(aid, lastPart);
                    onGotoAlbum(Long.parseLong(lastPart), false);
                    break;

                case 1:
                    onGotoArtist(Long.parseLong(lastPart), false);
                    break;

                case 2:
                    onGotoTrack(Long.parseLong(lastPart), false);
                    break;

                case 3:
                    onGotoPublisher(Long.parseLong(lastPart), false);
                    break;

                default:
                    // Any other path is handed to IntentUtils.openLink as the full Uri string;
                    // this branch does not pop the fragment.
                    Analytics.sendEvent("DeepLink", "open_link_by_deep_link", uri.toString());

                    IntentUtils.openLink(getContext(), uri.toString());
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();

            Toast.makeText(getContext(), R.string.message_invalid_link, Toast.LENGTH_SHORT).show();
            onGotoHome(false);
        }
    }

    private void saveAffiliateId(String affiliateId, String albumId) {
        try {
            // Both values must be non-empty. A non-numeric one makes Long.valueOf throw, and that
            // exception is only logged, so the affiliate is dropped while navigation continues.
            if (!TextUtils.isEmpty(affiliateId) && !TextUtils.isEmpty(albumId))
                SavedUser.addAffiliateId(Long.valueOf(affiliateId), Long.valueOf(albumId));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also serves as the fallback for unknown actions and invalid links; it navigates rather than
     * popping, so the user lands on the home screen.
     */
    private void onGotoHome(boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_home_page_by_notification");
        }

        NavDirections direction = DeepLinkFragmentDirections.actionDeepLinkFragmentToHomeFragment();
        findNavController().navigate(direction);
    }

    private void onGotoBuyActivity(double price, boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_buy_credit_page_by_notification");
        }

        // The generated directions carry the parsed amount as the neededPrice argument of the
        // buy-credit destination.
        DeepLinkFragmentDirections.ActionDeepLinkFragmentToBuyCreditActivity direction = DeepLinkFragmentDirections.actionDeepLinkFragmentToBuyCreditActivity();
        direction.setNeededPrice(price);
        findNavController().navigate(direction);
    }

    private void onGotoAbout(boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_about_page_by_notification");
        }

        NavDirections direction = DeepLinkFragmentDirections.actionDeepLinkFragmentToAboutUsActivity();
        findNavController().navigate(direction);
    }

    private void onGotoSettings(boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_settings_page_by_notification");
        }


        NavDirections direction = DeepLinkFragmentDirections.actionDeepLinkFragmentToSettingsActivity();
        findNavController().navigate(direction);
    }

    private void onGotoPurchasesList(boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_downloads_page_by_notification");
        }


        NavDirections direction = DeepLinkFragmentDirections.actionDeepLinkFragmentToPurchasesListFragment();
        findNavController().navigate(direction);
    }

    private void onGotoNotifications(boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_notifications_page_by_notification");
        }

        NavDirections direction = DeepLinkFragmentDirections.actionDeepLinkFragmentToNotificationsActivity();
        findNavController().navigate(direction);
    }

    private void onGotoProfile(boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_profile_page_by_notification");
        }

        NavDirections direction = DeepLinkFragmentDirections.actionDeepLinkFragmentToProfileActivity();
        findNavController().navigate(direction);
    }

    private void onGotoRedeem(String redeemCode, boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_redeem_dialog_by_notification", redeemCode);
        }

        RedeemDialog redeemDialog = new RedeemDialog(getContext(), redeemCode);
        redeemDialog.show();

        // The dialog is built from the context and shown first, and only then is this fragment
        // removed from the back stack.
        findNavController().popBackStack();
    }

    private void shareApp(String text, boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_share_app_dialog_by_notification", text);
        }

        // The store URL is always shared: appended on a new line after non-empty text, or sent
        // alone when text is empty or null.
        String url = getText(R.string.app_store_url).toString();

        if (!TextUtils.isEmpty(text)) {
            text += "\n" + url;
        } else {
            text = url;
        }

        IntentUtils.sendText(getContext(), text);

        // Removes this routing fragment once the share intent has been handed off, instead of
        // navigating anywhere.
        findNavController().popBackStack();
    }

    private void shareTextToOthers(String text, boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_share_text_dialog_by_notification", text);
        }

        IntentUtils.sendText(getContext(), text);

        findNavController().popBackStack();
    }

    private void openLink(String link, boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_link_by_notification", link);
        }

        IntentUtils.openLink(getContext(), link);
        findNavController().popBackStack();
    }

    private void openInternalLink(String link, boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_internal_link_by_notification", link);
        }

        // Unlike openLink, the link stays inside the app in a browser fragment reached by
        // navigation, so this fragment is not popped.
        DeepLinkFragmentDirections.ActionDeepLinkFragmentToInternalWebBrowserFragment direction = DeepLinkFragmentDirections.actionDeepLinkFragmentToInternalWebBrowserFragment(link);
        findNavController().navigate(direction);
    }

    private void parseAndOpenEmail(String text, boolean fromNotification) {
        try {
            if (fromNotification) {
                Analytics.sendEvent("Notification", "open_email_by_notification", text);
            }

            // The param is read as address:subject:body split on every colon. Extra colons cut the
            // body short, so to:Hi:a:b gives the body a, and any missing part becomes an empty
            // string.
            String[] params = text.split(":");
            String email = params.length > 0 ? params[0] : "";
            String subject = params.length > 1 ? params[1] : "";
            String body = params.length > 2 ? params[2] : "";
            IntentUtils.openEmail(getContext(), email, subject, body);
            findNavController().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
            findNavController().popBackStack();
        }
    }

    private void openPhone(String phone, boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_phone_by_notification", phone);
        }

        IntentUtils.openPhone(getContext(), phone);
        findNavController().popBackStack();
    }

    private void openOtherApp(String phone, boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_other_app_by_notification", phone);
        }

        IntentUtils.openApp(getContext(), phone);
        findNavController().popBackStack();
    }

    private void showText(String phone, boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "show_text_by_notification", phone);
        }

        // The param is passed to MessageDialog as the text to display, and the fragment pops right
        // after the dialog is shown.
        MessageDialog.showDialog(getContext(), phone);
        findNavController().popBackStack();
    }

    /**
     * Like the artist, track and publisher handlers below, logs under Notification or DeepLink
     * depending on the flag, passes the id as the last event argument, then sets the id on the
     * generated directions before navigating.
     */
    private void onGotoAlbum(long albumId, boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_album_page_by_notification", null, String.valueOf(albumId));
        } else {
            Analytics.sendEvent("DeepLink", "open_album_page_by_deep_link", null, String.valueOf(albumId));
        }

        DeepLinkFragmentDirections.ActionDeepLinkFragmentToAlbumFragment direction = DeepLinkFragmentDirections.actionDeepLinkFragmentToAlbumFragment();
        direction.setAlbumId(albumId);
        findNavController().navigate(direction);
    }

    private void onGotoArtist(long artistId, boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_artist_page_by_notification", null, String.valueOf(artistId));
        } else {
            Analytics.sendEvent("DeepLink", "open_artist_page_by_deep_link", null, String.valueOf(artistId));
        }

        DeepLinkFragmentDirections.ActionDeepLinkFragmentToArtistFragment direction = DeepLinkFragmentDirections.actionDeepLinkFragmentToArtistFragment();
        direction.setArtistId(artistId);
        findNavController().navigate(direction);
    }

    private void onGotoTrack(long trackId, boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_track_page_by_notification", null, String.valueOf(trackId));
        } else {
            Analytics.sendEvent("DeepLink", "open_track_page_by_deep_link", null, String.valueOf(trackId));
        }

        DeepLinkFragmentDirections.ActionDeepLinkFragmentToTrackFragment direction = DeepLinkFragmentDirections.actionDeepLinkFragmentToTrackFragment();
        direction.setTrackId(trackId);
        findNavController().navigate(direction);
    }

    private void onGotoPublisher(long publisherId, boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_publisher_page_by_notification", null, String.valueOf(publisherId));
        } else {
            Analytics.sendEvent("DeepLink", "open_publisher_page_by_deep_link", null, String.valueOf(publisherId));
        }

        DeepLinkFragmentDirections.ActionDeepLinkFragmentToPublisherFragment direction = DeepLinkFragmentDirections.actionDeepLinkFragmentToPublisherFragment();
        direction.setPublisherId(publisherId);
        findNavController().navigate(direction);
    }

    private void onGotoSearch(String terms, boolean fromNotification) {
        if (fromNotification) {
            Analytics.sendEvent("Notification", "open_search_page_by_notification", terms);
        }

        // The search terms are a required argument of the directions factory, unlike the id pages,
        // which use setters.
        DeepLinkFragmentDirections.ActionDeepLinkFragmentToSearchFragment direction = DeepLinkFragmentDirections.actionDeepLinkFragmentToSearchFragment(terms);
        findNavController().navigate(direction);
    }

}
