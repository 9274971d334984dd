/*
 * Monitoring modes for PlaybackMonitor; only DEFAULT is defined.
 */
package unnamed;

public enum MonitorMode {
  DEFAULT
}
