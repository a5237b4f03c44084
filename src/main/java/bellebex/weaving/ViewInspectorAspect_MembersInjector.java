/*
 * Fills the eight injected fields of a ViewInspectorAspect from Dagger providers: a window
 * manager, five boolean preferences, an interceptor and a toolbar. The constructor, or the static
 * create factory that calls it, keeps one provider per field. injectMembers then calls get on each
 * provider and writes each result straight into the instance's fields, so those fields must be
 * reachable from this package. Each injection asks every provider again, so whether repeated
 * injections share objects depends on each provider's own scoping.
 */
package bellebex.weaving;

import android.view.WindowManager;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

import bellebex.probe.ViewInspectorInterceptor;
import bellebex.ui.ViewInspectorToolbar;

@SuppressWarnings("all")
public final class ViewInspectorAspect_MembersInjector implements MembersInjector<ViewInspectorAspect> {
  private final Provider<WindowManager> windowManagerProvider;

  /**
   * Five providers share the Preference<Boolean> type, so only their position in the constructor
   * tells them apart; swapping two arguments still compiles but wires the wrong preference into a
   * field.
   */
  private final Provider<Preference<Boolean>> showOutlineProvider;

  private final Provider<Preference<Boolean>> probeMeasuresProvider;

  private final Provider<Preference<Boolean>> bypassInterceptorProvider;

  private final Provider<Preference<Boolean>> logViewEventsProvider;

  private final Provider<Preference<Boolean>> scalpelEnabledProvider;

  private final Provider<ViewInspectorInterceptor> interceptorProvider;

  private final Provider<ViewInspectorToolbar> toolbarProvider;

  public ViewInspectorAspect_MembersInjector(
      Provider<WindowManager> windowManagerProvider,
      Provider<Preference<Boolean>> showOutlineProvider,
      Provider<Preference<Boolean>> probeMeasuresProvider,
      Provider<Preference<Boolean>> bypassInterceptorProvider,
      Provider<Preference<Boolean>> logViewEventsProvider,
      Provider<Preference<Boolean>> scalpelEnabledProvider,
      Provider<ViewInspectorInterceptor> interceptorProvider,
      Provider<ViewInspectorToolbar> toolbarProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is and fails with a NullPointerException at get in injectMembers.
    assert windowManagerProvider != null;
    this.windowManagerProvider = windowManagerProvider;
    assert showOutlineProvider != null;
    this.showOutlineProvider = showOutlineProvider;
    assert probeMeasuresProvider != null;
    this.probeMeasuresProvider = probeMeasuresProvider;
    assert bypassInterceptorProvider != null;
    this.bypassInterceptorProvider = bypassInterceptorProvider;
    assert logViewEventsProvider != null;
    this.logViewEventsProvider = logViewEventsProvider;
    assert scalpelEnabledProvider != null;
    this.scalpelEnabledProvider = scalpelEnabledProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
    assert toolbarProvider != null;
    this.toolbarProvider = toolbarProvider;
  }

  @Override
  public void injectMembers(ViewInspectorAspect instance) {
    // Fails before any provider is asked, so no provider work is done for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Gets run in field order, so a provider that throws leaves the fields after it unset.
    instance.windowManager = windowManagerProvider.get();
    instance.showOutline = showOutlineProvider.get();
    instance.probeMeasures = probeMeasuresProvider.get();
    instance.bypassInterceptor = bypassInterceptorProvider.get();
    instance.logViewEvents = logViewEventsProvider.get();
    instance.scalpelEnabled = scalpelEnabledProvider.get();
    instance.interceptor = interceptorProvider.get();
    instance.toolbar = toolbarProvider.get();
  }

  /**
   * Returns a new injector on every call and keeps no cache.
   */
  public static MembersInjector<ViewInspectorAspect> create(
      Provider<WindowManager> windowManagerProvider,
      Provider<Preference<Boolean>> showOutlineProvider,
      Provider<Preference<Boolean>> probeMeasuresProvider,
      Provider<Preference<Boolean>> bypassInterceptorProvider,
      Provider<Preference<Boolean>> logViewEventsProvider,
      Provider<Preference<Boolean>> scalpelEnabledProvider,
      Provider<ViewInspectorInterceptor> interceptorProvider,
      Provider<ViewInspectorToolbar> toolbarProvider) {  
    return new ViewInspectorAspect_MembersInjector(
        windowManagerProvider,
        showOutlineProvider,
        probeMeasuresProvider,
        bypassInterceptorProvider,
        logViewEventsProvider,
        scalpelEnabledProvider,
        interceptorProvider,
        toolbarProvider);
  }
}
