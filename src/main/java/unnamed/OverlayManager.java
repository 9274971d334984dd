/*
 * Builds the overlay frame: a play/pause button with its own hide timer, then the nerd-stats view
 * added after it, which FrameLayout draws on top.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class OverlayManager implements PlayerOverlay {
  public PlayerOverlayController playerOverlayController;
  public ControlsView controlsView;
  public HideTimer hideTimer;
  private FrameLayout view;

  public OverlayManager(Context context, NerdStatsOverlay nerdStats) {
    view = new FrameLayout(context);
    controlsView = new ControlsView(context);
    hideTimer = new HideTimer(controlsView);
    // -2 is WRAP_CONTENT; the stats view gets FrameLayout's default params.
    view.addView(controlsView, new FrameLayout.LayoutParams(-2, -2));
    view.addView(nerdStats.getView());
  }

  @Override
  public View getView() {
    return view;
  }
}
