/*
 * Holds the search client and hands out a new, empty search request per call.
 */
package unnamed;

public class SearchService {
  public SearchClient client;

  public SearchService(SearchClient client) {
    this.client = client;
  }

  public SearchRequest newRequest() {
    return new SearchRequest();
  }
}
