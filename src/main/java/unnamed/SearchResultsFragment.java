/*
 * Shows search results in a ListView whose items can take focus, and binds a results source's
 * adapter to it; the source may be set before or after the view exists.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class SearchResultsFragment extends Fragment {
  private SearchResultsSource source;
  private ListView list;
  public ItemSelectionListener itemSelectionListener;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    list = new ListView(getActivity());
    list.setItemsCanFocus(true);
    // Re-applies a source set before the view was created, since setSource binds only once both
    // the list and the source are non-null.
    setSource(source);
    return list;
  }

  public void setSource(SearchResultsSource source) {
    this.source = source;
    if (list != null && source != null) {
      list.setAdapter(source.getResults());
    }
  }

  public void setItemSelectionListener(ItemSelectionListener listener) {
    itemSelectionListener = listener;
  }
}
