package unnamed;

/**
 * Event carrying the id of the video a jump moved to.
 */
public class VideoJumpEvent {
  public String videoId;

  public VideoJumpEvent(String videoId) {
    this.videoId = videoId;
  }
}
