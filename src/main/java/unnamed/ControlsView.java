/*
 * Play/pause button whose clicks go through press to the controller field, which must be assigned
 * before the first click.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;

import com.google.android.youtube.tv.R;

public class ControlsView extends Button {
  public PlayerOverlayController controller;

  public ControlsView(Context context) {
    super(context);
    setText(R.string.play_pause);
    setOnClickListener(v -> press());
  }

  public void press() {
    controller.togglePlayPause();
  }
}
