/*
 * Sends each event to the bus first and then to the dispatcher, so bus subscribers handle it
 * earlier.
 */
package unnamed;

public class PlaybackEvents {
  private PlayerEventBus bus;
  private PlayerEventDispatcher dispatcher;

  public PlaybackEvents(PlayerEventBus bus, PlayerEventDispatcher dispatcher) {
    this.bus = bus;
    this.dispatcher = dispatcher;
  }

  public void publish(Object event) {
    bus.post(event);
    dispatcher.post(event);
  }
}
