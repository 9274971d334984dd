package unnamed;

/**
 * Holds viewport sizes in the order passed to the constructor.
 */
public class ViewportConfig {
  public ViewportSize[] sizes;

  public ViewportConfig(ViewportSize... sizes) {
    this.sizes = sizes;
  }
}
