/*
 * Builds the view for one video result by asking the stored card presenter for a card in the
 * parent's context.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class SearchResultsLoader {
  private VideoCardPresenter presenter;

  public SearchResultsLoader(SearchService service, VideoCardPresenter presenter, Object continuation) {
    this.presenter = presenter;
  }

  public View getView(VideoItem item, ViewGroup parent) {
    return presenter.createCard(item, parent.getContext());
  }
}
