/*
 * Acts as the LayoutInflater factory, turning each inflated tag into a proxy of the named view
 * class. Returning null leaves creation to the inflater. A tag is resolved to a class and checked
 * to be a non-final View. Its proxy constructor is built once per class, then run with the context
 * and attributes, after which the shared interceptor is attached.
 */
package bellebex.probe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.description.modifier.Visibility;
import net.bytebuddy.dynamic.DynamicType;
import net.bytebuddy.dynamic.loading.ClassLoadingStrategy;
import net.bytebuddy.dynamic.scaffold.subclass.ConstructorStrategy;
import net.bytebuddy.implementation.FieldAccessor;
import net.bytebuddy.implementation.MethodCall;

import static net.bytebuddy.matcher.ElementMatchers.named;
import static net.bytebuddy.matcher.ElementMatchers.takesArguments;

/**
 * Inflates each view as a runtime subclass implementing {@link ViewProxy}: each of the view's
 * methods that {@link Interceptor} has goes to the interceptor, and each invokeX calls the view's own X.
 */
public class ViewProxyFactory implements LayoutInflater.Factory2 {
    /**
     * A bare tag is tried in each of these packages in order and the first loadable class is used;
     * WebView fails under android.widget. and is found under android.webkit.
     */
    private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app.", "android.view."};
    /**
     * Shared by all factories and only touched inside the synchronized proxyConstructor.
     */
    private static final Map<Class<?>, Constructor<?>> proxyConstructors = new HashMap<>();

    private final Interceptor interceptor;

    public ViewProxyFactory(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // A dotted name is tried exactly as written, through the single empty prefix.
        for (String prefix : name.contains(".") ? new String[]{""} : PREFIXES) {
            try {
                Class<?> type = Class.forName(prefix + name, false, context.getClassLoader());
                // The first class found decides: if it is not a View or cannot be subclassed, no
                // other prefix is tried and the inflater builds the view itself.
                if (!View.class.isAssignableFrom(type) || Modifier.isFinal(type.getModifiers())) {
                    return null;
                }
                // The proxy constructor installs a base Interceptor before the view's own
                // constructor runs; setInterceptor then swaps in the shared one.
                // setWillNotDraw(false) keeps draw() running.
                View view = (View) proxyConstructor(type).newInstance(context, attrs);
                ((ViewProxy) view).setInterceptor(interceptor);
                // A view group that draws nothing itself would skip draw(), decorations included
                view.setWillNotDraw(false);
                return view;
            } catch (ClassNotFoundException e) {
                // try the next package
            } catch (Exception e) {
                // Any other failure, such as a missing (Context, AttributeSet) constructor or a
                // failed class generation, also leaves creation to the inflater.
                return null;
            }
        }
        return null;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The older factory signature delegates with no parent.
        return onCreateView(null, name, context, attrs);
    }

    /**
     * Synchronized so two threads never generate a class for the same type at once; later calls
     * return the cached constructor.
     */
    private static synchronized Constructor<?> proxyConstructor(Class<?> type) throws Exception {
        Constructor<?> constructor = proxyConstructors.get(type);
        if (constructor != null) {
            return constructor;
        }
        // NO_CONSTRUCTORS leaves the defined (Context, AttributeSet) constructor as the only one.
        DynamicType.Builder<?> proxy = new ByteBuddy()
                .subclass(type, ConstructorStrategy.Default.NO_CONSTRUCTORS)
                .implement(ViewProxy.class)
                .defineField("interceptor", Interceptor.class, Visibility.PRIVATE)
                // View's constructor already calls requestLayout(): calls pass through until the field is set
                .defineConstructor(Visibility.PUBLIC).withParameters(Context.class, AttributeSet.class)
                .intercept(FieldAccessor.ofField("interceptor").setsValue(new Interceptor())
                        .andThen(MethodCall.invoke(type.getConstructor(Context.class, AttributeSet.class))
                                .withAllArguments()))
                .method(named("setInterceptor")).intercept(FieldAccessor.ofField("interceptor"));
        // Dropping each interceptor method's leading View parameter gives the view signature:
        // onMeasure(View, int, int) matches onMeasure(int, int), which calls
        // interceptor.onMeasure(this, w, h). invokeOnMeasure(int, int) runs the superclass
        // onMeasure.
        for (Method intercept : Interceptor.class.getDeclaredMethods()) {
            String name = intercept.getName();
            Class<?>[] parameters = Arrays.copyOfRange(intercept.getParameterTypes(), 1, intercept.getParameterCount());
            proxy = proxy.method(named(name).and(takesArguments(parameters)))
                    .intercept(MethodCall.invoke(intercept).onField("interceptor").withThis().withAllArguments())
                    .method(named("invoke" + Character.toUpperCase(name.charAt(0)) + name.substring(1)))
                    .intercept(MethodCall.invoke(View.class.getDeclaredMethod(name, parameters)).onSuper().withAllArguments());
        }
        // invokeSetMeasuredDimension calls setMeasuredDimension on the proxy itself.
        proxy = proxy.method(named("invokeSetMeasuredDimension")).intercept(MethodCall.invoke(
                View.class.getDeclaredMethod("setMeasuredDimension", int.class, int.class)).withAllArguments());
        // The generated class is loaded with the WRAPPER strategy, in its own class loader whose
        // parent is the view class's loader.
        constructor = proxy.make()
                .load(type.getClassLoader(), ClassLoadingStrategy.Default.WRAPPER)
                .getLoaded()
                .getConstructor(Context.class, AttributeSet.class);
        proxyConstructors.put(type, constructor);
        return constructor;
    }
}
