/*
 * Keeps the activity's screen awake during playback: the start event adds FLAG_KEEP_SCREEN_ON and
 * the stop event clears it, each through its own onEvent overload.
 */
package unnamed;

import android.view.WindowManager;

import com.google.android.apps.youtube.tv.activity.TvPlayerActivity;

public class PlayerActivityEventHandler {
  private TvPlayerActivity activity;

  public PlayerActivityEventHandler(TvPlayerActivity activity) {
    this.activity = activity;
  }

  public void onEvent(PlaybackStartedEvent event) {
    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  public void onEvent(PlaybackStoppedEvent event) {
    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }
}
