/*
 * Supplies the results adapter and receives query text changes and submissions.
 */
package unnamed;

public interface SearchResultsSource {
  ResultsAdapter getResults();

  boolean onQueryChanged(String query);

  boolean onQuerySubmitted(String query);
}
