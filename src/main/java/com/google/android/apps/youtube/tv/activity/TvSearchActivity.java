/*
 * Runs the leanback search screen. onCreate wires the SearchFragment to use this activity as its
 * results source, query listener and voice callback, then handles the launch intent. Typed text
 * goes through onQueryChanged, which clears results, posts the query to QueryHandler after a 500
 * ms delay and loads suggestions. Submitted text and ACTION_SEARCH intents go through search,
 * which sends one SearchRequest per distinct query. Voice input uses the platform speech
 * recognizer, and focus changes reload suggestions or send a feedback request once per normalized
 * query.
 */
package com.google.android.apps.youtube.tv.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.SearchRecentSuggestions;
import android.support.v17.leanback.app.SearchFragment;
import android.support.v17.leanback.widget.SearchEditText;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.apps.youtube.tv.application.TvApplication;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executor;

import unnamed.ActivityComponentBuilder;
import unnamed.ActivityComponents;
import unnamed.ActivityModule;
import unnamed.BaseActivity;
import unnamed.EndpointParser;
import unnamed.ErrorLog;
import unnamed.FocusedQueryCallback;
import unnamed.HasComponent;
import unnamed.InteractionLogger;
import unnamed.NavigationEndpoint;
import unnamed.NavigationHelper;
import unnamed.QueryHandler;
import unnamed.ResourceProvider;
import unnamed.ResultTypeFilter;
import unnamed.ResultsAdapter;
import unnamed.SearchActivityComponent;
import unnamed.SearchBoxStatsUiListener;
import unnamed.SearchFeedbackRequest;
import unnamed.SearchFeedbackService;
import unnamed.SearchRequest;
import unnamed.SearchResultsAdapter;
import unnamed.SearchResultsCallback;
import unnamed.SearchResultsFragment;
import unnamed.SearchResultsLoader;
import unnamed.SearchResultsSource;
import unnamed.SearchService;
import unnamed.SuggestionsTask;
import unnamed.TvUtil;
import unnamed.UploadDateFilter;
import unnamed.VeType;
import unnamed.VideoCardPresenter;
import unnamed.ViewFades;
import unnamed.VoiceQuery;
import unnamed.VoiceSearchCallback;

public class TvSearchActivity extends BaseActivity
    implements HasComponent, ViewTreeObserver.OnGlobalFocusChangeListener, SearchResultsSource, VoiceSearchCallback {

  public SearchFragment searchFragment;
  public SearchResultsAdapter searchController;
  public SearchService searchRequester;
  public SearchFeedbackService searchClient;
  /**
   * Query last passed to search. Typing resets it to null, so resubmitting the same text still
   * searches.
   */
  public String currentQuery;
  public Executor searchExecutor;
  public ResourceProvider resourceProvider;
  public InteractionLogger veLogger;
  public SearchRecentSuggestions recentSuggestions;
  public NavigationHelper navigationHelper;

  private SearchActivityComponent component;
  private QueryHandler searchHandler;
  private NavigationEndpoint navigationData;
  public View placeholderView;
  /**
   * Normalized query for which a feedback request was already sent, so focusing another card for
   * it sends nothing more.
   */
  private String lastFocusedQuery;
  /**
   * Only the newest suggestions task stays uncancelled; loadSuggestions flags the previous one
   * before starting another.
   */
  private SuggestionsTask pendingSuggestionTask;
  /**
   * Captured in onCreate and used by normalize for lowercasing.
   */
  private Locale locale;

  @Override
  public final Object provideComponent() {
    return getComponent();
  }

  /**
   * Builds the search component once and caches it for provideComponent and onCreate.
   */
  private SearchActivityComponent getComponent() {
    if (component == null) {
      ActivityComponentBuilder builder = ActivityComponents.builder()
          .appComponent(((TvApplication) getApplication()).getAppComponent());
      builder.activityModule = new ActivityModule(this);
      component = builder.build().searchComponent();
    }
    return component;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must precede the code below, which uses searchRequester, veLogger and resourceProvider.
    getComponent().inject(this);

    setContentView(TvUtil.searchActivityLayout);

    searchHandler = new QueryHandler(this);
    locale = getResources().getConfiguration().locale;

    // Create search controller.
    SearchBoxStatsUiListener searchBoxStatsUiListener = new SearchBoxStatsUiListener(veLogger);
    searchController = new SearchResultsAdapter(
            searchRequester,
            searchBoxStatsUiListener,
            new SearchResultsLoader(
                searchRequester,
                new VideoCardPresenter(
                    veLogger,
                    getResources(),
                    resourceProvider,
                    new Handler()),
                null));

    searchFragment = (SearchFragment) getFragmentManager().findFragmentById(TvUtil.searchFragmentId);

    // Reassigns only when the source differs, and passes it on to a results fragment that already
    // exists.
    if (this != searchFragment.resultsSource) {
      searchFragment.resultsSource = this;
      if (searchFragment.resultsFragment != null) {
        searchFragment.resultsFragment.setSource(searchFragment.resultsSource);
      }
    }

    // listenToSearchBox is called only when the listener actually changes, so the box is not
    // hooked up again.
    if (searchFragment.queryListener != this) {
      searchFragment.queryListener = this;
      searchFragment.listenToSearchBox();
    }

    searchFragment.setBadge(getBadgeDrawable());
    searchFragment.setTitle(getString(TvUtil.searchTitle));
    searchFragment.voiceSearchCallback = this;
    // The callback is stored on the fragment and also pushed to the search box if the box exists
    // yet.
    if (searchFragment.searchBox != null) {
      searchFragment.searchBox.setVoiceSearchCallback(searchFragment.voiceSearchCallback);
    }
    searchFragment.cancelVoiceSearch();

    placeholderView = findViewById(TvUtil.searchPlaceholderId);
    // Starts hidden and fully transparent; clearResults fades it in.
    placeholderView.setVisibility(View.INVISIBLE);
    placeholderView.setAlpha(0.0f);

    getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);

    // Runs last, after the fragment and adapter are wired, because it may start a search.
    handleIntent(getIntent());
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Only when the activity is really finishing does it detach the item selection listener from
    // the results fragment.
    if (isFinishing()) {
      SearchResultsFragment frag = (SearchResultsFragment) searchFragment.getChildFragmentManager()
          .findFragmentById(TvUtil.searchResultsFrameId);
      if (frag != null) {
        frag.setItemSelectionListener(null);
      }
    }
  }

  @Override
  public final void startVoiceSearch() {
    try {
      // Standard RecognizerIntent extras ask for free-form speech and partial results, with the
      // search box prompt added when present. A missing recognizer is logged rather than thrown.
      Intent recognizerIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
      recognizerIntent.putExtra(
              "android.speech.extra.LANGUAGE_MODEL", "free_form");
      recognizerIntent.putExtra(
              "android.speech.extra.PARTIAL_RESULTS", true);
      if (searchFragment.searchBox != null && searchFragment.searchBox.prompt != null) {
        recognizerIntent.putExtra(
                "android.speech.extra.PROMPT", searchFragment.searchBox.prompt);
      }
      recognizerIntent.putExtra("LEANBACK_BADGE_PRESENT", searchFragment.badge != null);
      startActivityForResult(recognizerIntent, TvUtil.speechRequestCode);
    } catch (ActivityNotFoundException e) {
      ErrorLog.logError("Can't find speech recognizer activity", e);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful result for this request code is handled; cancelled speech and other
    // requests go to super. The first recognized string becomes the fragment's voice query, and
    // any pending voice-search runnable is removed.
    if (requestCode == TvUtil.speechRequestCode && resultCode == RESULT_OK) {
      ArrayList<String> voiceResults = data.getStringArrayListExtra(
          "android.speech.extra.RESULTS");
      if (voiceResults != null && voiceResults.size() > 0) {
        String voiceQuery = voiceResults.get(0);
        if (voiceQuery != null) {
          searchFragment.voiceQuery = new VoiceQuery(voiceQuery, true);
          searchFragment.applyVoiceQuery();
          if (searchFragment.voiceSearchPending) {
            searchFragment.voiceSearchPending = false;
            searchFragment.handler.removeCallbacks(searchFragment.voiceSearchRunnable);
          }
        }
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onGlobalFocusChanged(View oldFocus, View newFocus) {
    // When the search box gains focus, suggestions are reloaded for currentQuery, which may be
    // null.
    if (newFocus instanceof SearchEditText) {
      // Show suggestions when focus moves to search box
      loadSuggestions(currentQuery);
    } else if (VideoCardPresenter.isVideoCard(newFocus)) {
      // Log if focus moves to some video and the search query is not empty
      String searchedQuery = normalize(currentQuery);
      if (!TextUtils.equals(searchedQuery, lastFocusedQuery)
          && !TextUtils.isEmpty(searchedQuery)) {
        lastFocusedQuery = searchedQuery;
        SearchFeedbackRequest request = new SearchFeedbackRequest(
            searchClient.requestContext, searchClient.identityProvider.getIdentity());
        request.setClickTrackingParams(new byte[0]);
        searchClient.requestQueue.add(request, new FocusedQueryCallback(this,  searchedQuery));
      }
    }
  }

  /**
   * Uses the activity's logo as the badge, or null when the package manager cannot find this
   * component.
   */
  private final Drawable getBadgeDrawable() {
    Drawable badge = null;
    PackageManager pm = this.getPackageManager();
    ComponentName componentName = this.getComponentName();
    try {
      badge = pm.getActivityLogo(componentName);
    } catch (PackageManager.NameNotFoundException e) {}
    return badge;
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // setIntent makes getIntent return the newest intent as well.
    setIntent(intent);
    handleIntent(intent);
  }

  private void handleIntent(Intent intent) {
    // Each intent logs the search page with its parsed navigation endpoint and the search-box
    // element, even when it starts no search.
    byte[] navigationEndpoint = intent.getByteArrayExtra("NAVIGATION_ENDPOINT");
    navigationData = EndpointParser.parse(navigationEndpoint);
    veLogger.logPage(VeType.SEARCH_PAGE, navigationData);
    veLogger.logElement(VeType.SEARCH_BOX);

    // Only ACTION_SEARCH intents search, using their "query" extra.
    if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
      search(intent.getStringExtra("query"));
    }
  }

  @Override
  public boolean onSearchRequested() {
    clearResults();
    searchFragment.searchBox.takeFocus();
    currentQuery = null;
    return true;
  }

  @Override
  public final boolean onQueryChanged(String query) {
    clearResults();
    currentQuery = null;

    // Debounce the query before handling it
    // Any pending query message is dropped first, so only text left unchanged for 500 ms is
    // handled.
    searchHandler.removeMessages(1);
    searchHandler.sendMessageDelayed(searchHandler.obtainMessage(1, query), 500L);

    loadSuggestions(query);
    return true;
  }

  @Override
  public final boolean onQuerySubmitted(String query) {
    search(query);
    return true;
  }

  public final void search(String query) {
    // TextUtils.equals treats two nulls as equal, so a repeat of the same query does nothing. An
    // empty or null new query still clears results but sends no request.
    if (!TextUtils.equals(query, currentQuery)) {
      currentQuery = query;
      clearResults();
      if (!TextUtils.isEmpty(query)) {
        // Uses the navigation endpoint's click-tracking bytes when present and an empty array
        // otherwise; filters are set to any result type and any upload date.
        byte[] veDataBytes = navigationData == null
            || navigationData.clickTrackingParams == null
                ? new byte[0] : navigationData.clickTrackingParams;
        SearchRequest request = searchRequester.newRequest();
        request.query = SearchRequest.formatQuery(query);
        request.filters.resultType = ResultTypeFilter.RESULT_TYPE_ANY.value;
        request.filters.uploadDate = UploadDateFilter.UPLOAD_DATE_ANY.value;
        request.setClickTrackingParams(veDataBytes);
        searchRequester.client.search(request, new SearchResultsCallback(this, query));
      }
    }
  }

  /**
   * Empties the adapter and fades the placeholder view back in.
   */
  private final void clearResults() {
    searchController.clear();
    ViewFades.fadeIn(placeholderView);
  }

  @Override
  public final ResultsAdapter getResults() {
    return searchController;
  }

  /**
   * Marks the previous task cancelled before running a new one on searchExecutor.
   */
  private final void loadSuggestions(String query) {
    if (pendingSuggestionTask != null) {
      pendingSuggestionTask.cancelled = true;
    }
    pendingSuggestionTask = new SuggestionsTask(this, query);
    searchExecutor.execute(pendingSuggestionTask);
  }

  /**
   * Null becomes "". Other text is trimmed and lowercased in the activity locale; for example, "
   * Foo Bar " becomes "foo bar".
   */
  public final String normalize(String queryText) {
    return queryText == null ? "" : queryText.trim().toLowerCase(locale);
  }
}
