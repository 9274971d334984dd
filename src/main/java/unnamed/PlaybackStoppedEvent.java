package unnamed;

/**
 * Event with no fields; PlayerActivityEventHandler clears keep-screen-on when it arrives.
 */
public class PlaybackStoppedEvent {
}
