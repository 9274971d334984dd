/*
 * List adapter over accumulated search results: addResults appends a batch and notifies the stats
 * listener, clear empties the list, and the loader builds each row view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsAdapter extends BaseAdapter implements ResultsAdapter {
  private SearchBoxStatsUiListener statsListener;
  private SearchResultsLoader loader;
  private List<VideoItem> items = new ArrayList<>();

  public SearchResultsAdapter(
      SearchService service, SearchBoxStatsUiListener statsListener, SearchResultsLoader loader) {
    this.statsListener = statsListener;
    this.loader = loader;
  }

  public void clear() {
    items.clear();
    notifyDataSetChanged();
  }

  public void addResults(List<VideoItem> results) {
    items.addAll(results);
    // Fires once per batch, even for an empty list.
    statsListener.onResults();
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public VideoItem getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so they are not stable after a clear followed by a new batch.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return loader.getView(getItem(position), parent);
  }
}
