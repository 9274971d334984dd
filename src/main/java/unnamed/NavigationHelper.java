/*
 * Declares a helper class with no members, state or behavior.
 */
package unnamed;

public class NavigationHelper {
}
