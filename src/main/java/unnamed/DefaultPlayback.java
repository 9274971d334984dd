/*
 * Drives one playback of a context on a shared VideoPlayer: load holds back age-restricted videos
 * until verification is stored, otherwise it moves the stage from loading to playback-loaded and
 * publishes a state event at each step; onSurfaceAttached resumes play only for a loaded stage.
 */
package unnamed;

public class DefaultPlayback {
  public PlaybackEvents events;
  public Sequencer sequencer;
  private PlaybackContext context;
  private VideoPlayer player;
  private RequestSender requestSender;
  private AgeVerificationStore store;
  private VideoStage stage = VideoStage.NEW;
  private TransitionType transition;

  public DefaultPlayback(PlaybackContext context, VideoPlayer player, PlaybackEvents events,
      RequestSender requestSender, AgeVerificationStore store) {
    this.context = context;
    this.player = player;
    this.events = events;
    this.requestSender = requestSender;
    this.store = store;
    sequencer = new Sequencer(player);
  }

  public VideoStage getState() {
    return stage;
  }

  public void setStage(VideoStage stage) {
    this.stage = stage;
  }

  public void setTransition(TransitionType transition) {
    this.transition = transition;
  }

  public boolean isCurrentVideo(String videoId) {
    return videoId.equals(player.getVideoId());
  }

  /**
   * Passes sameVideo as false, so the player always loads the context's video.
   */
  public void start() {
    load(context, false, false);
  }

  public void onSurfaceAttached() {
    if (stage.isIn(VideoStage.VIDEO_PLAYBACK_LOADED, VideoStage.VIDEO_WATCH_LOADED)) {
      player.play();
    }
  }

  public void load(PlaybackContext context, boolean sameVideo, boolean unused) {
    String videoId = context.watchDescriptor.videoId;
    // A blocked load publishes the event and returns with the stage and the player untouched, so a
    // listener such as PlayerController can restart playback after verification.
    if (requestSender.isAgeRestricted(videoId) && !store.isVerified()) {
      events.publish(new AgeVerificationRequiredEvent(context));
      return;
    }
    stage = VideoStage.VIDEO_LOADING;
    events.publish(new PlayerStateEvent(PlayerStateEvent.LOADING));
    // The reload is skipped only when sameVideo is true and the player already holds this id; in
    // that case load just calls play.
    if (!sameVideo || !isCurrentVideo(videoId)) {
      player.load(videoId);
    }
    player.play();
    stage = VideoStage.VIDEO_PLAYBACK_LOADED;
    events.publish(new PlayerStateEvent(PlayerStateEvent.PLAYING));
  }
}
