/*
 * Switches a shared overlay between four states: loading, failed with a retry button, no results,
 * and hidden once loaded. The constructor finds the overlay views by id in the activity's current
 * layout and wires the retry button to the caller's listener. Each setter sets every view's
 * visibility, so the final state does not depend on which setter ran before.
 */
package com.calbevex.tunes.activities;

import com.calbevex.tunes.base.BaseActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.calbevex.tunes.R;

public class ProgressAndRetryHelper {

    private final View root;
    private ProgressBar progressBar;
    private ImageButton refreshButton;
    private View noResultFound;

    /**
     * The activity's layout must already contain the overlay ids; the retry button is used right
     * away, so a missing one fails here.
     */
    public ProgressAndRetryHelper(BaseActivity activity, View.OnClickListener refreshButtonClickListener) {
        root = activity.findViewById(R.id.progressAndRetryRoot);
        progressBar = (ProgressBar) activity.findViewById(R.id.progressBar);
        refreshButton = (ImageButton) activity.findViewById(R.id.refreshButton);
        noResultFound = activity.findViewById(R.id.noResultFound);
        refreshButton.setOnClickListener(refreshButtonClickListener);
    }

    /**
     * Only the spinner shows; the retry button and the no-result view are hidden.
     */
    public void setLoading() {
        root.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.GONE);
        noResultFound.setVisibility(View.GONE);
    }

    public void setFailed() {
        root.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        refreshButton.setVisibility(View.VISIBLE);
        noResultFound.setVisibility(View.GONE);
    }

    public void setNoResultFound() {
        root.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        refreshButton.setVisibility(View.GONE);
        noResultFound.setVisibility(View.VISIBLE);
    }

    /**
     * The root is hidden as well, which takes the whole overlay off screen, not just its children.
     */
    public void setLoaded() {
        progressBar.setVisibility(View.GONE);
        refreshButton.setVisibility(View.GONE);
        noResultFound.setVisibility(View.GONE);
        root.setVisibility(View.GONE);
    }
}
