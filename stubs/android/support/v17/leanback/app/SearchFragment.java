/*
 * Builds a plain vertical layout of an edit box over a frame holding the results fragment, and
 * wires text and keyboard search to the query listener, unlike the leanback fragment, which uses
 * its own SearchBar and rows fragment.
 */
package android.support.v17.leanback.app;

import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v17.leanback.widget.SearchEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import unnamed.SearchResultsFragment;
import unnamed.SearchResultsSource;
import unnamed.TvUtil;
import unnamed.VoiceQuery;
import unnamed.VoiceSearchCallback;

/** Stand-in for the leanback search fragment: a search box above a results frame. */
public class SearchFragment extends Fragment {
  public Handler handler = new Handler();
  public Runnable voiceSearchRunnable = () -> this.voiceSearchCallback.startVoiceSearch();
  public SearchResultsFragment resultsFragment = new SearchResultsFragment();
  public SearchEditText searchBox;
  public SearchResultsSource queryListener;
  public SearchResultsSource resultsSource;
  public VoiceSearchCallback voiceSearchCallback;
  public Drawable badge;
  public VoiceQuery voiceQuery;
  public boolean voiceSearchPending;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout view = new LinearLayout(getActivity());
    view.setOrientation(LinearLayout.VERTICAL);
    searchBox = new SearchEditText(getActivity());
    view.addView(searchBox);
    FrameLayout results = new FrameLayout(getActivity());
    results.setId(TvUtil.searchResultsFrameId);
    view.addView(results);
    getChildFragmentManager().beginTransaction().add(TvUtil.searchResultsFrameId, resultsFragment).commit();
    return view;
  }

  public void cancelVoiceSearch() {
    handler.removeCallbacks(voiceSearchRunnable);
  }

  public void setBadge(Drawable badge) {
    this.badge = badge;
  }

  public void setTitle(String title) {
    searchBox.prompt = title;
    searchBox.setHint(title);
  }

  public void listenToSearchBox() {
    searchBox.addTextChangedListener(new TextWatcher() {
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      public void afterTextChanged(Editable s) {
        queryListener.onQueryChanged(s.toString());
      }
    });
    searchBox.setOnEditorActionListener((v, action, event) ->
        action == EditorInfo.IME_ACTION_SEARCH && queryListener.onQuerySubmitted(v.getText().toString()));
  }

  public void applyVoiceQuery() {
    searchBox.setText(voiceQuery.query);
    if (voiceQuery.submit) {
      queryListener.onQuerySubmitted(voiceQuery.query);
    }
  }
}
