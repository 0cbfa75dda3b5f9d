package com.calbevex.tunes.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.calbevex.tunes.streamer.MusicNotificationHelper;

import java.io.File;

/**
 * Starts other apps for the user: share, browser, dialer, mail, another app, a file viewer and the
 * image picker. A missing handler is logged and the call does nothing.
 */
public class IntentUtils {

    public static void sendText(Context context, String text) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(context, Intent.createChooser(intent, null));
    }

    public static void openLink(Context context, String link) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public static void openPhone(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
    }

    public static void openEmail(Context context, String to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        start(context, intent);
    }

    /**
     * Launches the installed app with this package name, otherwise opens its store page.
     */
    public static void openApp(Context context, String packageName) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            start(context, launch);
        } else {
            openLink(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /**
     * False when no app can open the file.
     */
    public static boolean openFile(Context context, File file) {
        try {
            return start(context, MusicNotificationHelper.getFileOpenIntent(context, file));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A picker for an image from the gallery, with the camera apps offered beside it; a camera
     * writes to getCaptureImageOutputUri.
     */
    public static Intent getPickImageChooserIntent(Context context) {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri outputFileUri = getCaptureImageOutputUri(context);
        if (outputFileUri != null) {
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        }
        Intent chooserIntent = Intent.createChooser(galleryIntent, null);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent});
        return chooserIntent;
    }

    /**
     * Null when the external cache dir is unavailable.
     */
    public static Uri getCaptureImageOutputUri(Context context) {
        File dir = context.getExternalCacheDir();
        return dir == null ? null : Uri.fromFile(new File(dir.getPath(), "image.jpeg"));
    }

    private static boolean start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
