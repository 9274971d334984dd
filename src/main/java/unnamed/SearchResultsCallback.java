/*
 * Passes one query's search results to the activity's search controller, but only while that query
 * still equals the activity's current query, so late answers for older queries are dropped.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.apps.youtube.tv.activity.TvSearchActivity;

import java.util.List;

public class SearchResultsCallback {
  private TvSearchActivity activity;
  private String query;

  public SearchResultsCallback(TvSearchActivity activity, String query) {
    this.activity = activity;
    this.query = query;
  }

  public void onResponse(List<VideoItem> results) {
    if (TextUtils.equals(query, activity.currentQuery)) {
      activity.searchController.addResults(results);
    }
  }
}
