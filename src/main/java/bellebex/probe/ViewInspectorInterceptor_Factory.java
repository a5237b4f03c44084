/*
 * Builds ViewInspectorInterceptor instances for Dagger: each get() constructs a new instance from
 * the provider's current Context, then runs the members injector to fill its injected fields.
 */
package bellebex.probe;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewInspectorInterceptor_Factory implements Factory<ViewInspectorInterceptor> {
  private final MembersInjector<ViewInspectorInterceptor> membersInjector;
  private final Provider<Context> contextProvider;

  public ViewInspectorInterceptor_Factory(
      MembersInjector<ViewInspectorInterceptor> membersInjector,
      Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ViewInspectorInterceptor get() {
    ViewInspectorInterceptor instance = new ViewInspectorInterceptor(contextProvider.get());
    // Field injection must follow construction because the injector writes into the already-built
    // instance; without this call those fields stay at their defaults.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ViewInspectorInterceptor> create(
      MembersInjector<ViewInspectorInterceptor> membersInjector,
      Provider<Context> contextProvider) {
    return new ViewInspectorInterceptor_Factory(membersInjector, contextProvider);
  }
}
