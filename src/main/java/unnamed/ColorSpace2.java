/*
 * Two color spaces; allValues returns a new array of both on each call.
 */
package unnamed;

/** Available color spaces. */
public enum ColorSpace2 {
  SRGB,
  DISPLAY_P3;

  public static ColorSpace2[] allValues() {
    return new ColorSpace2[]{SRGB, DISPLAY_P3};
  }
}
