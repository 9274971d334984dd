/*
 * On a screen-off broadcast, posts a pause of the owner's player through handler unless
 * owner.backgroundPlayback is true; handler must be set before such a broadcast arrives, and other
 * actions are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class ScreenStateReceiver extends BroadcastReceiver {
  public Handler handler;
  public boolean registered;
  public PlayerManager owner;

  public ScreenStateReceiver(PlayerManager owner) {
    this.owner = owner;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && !owner.backgroundPlayback) {
      handler.post(owner.videoPlayer::pause);
    }
  }
}
