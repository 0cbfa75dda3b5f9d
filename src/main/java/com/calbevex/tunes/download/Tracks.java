/*
 * Runs the download, purchase and local-file lookup flows for tracks, albums and their
 * attachments, all as static helpers that keep no state of their own. For a track, login is
 * checked first, then a download link is requested from the auth service; a usable link leads to a
 * quality choice and then downloadTrack, while a refused link on a paid track leads to the cart
 * dialog, or to an album purchase when single downloads are blocked. Every queued download passes
 * a storage-permission check before reaching DownloadHelper. getFileFromTrack and
 * getFileFromAttachment compute the expected file paths, and the isDownloaded checks and playback
 * rely on those paths.
 */
package com.calbevex.tunes.download;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calbevex.tunes.App;
import com.calbevex.tunes.MetrixUtil;
import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.Settings;
import com.calbevex.tunes.activities.PermissionRequestActivity;
import com.calbevex.tunes.dataflow.CustomCallback;
import com.calbevex.tunes.dialogs.AskQualityDialog;
import com.calbevex.tunes.dialogs.ConfirmationDialog;
import com.calbevex.tunes.drawer.DrawerMenu;
import com.calbevex.tunes.login.LoginSignUpActivity;
import com.calbevex.tunes.payment.BuyCreditActivity;
import com.calbevex.tunes.payment.CartDialog;
import com.calbevex.tunes.payment.PurchaseDialog;
import com.calbevex.tunes.streamer.MusicService;
import com.calbevex.tunes.utils.AppToast;
import com.calbevex.tunes.utils.IntentUtils;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Album;
import com.zenlemex.data.Attachment;
import com.zenlemex.data.BoughtTrack;
import com.zenlemex.data.DownloadLink;
import com.zenlemex.data.DownloadLinkRequest;
import com.zenlemex.data.Track;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Tracks {

    private static final String TAG = "Tracks";

    /**
     * Does nothing at all when the context can no longer show UI; otherwise it shows a short toast
     * and then opens the login screen from the same context.
     */
    public static void forceToLogin(Context context) {
        if (isValidContextForShowDialog(context)) {
            Toast.makeText(context, R.string.message_login_required, Toast.LENGTH_SHORT).show();
            LoginSignUpActivity.showActivity(context);
        }
    }

    /**
     * A null context fails. A non-Activity context, such as the application context, always
     * passes. An Activity passes only while it is not finishing, which keeps dialogs from being
     * attached to a window that is closing.
     */
    private static boolean isValidContextForShowDialog(Context context) {
        return context != null && (!(context instanceof Activity) || !((Activity) context).isFinishing());
    }

    /*
       Download Section
     */

    public static boolean isDownloaded(Track track) {
        // A null track counts as not downloaded. Otherwise only the existence of a file at the
        // computed path is checked, so any file at that path counts, whatever its contents.
        if (track == null) return false;

        File f = getFileFromTrack(track);
        return f.exists();
    }

    /**
     * getFileFromAttachment returns null for attachments that cannot be downloaded, so those
     * always report false here.
     */
    public static boolean isDownloaded(Attachment attachment) {
        if (attachment == null) return false;

        File f = getFileFromAttachment(attachment);
        return f != null && f.exists();
    }
    /**
     * A null or empty list returns true. The loop stops at the first track whose file is missing;
     * for example, with three tracks and the second missing, it returns false after checking only
     * two.
     */
    public static boolean isDownloaded(List<Track> tracks) {
        if (tracks != null)
            for (Track track : tracks)
                if (!isDownloaded(track))
                    return false;
        return true;
    }

    /**
     * From API level R (30) upward no runtime check is made and true is returned. Below that,
     * WRITE_EXTERNAL_STORAGE must be granted, and the check runs against the application context
     * rather than the caller's.
     */
    private static boolean hasPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        } else
            return ContextCompat.checkSelfPermission(App.getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /*
         Albums
     */

    public static void showPurchaseAlbumDialog(Context context, Album album,
                                               AlbumBoughtCallback callback) {
        // When the context is unusable, the request is dropped silently. Otherwise album purchases
        // always go through the cart dialog. album is dereferenced later without a null check, so
        // callers must pass a non-null album.
        if (!isValidContextForShowDialog(context)) return;

        doShowAddAlbumToCartDialog(context, album, callback);
    }

    private static void doShowAddAlbumToCartDialog(Context context, Album album, AlbumBoughtCallback albumBoughtCallback) {
        Analytics.sendEvent("Album", "album_added_to_cart_dialog", album.name, String.valueOf(album.id));
        CartDialog.showDialogWithAddAlbum(
                context,
                album,
                new CartDialog.OnCartResultListener() {
                    @Override
                    public void onPayFromCredit() {
                        // Paying from credit completes the purchase inside the dialog, so success
                        // handling runs right away.
                        Analytics.sendEvent("Album", "album_cart_payed_from_Credit", album.name, String.valueOf(album.id));
                        onSuccessPurchaseAlbum(album, albumBoughtCallback);
                    }

                    @Override
                    public void onGotoBankGateway() {
                        // The bank path only logs an event here, so onBought is not called from
                        // this listener on that path.
                        Analytics.sendEvent("Album", "album_cart_goto_bank", album.name, String.valueOf(album.id));
                    }

                    @Override
                    public void onCartChanged() {
                        // The callback is optional; a null callback simply skips the cart-change
                        // notice.
                        if (albumBoughtCallback != null)
                            albumBoughtCallback.onCartChanged();
                    }
                }
        );
    }

    private static void doShowPurchaseAlbumDialog(Context context, Album album, AlbumBoughtCallback callback) {
        Analytics.sendEvent("Album", "show_purchase_album_dialog", album.name, String.valueOf(album.id));

        MetrixUtil.sendPurchaseEvent("buy_album_click", album.contentType,
                SavedUser.isTomanCurrency() ? album.getRialSalePrice() : album.getDollarSalePrice());

        PurchaseDialog.showDialog(context, album, (isBought, insufficientCredit, lackCredit) -> {
            if (isBought) {
                onSuccessPurchaseAlbum(album, callback);
            } else if (insufficientCredit) {
                onNeedMoreCreditForAlbum(context, album, lackCredit);
            } else {
                MetrixUtil.sendPurchaseEvent("buy_album_cancel", album.contentType,
                        SavedUser.isTomanCurrency() ? album.getRialSalePrice() : album.getDollarSalePrice());
                Analytics.sendEvent("Album", "album_purchase_canceled", album.name, String.valueOf(album.id));
            }
        });
    }

    private static void onNeedMoreCreditForAlbum(Context context, Album album, double lackCredit) {
        Analytics.sendEvent("Album", "need_more_credit_to_purchase_album", album.name, String.valueOf(album.id));

        if (isValidContextForShowDialog(context))
            BuyCreditActivity.showActivity(context, lackCredit);
    }

    private static void onSuccessPurchaseAlbum(Album album, AlbumBoughtCallback callback) {
        // The drawer's credit is refreshed before the caller is notified. Presale albums get their
        // own toast and a separate metric event name. The reported price is in Rial or Dollar,
        // depending on the saved user's currency.
        DrawerMenu.updateUserCreditAndNotifications();
        if (callback != null)
            callback.onBought();

        if (album.isInPresale()) {
            Analytics.sendEvent("Album", "album_pre_purchase_success", album.name, String.valueOf(album.id));
            AppToast.getInstance().show(R.string.successful_pre_buying);
            MetrixUtil.sendPurchaseEvent("buy_presale_album_done", album.contentType,
                    SavedUser.isTomanCurrency() ? album.getRialSalePrice() : album.getDollarSalePrice());
        } else {
            MetrixUtil.sendPurchaseEvent("buy_album_done", album.contentType,
                    SavedUser.isTomanCurrency() ? album.getRialSalePrice() : album.getDollarSalePrice());
            Analytics.sendEvent("Album", "album_purchase_success", album.name, String.valueOf(album.id));
        }
    }

    /**
     * If the context is unusable, no dialog appears and nothing is downloaded. High quality uses
     * each track's hqHttpPath and low quality uses lqHttpPath. Picking an attachment in the dialog
     * hands it to the attachment flow instead.
     */
    public static void askQualityAndTryDownloadAlbum(Context context, Album album, List<Track> tracks) {
        if (isValidContextForShowDialog(context))
            new AskQualityDialog(context, album, new AskQualityDialog.QualitySelectedListener() {
                @Override
                public void onHighQualitySelected() {
                    Analytics.sendEvent("Album", "select_high_quality_for_download_album", album.name, String.valueOf(album.id));
                    tryDownloadAlbum(album, tracks, Quality.HIGH);
                }

                @Override
                public void onLowQualitySelected() {
                    Analytics.sendEvent("Album", "select_low_quality_for_download_album", album.name, String.valueOf(album.id));
                    tryDownloadAlbum(album, tracks, Quality.NORMAL);
                }

                @Override
                public void onAttachmentSelected(Attachment attachment) {
                    checkAndDownloadAttachment(context, attachment);
                }
            }).show();
    }

    /**
     * tracks must be non-null. Each track is queued with isAlbum set to true, so downloadTrack
     * shows the album-started toast once per track and skips the per-track metric events, which
     * are replaced by the single album-start event sent here.
     */
    private static void tryDownloadAlbum(Album album, List<Track> tracks, Quality quality) {
        Analytics.sendEvent("Album", "start_download_album", album.name, String.valueOf(album.id));
        MetrixUtil.sendDownloadContentEvent("download_album_start", album.contentType);
        for (Track track : tracks) {
            // The URL starts at low quality, and only HIGH replaces it; any other Quality value
            // downloads the lq path.
            String url = track.lqHttpPath;
            if (quality == Quality.HIGH) url = track.hqHttpPath;
            downloadTrack(track, url, true);
        }
    }

    /*
            Tracks
             */

    public static void tryDownloadOrBuyTrack(Track track, boolean forceAskQuality, Context context, TrackBoughtCallback trackBoughtCallback) {
        // Logged-out users are sent to login and nothing is requested. The logged-out branch reads
        // track.name, so the track must be non-null.
        if (SavedUser.isLoggedIn())
            downloadOrBuyTrack(track, forceAskQuality, context, trackBoughtCallback);
        else {
            Analytics.sendEvent("Track", "force_to_login_before_download_track", track.name, String.valueOf(track.id));
            forceToLogin(context);
        }
    }

    private static void downloadOrBuyTrack(Track track, boolean forceAskQuality, Context context, TrackBoughtCallback trackBoughtCallback) {

        Analytics.sendEvent("Track", "request_generate_track_download_link_start", track.name, String.valueOf(track.id));
        // The link request is asynchronous, so the callback may run after the calling screen has
        // closed. This is why later steps check the context again before showing UI.
        Zenlemex.getInstance().
                getAuthService(SavedUser.get()).
                generateDownloadLink(new DownloadLinkRequest(track.id, "TRACK")).
                enqueue(new CustomCallback<DownloadLink>() {
                    @Override
                    public void onResponse(Call<DownloadLink> call, Response<DownloadLink> response) {
                        // Only a successful response whose body has success set to true counts as
                        // a usable link. Any other response takes one of two paths: a paid track
                        // goes to purchase, and a free track goes to the connection error toast.
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            MetrixUtil.sendDownloadContentEvent("download_track_click", track.contentType);
                            onGenerateTrackDownloadLinkSuccess(context, track, response.body(), forceAskQuality);
                        } else if (!track.isFree()) {
                            MetrixUtil.sendPurchaseEvent("buy_track_click", track.contentType,
                                    SavedUser.isTomanCurrency() ? track.getRialSalePrice() : track.getDollarSalePrice());
                            showPurchaseTrackDialog(track, context, trackBoughtCallback);
                        } else {
                            onGenerateTrackDownloadLinkFailed(track);
                        }
                    }

                    @Override
                    public void onFailure(Call<DownloadLink> call, Throwable t) {
                        // A network failure always ends in the error toast, even for a paid track,
                        // so no purchase dialog is offered on this path.
                        onGenerateTrackDownloadLinkFailed(track);
                    }
                });
    }

    /**
     * Logs the failure and shows the generic connection error. No retry is attempted.
     */
    private static void onGenerateTrackDownloadLinkFailed(Track track) {
        Analytics.sendEvent("Track", "request_generate_track_download_link_failed", track.name, String.valueOf(track.id));
        AppToast.getInstance().show(R.string.cannot_connect);
    }

    private static void showPurchaseTrackDialog(Track track, Context context, TrackBoughtCallback trackBoughtCallback) {
        // The context is checked again because this method runs from the network callback,
        // possibly after the screen has finished.
        if (!isValidContextForShowDialog(context)) return;

        // A track flagged blockSingleDownload cannot be bought alone, so the user is offered its
        // album, taken from track.album, and the cart is never shown.
        if (track.blockSingleDownload) {
            confirmForceToBuyAlbum(context, track, track.album);
            return;
        }

        doShowAddTrackToCartDialog(context, track, trackBoughtCallback);
    }

    private static void doShowAddTrackToCartDialog(Context context, Track track, TrackBoughtCallback trackBoughtCallback) {
        Analytics.sendEvent("Track", "track_added_to_Cart_dialog", track.name, String.valueOf(track.id));
        // Mirrors the album cart flow. Paying from credit finishes the purchase at once, the bank
        // path only logs, and cart changes are forwarded when a callback exists.
        CartDialog.showDialogWithAddTrack(
                context,
                track,
                new CartDialog.OnCartResultListener() {
                    @Override
                    public void onPayFromCredit() {
                        Analytics.sendEvent("Track", "track_cart_payed_from_credit", track.name, String.valueOf(track.id));
                        onSuccessPurchaseTrack(track, trackBoughtCallback);
                    }

                    @Override
                    public void onGotoBankGateway() {
                        Analytics.sendEvent("Track", "track_cart_goto_bank", track.name, String.valueOf(track.id));
                    }

                    @Override
                    public void onCartChanged() {
                        if (trackBoughtCallback != null)
                            trackBoughtCallback.onCartChanged();
                    }
                }
        );
    }

    private static void doShowPurchaseTrackDialog(Context context, Track track, TrackBoughtCallback trackBoughtCallback) {
        Analytics.sendEvent("Track", "show_purchase_track_dialog", track.name, String.valueOf(track.id));
        PurchaseDialog.showDialog(context, track, new PurchaseDialog.OnPurchaseResultListener() {
            @Override
            public void onPurchaseResult(boolean isBought, boolean insufficientCredit, double lackCredit) {
                if (isBought) {
                    MetrixUtil.sendPurchaseEvent("buy_track_done", track.contentType,
                            SavedUser.isTomanCurrency() ? track.getRialSalePrice() : track.getDollarSalePrice());
                    onSuccessPurchaseTrack(track, trackBoughtCallback);
                } else if (insufficientCredit) {
                    onNeedMoreCreditForTrack(context, track, lackCredit);
                } else {
                    Analytics.sendEvent("Track", "track_purchase_canceled", track.name, String.valueOf(track.id));
                    MetrixUtil.sendPurchaseEvent("buy_track_cancel", track.contentType,
                            SavedUser.isTomanCurrency() ? track.getRialSalePrice() : track.getDollarSalePrice());
                }
            }
        });
    }

    /**
     * The drawer's credit is refreshed and then the caller gets the track back. No download is
     * started here; that is left to the callback.
     */
    private static void onSuccessPurchaseTrack(Track track, TrackBoughtCallback trackBoughtCallback) {
        Analytics.sendEvent("Track", "track_purchase_success", track.name, String.valueOf(track.id));
        DrawerMenu.updateUserCreditAndNotifications();
        if (trackBoughtCallback != null)
            trackBoughtCallback.onBought(track);
    }

    private static void onNeedMoreCreditForTrack(Context context, Track track, double lackCredit) {
        Analytics.sendEvent("Track", "need_more_credit_to_purchase_track", track.name, String.valueOf(track.id));

        if (isValidContextForShowDialog(context))
            BuyCreditActivity.showActivity(context, lackCredit);
    }

    private static void confirmForceToBuyAlbum(Context context, Track track, Album album) {
        Analytics.sendEvent("Track", "show_confirm_should_buy_album_instead_of_track", track.name, String.valueOf(track.id));
        // Confirming opens the album purchase with a null callback, so the album result is not
        // reported back to the caller that asked for the track. Cancel and outside touch do
        // nothing.
        new ConfirmationDialog(context,
                R.string.message_can_not_single_download,
                R.string.action_buy_album,
                R.string.action_cancel,
                new ConfirmationDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        showPurchaseAlbumDialog(context, album, null);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDismissByOutsideTouch() {
                    }
                }).show();
    }

    private static void onGenerateTrackDownloadLinkSuccess(Context context, Track track, DownloadLink downloadLink, boolean forceAskQuality) {
        // Logs success, then passes the generated link on unchanged, keeping the caller's
        // forceAskQuality flag.
        Analytics.sendEvent("Track", "request_generate_track_download_link_success", track.name, String.valueOf(track.id));
        askQualityAndTryDownloadTrack(context, track, downloadLink, forceAskQuality);
    }

    public static void askQualityAndTryDownloadTrack(Context context, Track track, DownloadLink downloadLink, boolean forceAskQuality) {
        // The dialog appears when the caller forces it or when the settings ask for a choice each
        // time. Otherwise the saved default decides, with no user prompt.
        if (forceAskQuality || Settings.shouldAskQuality()) {
            // If the context is unusable while a choice is needed, nothing is downloaded and no
            // message is shown.
            if (isValidContextForShowDialog(context))
                new AskQualityDialog(context, track, new AskQualityDialog.QualitySelectedListener() {
                    @Override
                    public void onHighQualitySelected() {
                        Analytics.sendEvent("Track", "select_high_quality_for_download_track", track.name, String.valueOf(track.id));
                        downloadTrack(track, downloadLink.hqLink, false);
                    }

                    @Override
                    public void onLowQualitySelected() {
                        Analytics.sendEvent("Track", "select_low_quality_for_download_track", track.name, String.valueOf(track.id));
                        downloadTrack(track, downloadLink.lqLink, false);
                    }

                    // Attachment choices are ignored in the track dialog; only the two quality
                    // buttons lead to a download.
                    @Override
                    public void onAttachmentSelected(Attachment attachment) {
                    }
                }).show();
        } else {
            // Only Q320 maps to hqLink, and every other default maps to lqLink. For example, a
            // saved default of Q320 queues downloadLink.hqLink without showing any dialog.
            String url = (Settings.getDefaultDownloadQuality() == Settings.Quality.Q320) ?
                    downloadLink.hqLink : downloadLink.lqLink;
            downloadTrack(track, url, false);
        }
    }

    public static void downloadTrack(Track track, String url, boolean isAlbum) {
        try {
            // Without permission, the track, URL and album flag are handed to
            // PermissionRequestActivity through the application context, and this call returns
            // without queuing or showing a toast.
            if (!hasPermission()) {
                PermissionRequestActivity.requestPermissionForDownload(
                        App.getContext(), track, url, isAlbum);
                return;
            }

            // The flag is set before queuing, so it stays set even if addToDownloadQueue then
            // throws.
            SavedUser.setShouldRate(true);

            DownloadHelper.addToDownloadQueue(track, url, null);

            Analytics.sendEvent("Track", "start_download_track", track.name, String.valueOf(track.id));
            // Album downloads reuse this method per track, so each queued track of an album shows
            // the album toast.
            AppToast.getInstance().show(isAlbum ? R.string.download_album_started : R.string.download_track_started);
            if (!isAlbum)
                MetrixUtil.sendDownloadContentEvent("download_track_start", track.contentType);
        } catch (Exception e) {
            Analytics.sendEvent("Track", "download_track_failed", track.name, String.valueOf(track.id));
            e.printStackTrace();
            AppToast.getInstance().show(R.string.error_in_download);
            if (!isAlbum)
                MetrixUtil.sendDownloadContentEvent("download_track_start_fail", track.contentType);
        }
    }

    /**
     * A downloaded video is opened from its local file; any other video streams from
     * previewHttpPath. Every exception, including the case where no app can handle the intent, is
     * only logged and the user sees no message.
     */
    public static void playVideoTrack(Track track, Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(isDownloaded(track)
                    ? FileProvider.getUriForFile(context, "com.calbevex.tunes.fileprovider", getFileFromTrack(track))
                    : Uri.parse(track.previewHttpPath), "video/*");
            // Grants the receiving video app read access to the content URI. Without it, the local
            // file could not be opened.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            Analytics.sendEvent("Track", "play_video_track", track.name, String.valueOf(track.id));
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.sendEvent("Track", "play_video_track_failed", track.name, String.valueOf(track.id));
        }
    }

    /**
     * isDownloaded and playVideoTrack both rely on this path. On API R and above, a video track
     * named X maps to the app's external Downloads directory plus /beepTemp/X. Below R it maps to
     * the public Movies directory. Non-video tracks always go under Settings.getStoragePath().
     */
    public static File getFileFromTrack(Track track) {
        File f;
        if (track.isVideoTrack()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                f = new File(App.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath()
                        + "/beepTemp/" + track.getDownloadName());
            } else {
                //noinspection deprecation
                f = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_MOVIES).getPath(), track.getDownloadName());
            }
        } else {
            f = new File(Settings.getStoragePath(), track.getDownloadName());
        }
        return f;
    }

    /*
        Attachment
     */

    public static void checkAndDownloadAttachment(Context context, Attachment attachment) {
        // A null attachment or an unusable context ends the call with no feedback.
        if (attachment == null) return;

        if (!isValidContextForShowDialog(context)) return;

        // For a downloadable attachment, a missing file is queued and an existing file is opened,
        // with a toast if opening fails. A non-downloadable attachment shows a toast only when it
        // is album-only, and is silently ignored otherwise.
        if (attachment.canDownload()) {
            if (!isDownloaded(attachment)) {
                downloadAttachment(attachment);
            } else if (!IntentUtils.openFile(context, getFileFromAttachment(attachment))) {
                Toast.makeText(context, R.string.message_error_in_open_file, Toast.LENGTH_SHORT).show();
            }
        } else if (attachment.albumOnly) {
            Toast.makeText(context, R.string.message_download_only_with_album_toast, Toast.LENGTH_SHORT).show();
        }
    }

    public static void downloadAttachment(Attachment attachment) {
        try {
            // canDownload is checked again because this public method can be called directly, not
            // only from checkAndDownloadAttachment.
            if (!attachment.canDownload()) return;

            // Follows the same permission handoff as downloadTrack, but uses the attachment
            // overload, and returns without queuing.
            if (!hasPermission()) {
                PermissionRequestActivity.requestPermissionForDownload(App.getContext(), attachment);
                return;
            }

            // The attachment's own url is queued as is; there is no quality choice or link request
            // for attachments.
            DownloadHelper.addToDownloadQueue(attachment, attachment.url, null);

            Analytics.sendEvent("Album", "start_download_attachment", attachment.name, String.valueOf(attachment.id));
            AppToast.getInstance().show(R.string.message_start_download_attachment);
        } catch (Exception e) {
            Analytics.sendEvent("Album", "download_attachment_failed", attachment.name, String.valueOf(attachment.id));
            e.printStackTrace();
            AppToast.getInstance().show(R.string.error_in_download);
        }
    }

    public static File getFileFromAttachment(Attachment attachment) {
        // Returns null for attachments that cannot be downloaded, and callers such as isDownloaded
        // rely on that. A fileType of exactly "video" goes to Movies, and every other type goes to
        // Downloads. On API R and above these are app-specific directories; below R they are
        // public ones.
        if (attachment.canDownload()) {
            File f;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                f = switch (attachment.fileType) {
                    case "video" -> new File(App.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES), attachment.getFileName());
                    default -> new File(App.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), attachment.getFileName());
                };
            } else {
                //noinspection deprecation
                f = switch (attachment.fileType) {
                    case "video" -> new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_MOVIES), attachment.getFileName());
                    default -> new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS), attachment.getFileName());
                };
            }
            return f;
        }
        return null;
    }

    /*
        lists
     */

    public static boolean isAllTracksAvailableForDownload(List<Track> tracks) {
        // A null or empty list returns true, and the loop stops at the first track that cannot be
        // downloaded. The elements themselves must be non-null.
        if (tracks != null)
            for (Track track : tracks)
                if (!track.canDownload())
                    return false;
        return true;
    }

    public static List<Track> getAvailableTracksForDownload(List<Track> tracks) {
        // Always returns a new list, never null, keeping the input order. Null input gives an
        // empty list.
        List<Track> selectableTracks = new ArrayList<>();
        if (tracks != null)
            for (Track track : tracks)
                if (track.canDownload())
                    selectableTracks.add(track);
        return selectableTracks;
    }

    /**
     * Plays a downloaded track; any other track goes through tryDownloadOrBuyTrack.
     */
    public static void tryDownloadOrPlay(Track track, Context context, TrackBoughtCallback trackBoughtCallback) {
        // Downloaded tracks go straight to playback. Others enter the login and link flow without
        // forcing the quality dialog.
        if (isDownloaded(track))
            MusicService.playTrack(context, track);
        else
            tryDownloadOrBuyTrack(track, false, context, trackBoughtCallback);
    }

    /**
     * Queues each bought track's link of the given quality as an album download.
     */
    public static void tryDownload(List<BoughtTrack> boughtTracks, Quality quality) {
        // Every BoughtTrack must carry a link. Unlike tryDownloadAlbum, this uses the generated hq
        // or lq links rather than the tracks' http paths, and only HIGH selects hqLink.
        for (BoughtTrack boughtTrack : boughtTracks)
            downloadTrack(boughtTrack.track, quality == Quality.HIGH ? boughtTrack.link.hqLink : boughtTrack.link.lqLink, true);
    }

    /**
     * Downloads an album whose tracks are all bought; otherwise opens its purchase.
     */
    public static void tryDownload(Album album, List<Track> tracks, List<BoughtTrack> boughtTracks, Context context, AlbumBoughtCallback albumBoughtCallback) {
        // Only the counts are compared, not which tracks are bought. For example, with 10 tracks
        // and 10 bought the quality dialog opens, while with 9 bought the purchase dialog opens.
        if (tracks.size() == boughtTracks.size())
            askQualityAndTryDownloadAlbum(context, album, tracks);
        else
            showPurchaseAlbumDialog(context, album, albumBoughtCallback);
    }
}
