/*
 * Shows an artist page: name, photo, like button with count, and three-column grids of the
 * artist's albums and tracks. onCreate reads the Artist from the intent and fires five requests
 * (info, albums, tracks, album count and track count), each handled by its own presenter. Likes
 * are guarded by weKnowLikeStatus. It is cleared while a like or unlike request is pending, and
 * set again on any response or failure, so taps are ignored in between. The like count lives only
 * in the view's text and is parsed back to apply offsets. The album and track counts are forwarded
 * to ArtistMoreItems by the header click listeners.
 */
package com.calbevex.tunes.activities;

import com.calbevex.tunes.base.BaseActivity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;

import com.calbevex.tunes.R;
import com.calbevex.tunes.utils.SpaceItemDecoration;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.adapters.AlbumAdapter;
import com.calbevex.tunes.adapters.TrackAdapter;
import com.calbevex.tunes.databinding.ActivityArtistBinding;
import com.calbevex.tunes.dataflow.DataPresenter;
import com.calbevex.tunes.dataflow.DataPresenterWithFailureCallback;
import com.calbevex.tunes.dialogs.LoginDialog;
import com.calbevex.tunes.utils.RtlGridLayoutManager;
import com.calbevex.tunes.utils.Utils;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Album;
import com.zenlemex.data.Artist;
import com.zenlemex.data.ArtistId;
import com.zenlemex.data.Count;
import com.zenlemex.data.SuccessResponse;
import com.zenlemex.data.Track;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ArtistActivity extends BaseActivity {
    public static final String ARTIST_DATA = "artist_data";
    private static final String TAG = ArtistActivity.class.getSimpleName();

    private ActivityArtistBinding binding;

    /**
     * Read from the ARTIST_DATA intent extra; onCreate dereferences it directly, so the extra must
     * be present.
     */
    private Artist artistData;
    /**
     * Both counts remain 0 until their count requests return, and 0 is what the "more" screens
     * receive if a header is tapped earlier.
     */
    private int albumCount;
    private int trackCount;

    private List<Album> albumList = new ArrayList<>();
    private List<Track> trackList = new ArrayList<>();

    /**
     * The adapters wrap the same list instances that the presenters later fill, so addAll followed
     * by notifyDataSetChanged is enough to show the new items.
     */
    private AlbumAdapter albumAdapter = new AlbumAdapter(albumList);
    private TrackAdapter trackAdapter = new TrackAdapter(trackList);

    /**
     * Starts false, so like taps do nothing until artist info has set the status.
     */
    private boolean weKnowLikeStatus = false;
    private boolean artistsLiked = false;
    private long artistAlbumCount = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_artist);

        artistData = (Artist) getIntent().getSerializableExtra(ARTIST_DATA);

        binding.albumsHeader.setClickable(true);
        binding.tracksHeader.setClickable(true);
        binding.albumsHeader.setOnClickListener(moreAlbumsOCL);
        binding.tracksHeader.setOnClickListener(moreTracksOCL);

        // Falls back to picture when artistImage is absent, and to full_name when artisticName is
        // absent.
        if (artistData.artistImage == null)
            artistData.artistImage = artistData.picture;

        if (artistData.artisticName == null)
            artistData.artisticName = artistData.full_name;

        binding.artistName.setText(artistData.artisticName);

        binding.artistAlbums.setHasFixedSize(true);
        // Three-column vertical grid; the tracks grid below uses the same layout.
        RtlGridLayoutManager albumsLayoutManager = new RtlGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        binding.artistAlbums.setLayoutManager(albumsLayoutManager);
        binding.artistAlbums.addItemDecoration(SpaceItemDecoration.forGrid());
        binding.artistAlbums.setAdapter(albumAdapter);

        binding.artistTracks.setHasFixedSize(true);
        RtlGridLayoutManager tracksLayoutManager = new RtlGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        binding.artistTracks.setLayoutManager(tracksLayoutManager);
        binding.artistTracks.addItemDecoration(SpaceItemDecoration.forGrid());
        binding.artistTracks.setAdapter(trackAdapter);

        binding.likeArtist.setOnClickListener(likeArtistClickListener);

        // get artist info. We need this info to find out if like icon should be initially
        // colored or not
        if (SavedUser.isLoggedIn()) {
            // Only logged-in users query through their auth service, and only for them does
            // artistInfoDataPresenter read hasFollow.
            controller()
                    .post(Zenlemex.getInstance().getAuthService(SavedUser.get()).getArtistInfo(artistData.id),
                            artistInfoDataPresenter);
        } else {
            controller()
                    .post(Zenlemex.getInstance().getNewService("GOOGLE_PLAY").getArtistInfo(artistData.id),
                            artistInfoDataPresenter);
        }

        // Only the first 3 albums and 3 tracks are loaded here; the full lists open from the
        // section headers.
        controller()
                .post(Zenlemex.getInstance().getNewService("GOOGLE_PLAY").listArtistsAlbums(artistData.id, 3),
                        listArtistsAlbumDataPresenter);

        controller()
                .post(Zenlemex.getInstance().getNewService("GOOGLE_PLAY").listArtistsTracks(artistData.id, 3),
                        listArtistsTrackDataPresenter);

        Call<Count> albumCountCall = Zenlemex.getInstance().getNewService("GOOGLE_PLAY").getAlbumCount(artistData.id);
        Call<Count> trackCountCall = Zenlemex.getInstance().getNewService("GOOGLE_PLAY").getTracksCount(artistData.id);

        controller().post(albumCountCall, albumCountDataPresenter);
        controller().post(trackCountCall, trackCountDataPresenter);

    }


    private DataPresenter<Artist> artistInfoDataPresenter = new DataPresenter<Artist>() {
        @Override
        public void present(Artist data) {
            // The server count is written first; later likes and unlikes adjust the text it
            // produced.
            setLikeCount(data.likeCount);

            if (SavedUser.isLoggedIn()) {
                if (data.hasFollow) {
                    setLikeStatus(true);
                } else {
                    setLikeStatus(false);
                }
            }
            // Loads the image from the response, center-cropped to a square as wide as the screen.
            Picasso.with(ArtistActivity.this)
                    .load(data.artistImage)
                    .centerCrop()
                    .resize(Utils.getScreenWidth(ArtistActivity.this), Utils.getScreenWidth(ArtistActivity.this))
                    .into(binding.artistPhoto);
        }
    };

    /**
     * A response of any kind re-enables toggling and shows the liked icon, but the count is raised
     * only when success is true.
     */
    private DataPresenterWithFailureCallback<SuccessResponse> likeArtistDataPresenter = new DataPresenterWithFailureCallback<SuccessResponse>() {
        @Override
        public void onFailure(Throwable t) {
            // in case of failure, let is like/unlike again
            weKnowLikeStatus = true;
        }

        @Override
        public void present(SuccessResponse data) {
            weKnowLikeStatus = true;
            setLikeStatus(true);
            if (data.success)
                incrementLikeCountBy(1);
        }
    };

    private DataPresenterWithFailureCallback<SuccessResponse> unlikeArtistDataPresenter = new DataPresenterWithFailureCallback<SuccessResponse>() {
        @Override
        public void onFailure(Throwable t) {
            weKnowLikeStatus = true;
            // case failure, let is like/unlike again
        }

        // Icon and count change only when the server reports success; otherwise the liked state
        // stays as it was.
        @Override
        public void present(SuccessResponse data) {
            weKnowLikeStatus = true;
            if (data.success) {
                setLikeStatus(false);
                incrementLikeCountBy(-1);
            }
        }
    };

    DataPresenter<Count> albumCountDataPresenter = new DataPresenter<Count>() {
        @Override
        public void present(Count data) {
            albumCount = data.count;
        }
    };

    DataPresenter<Count> trackCountDataPresenter = new DataPresenter<Count>() {
        @Override
        public void present(Count data) {
            trackCount = data.count;
        }
    };

    private DataPresenter<List<Album>> listArtistsAlbumDataPresenter = new DataPresenter<List<Album>>() {
        @Override
        public void present(List<Album> data) {

            // An empty result hides the header and grid; the (empty) list is still appended, which
            // leaves the adapter unchanged.
            if (data.isEmpty()) {
                binding.albumsHeader.setVisibility(View.GONE);
                binding.artistAlbums.setVisibility(View.GONE);
            }
            albumList.addAll(data);
            albumAdapter.notifyDataSetChanged();
        }
    };


    private DataPresenter<List<Track>> listArtistsTrackDataPresenter = new DataPresenter<List<Track>>() {
        @Override
        public void present(List<Track> data) {

            if (data.isEmpty()) {
                binding.tracksHeader.setVisibility(View.GONE);
                binding.artistTracks.setVisibility(View.GONE);
            }

            trackList.addAll(data);
            trackAdapter.notifyDataSetChanged();
        }
    };


    private static final int LIKED_COLOR = 0xffe00000;
    private static final int DISABLED_LIKE_COLOR = 0xff6f6f6f;

    /**
     * Also marks the status as known, and keeps artistsLiked in step with the icon so the next
     * toggle sends the opposite request.
     */
    private void setLikeStatus(boolean liked) {
        weKnowLikeStatus = true;
        artistsLiked = liked;
        if (liked) {
            binding.likeArtist.setImageResource(R.drawable.ic_favorite_6f6f6f_18dp);
            binding.likeArtist.setColorFilter(LIKED_COLOR);
        } else {
            binding.likeArtist.setImageResource(R.drawable.ic_favorite_outline_6f6f6f_18dp);
            binding.likeArtist.setColorFilter(DISABLED_LIKE_COLOR);
        }
    }

    /**
     * Chooses unlike or like from artistsLiked, so the request always matches the icon currently
     * shown.
     */
    private void toggleArtistLike() {
        // only if we have actual info about artist liked or not
        if (weKnowLikeStatus) {
            if (artistsLiked) {
                unlikeArtist();
            } else {
                likeArtist();
            }
        }
    }

    private void likeArtist() {
        // Cleared before posting so that repeated taps are ignored until this request's presenter
        // or failure callback sets it back.
        weKnowLikeStatus = false;
        controller()
                .post(Zenlemex.getInstance().getAuthService(SavedUser.get()).likeArtist(new ArtistId(artistData.id)),
                        likeArtistDataPresenter);
    }

    private void unlikeArtist() {
        weKnowLikeStatus = false;
        controller()
                .post(Zenlemex.getInstance().getAuthService(SavedUser.get()).unlikeArtist(new ArtistId(artistData.id)),
                        unlikeArtistDataPresenter);
    }

    private View.OnClickListener moreAlbumsOCL = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // ArtistMoreItems receives the artist id, display name, the type "ALBUMS" and the
            // album count fetched earlier.
            Intent morePageIntent = new Intent(ArtistActivity.this, ArtistMoreItems.class);
            morePageIntent.putExtra("id", artistData.id);
            morePageIntent.putExtra("name", artistData.artisticName);
            morePageIntent.putExtra("type", "ALBUMS");
            morePageIntent.putExtra("count", albumCount);
            startActivity(morePageIntent);

        }
    };

    private View.OnClickListener moreTracksOCL = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent morePageIntent = new Intent(v.getContext(), ArtistMoreItems.class);
            morePageIntent.putExtra("id", artistData.id);
            morePageIntent.putExtra("name", artistData.artisticName);
            morePageIntent.putExtra("type", "TRACKS");
            morePageIntent.putExtra("count", trackCount);
            v.getContext().startActivity(morePageIntent);
        }
    };

    private View.OnClickListener likeArtistClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (SavedUser.isLoggedIn()) {
                toggleArtistLike();
            } else {
                // A logged-out tap opens the login dialog, and a successful login always sends a
                // like rather than a toggle.
                new LoginDialog(ArtistActivity.this, new LoginDialog.LoginResultCallback() {

                    @Override
                    public void onSuccess() {
                        likeArtist();
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
            }
        }
    };

    /**
     * Returns -1 when the text is null or empty, which makes incrementLikeCountBy skip the update.
     */
    private int getLikeCount() {
        CharSequence text = binding.likeCount.getText();
        return text != null && text.length() > 0 ? Integer.valueOf(text.toString()) : -1;
    }

    /**
     * For example, text "12" with offset -1 becomes 11. If no count has been shown yet, nothing
     * changes.
     */
    private void incrementLikeCountBy(int offset) {
        int likeCount = getLikeCount();
        if (likeCount != -1)
            setLikeCount(likeCount + offset);
    }

    private void setLikeCount(int likeCount) {
        // The value is shown through Utils.convertEnDigitsToFa applied to its decimal string.
        binding.likeCount.setText("" + Utils.convertEnDigitsToFa(String.valueOf(likeCount)));
    }
}
