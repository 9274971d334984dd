/*
 * Holds the app-wide objects that activity components copy into activities: the application
 * context, default shared preferences, one background executor, the logger, the local server, the
 * age-verification store and the account provider.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppComponent {
  public Context context;
  public SharedPreferences prefs;
  /**
   * Single-threaded, so every task submitted through it, from any activity, runs one at a time in
   * submission order.
   */
  public ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
  public InteractionLogger interactionLogger = new InteractionLogger();
  public LocalServer server = new LocalServer();
  public AgeVerificationStore ageVerificationStore;
  public AccountProvider accountProvider;

  public AppComponent(Context context) {
    this.context = context;
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
    ageVerificationStore = new AgeVerificationStore(prefs);
    accountProvider = new AccountProvider(context);
  }

  public AccountProvider getAccountProvider() {
    return accountProvider;
  }
}
