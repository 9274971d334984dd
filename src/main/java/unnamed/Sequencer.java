/*
 * Restarts the wrapped player by seeking it back to position zero.
 */
package unnamed;

public class Sequencer {
  private VideoPlayer player;

  public Sequencer(VideoPlayer player) {
    this.player = player;
  }

  public void reset() {
    player.seekTo(0);
  }
}
