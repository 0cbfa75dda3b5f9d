/*
 * Lets the user crop an image to a square and saves the result as a JPEG file, returning its file
 * URI to the caller via setResult. The launcher passes the source URI, target path and a byte
 * limit as extras. onCreate loads the source, scales it to the larger screen dimension and shows
 * it in an ImageCropView, while the done and rotate buttons drive the rest. On done, the crop is
 * scaled to at most 500 pixels on its longer side, then re-encoded at falling quality until it
 * fits the limit.
 */
package com.calbevex.tunes.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calbevex.tunes.EventHelper;
import com.calbevex.tunes.R;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCropActivity extends AppCompatActivity {

    public static final String PARAM_SOURCE_IMAGE_URI = "PARAM_SOURCE_IMAGE_URI";
    public static final String PARAM_TARGET_IMAGE_PATH = "PARAM_TARGET_IMAGE_PATH";
    public static final String PARAM_MAX_BYTES = "PARAM_MAX_BYTES";

    private ImageCropView imageCropView;
    /**
     * Screen size in pixels, filled in onCreate.
     */
    private Point size;

    public static void showActivity(Activity activity, Uri sourceUri, String targetPath,
                                    long maxBytes, int requestCode) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra(PARAM_SOURCE_IMAGE_URI, sourceUri);
        intent.putExtra(PARAM_TARGET_IMAGE_PATH, targetPath);
        intent.putExtra(PARAM_MAX_BYTES, maxBytes);
        activity.startActivityForResult(intent, requestCode);
    }

    public ImageCropView getImageCropView() {
        return imageCropView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.crop_image_layout);
        sendPageViewAppMetricaEvent();
        imageCropView = (ImageCropView) findViewById(R.id.image);

        // getExtras().get returns an Object, hence the cast; the launcher stores a Uri under this
        // key.
        Uri uri = (Uri) getIntent().getExtras().get(PARAM_SOURCE_IMAGE_URI);

        Display display = getWindowManager().getDefaultDisplay();
        size = new Point();
        display.getSize(size);
        // Example: a 1080x1920 screen gives 1920, so a 4000x3000 photo loads as 1920x1440.
        int boarderSize = Math.max(size.x, size.y);

        try {
            // scale the source image down to the larger screen dimension
            Bitmap bitmap = resizeBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), uri),
                    boarderSize);
            imageCropView.setImageBitmap(bitmap);
            imageCropView.setDoubleTapEnabled(true);
        } catch (IOException e) {
            e.printStackTrace();
            // A source that cannot be read closes the screen without setting a result.
            finish();
            return;
        }

        // A 1:1 aspect ratio keeps the crop square.
        imageCropView.setAspectRatio(1,1);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                done();
            }
        });

        findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotate();
            }
        });
    }

    private void sendPageViewAppMetricaEvent() {
        EventHelper.sendAppMetricaEvent("ImageCropActivity-PageView");
    }


    private void done() {
        // If the crop returns null, resizeBitmap passes null on, compress throws inside
        // bitmapConvertToFile, and the caller gets RESULT_CANCELED.
        Bitmap resultBitmap = resizeBitmap(imageCropView.getCroppedImage(), 500);
        File targetFile = bitmapConvertToFile(resultBitmap);
        if (targetFile == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.fromFile(targetFile));
        setResult(RESULT_OK, intent);
        finish();
    }


    private void rotate() {
        if (imageCropView != null) {
            Bitmap bm = imageCropView.getViewBitmap();
            Matrix mat = new Matrix();
            int angle = 90;
            mat.postRotate(angle);
            // Each tap turns the currently displayed bitmap by 90 degrees; the rotated copy swaps
            // width and height.
            bm = Bitmap.createScaledBitmap(bm, bm.getWidth(), bm.getHeight(), true);
            Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), mat, true);
            imageCropView.resetDisplay();
            imageCropView.setImageBitmap(bitmap);
        }
    }

    // Re-compresses as JPEG with decreasing quality until the file is below the byte limit
    private File bitmapConvertToFile(Bitmap bitmap) {
        FileOutputStream out = null;
        // 50 is the fallback when no PARAM_MAX_BYTES extra is present.
        long maxBytes = 50;
        File targetImageFile = null;
        try {
            int quality = 100;
            maxBytes = getIntent().getLongExtra(PARAM_MAX_BYTES, 50);
            targetImageFile = new File(getIntent().getStringExtra(PARAM_TARGET_IMAGE_PATH));
            // Each pass rewrites the whole file, with quality stepping 100, 95, ... 0, so there
            // are at most 21 passes. The loop ends once the file is under maxBytes or after the
            // quality-0 pass, so the file can still exceed the limit.
            do {
                out = new FileOutputStream(targetImageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                out.flush();
                out.close();
                quality -= 5;
            } while (targetImageFile.length() >= maxBytes && quality >= 0);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing target path, yields null so done() reports
            // cancellation.
            targetImageFile = null;
        } finally {
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (Exception e) {
                Log.e("ImageCropActivity", e.getLocalizedMessage());
            }
        }
        return targetImageFile;
    }

    /**
     * Scales so the longer side equals maxLength, keeping the aspect ratio with integer
     * truncation; e.g. 3000x4000 at 500 becomes 375x500. Null input returns null.
     */
    private Bitmap resizeBitmap(Bitmap sourceBitmap, int maxLength) {
        if (sourceBitmap == null) {
            return null;
        }
        int originalWidth = sourceBitmap.getWidth();
        int originalHeight = sourceBitmap.getHeight();
        int resizedWidth = maxLength;
        int resizedHeight = maxLength;

        // Images already shorter than maxLength on both sides are returned as is, never enlarged.
        if (Math.max(originalWidth, originalHeight) < maxLength) {
            return sourceBitmap;
        }

        if (originalHeight > originalWidth) {
            resizedHeight = maxLength;
            resizedWidth = (int) ((float) resizedHeight / originalHeight * originalWidth);
        } else {
            resizedHeight = (int) ((float) resizedWidth / originalWidth * originalHeight);
        }
        return Bitmap.createScaledBitmap(sourceBitmap, resizedWidth, resizedHeight, false);
    }
}
