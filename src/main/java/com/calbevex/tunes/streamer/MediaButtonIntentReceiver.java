package com.calbevex.tunes.streamer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * Receives the media buttons (headset, Bluetooth, lock screen) that reach the app while its media
 * session is not active. MusicService's session hands the buttons it gets to the same helper.
 */
public class MediaButtonIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MediaButtonReceiverHelper.onReceive(context, intent);
    }

    public static class MediaButtonReceiverHelper {

        /**
         * Each key press (not its release or repeats) starts MusicService with the matching
         * ServiceCommand action. Other intents and keys are ignored.
         */
        public static void onReceive(Context context, Intent intent) {
            if (intent == null || !Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) return;
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null || event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() > 0)
                return;
            String command;
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    command = ServiceCommand.TOGGLE_PAUSE_ACTION;
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    command = ServiceCommand.PLAY_ACTION;
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    command = ServiceCommand.PAUSE_ACTION;
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    command = ServiceCommand.NEXT_ACTION;
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    command = ServiceCommand.PREV_ACTION;
                    break;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    command = ServiceCommand.STOP_ACTION;
                    break;
                default:
                    return;
            }
            // A start from the background can be refused (API 26+); the press is then dropped.
            try {
                context.startService(new Intent(context, MusicService.class).setAction(command));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
