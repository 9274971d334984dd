/*
 * Results, suggestions and age flags come from a fixed five-entry catalog, and each callback runs
 * before the method returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the remote server: answers search, suggestions, feedback and age checks in-process. */
public class LocalServer implements SearchClient, RequestQueue, RequestSender {
  private static final String[][] CATALOG = {
    {"cats1", "Funny cats compilation", "false"},
    {"cats2", "Cats and dogs together", "false"},
    {"dog1", "Dog training basics", "false"},
    {"dog2", "Dogs at the beach", "false"},
    {"horror1", "Horror movie night", "true"},
  };
  public List<SearchFeedbackRequest> feedback = new ArrayList<>();

  @Override
  public void search(SearchRequest request, SearchResultsCallback callback) {
    List<VideoItem> results = new ArrayList<>();
    for (String[] video : CATALOG) {
      if (Arrays.stream(request.query.toLowerCase().split(" ")).allMatch(video[1].toLowerCase()::contains)) {
        results.add(new VideoItem(video[0], video[1]));
      }
    }
    callback.onResponse(results);
  }

  @Override
  public List<String> suggest(String query) {
    List<String> titles = new ArrayList<>();
    for (String[] video : CATALOG) {
      if (query != null && video[1].toLowerCase().startsWith(query.trim().toLowerCase())) {
        titles.add(video[1]);
      }
    }
    return titles;
  }

  @Override
  public void add(SearchFeedbackRequest request, FocusedQueryCallback callback) {
    feedback.add(request);
    callback.onResponse();
  }

  @Override
  public boolean isAgeRestricted(String videoId) {
    for (String[] video : CATALOG) {
      if (video[0].equals(videoId)) {
        return Boolean.parseBoolean(video[2]);
      }
    }
    return false;
  }

  @Override
  public boolean verifyAge(String identity) {
    return identity != null;
  }
}
