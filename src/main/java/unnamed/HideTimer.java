/*
 * Shows a view and hides it 5000 ms after the most recent restart; restarts at 0 s and 3 s hide
 * the view at 8 s.
 */
package unnamed;

import android.view.View;

public class HideTimer {
  private View view;
  private Runnable hide;

  public HideTimer(View view) {
    this.view = view;
    hide = () -> view.setVisibility(View.GONE);
  }

  public void restart() {
    view.setVisibility(View.VISIBLE);
    view.removeCallbacks(hide);
    view.postDelayed(hide, 5000);
  }
}
