package unnamed;

/**
 * Holds a forceFullscreen option given when the player component is built.
 */
public class PlayerActivityModule {
  boolean forceFullscreen;

  public PlayerActivityModule(boolean forceFullscreen) {
    this.forceFullscreen = forceFullscreen;
  }
}
