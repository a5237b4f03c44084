/*
 * Carries one row of the view_profile table: the row id, the view's hash string and three timings.
 * create hands all five values to AutoParcel_ViewProfile.
 */
package bellebex.database;

/**
 * Measure, layout and draw times, in nanoseconds, of the view named by its hash code.
 */
public abstract class ViewProfile {
    public abstract long id();
    public abstract String viewHashcode();
    public abstract long measureDuration();
    public abstract long layoutDuration();
    public abstract long drawDuration();

    public static ViewProfile create(long id, String viewHashcode, long measureDuration, long layoutDuration,
            long drawDuration) {
        return new AutoParcel_ViewProfile(id, viewHashcode, measureDuration, layoutDuration, drawDuration);
    }
}
