/*
 * Collects seek steps into a pending target that is shown on the controls overlay, and applies it
 * to the player only when stopSeeking is called.
 */
package unnamed;

public class SeekController {
  private PlayerManager manager;
  private ControlsOverlay controls;
  private boolean seeking;
  private long target;

  public SeekController(PlayerManager manager, ControlsOverlay controls) {
    this.manager = manager;
    this.controls = controls;
  }

  public void seek(boolean forward) {
    // The first step of a seek starts from the player's live position; later steps build on the
    // pending target.
    if (!seeking) {
      seeking = true;
      target = manager.videoPlayer.getPosition();
    }
    // Each step is 10 s, clamped at 0: from 5000, two backward steps give 0, not -15000.
    target = Math.max(0, target + (forward ? 10000 : -10000));
    controls.setPosition(target);
  }

  public boolean isSeeking() {
    return seeking;
  }

  public void stopSeeking() {
    seeking = false;
    manager.videoPlayer.seekTo(target);
  }
}
