package unnamed;

/**
 * Event with no fields; its subscribers keep the screen on and show the controls.
 */
public class PlaybackStartedEvent {
}
