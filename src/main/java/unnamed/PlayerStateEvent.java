/*
 * Player state event carrying one of four int codes, from LOADING 1 through STOPPED 4.
 */
package unnamed;

public class PlayerStateEvent {
  public static final int LOADING = 1;
  public static final int PLAYING = 2;
  public static final int PAUSED = 3;
  public static final int STOPPED = 4;
  public int state;

  public PlayerStateEvent(int state) {
    this.state = state;
  }
}
