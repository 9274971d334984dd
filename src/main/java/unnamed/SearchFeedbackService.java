/*
 * Bundles the context, account provider and queue that feedback requests need;
 * SearchActivityComponent passes the app's local server as the queue.
 */
package unnamed;

import android.content.Context;

public class SearchFeedbackService {
  public Context requestContext;
  public AccountProvider identityProvider;
  public RequestQueue requestQueue;

  public SearchFeedbackService(Context requestContext, AccountProvider identityProvider, RequestQueue requestQueue) {
    this.requestContext = requestContext;
    this.identityProvider = identityProvider;
    this.requestQueue = requestQueue;
  }
}
