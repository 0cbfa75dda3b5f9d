/*
 * Builds the home showcase screen: four carousels, banners fetched from the "GOOGLE_PLAY" service,
 * and an app version check, all loading in parallel behind a progress and retry helper. Every part
 * that succeeds calls vitrinDataLoaded, which counts completions and reveals the main content and
 * toolbar once the count reaches VITRIN_ITEMS. Any failure switches the helper to its failed state
 * and records what failed. The retry button replays only those recorded failures: the update
 * check, the stored carousels, and either the whole banner list or single banners. A stale login
 * is also logged out silently at start.
 */
package com.calbevex.tunes.activities;

import com.calbevex.tunes.base.BaseActivity;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.palette.graphics.Palette;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.customviews.CarouselView;
import com.calbevex.tunes.customviews.OnCarouselDataLoadedListener;
import com.calbevex.tunes.databinding.ActivityVitrinBinding;
import com.calbevex.tunes.dataflow.DataPresenter;
import com.calbevex.tunes.dataflow.DataPresenterWithFailureCallback;
import com.calbevex.tunes.dialogs.AskToUpdateDialog;
import com.calbevex.tunes.dialogs.BestFreeTrackDialog;
import com.calbevex.tunes.drawer.DrawerMenu;
import com.calbevex.tunes.utils.Pair;
import com.calbevex.tunes.utils.Utils;
import com.calbevex.tunes.utils.analytics.Action;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Album;
import com.zenlemex.data.AppVersion;
import com.zenlemex.data.Artist;
import com.zenlemex.data.ForceUpdateData;
import com.zenlemex.data.Item;
import com.zenlemex.data.Items;
import com.zenlemex.data.LogoutResponse;
import com.zenlemex.data.Track;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class VitrinActivity extends BaseActivity {

    private static final String TAG = VitrinActivity.class.getSimpleName();

    /**
     * Number of completion calls vitrinDataLoaded must see before the content is shown; it counts
     * calls, not distinct sources, so a part that reports success twice counts twice.
     */
    private static final int VITRIN_ITEMS = 7;
    private static final int ZENLEMEX_FORCE_UPDATE_CODE = 2;

    private ActivityVitrinBinding binding;
    private BestTrackDialogDataPresenter bestTrackDialogDataPresenter;
    /**
     * Carousels whose onFailed fired; the retry button pops each one and calls retry on it, so
     * only failed carousels reload.
     */
    private Stack<CarouselView> carouselViewsToRetry = new Stack<>();
    /**
     * Stays null until the banner list has been presented. Null means the list itself must be
     * fetched again, while a stack, even an empty one, means only the banners pushed by their
     * detail presenters need another try.
     */
    private Stack<Pair<Item, ImageView>> bannerImageViewPairToRetry = null;
    private ProgressAndRetryHelper progressAndRetryHelper;
    private View.OnClickListener retryButtonClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Switch back to the loading state before replaying; any replay that fails again flips
            // the helper to failed.
            progressAndRetryHelper.setLoading();
            // The flag is cleared before the check is posted again, so a new failure can set it
            // afresh.
            if (updateCheckFailed) {
                updateCheckFailed = false;
                checkForUpdate();
            }
            // len is read once because each pop shrinks the stack, so the loop pops exactly the
            // carousels stored before the click.
            for (int i = 0, len = carouselViewsToRetry.size(); i < len; i++) {
                CarouselView carouselView = carouselViewsToRetry.pop();
                carouselView.retry();
            }

            if (bannerImageViewPairToRetry == null) {
                loadBanners();
            } else {
                // Each stored pair is replayed through setBannerOnView with its own view and
                // banner type, which posts a fresh detail request for that item.
                for (int i = 0, len = bannerImageViewPairToRetry.size(); i < len; i++) {
                    Pair<Item, ImageView> itemImageViewPair = bannerImageViewPairToRetry.pop();
                    setBannerOnView(itemImageViewPair.t, itemImageViewPair.u, itemImageViewPair.t.getBannerType());
                }
            }
        }
    };

    private DataPresenter<LogoutResponse> logoutResultPresenter = new DataPresenter<LogoutResponse>() {
        @Override
        public void present(LogoutResponse data) {
            // Only a true result clears the saved account and tells the drawer to refresh;
            // otherwise the local login is kept.
            if (data.result) {
                SavedUser.setAccountLogOut();
                DrawerMenu.sendUpdateBroadcast();
            }
        }
    };

    private DataPresenter<ForceUpdateData> forceUpdateDataPresenter = new DataPresenterWithFailureCallback<ForceUpdateData>() {
        @Override
        public void present(ForceUpdateData data) {
            // The update check counts toward VITRIN_ITEMS as soon as any response arrives, even a
            // null one, before the versions are compared.
            vitrinDataLoaded();
            Log.v(TAG, Utils.inspect(data));
            if (data != null) {
                // Both thresholds default to 0, so an unparsable value turns that prompt off for
                // any positive version code; if the force value fails to parse, the recommend
                // value is never parsed and also stays 0.
                int maxVersionThatNeedForce = 0;
                int maxVersionThatNeedRecommend = 0;
                try {
                    maxVersionThatNeedForce = Integer.parseInt(data.minVersionToForceUpdate);
                    maxVersionThatNeedRecommend = Integer.parseInt(data.minVersionToRecommendedUpdate);
                } catch (NumberFormatException ignored) {
                }

                // Force wins over recommend. Example: installed 15, force "14", recommend "20": 15
                // > 14 skips the force dialog, and 15 <= 20 shows the recommend dialog; with force
                // "15" the force dialog is shown instead.
                if (Utils.getVersionCode() <= maxVersionThatNeedForce) {
                    showForceUpdateDialog(data);
                } else if (Utils.getVersionCode() <= maxVersionThatNeedRecommend) {
                    showRecommendUpdateDialog(data);
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // Marks the check so the retry button posts it again.
            updateCheckFailed = true;
            setFailedToLoadAllData();
        }
    };

    private OnCarouselDataLoadedListener dataLoadedListener = new OnCarouselDataLoadedListener() {
        @Override
        public void onLoaded() {
            vitrinDataLoaded();
        }

        @Override
        public void onFailed(CarouselView carouselView) {
            // The failing carousel is kept so the retry button can call retry on it alone.
            carouselViewsToRetry.push(carouselView);
            setFailedToLoadAllData();
        }
    };
    private int vitrinDataLoadedCount = 0;
    private boolean updateCheckFailed = false;
    private DataPresenter<Items> bannersPresenter = new DataPresenterWithFailureCallback<Items>() {
        @Override
        public void present(Items data) {
            // A fresh stack replaces null, so later retries replay single banners instead of
            // fetching the list again. Each banner's detail presenter, not this one, counts toward
            // VITRIN_ITEMS.
            bannerImageViewPairToRetry = new Stack<>();
            for (Item item : data.items) {
                // Only HERO and SIDEKICK items get a view; other banner types are skipped and add
                // nothing to the loaded count. A second item of the same type is set on the same
                // view.
                switch (item.getBannerType()) {
                    case HERO:
                        setBannerOnView(item, binding.bannerHero, Item.BannerType.HERO);
                        break;

                    case SIDEKICK:
                        setBannerOnView(item, binding.bannerSidekick, Item.BannerType.SIDEKICK);
                        break;
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // Leaves bannerImageViewPairToRetry as it is, so if the list was never presented the
            // retry button fetches the list again.
            setFailedToLoadAllData();
        }
    };

    /**
     * Holds each banner's detail presenter under its item.
     */
    private HashMap<Item, BannerDataPresenter> presenterForItemReferenceHolder = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.sendScreenView(this, TAG);
        Analytics.sendEvent("SOURCE", Action.getSource());
        Analytics.sendEvent("LoginStatus", SavedUser.isLoggedIn() ? "login" : "logout");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vitrin);

        // All four carousels share one listener, so each onLoaded adds to the same counter as the
        // banners and the update check.
        binding.carouselBestSellers.setOnDataLoadedListener(dataLoadedListener);
        binding.carouselFeaturedAlbums.setOnDataLoadedListener(dataLoadedListener);
        binding.carouselFreeTracks.setOnDataLoadedListener(dataLoadedListener);
        binding.carouselAudioBook.setOnDataLoadedListener(dataLoadedListener);

        progressAndRetryHelper = new ProgressAndRetryHelper(this, retryButtonClicked);
        // Start in the loading state; vitrinDataLoaded or a failure callback moves it on.
        progressAndRetryHelper.setLoading();

        loadBanners();
        Utils.rateBeepOnAppStore(this);

        checkForUpdate();
        logoutUserIf20DaysHasPassedSinceLastLogin();
    }

    private void logoutUserIf20DaysHasPassedSinceLastLogin() {
        long timeSinceLastLogin = System.currentTimeMillis() - SavedUser.getLoginTime();
        // Logs out only when Utils.millisToDays reports more than 20 days since the saved login
        // time and a user is logged in. For example, 21 days triggers the logout and 20 does not.
        if (Utils.millisToDays(timeSinceLastLogin) > 20 && SavedUser.isLoggedIn()) {
            logoutSilently();
        }
    }

    /**
     * Posts the logout request with no UI; the result goes to logoutResultPresenter.
     */
    private void logoutSilently() {
        controller()
                .post(
                        Zenlemex.getInstance().getAuthService(SavedUser.get())
                                .logout()
                        , logoutResultPresenter
                );
    }

    /**
     * Sends ZENLEMEX_FORCE_UPDATE_CODE together with the installed version code. The answer, or a
     * failure, arrives at forceUpdateDataPresenter.
     */
    private void checkForUpdate() {
        controller().post(
                Zenlemex.getInstance().getNewService("GOOGLE_PLAY")
                        .getForceUpdateData(
                                new AppVersion(
                                        ZENLEMEX_FORCE_UPDATE_CODE,
                                        Utils.getVersionCode()
                                )
                        ), forceUpdateDataPresenter
        );
    }

    private void showRecommendUpdateDialog(ForceUpdateData forceUpdateData) {
        // The third argument is false here and true in showForceUpdateDialog; that flag is the
        // only difference between the two calls.
        AskToUpdateDialog updateDialog = new AskToUpdateDialog(this, forceUpdateData, false);
        updateDialog.show();
    }


    private void showForceUpdateDialog(ForceUpdateData forceUpdateData) {
        AskToUpdateDialog askToUpdateDialog = new AskToUpdateDialog(this, forceUpdateData, true);
        askToUpdateDialog.show();
    }

    private void setFailedToLoadAllData() {
        progressAndRetryHelper.setFailed();
    }

    /**
     * Synchronized so completions reported at the same time cannot lose an increment. It uses >=
     * rather than ==, so completions past the threshold, for example after a retry, simply apply
     * the loaded state again.
     */
    private synchronized void vitrinDataLoaded() {
        vitrinDataLoadedCount++;
        if (vitrinDataLoadedCount >= VITRIN_ITEMS) {
            progressAndRetryHelper.setLoaded();
            binding.mainContent.setVisibility(View.VISIBLE);
            binding.toolbar.setVisibility(View.VISIBLE);
        }
    }

    private void loadBanners() {
        controller().post(
                Zenlemex.getInstance().getNewService("GOOGLE_PLAY").getBanners()
                , bannersPresenter
        );
    }

    private void setBannerOnView(Item item, final ImageView bannerView, Item.BannerType bannerType) {
        // HERO banners get the b1 placeholder and every other type gets the b2 one.
        int placeholder = bannerType == Item.BannerType.HERO
                ? R.drawable.b1_placeholder
                : R.drawable.b2_placeholder;
        // Each supported promo type fetches its detail object by promo id. The banner image itself
        // always comes from the item's file URL, and the fetched object only supplies the click
        // target and the analytics label. Unsupported promo types do nothing and never count as
        // loaded.
        switch (item.getPromoItemType()) {
            case ALBUM:
                // The presenter is stored under its item and read back from the map for the post,
                // so the map keeps a reference to it; retrying the same item replaces the stored
                // entry.
                presenterForItemReferenceHolder.put(
                        item, new BannerDataPresenter<Album>(item, bannerView) {

                            @Override
                            public void present(final Album data) {
                                Picasso.with(VitrinActivity.this)
                                        .load(item.getFileUrl())
                                        .placeholder(placeholder)
                                        .into(bannerView);

                                bannerView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Analytics.sendEvent("Banner", "Album banner clicked", data.name);
                                        Activities.goAlbum(v.getContext(), data);
                                    }
                                });
                                // Each loaded banner adds one to the shared counter.
                                vitrinDataLoaded();
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                // Records the item with its view so the retry button can call
                                // setBannerOnView again for just this banner.
                                bannerImageViewPairToRetry.push(
                                        new Pair<Item, ImageView>(item, bannerView)
                                );
                                setFailedToLoadAllData();
                            }
                        });

                controller().post(
                        Zenlemex.getInstance().getNewService("GOOGLE_PLAY").getAlbumInfo(item.getPromoItemId())
                        , presenterForItemReferenceHolder.get(item)
                );

                break;

            case SINGLE:
                // Same flow as the album case, using getTrackInfo and the track screen.
                presenterForItemReferenceHolder.put(
                        item, new BannerDataPresenter<Track>(item, bannerView) {

                            @Override
                            public void present(final Track data) {
                                Picasso.with(VitrinActivity.this)
                                        .load(item.getFileUrl())
                                        .placeholder(placeholder)
                                        .into(bannerView);

                                bannerView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Analytics.sendEvent("Banner", "Single banner clicked", data.name);
                                        Activities.goTrack(v.getContext(), data);
                                    }
                                });
                                vitrinDataLoaded();
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                bannerImageViewPairToRetry.push(
                                        new Pair<Item, ImageView>(item, bannerView)
                                );
                                setFailedToLoadAllData();
                            }
                        });

                controller().post(
                        Zenlemex.getInstance().getNewService("GOOGLE_PLAY").getTrackInfo(item.getPromoItemId())
                        , presenterForItemReferenceHolder.get(item)
                );
                break;

            case ARTIST:
                // Same flow again, using getArtistInfo; the analytics label comes from
                // artisticName.
                presenterForItemReferenceHolder.put(
                        item, new BannerDataPresenter<Artist>(item, bannerView) {

                            @Override
                            public void present(final Artist data) {
                                Picasso.with(VitrinActivity.this)
                                        .load(item.getFileUrl())
                                        .placeholder(placeholder)
                                        .into(bannerView);

                                bannerView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Analytics.sendEvent("Banner", "Aritst banner clicked", data.artisticName);
                                        Activities.goArtist(v.getContext(), data);
                                    }
                                });
                                vitrinDataLoaded();
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                bannerImageViewPairToRetry.push(
                                        new Pair<Item, ImageView>(item, bannerView)
                                );
                                setFailedToLoadAllData();
                            }
                        });

                controller().post(
                        Zenlemex.getInstance().getNewService("GOOGLE_PLAY").getArtistInfo(item.getPromoItemId())
                        , presenterForItemReferenceHolder.get(item)
                );
                break;
        }
    }

    /**
     * Base for the banner detail presenters; it keeps the item and its target view together with
     * the success and failure callbacks.
     */
    abstract static class BannerDataPresenter<T> extends DataPresenterWithFailureCallback<T> {

        final Item item;
        final ImageView bannerView;

        BannerDataPresenter(Item item, ImageView bannerView) {
            this.item = item;
            this.bannerView = bannerView;
        }
    }

    /**
     * Shows a dialog for one randomly chosen free track from a list. The context is held weakly so
     * a pending result does not keep it reachable, and both the start and the end of the work
     * return early if it has been cleared.
     */
    static class BestTrackDialogDataPresenter extends DataPresenter<List<Track>> {
        private final WeakReference<Context> contextWeakReference;

        BestTrackDialogDataPresenter(Context context) {
            this.contextWeakReference = new WeakReference<>(context);
        }

        @Override
        public void present(final List<Track> data) {
            if (contextWeakReference.get() == null)
                return;

            AsyncTask<Void, Void, BestFreeTrackDialog.DataBundle> dataLoader = new AsyncTask<Void, Void, BestFreeTrackDialog.DataBundle>() {

                @Override
                protected BestFreeTrackDialog.DataBundle doInBackground(Void... params) {
                    BestFreeTrackDialog.DataBundle dataBundle;
                    Track user = getRandomFreeTrack();
                    if (user == null)
                        return null;

                    Bitmap userCover = null;
                    try {
                        userCover = Picasso.with(contextWeakReference.get())
                                .load(user.primaryImage)
                                .get();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (userCover == null)
                        return null;

                    Palette palette = Palette.from(userCover).generate();
                    // Takes the dark vibrant swatch from the cover, using the fixed fallback color
                    // when the palette has none.
                    int mutedLightColor = palette.getDarkVibrantColor(0xff3366ff);
                    dataBundle = new BestFreeTrackDialog.DataBundle(
                            userCover
                            , user
                            , mutedLightColor
                    );
                    return dataBundle;
                }

                @Override
                protected void onPostExecute(BestFreeTrackDialog.DataBundle dataBundle) {
                    // The context may have been cleared while the image was loading.
                    if (contextWeakReference.get() == null || dataBundle == null)
                        return;

                    try {
                        BestFreeTrackDialog bestFreeTrackDialog =
                                new BestFreeTrackDialog(contextWeakReference.get(), dataBundle);
                        bestFreeTrackDialog.show();
                    } catch (WindowManager.BadTokenException e) {
                        Analytics.sendEvent("Error", "Bad token exception occurred on dialog", "best free track of week");
                    }
                }

                // Shuffles the caller's list in place, then takes the first track whose final
                // price is 0, so each call picks a random free track. It returns null when no
                // track is free or the list is empty.
                private Track getRandomFreeTrack() {
                    Collections.shuffle(data);
                    Track track = null;
                    for (Track eachTrack : data) {
                        if (eachTrack.getFinalPrice() == 0) {
                            track = eachTrack;
                            break;
                        }
                    }
                    return track;
                }
            };
            // Starts the background loader; present itself returns at once.
            dataLoader.execute();

        }
    }
}
