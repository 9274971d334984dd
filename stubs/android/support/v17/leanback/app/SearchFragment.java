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
  public Handler b = new Handler();
  public Runnable d = () -> this.k.startVoiceSearch();
  public SearchResultsFragment e = new SearchResultsFragment();
  public SearchEditText f;
  public SearchResultsSource g;
  public SearchResultsSource i;
  public VoiceSearchCallback k;
  public Drawable l;
  public VoiceQuery m;
  public boolean o;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout view = new LinearLayout(getActivity());
    view.setOrientation(LinearLayout.VERTICAL);
    f = new SearchEditText(getActivity());
    view.addView(f);
    FrameLayout results = new FrameLayout(getActivity());
    results.setId(TvUtil.searchResultsFrameId);
    view.addView(results);
    getChildFragmentManager().beginTransaction().add(TvUtil.searchResultsFrameId, e).commit();
    return view;
  }

  public void a() {
    b.removeCallbacks(d);
  }

  public void a(Drawable badge) {
    l = badge;
  }

  public void a(String title) {
    f.g = title;
    f.setHint(title);
  }

  public void c() {
    f.addTextChangedListener(new TextWatcher() {
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      public void afterTextChanged(Editable s) {
        g.onQueryChanged(s.toString());
      }
    });
    f.setOnEditorActionListener((v, action, event) ->
        action == EditorInfo.IME_ACTION_SEARCH && g.onQuerySubmitted(v.getText().toString()));
  }

  public void e() {
    f.setText(m.query);
    if (m.submit) {
      g.onQuerySubmitted(m.query);
    }
  }
}
