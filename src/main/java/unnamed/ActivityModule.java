/*
 * Wraps a single Activity reference for activity-level components.
 */
package unnamed;

import android.app.Activity;

public class ActivityModule {
  Activity activity;

  public ActivityModule(Activity activity) {
    this.activity = activity;
  }
}
