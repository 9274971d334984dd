package unnamed;

/**
 * Shows the info overlay for the target video each time a video jump event arrives.
 */
public class VideoEventSubscriber {
  private InfoOverlay infoOverlay;

  public VideoEventSubscriber(InfoOverlay infoOverlay) {
    this.infoOverlay = infoOverlay;
  }

  public void onEvent(VideoJumpEvent event) {
    infoOverlay.show(event.videoId);
  }
}
