/*
 * Forwards each event to its single listener and drops events while no listener is set.
 */
package unnamed;

public class PlayerEventDispatcher {
  public PlayerController listener;
  private PlaybackOrigin origin;

  public void post(Object event) {
    if (listener != null) {
      listener.onPlayerEvent(event);
    }
  }

  public void setOrigin(PlaybackOrigin origin) {
    this.origin = origin;
  }
}
