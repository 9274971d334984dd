package unnamed;

/**
 * Text recognised by voice search, plus whether it should also be submitted.
 */
public class VoiceQuery {
  public String query;
  public boolean submit;

  public VoiceQuery(String query, boolean submit) {
    this.query = query;
    this.submit = submit;
  }
}
