package android.support.v17.leanback.widget;

import android.content.Context;
import android.widget.EditText;

import unnamed.VoiceSearchCallback;

/** Stand-in for the leanback search box: an EditText with a prompt and a voice search callback. */
public class SearchEditText extends EditText {
  public String prompt;
  VoiceSearchCallback callback;

  public SearchEditText(Context context) {
    super(context);
  }

  public void setVoiceSearchCallback(VoiceSearchCallback callback) {
    this.callback = callback;
  }

  public void takeFocus() {
    requestFocus();
  }
}
