/*
 * Injects a search activity: the app's server backs both the search service and the feedback
 * service, the shared background executor becomes the search executor, and the app logger serves
 * as the activity's logger.
 */
package unnamed;

import com.google.android.apps.youtube.tv.activity.TvSearchActivity;

public class SearchActivityComponent {
  private ActivityComponents components;

  SearchActivityComponent(ActivityComponents components) {
    this.components = components;
  }

  public void inject(TvSearchActivity activity) {
    AppComponent app = components.app;
    activity.searchRequester = new SearchService(app.server);
    activity.searchClient = new SearchFeedbackService(app.context, app.accountProvider, app.server);
    activity.searchExecutor = app.backgroundExecutor;
    activity.resourceProvider = new ResourceProvider();
    activity.veLogger = app.interactionLogger;
  }
}
