/*
 * Application subclass that builds the app-wide AppComponent and a PlayerServices holder once in
 * onCreate; every getter returns null if called before onCreate runs.
 */
package com.google.android.apps.youtube.tv.application;

import android.app.Application;

import unnamed.AppComponent;
import unnamed.PlayerServices;

public class TvApplication extends Application {
  private AppComponent appComponent;
  private PlayerServices playerServices;

  @Override
  public void onCreate() {
    super.onCreate();
    appComponent = new AppComponent(this);
    playerServices = new PlayerServices();
  }

  public AppComponent getAppComponent() {
    return appComponent;
  }

  /**
   * Returns the same instance as getAppComponent.
   */
  public AppComponent getAppServices() {
    return appComponent;
  }

  public PlayerServices getPlayerServices() {
    return playerServices;
  }
}
