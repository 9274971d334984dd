/*
 * Handler that calls activity.search with the message's string when what is 1 and ignores other
 * codes; it binds to the looper of the thread that constructs it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.android.apps.youtube.tv.activity.TvSearchActivity;

public class QueryHandler extends Handler {
  private TvSearchActivity activity;

  public QueryHandler(TvSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    if (message.what == 1) {
      activity.search((String) message.obj);
    }
  }
}
