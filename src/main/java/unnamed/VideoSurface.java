package unnamed;

import android.content.Context;
import android.view.SurfaceView;

/**
 * SurfaceView type used for the video surface, adding no behaviour.
 */
public class VideoSurface extends SurfaceView {
  public VideoSurface(Context context) {
    super(context);
  }
}
