/*
 * Reports the name of the first account that AccountManager lists for the context, or null when
 * the device has no accounts.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class AccountProvider {
  private Context context;

  public AccountProvider(Context context) {
    this.context = context;
  }

  public String getIdentity() {
    Account[] accounts = AccountManager.get(context).getAccounts();
    return accounts.length == 0 ? null : accounts[0].name;
  }
}
