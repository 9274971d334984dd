/*
 * Per-activity owner of the shared VideoPlayer, renderer, surface controller and current
 * DefaultPlayback; it builds the position monitor and the screen-off receiver around that player,
 * and playbacks come from playbackFactoryProvider.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public class PlayerManager {
  public Context context;
  public boolean backgroundPlayback = true;
  public Settings settings = new Settings();
  public DefaultPlayback playback;
  public VideoPlayer videoPlayer = new VideoPlayer();
  public Renderer renderer = new Renderer();
  public SurfaceController surfaceController = new SurfaceController();
  public PlaybackMonitor monitor;
  public PlayerEventDispatcher events;
  public Provider<PlaybackFactory> playbackFactoryProvider;
  public PlaybackOptions playbackOptions = new PlaybackOptions();
  /**
   * Field initializers run before the constructor body, so the receiver gets this while context
   * and events are still null; it only stores the reference.
   */
  public ScreenStateReceiver screenStateReceiver = new ScreenStateReceiver(this);

  public PlayerManager(Context context, PlayerEventDispatcher events, ControlsOverlay controls) {
    this.context = context;
    this.events = events;
    monitor = new PlaybackMonitor(videoPlayer, controls);
  }

  /**
   * Locked when there is no playback or its stage is neither playback-loaded nor watch-loaded.
   */
  public boolean isLocked() {
    return playback == null
        || !playback.getState().isIn(VideoStage.VIDEO_PLAYBACK_LOADED, VideoStage.VIDEO_WATCH_LOADED);
  }

  public void prepare() {
    videoPlayer.pause();
  }

  /**
   * The context is not consulted: any existing playback counts as reusable.
   */
  public boolean canReuse(PlaybackContext context) {
    return playback != null;
  }

  public void releasePlayback() {
    playback = null;
  }

  /**
   * Always pauses; the stage goes back to NEW only when reset is true and a playback exists.
   */
  public void stop(boolean reset) {
    videoPlayer.pause();
    if (reset && playback != null) {
      playback.setStage(VideoStage.NEW);
    }
  }

  public void release() {
    renderer.attachSurface(null);
    surfaceController.active = false;
  }

  public static class Settings {
    public boolean backgroundPlayback = true;
  }

  public static class PlaybackOptions {
    boolean autoplay;
    boolean looping;

    public void setAutoplay(boolean autoplay) {
      this.autoplay = autoplay;
    }

    public void setLooping(boolean looping) {
      this.looping = looping;
    }
  }
}
