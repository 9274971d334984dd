/*
 * Receives overlay views with layout params; PlayerView implements it through FrameLayout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface OverlayContainer {
  void addView(View view, ViewGroup.LayoutParams params);
}
