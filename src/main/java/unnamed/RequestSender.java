/*
 * Server calls for an age-restriction lookup and for age verification of an identity.
 */
package unnamed;

public interface RequestSender {
  boolean isAgeRestricted(String videoId);

  boolean verifyAge(String identity);
}
