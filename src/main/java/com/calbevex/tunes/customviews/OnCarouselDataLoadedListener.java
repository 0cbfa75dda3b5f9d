/*
 * Callback for a carousel reporting that its data loaded, or failed along with the failing view.
 */
package com.calbevex.tunes.customviews;

public interface OnCarouselDataLoadedListener {
    void onLoaded();
    void onFailed(CarouselView carouselView);
}
