/*
 * Toggles play and pause for the controls button and reports the result on the bus.
 */
package unnamed;

public class PlayerOverlayController {
  private PlayerManager manager;
  private PlayerEventBus bus;
  private PlayerOverlay overlay;
  private OverlayManager overlayManager;

  public PlayerOverlayController(
      PlayerManager manager, PlayerEventBus bus, PlayerOverlay overlay, OverlayManager overlayManager) {
    this.manager = manager;
    this.bus = bus;
    this.overlay = overlay;
    this.overlayManager = overlayManager;
  }

  public void togglePlayPause() {
    VideoPlayer player = manager.videoPlayer;
    if (player.isPlaying()) {
      player.pause();
    } else {
      player.play();
    }
    // isPlaying is read after the toggle, so the event carries the new state; it goes only to the
    // bus, not to the dispatcher.
    bus.post(new PlayerStateEvent(player.isPlaying() ? PlayerStateEvent.PLAYING : PlayerStateEvent.PAUSED));
    overlayManager.hideTimer.restart();
  }
}
