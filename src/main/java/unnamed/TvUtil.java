/*
 * Gathers the layout, view and string ids and the speech request code used by the player and
 * search activities, and reads the display size and metrics.
 */
package unnamed;

import android.content.Context;
import android.os.SystemProperties;
import android.util.DisplayMetrics;
import android.util.Pair;

import com.google.android.youtube.tv.R;

public class TvUtil {
  public static final int playerActivityLayout = R.layout.player_activity;
  public static final int playerViewId = R.id.player_view;
  public static final int searchActivityLayout = R.layout.search_activity;
  public static final int searchFragmentId = R.id.search_fragment;
  public static final int searchPlaceholderId = R.id.search_placeholder;
  public static final int searchResultsFrameId = R.id.search_results_frame;
  public static final int searchTitle = R.string.search_title;
  public static final int speechRequestCode = 1;

  /**
   * Returns null instead of a size whenever the property cannot be read as two integers.
   */
  public static Pair<Integer, Integer> getDisplaySize() {
    // Parses a WIDTHxHEIGHT system property: "1280x720" splits into two parts and gives (1280,
    // 720); any other number of parts gives null.
    String[] size = SystemProperties.get("sys.display-size").split("x");
    try {
      return size.length == 2 ? Pair.create(Integer.parseInt(size[0]), Integer.parseInt(size[1])) : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  public static DisplayMetrics getDisplayMetrics(Context context) {
    // Metrics come from the context's own resources, so they follow that context's configuration.
    return context.getResources().getDisplayMetrics();
  }
}
