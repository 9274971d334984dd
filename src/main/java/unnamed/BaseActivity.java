/*
 * Activity base class that gives subclasses a protected interaction logger field.
 */
package unnamed;

import android.app.Activity;

public class BaseActivity extends Activity {
  protected InteractionLogger activityLogger;
}
