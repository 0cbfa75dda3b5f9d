package com.calbevex.tunes.activity.transition;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.calbevex.tunes.OneImageStorage;
import com.squareup.picasso.Picasso;

/**
 * Receiving side of ActivityTransition. It reads the thumbnail bounds from the launching intent
 * and animates the image view from them to its laid-out place.
 */
public class DetailActivityTransition {
    private static final boolean ENABLED = true;
    private static final long ANIM_DURATION = 300;

    private final Activity activity;
    private final View root;
    private final ImageView imageView;
    private final String imageUrl;
    private final int thumbnailTop;
    private final int thumbnailLeft;
    private final int thumbnailWidth;
    private final int thumbnailHeight;

    private int mLeftDelta;
    private int mTopDelta;
    private float mWidthScale;
    private float mHeightScale;

    private static final TimeInterpolator sDecelerator = new DecelerateInterpolator();

    public DetailActivityTransition(Activity activity, View root, ImageView imageView) {
        this.activity = activity;
        this.root = root;
        this.imageView = imageView;

        // getExtras() is null when the intent carries no extras, so this needs an intent filled by
        // ActivityTransition.
        Bundle bundle = activity.getIntent().getExtras();
        imageUrl = bundle.getString("imageUrl");
        thumbnailTop = bundle.getInt("top");
        thumbnailLeft = bundle.getInt("left");
        thumbnailWidth = bundle.getInt("width");
        thumbnailHeight = bundle.getInt("height");
    }

    public void start() {

        Bitmap image = OneImageStorage.get();

        // Without a previously shown image, just load it; the transition only runs when one was passed along.
        if (image == null)
            Picasso.with(activity).load(imageUrl).noPlaceholder().into(imageView);
        else {
            // Show the previously downloaded image
            imageView.setImageBitmap(image);

            // Load the full image once the transition animation has had time to run.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Picasso.with(activity).load(imageUrl).noPlaceholder().into(imageView);
                }
            }, ANIM_DURATION);

            ViewTreeObserver observer = imageView.getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    // Removed first so the listener runs once. Otherwise onPreDraw fires before
                    // every frame and restarts the animation.
                    imageView.getViewTreeObserver().removeOnPreDrawListener(this);

                    // Figure out where the thumbnail and full size versions are, relative
                    // to the screen and each other
                    int[] screenLocation = new int[2];
                    // Read in pre-draw because the view is laid out by then, so its screen
                    // position and size are final.
                    imageView.getLocationOnScreen(screenLocation);
                    // Thumbnail minus full position, so translating by these puts the full view's
                    // top-left corner on the thumbnail's. Example: thumbnail left 40, view left 0
                    // gives mLeftDelta 40.
                    mLeftDelta = thumbnailLeft - screenLocation[0];
                    mTopDelta = thumbnailTop - screenLocation[1];

                    // Scale factors from the full size view down to the thumbnail.
                    mWidthScale = (float) thumbnailWidth / imageView.getWidth();
                    // Example: a 200 px thumbnail width over an 800 px view gives 0.25. A
                    // zero-sized view yields Infinity rather than throwing.
                    mHeightScale = (float) thumbnailHeight / imageView.getHeight();

                    runEnterAnimation();

                    return true;
                }
            });
        }
    }

    private void runEnterAnimation() {
        // Set starting values for properties we're going to animate. These
        // values scale and position the full size version down to the thumbnail
        // size/location, from which we'll animate it back up
        imageView.setPivotX(0);
        imageView.setPivotY(0);
        imageView.setScaleX(mWidthScale);
        imageView.setScaleY(mHeightScale);
        imageView.setTranslationX(mLeftDelta);
        imageView.setTranslationY(mTopDelta);

        // Animate scale and translation to go from thumbnail to full size
        imageView.animate().setDuration(ANIM_DURATION).scaleX(1).scaleY(1).
                translationX(0).translationY(0).
                setInterpolator(sDecelerator).start();

        // Fade in the background
        ObjectAnimator bgAnim = ObjectAnimator.ofFloat(root, View.ALPHA, 0, 1);
        bgAnim.setDuration(ANIM_DURATION);
        bgAnim.start();
    }

    /**
     * Reverses the enter animation back to the thumbnail bounds. endAction runs when the image
     * animation ends.
     */
    public void runExitAnimation(final Runnable endAction) {
        // Animate image back to thumbnail size/location
        imageView.animate().setDuration(ANIM_DURATION).scaleX(mWidthScale).scaleY(mHeightScale).
                translationX(mLeftDelta).translationY(mTopDelta).
                withEndAction(endAction);

        // Fade out the on screen background.
        ObjectAnimator bgAnim = ObjectAnimator.ofInt(root.getBackground(), "alpha", 0);
        bgAnim.setDuration(ANIM_DURATION);
        bgAnim.start();
    }

    public long getAnimationDuration() {
        return ANIM_DURATION;
    }
}
