/*
 * Shows one music item, an album or a track, taken from the launching intent. onCreate reads the
 * item, starts the detail transition and colours accents from the cover's palette. It then fills
 * the info bar, wires the collapsing app bar and builds the track list from the subclass's
 * adapter. Scrolling the app bar darkens the cover and fades the info bar and toolbar. A
 * more-options popup offers gifting, which requires login, and sharing a store link. Subclasses
 * supply the adapter and may hand tracks to the music service by calling setPlayerTracks before
 * attachMusicService. onPause and onDestroy stop and release the adapter's player and unbind the
 * service.
 */
package com.calbevex.tunes.activities;

import com.calbevex.tunes.base.BaseActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import com.google.android.material.appbar.AppBarLayout;
import androidx.palette.graphics.Palette;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.calbevex.tunes.App;
import com.calbevex.tunes.R;
import com.calbevex.tunes.utils.SpaceItemDecoration;
import com.calbevex.tunes.streamer.MusicService;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.activity.transition.DetailActivityTransition;
import com.calbevex.tunes.adapters.AlbumTracksAdapter;
import com.calbevex.tunes.databinding.ActivityAlbumBinding;
import com.calbevex.tunes.dialogs.GiftDialog;
import com.calbevex.tunes.dialogs.LoginDialog;
import com.calbevex.tunes.utils.AppToast;
import com.calbevex.tunes.utils.Utils;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.data.AbstractMusicItem;
import com.zenlemex.data.Album;
import com.zenlemex.data.Track;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

/**
 * MUSIC_ITEM is the concrete item type that getDataFromIntent casts the serialized intent extra
 * to.
 */
public abstract class AbstractAlbumSingleActivity<MUSIC_ITEM extends AbstractMusicItem> extends BaseActivity {

    protected final String TAG = getClass().getSimpleName();

    /**
     * Converted once when the class loads, and added as extra spacing to the info bar's downward
     * slide while the app bar collapses.
     */
    private static float FOUR_DIP_IN_PIXEL = Utils.dpToPixel(4);
    /**
     * Alpha that the black DARKEN filter over the cover reaches when the app bar is fully
     * collapsed.
     */
    private static final int COVER_DARKEN_FILTER_MAX_ALPHA = 200;
    private static final int INFO_BAR_MAX_ALPHA = 255;
    /**
     * Fraction of the app bar's scroll range below which the expanded look is kept; the fade
     * effects run over the remaining fifth.
     */
    private static final float APPBAR_DARKENING_POINT = 0.8f;

    /**
     * Fallbacks used when the palette has no matching swatch or the cover image fails to load.
     */
    private static final int DEFAULT_LIGHT_VIBRANT_COLOR = Color.YELLOW;
    private static final int DEFAULT_VIBRANT_COLOR = Color.RED;


    /**
     * Extra key that the Activities helpers use to pass the Album or Track, read back in
     * getDataFromIntent.
     */
    public static final String MUSIC_ITEM_OBJECT_KEY = "music_item_object_key";

    protected MUSIC_ITEM musicItem;


    /**
     * Created only by setPlayerTracks; attachMusicService binds with it, so it stays null until
     * subclasses call that first.
     */
    protected ServiceConnection musicConnection;
    protected MusicService musicService;
    protected Intent playerIntent;
    /**
     * True between onServiceConnected and onServiceDisconnected.
     */
    private boolean musicBound = false;

    protected ActivityAlbumBinding binding;

    protected AlbumTracksAdapter adapter;
    protected RecyclerView recyclerView;
    /**
     * Stays null until setOnCoverClickListenerUsing runs, which is why onBackPressed checks it.
     */
    private MorePhotosHandler morePhotosHandler;


    protected Toolbar toolbar;

    private DetailActivityTransition activityTransition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        activityTransition=new DetailActivityTransition(this, binding.getRoot(), binding.cover);
        activityTransition.start();

        // musicItem must be read before the next two calls, which use it; the recycler comes last
        // so the subclass adapter can use the item too.
        getDataFromIntent();
        colorizeWithCoverPalette();
        setInfoBarData();
        setupCollapsingToolbar();
        setupTrackListRecycler();

        binding.moreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });

    }

    /**
     * Only builds the connection; the tracks reach the service when binding completes in
     * onServiceConnected.
     */
    protected void setPlayerTracks(final List<Track> tracks) {
        musicConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
                //get service
                musicService = binder.getService();
                //pass list
                musicService.setTracks(tracks);

                musicBound = true;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                musicBound = false;
            }
        };
    }

    /**
     * Binding with BIND_AUTO_CREATE creates the service, and starting it as well keeps it running
     * after this screen unbinds; onDestroy unbinds only when playerIntent was set here.
     */
    protected void attachMusicService() {
        playerIntent = new Intent(this, MusicService.class);
        bindService(playerIntent, musicConnection, Context.BIND_AUTO_CREATE);
        startService(playerIntent);
    }


    @Override
    public void onBackPressed() {
        // Back first closes the photo panel if it is open, and leaves the screen only on a second
        // press.
        if (morePhotosHandler != null && morePhotosHandler.isVisible())
            morePhotosHandler.goAway();
        else super.onBackPressed();
    }

    /**
     * The parameter shadows the musicItem field, so the handler gets whatever item the caller
     * passes.
     */
    protected void setOnCoverClickListenerUsing(AbstractMusicItem musicItem) {
        morePhotosHandler = new MorePhotosHandler(this, musicItem, binding.morePhotos);
        binding.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePhotosHandler.beVisible();
            }
        });
    }

    /**
     * Builds a focusable popup from popup_layout each time and anchors it just below the centre of
     * the more-options button.
     */
    private void showPopup() {

        CardView popupContainer = (CardView) findViewById(R.id.popup);

        View layout = LayoutInflater.from(this).inflate(R.layout.popup_layout, popupContainer);

        final PopupWindow popup = new PopupWindow(this);

        popup.setContentView(layout);
        popup.setFocusable(true);

        popup.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        final int OFFSET_X = 10;
        final int OFFSET_Y = 30;

        popup.setBackgroundDrawable(new BitmapDrawable());

        int[] location = new int[2];
        binding.moreOptions.getLocationOnScreen(location);//the location of more button. if this is replaced with a layout,
        //this should change too.
        //Get the drawing offset
        Point p = new Point();
        p.x = location[0];
        p.y = location[1];

        // For a 96×96 button at screen (900, 200), the popup lands at x = 900 + 48 − 10 = 938 and
        // y = 200 + 96 − 30 = 266.
        popup.showAtLocation(layout, Gravity.NO_GRAVITY, p.x + binding.moreOptions.getWidth() / 2 - OFFSET_X, p.y + binding.moreOptions.getHeight() - OFFSET_Y);

        layout.findViewById(R.id.gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                popup.dismiss();
                // Logged-in users go straight to the gift dialog; others get a login dialog, which
                // opens the gift dialog on success and shows a toast on cancel.
                if (SavedUser.isLoggedIn())
                    GiftDialog.showDialog(v.getContext(), musicItem);
                else {
                    LoginDialog loginDialog = new LoginDialog(v.getContext(), new LoginDialog.LoginResultCallback() {
                        @Override
                        public void onSuccess() {
                            GiftDialog.showDialog(v.getContext(), musicItem);
                        }

                        @Override
                        public void onCancel() {
                            AppToast.getInstance().show(R.string.you_need_to_login_for_gifting);
                        }
                    });
                    loginDialog.show();
                }
            }
        });

        layout.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logs the share event with the item name, then offers the page link as plain text
                // through a system chooser.
                Analytics.sendEvent("SHARED", musicItem.name);
                popup.dismiss();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getPageUrl());
                startActivity(Intent.createChooser(intent, App.getContext().getResources().getString(R.string.choose_your_app)));
            }
        });
    }

    /**
     * An Album gets the album path and any other item type gets the track path; the item id is
     * appended to either.
     */
    private String getPageUrl() {
        String url = "";
        if (musicItem instanceof Album) {
            url += "http://store.example/album/";
        } else {
            url += "http://store.example/track/";
        }

        url += musicItem.id;
        return url;
    }

    /**
     * Subclasses return the track list adapter; it is requested after musicItem is read, so it may
     * depend on the item.
     */
    protected abstract AlbumTracksAdapter getTrackListAdapter();

    private void setupTrackListRecycler() {


        recyclerView = binding.albumTracks;
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration.Builder().withSpaceInDp(3).
                withStartingExtraSpaceInDp(16).withNoSidePadding(true).build());
        // With no item animator, rows update without change animations.
        recyclerView.setItemAnimator(null);
        adapter = getTrackListAdapter();
        recyclerView.setAdapter(adapter);

    }

    private void setupCollapsingToolbar() {
        binding.collapsingToolbarLayout.setContentScrimColor(Color.TRANSPARENT);
        binding.collapsingToolbarLayout.setStatusBarScrimColor(Color.TRANSPARENT);

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int maxScroll = appBarLayout.getTotalScrollRange();

                // With a scroll range of 500, the threshold is 400; the expanded look holds until
                // the bar has scrolled 400 px.
                if (-verticalOffset < maxScroll * APPBAR_DARKENING_POINT) {

                    binding.cover.setColorFilter(Color.argb(0, 0, 0, 0), PorterDuff.Mode.DARKEN);
                    binding.infoBar.setBackgroundColor(Color.WHITE);
                    binding.itemName.setTextColor(Color.argb(INFO_BAR_MAX_ALPHA, 111, 111, 111));
                    toolbar.setAlpha(1);
                    toolbar.setVisibility(View.VISIBLE);
                    binding.infoBar.setTranslationY(0f);

                } else {

                    // Maps the last fifth of the range to 0..1: at offset −450, (450 − 400) / 500
                    // / 0.2 = 0.5, giving cover alpha 100, info bar alpha 127 and text grey 183.
                    float percentage = (-verticalOffset - maxScroll * APPBAR_DARKENING_POINT) / maxScroll / (1 - APPBAR_DARKENING_POINT);

                    binding.cover.setColorFilter(Color.argb((int) (COVER_DARKEN_FILTER_MAX_ALPHA * percentage), 0, 0, 0), PorterDuff.Mode.DARKEN);
                    binding.infoBar.setBackgroundColor(Color.argb((int) (INFO_BAR_MAX_ALPHA * (1 - percentage)), 255, 255, 255));
                    int textColor = (int) ((255 - 111) * percentage + 111);

                    binding.itemName.setTextColor(Color.argb(INFO_BAR_MAX_ALPHA, textColor, textColor, textColor));

                    // The toolbar fades five times faster, reaching alpha 0 at percentage 0.2 and
                    // becoming INVISIBLE from then on.
                    float alphaPercentage = Math.max(0, 1 - percentage * 5);
                    toolbar.setAlpha(alphaPercentage);
                    int visibility = (alphaPercentage <= 0) ? View.INVISIBLE : View.VISIBLE;
                    toolbar.setVisibility(visibility);

                    // Slides the info bar down by the price text height, separator margin and size
                    // plus 4dp, scaled by the same percentage.
                    binding.infoBar.setTranslationY((binding.finalPrice.getTextSize() + getResources().getDimension(R.dimen.info_bar_separator_top_margin)
                            + getResources().getDimension(R.dimen.info_bar_separator_size) + FOUR_DIP_IN_PIXEL) * percentage);
                }
            }
        });

    }

    protected void setInfoBarData() {
        binding.itemName.setText(musicItem.name);
        binding.itemName.setSelected(true);// marquee works when is selected
        binding.artistName.setText(musicItem.getMainArtistName());
        // The artist row is clickable only when the item has an artist; otherwise a null listener
        // clears any earlier one.
        binding.artistNameWithIcon.setOnClickListener(musicItem.hasArtist() ? artistNameClickListener : null);

        // A final price of 0 shows the free label; any other price is divided by ten and its
        // digits passed through Utils.convertEnDigitsToFa into the price tag string.
        String priceText = musicItem.getFinalPrice() == 0 ? getString(R.string.free) :
                getString(R.string.price_tag, Utils.convertEnDigitsToFa(String.valueOf(musicItem.getFinalPrice() / 10)));

        binding.finalPrice.setText(priceText);
    }

    /**
     * Opens the artist screen for the first entry of firstArtists, under the same "artist_data"
     * key that Activities.goArtist uses.
     */
    private View.OnClickListener artistNameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(AbstractAlbumSingleActivity.this, ArtistActivity.class);
            intent.putExtra("artist_data", musicItem.firstArtists.get(0));
            Log.d("DEBUG", musicItem.firstArtists.get(0).toString());
            startActivity(intent);
        }
    };

    protected void getDataFromIntent() {
        // Unchecked cast: the extra must be the MUSIC_ITEM type this subclass expects, or a
        // ClassCastException follows at first use.
        musicItem = (MUSIC_ITEM) getIntent().getSerializableExtra(MUSIC_ITEM_OBJECT_KEY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback in the adapter stops whenever the screen leaves the foreground.
        adapter.stopPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerIntent != null)
            unbindService(musicConnection);
        adapter.releasePlayer();
    }

    private void colorizeWithCoverPalette() {
        Drawable drawable = binding.cover.getDrawable();
        // Reuses a cover bitmap already set on the view, for example by the transition, and
        // assumes any such drawable is a BitmapDrawable.
        Bitmap bmp = drawable == null ? null : ((BitmapDrawable) drawable).getBitmap();

        // With no bitmap yet, the primary image is loaded; a failure falls back to the default
        // colours.
        if (bmp == null)
            Picasso.with(this).load(musicItem.primaryImage).into(new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Log.v(TAG, "onBitmapLoaded");
                    applyPaletteFromBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    Log.v(TAG, "onBitmapFailed");
                    applyDefaultColor();
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    Log.v(TAG, "onPrepareLoad");
                }
            });
        else
            applyPaletteFromBitmap(bmp);
    }

    private void applyDefaultColor() {
        Log.v(TAG, "applyDefaultColor");
        binding.artistName.setTextColor(DEFAULT_VIBRANT_COLOR);
        binding.artistArrow.setColorFilter(DEFAULT_VIBRANT_COLOR);

        binding.downloadAlbum.setRippleColor(DEFAULT_LIGHT_VIBRANT_COLOR);
        binding.downloadAlbum.setBackgroundTintList(ColorStateList.valueOf(DEFAULT_VIBRANT_COLOR));
    }

    private void applyPaletteFromBitmap(Bitmap bmp) {
        // Palette generation runs asynchronously and onGenerated runs after onCreate has returned,
        // so adapter is already set when setPalette is called.
        Palette.from(bmp).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                Log.v(TAG, "onGenerated");
                binding.artistName.setTextColor(palette.getVibrantColor(DEFAULT_VIBRANT_COLOR));
                binding.artistArrow.setColorFilter(palette.getVibrantColor(DEFAULT_VIBRANT_COLOR));

                // The light vibrant swatch tints the download button's ripple, and the vibrant
                // swatch colours the artist name, arrow and button; defaults fill in missing
                // swatches.
                binding.downloadAlbum.setRippleColor(palette.getLightVibrantColor(DEFAULT_LIGHT_VIBRANT_COLOR));

                binding.downloadAlbum.setBackgroundTintList(ColorStateList.valueOf(palette.getVibrantColor(DEFAULT_VIBRANT_COLOR)));

                adapter.setPalette(palette);
            }
        });


    }

    @Override
    public void finish() {
        super.finish();
        // Suppresses the default window animation when the screen closes.
        overridePendingTransition(0, 0);
    }

}
