/*
 * Logs page and element views; logElement names the page from the latest logPage call, or null
 * before any.
 */
package unnamed;

import android.util.Log;

public class InteractionLogger {
  private VeType page;

  public void logPage(VeType page, NavigationEndpoint endpoint) {
    this.page = page;
    Log.i("InteractionLogger", "page " + page);
  }

  public void logElement(VeType element) {
    Log.i("InteractionLogger", "element " + element + " on " + page);
  }
}
