/*
 * Text overlay; show sets the message and makes it visible, and nothing in this class hides it
 * again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class InfoOverlay implements PlayerOverlay {
  private TextView view;

  public InfoOverlay(Context context) {
    view = new TextView(context);
  }

  @Override
  public View getView() {
    return view;
  }

  public void show(String text) {
    view.setText(text);
    view.setVisibility(View.VISIBLE);
  }
}
