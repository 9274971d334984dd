/*
 * Endpoint data holding raw click-tracking bytes, as set by EndpointParser.
 */
package unnamed;

public class NavigationEndpoint {
  public byte[] clickTrackingParams;
}
