package unnamed;

/**
 * Element types named in interaction log lines, such as a search box on a search page.
 */
public enum VeType {
  SEARCH_PAGE, SEARCH_BOX, SEARCH_RESULTS, VIDEO_CARD
}
