package unnamed;

/**
 * Single hook through which a voice search is started.
 */
public interface VoiceSearchCallback {
  void startVoiceSearch();
}
