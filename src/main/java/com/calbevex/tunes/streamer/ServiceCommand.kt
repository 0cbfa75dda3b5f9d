/*
 * Defines the playback command action strings, each built as the MusicService class name plus a
 * suffix. The six @JvmField members are plain static fields from Java.
 */
package com.calbevex.tunes.streamer

object ServiceCommand {

    /**
     * Every action below starts with this name, so renaming or moving MusicService changes them
     * all.
     */
    val SERVICE_COMMAND = MusicService::class.java.name
    @JvmField val TOGGLE_PAUSE_ACTION = "$SERVICE_COMMAND.togglepause"
    @JvmField val PAUSE_ACTION = "$SERVICE_COMMAND.pause"
    @JvmField val PREV_ACTION = "$SERVICE_COMMAND.prev"
    @JvmField val NEXT_ACTION = "$SERVICE_COMMAND.next"
    @JvmField val STOP_ACTION = "$SERVICE_COMMAND.stop"
    val SHUFFLE_ACTION = "$SERVICE_COMMAND.shuffle"
    val REPEAT_ACTION = "$SERVICE_COMMAND.repeat"
    val SHUTDOWN = "$SERVICE_COMMAND.shutdown"
    @JvmField val PLAY_ACTION = "$SERVICE_COMMAND.play"
    val OPEN_TRACK = "$SERVICE_COMMAND.open_track"
}
