/*
 * Plays one audio preview at a time for a list and keeps the list's play buttons in step.
 * handleItemClicked toggles: a tap on the active row stops it, and a tap on any other row streams
 * that row's URL. Clicks, the prepared listener and the completion listener all update
 * currentNotIdlePosition and currentNotIdleMode, then call notifyItemChanged so the adapter
 * rebinds the row through handleViewBinding. While audio plays, a handler task asks for a row
 * refresh every second so the seek display advances. release frees the MediaPlayer, so the object
 * cannot play again afterwards.
 */
package com.calbevex.tunes;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.PowerManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.customviews.PreviewPlayButton;

import java.io.IOException;

public class PreviewPlayer {
	private static final String TAG = PreviewPlayer.class.getSimpleName();
	private static final int SEEKBAR_UPDATE_INTERVAL = 1000;

	private MediaPlayer mediaPlayer = new MediaPlayer();
	private final RecyclerView.Adapter adapter;

	/**
	 * Adapter position of the row that is buffering or playing; -1 means no row is active, which
	 * is what isPlaying() tests.
	 */
	private int currentNotIdlePosition = -1;
	private PreviewPlayButton.Mode currentNotIdleMode = PreviewPlayButton.Mode.IDLE;

	private Handler handler = new Handler();

	/**
	 * Rebinds the active row to advance its seek display, and reschedules itself only while audio
	 * is playing, so the loop ends once playback stops or finishes.
	 */
	private Runnable updateSeekbarRunnable = new Runnable() {
		@Override
		public void run() {
			adapter.notifyItemChanged(currentNotIdlePosition);

			if(mediaPlayer != null && mediaPlayer.isPlaying()) {
				handler.postDelayed(this, SEEKBAR_UPDATE_INTERVAL);
			}
		}
	};

	public PreviewPlayer(Context context, RecyclerView.Adapter adapter) {
		this.adapter = adapter;
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
	}

	public void handleItemClicked(final int itemPosition, String previewHttpPath) {
		if(isPlaying(itemPosition)) {
			stopPlaying();
		} else {
			startPlaying(itemPosition, previewHttpPath);
		}
	}

	private boolean isPlaying(int itemPosition) {
		return itemPosition == currentNotIdlePosition;
	}

	public boolean isPlaying() {
		return currentNotIdlePosition != -1;
	}

	/**
	 * Called while binding each row: only the active row gets the stored mode and progress, and
	 * every other row is reset to IDLE so reused views do not keep a stale state.
	 */
	public void handleViewBinding(int position, PreviewPlayButton previewPlayButton) {
		if(position == currentNotIdlePosition) {
			previewPlayButton.setMode(currentNotIdleMode);
			if(mediaPlayer.isPlaying()) {
				// unknown duration falls back to 50 seconds
				int duration = mediaPlayer.getDuration() == -1 ? 50000 : mediaPlayer.getDuration();
				// Progress is a fraction of the duration, for example 25000 ms played of 50000 ms
				// gives 0.5.
				previewPlayButton.setSeek(1f * mediaPlayer.getCurrentPosition() / duration);
			}
		} else {
			previewPlayButton.setMode(PreviewPlayButton.Mode.IDLE);
		}
	}

	private void startPlaying(int itemPosition, String previewHttpPath) {
		// The previous position is kept so that both the old row and the new row are rebound, and
		// the old button returns to IDLE.
		final int prevNotIdle = currentNotIdlePosition;
		{
			currentNotIdlePosition = itemPosition;
			currentNotIdleMode = PreviewPlayButton.Mode.BUFFERING;

			adapter.notifyItemChanged(prevNotIdle);
			adapter.notifyItemChanged(currentNotIdlePosition);
		}

		if(mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		// reset returns the player to its idle state, where setDataSource is allowed even after an
		// earlier stream.
		mediaPlayer.reset();
		try {
			mediaPlayer.setDataSource(previewHttpPath);
		} catch (IOException e) {
			e.printStackTrace();
			currentNotIdleMode = PreviewPlayButton.Mode.IDLE;
			adapter.notifyItemChanged(currentNotIdlePosition);
			currentNotIdlePosition = -1;
			return;
		}
		try {
			mediaPlayer.prepareAsync();
		} catch(IllegalStateException e) {
			// ignored
		}

		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// A stop before preparation finishes sets the mode to IDLE, and this check then
				// keeps the late-prepared stream from starting.
				if(currentNotIdleMode != PreviewPlayButton.Mode.IDLE) {
					{
						currentNotIdleMode = PreviewPlayButton.Mode.PLAYING;
						adapter.notifyItemChanged(currentNotIdlePosition);
					}
					mp.start();
					handler.postDelayed(updateSeekbarRunnable, SEEKBAR_UPDATE_INTERVAL);
				}
			}
		});
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				{
					// At the natural end the row is shown as IDLE first, while
					// currentNotIdlePosition still points at it, and only then cleared.
					currentNotIdleMode = PreviewPlayButton.Mode.IDLE;
					adapter.notifyItemChanged(currentNotIdlePosition);
					currentNotIdlePosition = -1;
				}
			}
		});

	}

	/**
	 * The row is notified before the position is reset to -1, otherwise the adapter would be told
	 * about the wrong row.
	 */
	private void stopPlaying() {
		mediaPlayer.stop();

		currentNotIdleMode = PreviewPlayButton.Mode.IDLE;
		adapter.notifyItemChanged(currentNotIdlePosition);
		currentNotIdlePosition = -1;
	}

	public void stop() {
		stopPlaying();
	}

	public void release() {
		// The pending refresh is removed first so the runnable does not run against a released
		// player.
		handler.removeCallbacks(updateSeekbarRunnable);
		mediaPlayer.release();
	}

}
