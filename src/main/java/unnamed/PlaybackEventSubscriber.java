/*
 * Shows the loading overlay for a LOADING state event and hides it for any other state.
 */
package unnamed;

import android.view.View;

public class PlaybackEventSubscriber {
  private LoadingOverlay loadingOverlay;

  public PlaybackEventSubscriber(LoadingOverlay loadingOverlay) {
    this.loadingOverlay = loadingOverlay;
  }

  public void onEvent(PlayerStateEvent event) {
    boolean loading = event.state == PlayerStateEvent.LOADING;
    loadingOverlay.getView().setVisibility(loading ? View.VISIBLE : View.GONE);
  }
}
