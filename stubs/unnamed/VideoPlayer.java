package unnamed;

/** Stand-in for the device's media engine: keeps the video, position and play state; decodes nothing. */
public class VideoPlayer {
  private String videoId;
  private long position;
  private boolean playing;

  public void load(String videoId) {
    this.videoId = videoId;
    position = 0;
  }

  public void play() {
    playing = true;
  }

  public void pause() {
    playing = false;
  }

  public boolean isPlaying() {
    return playing;
  }

  public void seekTo(long position) {
    this.position = Math.max(0, position);
  }

  public long getPosition() {
    return position;
  }

  public String getVideoId() {
    return videoId;
  }
}
