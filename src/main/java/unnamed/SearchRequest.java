/*
 * Search request with a query, filters and click-tracking bytes.
 */
package unnamed;

public class SearchRequest {
  public String query;
  public Filters filters = new Filters();
  byte[] clickTrackingParams;

  public void setClickTrackingParams(byte[] params) {
    clickTrackingParams = params;
  }

  /**
   * Trims both ends and collapses each run of inner whitespace, so "  cat   dogs " becomes "cat
   * dogs".
   */
  public static String formatQuery(String query) {
    return query.trim().replaceAll("\\s+", " ");
  }

  public static class Filters {
    public int resultType;
    public int uploadDate;
  }
}
