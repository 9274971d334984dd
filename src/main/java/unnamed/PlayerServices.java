/*
 * Holds one player view holder whose view field callers can read or set.
 */
package unnamed;

import android.view.View;

public class PlayerServices {
  private ViewHolder playerViewHolder = new ViewHolder();

  public ViewHolder getPlayerViewHolder() {
    return playerViewHolder;
  }

  public static class ViewHolder {
    public View view;
  }
}
