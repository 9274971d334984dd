/*
 * Progress-spinner overlay that starts hidden; PlaybackEventSubscriber shows it only while the
 * state is LOADING.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

public class LoadingOverlay implements PlayerOverlay {
  private ProgressBar view;

  public LoadingOverlay(Context context) {
    view = new ProgressBar(context);
    view.setVisibility(View.GONE);
  }

  @Override
  public View getView() {
    return view;
  }
}
