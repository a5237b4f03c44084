/*
 * Injects an EventMenu with two boolean preferences, the interceptor, the toolbar and the window
 * manager, after running the BaseMenu injector on the same instance. The six constructor arguments
 * are held unchanged. Each injectMembers call asks every provider once, in declaration order, so
 * whether menus share these objects depends on how the providers were bound. The two preference
 * providers share one type and are distinguished only by position.
 */
package bellebex.ui.menu;

import android.view.WindowManager;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

import bellebex.probe.ViewInspectorInterceptor;
import bellebex.ui.ViewInspectorToolbar;

public final class EventMenu_MembersInjector implements MembersInjector<EventMenu> {
  private final MembersInjector<BaseMenu> supertypeInjector;
  private final Provider<Preference<Boolean>> probeMeasuresProvider;
  private final Provider<Preference<Boolean>> showMeasureCountProvider;
  private final Provider<ViewInspectorInterceptor> interceptorProvider;
  private final Provider<ViewInspectorToolbar> toolbarProvider;
  private final Provider<WindowManager> windowManagerProvider;

  public EventMenu_MembersInjector(MembersInjector<BaseMenu> supertypeInjector, Provider<Preference<Boolean>> probeMeasuresProvider, Provider<Preference<Boolean>> showMeasureCountProvider, Provider<ViewInspectorInterceptor> interceptorProvider, Provider<ViewInspectorToolbar> toolbarProvider, Provider<WindowManager> windowManagerProvider) {  
    // Each null check is an assert, active only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert probeMeasuresProvider != null;
    this.probeMeasuresProvider = probeMeasuresProvider;
    assert showMeasureCountProvider != null;
    this.showMeasureCountProvider = showMeasureCountProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
    assert toolbarProvider != null;
    this.toolbarProvider = toolbarProvider;
    assert windowManagerProvider != null;
    this.windowManagerProvider = windowManagerProvider;
  }

  @Override
  public void injectMembers(EventMenu instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Both preference providers have the type Provider<Preference<Boolean>>. The first one after
    // the supertype injector in the constructor always fills probeMeasures, and the second always
    // fills showMeasureCount.
    instance.probeMeasures = probeMeasuresProvider.get();
    instance.showMeasureCount = showMeasureCountProvider.get();
    instance.interceptor = interceptorProvider.get();
    instance.toolbar = toolbarProvider.get();
    instance.windowManager = windowManagerProvider.get();
  }

  /**
   * Builds a new injector on each call; nothing is cached between calls.
   */
  public static MembersInjector<EventMenu> create(MembersInjector<BaseMenu> supertypeInjector, Provider<Preference<Boolean>> probeMeasuresProvider, Provider<Preference<Boolean>> showMeasureCountProvider, Provider<ViewInspectorInterceptor> interceptorProvider, Provider<ViewInspectorToolbar> toolbarProvider, Provider<WindowManager> windowManagerProvider) {
    return new EventMenu_MembersInjector(supertypeInjector, probeMeasuresProvider, showMeasureCountProvider, interceptorProvider, toolbarProvider, windowManagerProvider);
  }
}
