/*
 * Logs a message and a throwable at error level under the tag TvError.
 */
package unnamed;

import android.util.Log;

public class ErrorLog {
  public static void logError(String message, Throwable error) {
    Log.e("TvError", message, error);
  }
}
