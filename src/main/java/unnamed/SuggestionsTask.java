/*
 * Fetches suggestions for one query on whatever thread runs the task, then posts to the UI thread
 * to show them one per line in the placeholder text view.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.apps.youtube.tv.activity.TvSearchActivity;

import java.util.List;

public class SuggestionsTask implements Runnable {
  /**
   * Volatile so a write made on any thread is seen when the UI-thread check runs.
   */
  public volatile boolean cancelled;
  private TvSearchActivity activity;
  private String query;

  public SuggestionsTask(TvSearchActivity activity, String query) {
    this.activity = activity;
    this.query = query;
  }

  @Override
  public void run() {
    List<String> suggestions = activity.searchRequester.client.suggest(query);
    activity.runOnUiThread(() -> {
      // Checked after the fetch, so cancelling while the request is in flight still keeps old
      // suggestions from overwriting the view.
      if (!cancelled) {
        ((TextView) activity.placeholderView).setText(TextUtils.join("\n", suggestions));
      }
    });
  }
}
