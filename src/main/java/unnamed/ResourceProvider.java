/*
 * Empty class; SearchActivityComponent injects a new instance into the search activity.
 */
package unnamed;

public class ResourceProvider {
}
