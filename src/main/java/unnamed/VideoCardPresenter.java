package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

/**
 * Builds focusable text cards for video results, tags each card with its item, and logs one
 * VIDEO_CARD element per card built.
 */
public class VideoCardPresenter {
  private InteractionLogger logger;

  public VideoCardPresenter(
      InteractionLogger logger, Resources resources, ResourceProvider resourceProvider, Handler handler) {
    this.logger = logger;
  }

  public View createCard(VideoItem item, Context context) {
    TextView card = new TextView(context);
    card.setText(item.title);
    // isVideoCard depends on this tag to tell cards from other views.
    card.setTag(item);
    card.setFocusable(true);
    logger.logElement(VeType.VIDEO_CARD);
    return card;
  }

  public static boolean isVideoCard(View view) {
    // Null views and views tagged with anything else, or with no tag, are not cards.
    return view != null && view.getTag() instanceof VideoItem;
  }
}
