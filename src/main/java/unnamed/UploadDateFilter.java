package unnamed;

/**
 * Upload date filter for searches; each constant carries a numeric value, and only one exists.
 */
public enum UploadDateFilter {
  UPLOAD_DATE_ANY(0);

  public int value;

  UploadDateFilter(int value) {
    this.value = value;
  }
}
