/*
 * Runs the search or player activity under Robolectric with a query or video id taken from system
 * properties, and prints what resulted to standard output.
 */
import android.content.Intent;

import com.google.android.apps.youtube.tv.activity.TvPlayerActivity;
import com.google.android.apps.youtube.tv.activity.TvSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PlaybackContext;
import unnamed.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void search() {
    // The query comes from the "query" system property; if that is unset, the extra is null.
    Intent intent = new Intent(Intent.ACTION_SEARCH).putExtra("query", System.getProperty("query"));
    TvSearchActivity activity = Robolectric.buildActivity(TvSearchActivity.class, intent).setup().get();
    // Prints every title the search controller holds once setup has finished.
    for (int i = 0; i < activity.searchController.getCount(); i++) {
      System.out.println(activity.searchController.getItem(i).title);
    }
  }

  @Test
  public void player() {
    // The video id comes from the "video" system property.
    Intent intent = new Intent().putExtra("PLAYBACK_CONTEXT", new PlaybackContext(System.getProperty("video"), false));
    TvPlayerActivity activity = Robolectric.buildActivity(TvPlayerActivity.class, intent).setup().get();
    VideoPlayer player = activity.playerManager.videoPlayer;
    // Prints the loaded id, play state and media session state after setup has run create through
    // resume.
    System.out.println(player.getVideoId() + " playing: " + player.isPlaying() + ", session: " + activity.mediaSession.state);
  }
}
