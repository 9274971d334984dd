/*
 * Carries the playback context that load refused, so verification can restart it.
 */
package unnamed;

public class AgeVerificationRequiredEvent {
  public PlaybackContext context;

  public AgeVerificationRequiredEvent(PlaybackContext context) {
    this.context = context;
  }
}
