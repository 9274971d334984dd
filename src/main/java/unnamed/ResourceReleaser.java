/*
 * Releases the helper's media session; call it once the player no longer needs the session.
 */
package unnamed;

public class ResourceReleaser {
  private MediaSessionHelper mediaSession;

  public ResourceReleaser(MediaSessionHelper mediaSession) {
    this.mediaSession = mediaSession;
  }

  public void release() {
    mediaSession.session.release();
  }
}
