/*
 * Builds ActivityComponents from a chainably set app component and the public activityModule
 * field; either one is passed as null if left unset.
 */
package unnamed;

public class ActivityComponentBuilder {
  public ActivityModule activityModule;
  private AppComponent appComponent;

  public ActivityComponentBuilder appComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
    return this;
  }

  public ActivityComponents build() {
    return new ActivityComponents(appComponent, activityModule);
  }
}
