package unnamed;

/**
 * One search result: a video id with its display title.
 */
public class VideoItem {
  public String videoId;
  public String title;

  public VideoItem(String videoId, String title) {
    this.videoId = videoId;
    this.title = title;
  }
}
