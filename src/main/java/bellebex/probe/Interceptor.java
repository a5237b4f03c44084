/*
 * Forwards each call unchanged to the view's own implementation through the ViewProxy invoke
 * methods, so a proxy holding this base class behaves like the plain view. Subclasses override a
 * method and call super to run the original. Every method needs its view to be a ViewProxy.
 */
package bellebex.probe;

import android.graphics.Canvas;
import android.view.View;

public class Interceptor {

    public void onMeasure(View view, int widthMeasureSpec, int heightMeasureSpec) {
        ((ViewProxy) view).invokeOnMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void onLayout(View view, boolean changed, int left, int top, int right, int bottom) {
        ((ViewProxy) view).invokeOnLayout(changed, left, top, right, bottom);
    }

    public void draw(View view, Canvas canvas) {
        ((ViewProxy) view).invokeDraw(canvas);
    }

    public void onDraw(View view, Canvas canvas) {
        ((ViewProxy) view).invokeOnDraw(canvas);
    }

    public void requestLayout(View view) {
        ((ViewProxy) view).invokeRequestLayout();
    }

    public void forceLayout(View view) {
        ((ViewProxy) view).invokeForceLayout();
    }
}
