/*
 * Bus subscriber that forwards every player state event to the media session helper.
 */
package unnamed;

public class PlayerStateSubscriber {
  private MediaSessionHelper mediaSession;

  public PlayerStateSubscriber(MediaSessionHelper mediaSession) {
    this.mediaSession = mediaSession;
  }

  public void onEvent(PlayerStateEvent event) {
    mediaSession.onYouTubePlayerStateEvent(event);
  }
}
