/*
 * Injects a SettingsMenu with a boolean preference, the window manager and the interceptor, after
 * the BaseMenu injector has run on the same instance. The constructor stores the four arguments.
 * injectMembers rejects a null menu and then assigns the fields from their providers in
 * declaration order, and create wraps the constructor.
 */
package bellebex.ui.menu;

import android.view.WindowManager;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

import bellebex.probe.ViewInspectorInterceptor;

public final class SettingsMenu_MembersInjector implements MembersInjector<SettingsMenu> {
  private final MembersInjector<BaseMenu> supertypeInjector;
  private final Provider<Preference<Boolean>> logViewEventsProvider;
  private final Provider<WindowManager> windowManagerProvider;
  private final Provider<ViewInspectorInterceptor> viewInspectorInterceptorProvider;

  public SettingsMenu_MembersInjector(MembersInjector<BaseMenu> supertypeInjector, Provider<Preference<Boolean>> logViewEventsProvider, Provider<WindowManager> windowManagerProvider, Provider<ViewInspectorInterceptor> viewInspectorInterceptorProvider) {  
    // The null checks rely on assert, so with assertions off a null provider is kept and only
    // shows up as a NullPointerException when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert logViewEventsProvider != null;
    this.logViewEventsProvider = logViewEventsProvider;
    assert windowManagerProvider != null;
    this.windowManagerProvider = windowManagerProvider;
    assert viewInspectorInterceptorProvider != null;
    this.viewInspectorInterceptorProvider = viewInspectorInterceptorProvider;
  }

  @Override
  public void injectMembers(SettingsMenu instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.logViewEvents = logViewEventsProvider.get();
    instance.windowManager = windowManagerProvider.get();
    // These fields are set after the supertype call, so any BaseMenu member filled by
    // supertypeInjector is already in place when they are written.
    instance.viewInspectorInterceptor = viewInspectorInterceptorProvider.get();
  }

  public static MembersInjector<SettingsMenu> create(MembersInjector<BaseMenu> supertypeInjector, Provider<Preference<Boolean>> logViewEventsProvider, Provider<WindowManager> windowManagerProvider, Provider<ViewInspectorInterceptor> viewInspectorInterceptorProvider) {
    return new SettingsMenu_MembersInjector(supertypeInjector, logViewEventsProvider, windowManagerProvider, viewInspectorInterceptorProvider);
  }
}
