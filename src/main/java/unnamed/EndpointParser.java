/*
 * Wraps raw bytes as an endpoint's click-tracking params, keeping the same array; null or empty
 * input yields null.
 */
package unnamed;

public class EndpointParser {
  public static NavigationEndpoint parse(byte[] bytes) {
    if (bytes == null || bytes.length == 0) {
      return null;
    }
    NavigationEndpoint endpoint = new NavigationEndpoint();
    endpoint.clickTrackingParams = bytes;
    return endpoint;
  }
}
