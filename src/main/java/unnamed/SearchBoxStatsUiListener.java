/*
 * Logs a SEARCH_RESULTS element view each time results arrive.
 */
package unnamed;

public class SearchBoxStatsUiListener {
  private InteractionLogger logger;

  public SearchBoxStatsUiListener(InteractionLogger logger) {
    this.logger = logger;
  }

  public void onResults() {
    logger.logElement(VeType.SEARCH_RESULTS);
  }
}
