package unnamed;

import java.util.Arrays;

/**
 * Loading stages of a video; isIn tests membership, giving false for no arguments.
 */
public enum VideoStage {
  NEW, VIDEO_LOADING, VIDEO_PLAYBACK_LOADED, VIDEO_WATCH_LOADED;

  public boolean isIn(VideoStage... stages) {
    return Arrays.asList(stages).contains(this);
  }
}
