/*
 * Text overlay that shows the playback position as minutes and seconds.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class ControlsOverlay implements PlayerOverlay {
  private TextView view;

  public ControlsOverlay(Context context) {
    view = new TextView(context);
  }

  @Override
  public View getView() {
    return view;
  }

  /**
   * Minutes do not wrap at an hour: 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, so it
   * shows 2:05.
   */
  public void setPosition(long ms) {
    view.setText(String.format("%d:%02d", ms / 60000, ms / 1000 % 60));
  }
}
