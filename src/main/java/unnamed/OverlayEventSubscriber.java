/*
 * On a PlaybackStartedEvent, reveals the controls and restarts their 5-second auto-hide countdown.
 */
package unnamed;

public class OverlayEventSubscriber {
  private OverlayManager overlayManager;

  public OverlayEventSubscriber(OverlayManager overlayManager) {
    this.overlayManager = overlayManager;
  }

  public void onEvent(PlaybackStartedEvent event) {
    overlayManager.hideTimer.restart();
  }
}
