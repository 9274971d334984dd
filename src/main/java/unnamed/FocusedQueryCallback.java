/*
 * Remembers a query and, on each onResponse, logs an info line that names it.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.youtube.tv.activity.TvSearchActivity;

public class FocusedQueryCallback {
  private String query;

  public FocusedQueryCallback(TvSearchActivity activity, String query) {
    this.query = query;
  }

  public void onResponse() {
    Log.i("FocusedQueryCallback", "Feedback taken for " + query);
  }
}
