/*
 * A round preview button drawn in one of three modes: a play icon when idle, a spinning arc that
 * schedules its own redraws while buffering, and a stop icon with a progress ring while playing.
 * Callers drive it with setMode and setSeek, and each of those invalidates. onLayout fits the
 * icons and arc to the inner 80% of the view, so drawing depends on layout having run first.
 */
package com.calbevex.tunes.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calbevex.tunes.R;

public class PreviewPlayButton extends View {

    public enum Mode {
        IDLE,
        BUFFERING,
        PLAYING
    }

    private static final int FPS = 60;
    /**
     * Integer division: 1000 / 60 gives 16 ms per frame.
     */
    private static final int FRAME_INTERVAL = 1000 / FPS;
    private static final float MAX_SWEEP = 180.f;
    private static final float MIN_SWEEP = 30.f;

    private RectF rectF = new RectF();
    private Rect rect = new Rect();
    private Paint paint;
    private float startAngle = 0.f;
    private float sweepDelta = 0.f;
    private Drawable playDrawable;
    private Drawable stopDrawable;
    private Mode mode = Mode.IDLE;
    /**
     * The progress fraction; the ring spans seek × 360 degrees, so 0.5 draws half a circle.
     */
    private float seek = 0.f;

    public PreviewPlayButton(Context context) {
        super(context);
        init();
    }

    public PreviewPlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PreviewPlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        playDrawable = ContextCompat.getDrawable(getContext().getApplicationContext(),
                R.drawable.ic_play_arrow_white_18dp);
        stopDrawable = ContextCompat.getDrawable(getContext().getApplicationContext(),
                R.drawable.ic_stop_white_18dp);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The view is inset 10% on each side; for a 100×100 view the arc and icons occupy 10..90
        // on both axes.
        rectF.set(getWidth() * 0.1f, getHeight() * 0.1f, getWidth() * 0.9f, getHeight() * 0.9f);
        rectF.round(rect);
        playDrawable.setBounds(rect);
        stopDrawable.setBounds(rect);
        // The stroke is 5% of the width, for example 5 px on a 100 px wide view.
        paint.setStrokeWidth(getWidth() * 0.05f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (mode) {
            case IDLE:
                drawIdleMode(canvas);
                break;
            case BUFFERING:
                drawBufferingMode(canvas);
                break;
            case PLAYING:
                drawPlayingMode(canvas);
                break;
        }
    }

    private void drawPlayingMode(Canvas canvas) {
        stopDrawable.draw(canvas);
        // Alpha 63 out of 255 draws a faint full track under the solid progress arc.
        paint.setAlpha(63);
        canvas.drawArc(rectF, 0.f, 360.f, false, paint);
        paint.setAlpha(255);
        canvas.drawArc(rectF, 0.f, seek * 360.f, false, paint);
    }

    private void drawBufferingMode(Canvas canvas) {
        canvas.drawArc(rectF, startAngle, MIN_SWEEP + sweepDelta, false, paint);
        // The view schedules its next frame only while in BUFFERING mode, so switching mode ends
        // the animation loop.
        postInvalidateDelayed(FRAME_INTERVAL);
        // 360 × 16 / 1000 in float math gives 5.76 degrees per frame, so one turn takes about 62.5
        // frames, roughly one second.
        startAngle = (startAngle + (360.f * FRAME_INTERVAL / 1000)) % 360.f;
        // (sin + 1) / 2 lies in 0..1, so the delta is 0..150 and the sweep 30..180 degrees. At
        // startAngle 90 the sweep reaches 180. The value is computed after drawing, so it takes
        // effect on the next frame.
        sweepDelta = (float) ((Math.sin(degreeToRad(startAngle)) + 1.) / 2. * (MAX_SWEEP - MIN_SWEEP));
    }

    private void drawIdleMode(Canvas canvas) {
        playDrawable.draw(canvas);
    }

    public void setColor(int color) {
        paint.setColor(color);
        // MULTIPLY tints the white icons to the given colour, matching the arc.
        playDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        stopDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        invalidate();
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        invalidate();
    }

    public void setSeek(float seek) {
        this.seek = seek;
        invalidate();
    }

    private static double degreeToRad(double angle) {
        return (angle / 180. * Math.PI);
    }
}
