/*
 * Maps the shoulder buttons to single seek steps: L1 and L2 step back, R1 and R2 step forward, and
 * each seek call is followed at once by stopSeeking.
 */
package unnamed;

public class GamepadController {
  public ControlsView startButton;
  private SeekController seekController;

  public GamepadController(SeekController seekController, ControlsView startButton) {
    this.seekController = seekController;
    this.startButton = startButton;
  }

  public void onButtonL1() {
    step(false);
  }

  public void onButtonL2() {
    step(false);
  }

  public void onButtonR1() {
    step(true);
  }

  public void onButtonR2() {
    step(true);
  }

  private void step(boolean forward) {
    seekController.seek(forward);
    seekController.stopSeeking();
  }
}
