/*
 * Overlay contract: a view plus layout params, which default to -1 by -1, MATCH_PARENT in both
 * directions.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface PlayerOverlay {
  View getView();

  default ViewGroup.LayoutParams getLayoutParams() {
    return new FrameLayout.LayoutParams(-1, -1);
  }
}
