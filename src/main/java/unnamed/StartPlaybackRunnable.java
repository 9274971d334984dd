/*
 * Wraps a call to the player activity's startPlayback so it can be handed around and run as a
 * Runnable.
 */
package unnamed;

import com.google.android.apps.youtube.tv.activity.TvPlayerActivity;

public class StartPlaybackRunnable implements Runnable {
  private TvPlayerActivity activity;

  public StartPlaybackRunnable(TvPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.startPlayback();
  }
}
