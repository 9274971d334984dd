/*
 * Debug text overlay, hidden by default, that show reveals; each state event rewrites its text
 * with the video id, the state code and the position, all read from the manager's player at that
 * moment.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NerdStatsOverlay implements PlayerOverlay {
  private TextView view;
  private PlayerManager manager;

  public NerdStatsOverlay(Context context, PlayerManager manager) {
    view = new TextView(context);
    view.setVisibility(View.GONE);
    this.manager = manager;
  }

  @Override
  public View getView() {
    return view;
  }

  public void show() {
    view.setVisibility(View.VISIBLE);
  }

  public void onEvent(PlayerStateEvent event) {
    VideoPlayer player = manager.videoPlayer;
    view.setText(player.getVideoId() + " state " + event.state + " at " + player.getPosition() + " ms");
  }
}
