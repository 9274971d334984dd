/*
 * Owns a media session and mirrors player state events into it as PlaybackState values, keeping
 * the last one built in the state field.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

public class MediaSessionHelper {
  public Context context;
  public MediaSession session;
  public PlaybackState state;

  public MediaSessionHelper(Context context) {
    this.context = context;
    session = new MediaSession(context, "TvPlayer");
  }

  public void onYouTubePlayerStateEvent(PlayerStateEvent event) {
    // LOADING and any unknown code map to buffering; the position is always reported as 0, at
    // speed 1.
    int state = event.state == PlayerStateEvent.PLAYING ? PlaybackState.STATE_PLAYING
        : event.state == PlayerStateEvent.PAUSED ? PlaybackState.STATE_PAUSED
        : event.state == PlayerStateEvent.STOPPED ? PlaybackState.STATE_STOPPED
        : PlaybackState.STATE_BUFFERING;
    session.setPlaybackState(this.state = new PlaybackState.Builder().setState(state, 0, 1f).build());
  }
}
