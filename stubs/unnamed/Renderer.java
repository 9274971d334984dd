package unnamed;

/** Stand-in for the video renderer: holds the surface it would draw on. */
public class Renderer {
  VideoSurface surface;

  public void attachSurface(VideoSurface surface) {
    this.surface = surface;
  }
}
