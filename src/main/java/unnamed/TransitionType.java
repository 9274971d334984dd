/*
 * Kinds of transition between videos; only a jump is defined.
 */
package unnamed;

public enum TransitionType {
  JUMP
}
