/*
 * Queues a search feedback request with the callback for its response.
 */
package unnamed;

public interface RequestQueue {
  void add(SearchFeedbackRequest request, FocusedQueryCallback callback);
}
