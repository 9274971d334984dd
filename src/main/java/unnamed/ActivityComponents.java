/*
 * Per-activity holder of the app component and activity module; builder starts construction, and
 * each subcomponent call returns a new component that reads the shared objects back through this
 * holder.
 */
package unnamed;

public class ActivityComponents {
  AppComponent app;
  ActivityModule activityModule;

  ActivityComponents(AppComponent app, ActivityModule activityModule) {
    this.app = app;
    this.activityModule = activityModule;
  }

  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  public PlayerActivityComponent playerComponent(PlayerActivityModule module) {
    return new PlayerActivityComponent(this);
  }

  public SearchActivityComponent searchComponent() {
    return new SearchActivityComponent(this);
  }
}
