// Stand-in for Naver's ImageCropView (com.naver.android.helloyako.imagecrop), which no registry
// serves: shows a picture under a crop frame of the given aspect ratio, lets the user drag it
// (and zoom it by double tap) and returns the part of the picture inside the frame.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageCropView extends AppCompatImageView {
    private static final float DOUBLE_TAP_SCALE = 2f;

    private Bitmap bitmap;
    private int aspectX = 1;
    private int aspectY = 1;
    private boolean doubleTapEnabled;
    private final RectF cropRect = new RectF();
    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    public ImageCropView(Context context) {
        this(context, null);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // This stub handles only drags and double taps, with no pinch zoom, unlike the library's
        // ImageCropView, which also scales the picture on a pinch gesture.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                userMatrix.postTranslate(-distanceX, -distanceY);
                updateDisplay();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubleTapEnabled) {
                    return false;
                }
                float[] values = new float[9];
                userMatrix.getValues(values);
                if (values[Matrix.MSCALE_X] > 1f) {
                    userMatrix.reset();
                } else {
                    userMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                updateDisplay();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        userMatrix.reset();
        super.setImageBitmap(bm);
        updateDisplay();
    }

    public void setDoubleTapEnabled(boolean enabled) {
        doubleTapEnabled = enabled;
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        updateDisplay();
    }

    /**
     * The bitmap shown, uncropped.
     */
    public Bitmap getViewBitmap() {
        return bitmap;
    }

    /**
     * Back to the picture centred in the frame, unzoomed.
     */
    public void resetDisplay() {
        userMatrix.reset();
        updateDisplay();
    }

    /**
     * The part of the bitmap inside the frame; before the view is laid out, the centred part of
     * the aspect ratio.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        RectF source;
        if (cropRect.isEmpty()) {
            source = centredRect(bitmap.getWidth(), bitmap.getHeight());
        } else {
            Matrix inverse = new Matrix();
            displayMatrix().invert(inverse);
            source = new RectF(cropRect);
            inverse.mapRect(source);
        }
        Rect area = new Rect(Math.round(source.left), Math.round(source.top), Math.round(source.right), Math.round(source.bottom));
        if (!area.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, area.left, area.top, Math.max(1, area.width()), Math.max(1, area.height()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateDisplay();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        shade.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(cropRect, framePaint);
    }

    /**
     * The largest rectangle of the aspect ratio, centred in a width x height area.
     */
    private RectF centredRect(float width, float height) {
        float ratio = (float) aspectX / aspectY;
        float w = width;
        float h = w / ratio;
        if (h > height) {
            h = height;
            w = h * ratio;
        }
        float left = (width - w) / 2;
        float top = (height - h) / 2;
        return new RectF(left, top, left + w, top + h);
    }

    private Matrix displayMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(userMatrix);
        return matrix;
    }

    /**
     * The picture always covers the frame: its base scale fills the frame, and a drag that would
     * uncover an edge is pulled back.
     */
    private void updateDisplay() {
        if (getWidth() == 0 || getHeight() == 0 || bitmap == null) {
            cropRect.setEmpty();
            return;
        }
        cropRect.set(centredRect(getWidth(), getHeight()));
        float scale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        baseMatrix.reset();
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2,
                cropRect.centerY() - bitmap.getHeight() * scale / 2);

        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        displayMatrix().mapRect(shown);
        float dx = 0;
        float dy = 0;
        if (shown.left > cropRect.left) {
            dx = cropRect.left - shown.left;
        } else if (shown.right < cropRect.right) {
            dx = cropRect.right - shown.right;
        }
        if (shown.top > cropRect.top) {
            dy = cropRect.top - shown.top;
        } else if (shown.bottom < cropRect.bottom) {
            dy = cropRect.bottom - shown.bottom;
        }
        userMatrix.postTranslate(dx, dy);
        setImageMatrix(displayMatrix());
        invalidate();
    }
}
