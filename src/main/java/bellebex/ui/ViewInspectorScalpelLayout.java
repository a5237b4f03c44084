/*
 * A ScalpelFrameLayout subclass that only adds a constructor taking a context.
 */
package bellebex.ui;

import android.content.Context;

import com.jakewharton.scalpel.ScalpelFrameLayout;

public class ViewInspectorScalpelLayout extends ScalpelFrameLayout {
    public ViewInspectorScalpelLayout(Context context) {
        super(context);
    }
}
