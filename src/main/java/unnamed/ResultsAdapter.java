/*
 * ListAdapter subtype that adds no methods, implemented by SearchResultsAdapter.
 */
package unnamed;

import android.widget.ListAdapter;

public interface ResultsAdapter extends ListAdapter {
}
