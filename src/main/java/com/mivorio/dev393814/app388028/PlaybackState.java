package com.mivorio.dev393814.app388028;

/**
 * Represents state of the player
 */
enum PlaybackState {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal() and
     * compareTo results.
     */
    Stopped,
    Preparing,
    Playing,
    Paused
}
