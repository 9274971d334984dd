/*
 * Copies the player's current position into the controls overlay each time update is called.
 */
package unnamed;

public class PlaybackMonitor {
  public MonitorMode mode;
  private VideoPlayer player;
  private ControlsOverlay controls;

  public PlaybackMonitor(VideoPlayer player, ControlsOverlay controls) {
    this.player = player;
    this.controls = controls;
  }

  public void update() {
    controls.setPosition(player.getPosition());
  }
}
