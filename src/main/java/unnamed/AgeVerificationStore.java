/*
 * Keeps an age-verified flag in shared preferences, false until setVerified runs; apply updates
 * the in-memory value at once and writes it to disk later.
 */
package unnamed;

import android.content.SharedPreferences;

public class AgeVerificationStore {
  private SharedPreferences prefs;

  public AgeVerificationStore(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public boolean isVerified() {
    return prefs.getBoolean("age_verified", false);
  }

  public void setVerified() {
    prefs.edit().putBoolean("age_verified", true).apply();
  }
}
