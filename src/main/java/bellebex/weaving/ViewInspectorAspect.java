/*
 * AspectJ advice that attaches the inspector to every Activity subclass. Before onCreate runs, it
 * builds a per-activity Dagger component, injects the aspect and installs the proxying inflater
 * factory. After onCreate, it starts the interceptor on the content view and floats the toolbar in
 * its own window. After onDestroy, it undoes both. The aspect is a single instance, so its
 * injected fields belong to whichever component injected it last.
 */
package bellebex.weaving;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.f2prateek.rx.preferences.Preference;

import javax.inject.Inject;

import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

import bellebex.ViewInspector;
import bellebex.dagger.DaggerRuntimeComponent;
import bellebex.dagger.RuntimeComponent;
import bellebex.dagger.RuntimeModule;
import bellebex.dagger.qualifier.BypassInterceptor;
import bellebex.dagger.qualifier.LogViewEvents;
import bellebex.dagger.qualifier.ProbeMeasures;
import bellebex.dagger.qualifier.Scalpel3D;
import bellebex.dagger.qualifier.ShowOutline;
import bellebex.probe.ViewInspectorInterceptor;
import bellebex.probe.ViewProxyFactory;
import bellebex.ui.ViewInspectorToolbar;

@Aspect
public class ViewInspectorAspect {
    @Inject
    WindowManager windowManager;
    @Inject @ShowOutline
    Preference<Boolean> showOutline;
    @Inject @ProbeMeasures
    Preference<Boolean> probeMeasures;
    @Inject @BypassInterceptor
    Preference<Boolean> bypassInterceptor;
    @Inject @LogViewEvents
    Preference<Boolean> logViewEvents;
    @Inject @Scalpel3D
    Preference<Boolean> scalpelEnabled;
    @Inject
    ViewInspectorInterceptor interceptor;
    @Inject
    ViewInspectorToolbar toolbar;

    @Before("execution(void android.app.Activity+.onCreate(android.os.Bundle)) && this(activity)")
    public void beforeOnCreate(Activity activity) {
        RuntimeComponent component = DaggerRuntimeComponent.builder()
                .runtimeModule(new RuntimeModule(activity))
                .build();
        // Menus and adapters find this component by looking up their context in the map, so it
        // must be stored before any of them are built.
        ViewInspector.runtimeComponentMap.put(activity, component);
        component.inject(this);
        // Read once per activity, so a change to the bypass preference only affects activities
        // created afterwards.
        if (!bypassInterceptor.get()) {
            // Before-advice runs ahead of the onCreate body and so ahead of setContentView. Every
            // inflation in that body therefore passes through this factory, and a LayoutInflater
            // accepts a factory only while none is set.
            activity.getLayoutInflater().setFactory2(new ViewProxyFactory(interceptor));
        }
    }

    @After("execution(void android.app.Activity+.onCreate(android.os.Bundle)) && this(activity)")
    public void afterOnCreate(Activity activity) {
        // After onCreate the content view is already inflated, so the interceptor starts on a
        // filled tree.
        interceptor.start(activity.findViewById(android.R.id.content));
        // FLAG_NOT_TOUCH_MODAL passes touches outside the toolbar on to the activity, and
        // FLAG_NOT_FOCUSABLE keeps key input there.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager.addView(toolbar, params);
    }

    @After("execution(void android.app.Activity+.onDestroy()) && this(activity)")
    public void afterOnDestroy(Activity activity) {
        // Re-injecting from the destroyed activity's own component points the fields back at its
        // interceptor and toolbar, which a later activity may have replaced, before they are
        // stopped and removed. removeViewImmediate detaches the toolbar synchronously.
        ViewInspector.runtimeComponentMap.remove(activity).inject(this);
        interceptor.stop();
        windowManager.removeViewImmediate(toolbar);
    }
}
