/*
 * Feedback request carrying an account identity, which may be null, and click-tracking bytes set
 * afterwards.
 */
package unnamed;

import android.content.Context;

public class SearchFeedbackRequest {
  String identity;
  byte[] clickTrackingParams;

  public SearchFeedbackRequest(Context context, String identity) {
    this.identity = identity;
  }

  public void setClickTrackingParams(byte[] params) {
    clickTrackingParams = params;
  }
}
