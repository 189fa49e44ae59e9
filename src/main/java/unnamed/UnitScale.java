/*
 * Reports a fixed scale of 1.0 for both height and width.
 */
package unnamed;

public final class UnitScale implements ScaleSource {

  @Override
  public final float getHeightScale() {
    return 1.0f;
  }

  @Override
  public final float getWidthScale() {
    return 1.0f;
  }
}
