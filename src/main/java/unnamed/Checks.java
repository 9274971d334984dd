/*
 * Static guards: checkNotNull returns its argument so calls can wrap expressions, and
 * checkMainThread also throws on threads that have no looper.
 */
package unnamed;

import android.os.Looper;

public class Checks {
  public static <T> T checkNotNull(T value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return value;
  }

  public static void checkMainThread() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("Not on the main thread");
    }
  }
}
