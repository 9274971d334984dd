package unnamed;

import com.google.android.apps.youtube.tv.activity.TvSearchActivity;

public class SearchActivityComponent {
  private ActivityComponents components;

  SearchActivityComponent(ActivityComponents components) {
    this.components = components;
  }

  public void inject(TvSearchActivity a) {
    AppComponent app = components.app;
    a.searchRequester = new SearchService(app.server);
    a.searchClient = new SearchFeedbackService(app.context, app.accountProvider, app.server);
    a.searchExecutor = app.backgroundExecutor;
    a.resourceProvider = new ResourceProvider();
    a.veLogger = app.interactionLogger;
  }
}
