/*
 * Creates DefaultPlayback instances that share the manager's VideoPlayer, the event fan-out, the
 * request sender and the age store; PlayerActivityComponent supplies a new factory on each
 * provider call.
 */
package unnamed;

public class PlaybackFactory {
  private PlayerManager manager;
  private PlaybackEvents events;
  private RequestSender requestSender;
  private AgeVerificationStore store;

  public PlaybackFactory(
      PlayerManager manager, PlaybackEvents events, RequestSender requestSender, AgeVerificationStore store) {
    this.manager = manager;
    this.events = events;
    this.requestSender = requestSender;
    this.store = store;
  }

  public DefaultPlayback create(PlaybackContext context) {
    return new DefaultPlayback(context, manager.videoPlayer, events, requestSender, store);
  }
}
