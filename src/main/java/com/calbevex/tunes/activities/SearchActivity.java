/*
 * Runs one keyword search across tracks, albums and artists and shows the results as three
 * carousels. Pressing Enter, picking a history suggestion or tapping retry all go through
 * searchOverAll. It hides the keyboard and carousels, puts the progress helper into loading,
 * records the keyword in history and posts the request through the controller. The presenter then
 * marks failure, shows a no-result state when all three lists are empty, or fills each
 * SearchResult. The history suggestions are rebuilt on every resume, so keywords searched earlier
 * appear when the screen returns.
 */
package com.calbevex.tunes.activities;

import com.calbevex.tunes.base.BaseActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.SearchResult;
import com.calbevex.tunes.SavedUser;
import com.calbevex.tunes.adapters.AlbumAdapter;
import com.calbevex.tunes.adapters.ArtistAdapter;
import com.calbevex.tunes.adapters.TrackAdapter;
import com.calbevex.tunes.data.AlbumData;
import com.calbevex.tunes.data.ArtistData;
import com.calbevex.tunes.data.TrackData;
import com.calbevex.tunes.dataflow.DataPresenterWithFailureCallback;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.Album;
import com.zenlemex.data.Artist;
import com.zenlemex.data.SearchOverAll;
import com.zenlemex.data.Track;

import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseActivity {

    private static final String TAG = SearchActivity.class.getSimpleName();
    private SearchResult<Track> trackSearchResult;
    private SearchResult<Album> albumSearchResult;
    private SearchResult<Artist> artistSearchResult;
    private AutoCompleteTextView searchField;
    /**
     * Set by the first search; once true, tapping outside the field no longer closes the screen.
     */
    private boolean searchedOnce = false;
    private ProgressAndRetryHelper progressAndRetryHelper;
    /**
     * Holds the three result carousels: gone while loading or after failure, invisible when
     * nothing was found, visible when results arrive.
     */
    private LinearLayout parentOfCarouselsLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        searchField = ((AutoCompleteTextView) findViewById(R.id.searchField));
        searchField.setOnEditorActionListener(onEditorActionListener);

        // initialize all search results with adapters & models
        trackSearchResult = new SearchResult<>(this, findViewById(R.id.tracksResult), new TrackAdapter(), R.string.songs, AllTracksActivity.class, TrackData.TRACKS_FOR_KEYWORD);
        albumSearchResult = new SearchResult<>(this, findViewById(R.id.albumsResult), new AlbumAdapter(), R.string.albums, AllAlbumsActivity.class, AlbumData.ALBUMS_FOR_KEYWORD);
        artistSearchResult = new SearchResult<>(this, findViewById(R.id.artistsResult), new ArtistAdapter(), R.string.artists, AllArtistsActivity.class, ArtistData.ARTISTS_FOR_KEYWORD);

        // Its retry button reruns the current field text through refreshButtonClickListener.
        progressAndRetryHelper = new ProgressAndRetryHelper(this, refreshButtonClickListener);

        parentOfCarouselsLinearLayout = ((LinearLayout) findViewById(R.id.parentOfCarouselsLinearLayout));

        // show the keyboard while the search field has focus, hide it otherwise
        searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                } else {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }
            }
        });
    }

    // finish if the field is already empty, otherwise clear it
    public void clearSearchField(View view) {
        if (searchField.getText().toString().equals(""))
            finish();
        searchField.setText("");
        // After clearing, the keyboard is requested for the field so a new keyword can be typed
        // right away.
        showKeyboard();
    }

    private void toggleKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInputFromWindow(findViewById(android.R.id.content).getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchField.getApplicationWindowToken(), 0);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks this as a request not made directly by the user, so the system may
        // hide the keyboard again without an explicit call.
        imm.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
    }

    // search the entered keyword, save it to history and show progress
    public void searchOverAll(View view) {
        hideKeyboard();
        // Closes the history drop-down so it does not cover the progress view.
        searchField.dismissDropDown();
        parentOfCarouselsLinearLayout.setVisibility(View.GONE);
        progressAndRetryHelper.setLoading();
        // Both this call and the request below read the keyword through getSearchKeyword, so
        // history and search get the same trimmed text.
        SavedUser.addToSearchHistory(getSearchKeyword());
        // The result is delivered to searchOverAllDAtaPresenter, which moves the progress helper
        // to failed, no-result or loaded.
        controller().post(Zenlemex.getInstance().getNewService("GOOGLE_PLAY").publicSearch(getSearchKeyword()), searchOverAllDAtaPresenter);
        setSearchedOnce();
    }

    private void setSearchedOnce() {
        this.searchedOnce = true;
        // From the first search on, the screen gets a white background and the outside area is
        // removed, so that area can no longer be tapped.
        findViewById(android.R.id.content).setBackgroundResource(R.color.white);
        findViewById(R.id.outSideSearchField).setVisibility(View.GONE);
    }

    // get search keyword
    public String getSearchKeyword() {
        // Trimmed, so a field holding "  rock " is searched and stored as "rock".
        return searchField.getText().toString().trim();
    }

    DataPresenterWithFailureCallback<SearchOverAll> searchOverAllDAtaPresenter = new DataPresenterWithFailureCallback<SearchOverAll>() {

        @Override
        public void onFailure(Throwable t) {
            parentOfCarouselsLinearLayout.setVisibility(View.GONE);
            progressAndRetryHelper.setFailed();
        }

        @Override
        public void present(SearchOverAll data) {
            // The no-result state needs all three lists empty; a single non-empty list shows every
            // carousel, each set with its own list, which may be empty.
            if (data.tracks.isEmpty() && data.albums.isEmpty() && data.artists.isEmpty()) {
                // INVISIBLE keeps the carousels' layout space while the no-result state is shown.
                parentOfCarouselsLinearLayout.setVisibility(View.INVISIBLE);
                progressAndRetryHelper.setNoResultFound();
            } else {
                parentOfCarouselsLinearLayout.setVisibility(View.VISIBLE);
                progressAndRetryHelper.setLoaded();
                trackSearchResult.setSearchResult(data.tracks);
                albumSearchResult.setSearchResult(data.albums);
                artistSearchResult.setSearchResult(data.artists);
            }
        }
    };

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the key-down of an IME_NULL action starts a search, so the matching key-up does
            // not search a second time.
            if (actionId == EditorInfo.IME_NULL && event.getAction() == KeyEvent.ACTION_DOWN) {
                searchOverAll(null);
            }
            // Returning false lets the default editor handling still run.
            return false;
        }
    };

    private View.OnClickListener refreshButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            searchOverAll(null);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume so keywords added since the last visit are offered.
        initializeSearchAutoCompleteTextViewAdapter();
    }

    private void initializeSearchAutoCompleteTextViewAdapter() {
        List<String> searchHistory = SavedUser.getSearchHistory();
        // Reversed so the last entry of the stored history appears first in the drop-down.
        Collections.reverse(searchHistory);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, searchHistory.toArray(new String[searchHistory.size()]));
        searchField.setAdapter(adapter);
        searchField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When this runs, the field already holds the chosen suggestion, so searchOverAll
                // searches that text.
                SavedUser.addToSearchHistory(searchField.getText().toString());
                searchOverAll(null);
            }
        });
    }

    public void outSideSearchFieldTapped(View view) {
        // Tapping outside closes the screen only before any search has run.
        if (!searchedOnce)
            finish();
    }
}
