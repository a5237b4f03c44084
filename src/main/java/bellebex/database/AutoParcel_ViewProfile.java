/*
 * Holds an immutable value of five profile fields (a long id, a non-null string and three long
 * durations) and gives it value semantics. The constructor rejects a null string, so equals and
 * hashCode can dereference it without checks. equals compares against any ViewProfile through its
 * accessors, and hashCode mixes the fields in the same order.
 */
package bellebex.database;

final class AutoParcel_ViewProfile extends ViewProfile {

  private final long id;
  private final String viewHashcode;
  private final long measureDuration;
  private final long layoutDuration;
  private final long drawDuration;

  AutoParcel_ViewProfile(
      final long id,
      final String viewHashcode,
      final long measureDuration,
      final long layoutDuration,
      final long drawDuration) {
    this.id = id;
    if (viewHashcode == null) {
      throw new NullPointerException("Null viewHashcode");
    }
    this.viewHashcode = viewHashcode;
    this.measureDuration = measureDuration;
    this.layoutDuration = layoutDuration;
    this.drawDuration = drawDuration;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String viewHashcode() {
    return viewHashcode;
  }

  @Override
  public long measureDuration() {
    return measureDuration;
  }

  @Override
  public long layoutDuration() {
    return layoutDuration;
  }

  @Override
  public long drawDuration() {
    return drawDuration;
  }

  @Override
  public String toString() {
    return "ViewProfile{"
        + "id=" + id + ", "
        + "viewHashcode=" + viewHashcode + ", "
        + "measureDuration=" + measureDuration + ", "
        + "layoutDuration=" + layoutDuration + ", "
        + "drawDuration=" + drawDuration
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ViewProfile implementation, not only this class, by reading the other side's
    // accessors.
    if (o instanceof ViewProfile) {
      ViewProfile that = (ViewProfile) o;
      return (this.id == that.id())
           && (this.viewHashcode.equals(that.viewHashcode()))
           && (this.measureDuration == that.measureDuration())
           && (this.layoutDuration == that.layoutDuration())
           && (this.drawDuration == that.drawDuration());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds each 64-bit long into the int hash by XORing its high half onto its low half; the
    // compound assignment narrows the result to int. For example, id 0x100000001 gives 0x1 ^
    // 0x100000001 = 0x100000000, whose low 32 bits are 0, so h is unchanged.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= viewHashcode.hashCode();
    h *= 1000003;
    h ^= (measureDuration >>> 32) ^ measureDuration;
    h *= 1000003;
    h ^= (layoutDuration >>> 32) ^ layoutDuration;
    h *= 1000003;
    h ^= (drawDuration >>> 32) ^ drawDuration;
    return h;
  }

}
