/*
 * Drives a full-screen photo pager for an album or track, inside a layout the caller supplies and
 * shows or hides. The constructor builds the image list from the item, attaches a fragment-based
 * pager adapter, and keeps an "n/total" counter in step with the selected page. The previous and
 * next buttons move the pager by one page. Each page is a fragment that loads its URL with
 * Picasso.
 */
package com.calbevex.tunes.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.databinding.ActivityMorePhotosBinding;
import com.zenlemex.data.AbstractMusicItem;
import com.zenlemex.data.Album;
import com.zenlemex.data.Track;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MorePhotosHandler {

    private final ActivityMorePhotosBinding binding;
    private PhotoSlidePagerAdapter pagerAdapter;
    /**
     * Built once in the constructor; with the current item types it holds one URL or none.
     */
    private List<String> images;

    public MorePhotosHandler(AbstractAlbumSingleActivity activity, AbstractMusicItem musicItem, ActivityMorePhotosBinding binding) {
        this.binding = binding;
        // Must be filled before the adapter is attached, because the adapter reads this list for
        // its count and its pages.
        images = getImagesFrom(musicItem);
        pagerAdapter = new PhotoSlidePagerAdapter(activity.getSupportFragmentManager());
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are numbered from 0, so the first of three pages shows "1/3".
                binding.counter.setText((position + 1) + "/" + pagerAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.counter.setText("1/" + pagerAdapter.getCount());

        binding.previousImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager is given index minus one, or plus one for the next button; at the
                // first or last page the target falls outside the page range.
                binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1, true);
            }
        });

        binding.nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1, true);
            }
        });

    }

    /**
     * Albums and tracks each give their primary image as a one-item list; any other item type
     * gives an empty list, and so a pager with no pages.
     */
    private List<String> getImagesFrom(AbstractMusicItem musicItem) {
        List<String> images;
        if (musicItem instanceof Album) {
            Album album = (Album) musicItem;
            images = newListWithItem(album.primaryImage);
        } else if (musicItem instanceof Track) {
            images = newListWithItem(((Track) musicItem).primaryImage);
        } else {
            images = new ArrayList<>();
        }
        return images;
    }

    private List<String> newListWithItem(String item) {
        List<String> images = new ArrayList<>();
        images.add(item);
        return images;
    }

    /**
     * Visibility is kept only on the binding's root view, so isVisible reflects whatever beVisible
     * or goAway last set.
     */
    public void beVisible() {
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    public boolean isVisible() {
        return binding.getRoot().getVisibility() == View.VISIBLE;
    }

    public void goAway() {
        binding.getRoot().setVisibility(View.GONE);
    }

    private class PhotoSlidePagerAdapter extends FragmentStatePagerAdapter {
        public PhotoSlidePagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built for the requested position with that position's URL.
            return PhotoSlidePageFragment.newInstance(images.get(position));
        }

        @Override
        public int getCount() {
            return images.size();
        }
    }

    public static class PhotoSlidePageFragment extends Fragment {

        private static final String PHOTO_URL = "photo_url";

        /**
         * The URL is stored in the fragment's arguments rather than a field, so a fragment that
         * the system recreates still knows which image to load.
         */
        public static PhotoSlidePageFragment newInstance(String photoUrl) {
            final PhotoSlidePageFragment f = new PhotoSlidePageFragment();
            final Bundle args = new Bundle();
            args.putString(PHOTO_URL, photoUrl);
            f.setArguments(args);
            return f;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ViewGroup rootView = (ViewGroup) inflater.inflate(
                    R.layout.fragment_photo_slide_page, container, false);
            String photoUrl = getArguments().getString(PHOTO_URL);
            // With no placeholder, the image view stays empty until Picasso finishes loading.
            Picasso.with(container.getContext()).load(photoUrl).noPlaceholder().into((ImageView) rootView.findViewById(R.id.photo));
            return rootView;
        }
    }
}
