/*
 * Turns dispatcher events into UI actions; it handles only AgeVerificationRequiredEvent and
 * ignores all other events.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.youtube.tv.activity.TvPlayerActivity;
import com.google.android.libraries.youtube.player.playability.AgeVerificationDialog;

public class PlayerController {
  private TvPlayerActivity activity;
  private OverlayManager overlayManager;
  private AgeVerificationDialog ageVerificationDialog;

  public PlayerController(
      TvPlayerActivity activity, OverlayManager overlayManager, AgeVerificationDialog ageVerificationDialog) {
    this.activity = activity;
    this.overlayManager = overlayManager;
    this.ageVerificationDialog = ageVerificationDialog;
  }

  public void onPlayerEvent(Object event) {
    if (event instanceof AgeVerificationRequiredEvent) {
      PlaybackContext context = ((AgeVerificationRequiredEvent) event).context;
      // After verification succeeds, a new TvPlayerActivity starts with the blocked context as its
      // PLAYBACK_CONTEXT extra; the store is already set by then, so a load of that context passes
      // the age gate.
      ageVerificationDialog.show(() -> activity.startActivity(
          new Intent(activity, TvPlayerActivity.class).putExtra("PLAYBACK_CONTEXT", context)));
    }
  }
}
