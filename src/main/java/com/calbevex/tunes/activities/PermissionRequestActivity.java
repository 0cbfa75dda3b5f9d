/*
 * A download that lacks storage write access is handed to this activity through one of the two
 * static requestPermissionForDownload methods, which pack the track or the attachment into the
 * intent's extras and start the activity in a new task. onCreate either downloads at once, when
 * access is already granted, or shows the system prompt. onRequestPermissionsResult then downloads
 * or shows a denial toast. Both paths finish the activity, and download() rebuilds the job from
 * the same extras.
 */
package com.calbevex.tunes.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.calbevex.tunes.R;
import com.calbevex.tunes.download.Tracks;
import com.calbevex.tunes.utils.AppToast;
import com.calbevex.tunes.utils.PermissionUtils;
import com.zenlemex.data.Attachment;
import com.zenlemex.data.Track;

/**
 * Asks for WRITE_EXTERNAL_STORAGE (needed below Android R) on behalf of a download started outside
 * an Activity, then queues that download again. It shows no layout of its own.
 */
public class PermissionRequestActivity extends Activity {

    /**
     * Tags the prompt so that onRequestPermissionsResult can ignore answers to any other request.
     */
    private static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;

    private static final String PARAM_TRACK = "track";
    private static final String PARAM_URL = "url";
    private static final String PARAM_IS_ALBUM = "isAlbum";
    private static final String PARAM_ATTACHMENT = "attachment";

    /**
     * Track, URL and album flag go in as extras; download() reads the track back with
     * getSerializableExtra and casts it to Track.
     */
    public static void requestPermissionForDownload(Context context, Track track, String url, boolean isAlbum) {
        Intent intent = new Intent(context, PermissionRequestActivity.class);
        intent.putExtra(PARAM_TRACK, track);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_IS_ALBUM, isAlbum);
        showActivity(context, intent);
    }

    public static void requestPermissionForDownload(Context context, Attachment attachment) {
        Intent intent = new Intent(context, PermissionRequestActivity.class);
        intent.putExtra(PARAM_ATTACHMENT, attachment);
        showActivity(context, intent);
    }

    private static void showActivity(Context context, Intent intent) {
        // Callers pass the application context, which needs a new task to start an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the permission is already held, nothing is asked: the download runs and the
        // activity closes. Otherwise the prompt is shown only on a fresh start, so recreating the
        // activity while the prompt is open does not ask twice.
        if (PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            download();
            finish();
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An unrelated request code returns before finish(), which leaves the activity open.
        if (requestCode != PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) return;
        // An empty result array means the request was cancelled, which is treated as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            download();
        } else {
            AppToast.getInstance().show(R.string.permission_denied_writing_external_storage);
        }
        finish();
    }

    /**
     * An attachment extra wins over a track; with neither, nothing is queued. A missing URL reads
     * as null and a missing album flag as false.
     */
    private void download() {
        Intent intent = getIntent();
        Attachment attachment = (Attachment) intent.getSerializableExtra(PARAM_ATTACHMENT);
        if (attachment != null) {
            Tracks.downloadAttachment(attachment);
            return;
        }
        Track track = (Track) intent.getSerializableExtra(PARAM_TRACK);
        if (track != null)
            Tracks.downloadTrack(track, intent.getStringExtra(PARAM_URL),
                    intent.getBooleanExtra(PARAM_IS_ALBUM, false));
    }
}
