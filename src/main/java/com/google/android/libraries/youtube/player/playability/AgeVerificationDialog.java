/*
 * Asks the user to confirm their age, checks the device account's identity on the executor,
 * records success and then runs a caller-supplied callback on the UI thread.
 */
package com.google.android.libraries.youtube.player.playability;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.youtube.tv.R;

import java.util.concurrent.Executor;

import unnamed.AccountProvider;
import unnamed.AgeVerificationStore;
import unnamed.RequestSender;

public class AgeVerificationDialog {
  private Activity activity;
  private Executor executor;
  private RequestSender requestSender;
  private AccountProvider accountProvider;
  private AgeVerificationStore store;

  public AgeVerificationDialog(Activity activity, Executor executor, RequestSender requestSender,
      AccountProvider accountProvider, AgeVerificationStore store) {
    this.activity = activity;
    this.executor = executor;
    this.requestSender = requestSender;
    this.accountProvider = accountProvider;
    this.store = store;
  }

  public void show(Runnable onVerified) {
    new AlertDialog.Builder(activity)
        .setMessage(R.string.age_verification_message)
        .setPositiveButton(R.string.age_verification_confirm, (dialog, which) -> executor.execute(() -> {
          // verifyAge runs on the executor, not the UI thread; getIdentity yields null when the
          // device has no account, and that null is passed on as is.
          if (requestSender.verifyAge(accountProvider.getIdentity())) {
            // The flag is saved before the callback runs, so a reload it triggers sees isVerified
            // as true; when verifyAge returns false, neither step happens.
            store.setVerified();
            activity.runOnUiThread(onVerified);
          }
        }))
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }
}
