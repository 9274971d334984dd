/*
 * Search result-type filters, each with an int value; ANY is 0.
 */
package unnamed;

public enum ResultTypeFilter {
  RESULT_TYPE_ANY(0);

  public int value;

  ResultTypeFilter(int value) {
    this.value = value;
  }
}
