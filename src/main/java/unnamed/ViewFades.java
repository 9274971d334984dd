package unnamed;

import android.view.View;

/**
 * Makes a view visible, then animates its alpha up to fully opaque.
 */
public class ViewFades {
  public static void fadeIn(View view) {
    view.setVisibility(View.VISIBLE);
    view.animate().alpha(1f);
  }
}
