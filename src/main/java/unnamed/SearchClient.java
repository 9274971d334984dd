/*
 * Search contract: results go to a callback, suggestions return directly.
 */
package unnamed;

import java.util.List;

public interface SearchClient {
  void search(SearchRequest request, SearchResultsCallback callback);

  List<String> suggest(String query);
}
