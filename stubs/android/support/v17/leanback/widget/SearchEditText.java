package android.support.v17.leanback.widget;

import android.content.Context;
import android.widget.EditText;

import unnamed.VoiceSearchCallback;

/** Stand-in for the leanback search box: an EditText with a prompt and a voice search callback. */
public class SearchEditText extends EditText {
  public String g;
  VoiceSearchCallback callback;

  public SearchEditText(Context context) {
    super(context);
  }

  public void a(VoiceSearchCallback callback) {
    this.callback = callback;
  }

  public void c() {
    requestFocus();
  }
}
