/*
 * Marks the media session active when playback starts and inactive when it stops, chosen by the
 * overload that matches the event type.
 */
package unnamed;

public class SessionEventSubscriber {
  private MediaSessionHelper mediaSession;

  public SessionEventSubscriber(MediaSessionHelper mediaSession) {
    this.mediaSession = mediaSession;
  }

  public void onEvent(PlaybackStartedEvent event) {
    mediaSession.session.setActive(true);
  }

  public void onEvent(PlaybackStoppedEvent event) {
    mediaSession.session.setActive(false);
  }
}
