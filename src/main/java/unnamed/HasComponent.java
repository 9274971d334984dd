/*
 * Lets an object hand out its component as an untyped Object.
 */
package unnamed;

public interface HasComponent {
  Object provideComponent();
}
