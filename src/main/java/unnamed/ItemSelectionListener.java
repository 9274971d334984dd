/*
 * Marker interface with no methods for item-selection listeners.
 */
package unnamed;

public interface ItemSelectionListener {
}
