/*
 * Declares the hooks a View wrapper exposes so an Interceptor can be installed and the view's
 * measure, layout and draw methods invoked through it.
 */
package bellebex.probe;

import android.graphics.Canvas;

/**
 * A proxy for executing methods of a View.
 */
public interface ViewProxy {

    void setInterceptor(Interceptor interceptor);
    void invokeOnMeasure(int widthMeasureSpec, int heightMeasureSpec);
    void invokeOnLayout(boolean changed, int left, int top, int right, int bottom);
    void invokeDraw(Canvas canvas);
    void invokeOnDraw(Canvas canvas);
    void invokeRequestLayout();
    void invokeForceLayout();
    void invokeSetMeasuredDimension(int measuredWidth, int measuredHeight);

}
