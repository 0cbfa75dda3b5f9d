/*
 * Shows a header above a carousel of items whose contents, adapter and title come from an
 * AbstractCallData bound through the "bind:data" attribute. Tapping the header opens that data's
 * full-list activity and passes the data along in the Intent. The data must be bound before the
 * header is tapped.
 */
package com.calbevex.tunes.customviews;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calbevex.tunes.R;
import com.calbevex.tunes.data.AbstractCallData;
import com.calbevex.tunes.databinding.CarouselWithHeaderViewBinding;
import com.zenlemex.Zenlemex;

public class CarouselWithHeaderView extends LinearLayout {

    private static final String TAG = CarouselWithHeaderView.class.getSimpleName();
    private CarouselWithHeaderViewBinding binding;

    public CarouselWithHeaderView(Context context) {
        super(context);
        init();
    }

    public CarouselWithHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CarouselWithHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this so the layout exists no matter how the view is created.
     */
    private void init() {
        // attachToRoot is true, so the inflated layout becomes this LinearLayout's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.carousel_with_header_view, this, true);
        binding.setService(Zenlemex.getInstance().getNewService("GOOGLE_PLAY"));
        binding.carouselHeader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getData() is whatever setData last stored; if the header is tapped before any
                // data is bound, this call has nothing to dereference.
                Intent intent = new Intent(v.getContext(), binding.getData().getFullListActivityClass());
                // The data object goes into the extra as a Serializable, which AbstractCallData
                // implements; the receiving activity reads it back under the key "data".
                intent.putExtra("data", binding.getData());
                v.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Called by data binding for the bind:data attribute. The carousel's adapter is set first,
     * then the data is stored for the layout and the header click handler. Each call installs the
     * adapter returned by getAdapter().
     */
    @BindingAdapter("bind:data")
    public static void setData(CarouselWithHeaderView view, AbstractCallData callData) {
        view.binding.carousel.setAdapter(callData.getAdapter());
        view.binding.setData(callData);
    }

    /**
     * Forwards the listener to the inner carousel, which decides when its data counts as loaded.
     */
    public void setOnDataLoadedListener(OnCarouselDataLoadedListener onDataLoadedListener) {
        binding.carousel.setOnDataLoadedListener(onDataLoadedListener);
    }

}
