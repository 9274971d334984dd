package unnamed;

/**
 * Playback origins stored by PlayerEventDispatcher; only NAVIGATION exists.
 */
public enum PlaybackOrigin {
  NAVIGATION
}
