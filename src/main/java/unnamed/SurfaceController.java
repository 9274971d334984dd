package unnamed;

import android.view.View;

/**
 * Holds the video surface, its viewport configuration and two flags; activate makes the stored
 * surface visible.
 */
public class SurfaceController {
  public boolean hasSurface;
  public boolean active;
  public ViewportConfig viewport;
  private VideoSurface surface;

  public void setViewport(ViewportConfig viewport) {
    this.viewport = viewport;
  }

  public void setSurface(VideoSurface surface) {
    this.surface = surface;
    hasSurface = active;
  }

  public void activate() {
    // setSurface must come first; with no surface stored this throws NullPointerException.
    surface.setVisibility(View.VISIBLE);
  }
}
