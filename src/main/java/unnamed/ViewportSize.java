package unnamed;

/**
 * A width and height pair; EMPTY is one shared zero-by-zero instance.
 */
public class ViewportSize {
  public static final ViewportSize EMPTY = new ViewportSize(0, 0);
  public int width;
  public int height;

  public ViewportSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
