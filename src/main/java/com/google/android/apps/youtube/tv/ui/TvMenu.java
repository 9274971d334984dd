/*
 * Exposes a static, class-wide showing flag, which starts false.
 */
package com.google.android.apps.youtube.tv.ui;

public class TvMenu {
  private static boolean showing;

  public static boolean isShowing() {
    return showing;
  }
}
