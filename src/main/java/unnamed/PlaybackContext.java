/*
 * Describes what to play as a video id plus a from-navigation flag; both classes are Serializable,
 * so the context can travel in an Intent extra, as PlayerController sends it.
 */
package unnamed;

import java.io.Serializable;

public class PlaybackContext implements Serializable {
  public WatchDescriptor watchDescriptor;

  public PlaybackContext(String videoId, boolean fromNavigation) {
    watchDescriptor = new WatchDescriptor(videoId, fromNavigation);
  }

  public static class WatchDescriptor implements Serializable {
    public String videoId;
    public boolean fromNavigation;

    WatchDescriptor(String videoId, boolean fromNavigation) {
      this.videoId = videoId;
      this.fromNavigation = fromNavigation;
    }
  }
}
