/*
 * Injects a LayerMenu's three boolean preferences, scalpel3d, scalpelWireframe and scalpelId, once
 * the BaseMenu injector has filled the inherited members. The three providers have identical
 * types, so the constructor's argument order alone decides which preference lands in which field.
 */
package bellebex.ui.menu;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LayerMenu_MembersInjector implements MembersInjector<LayerMenu> {
  private final MembersInjector<BaseMenu> supertypeInjector;
  private final Provider<Preference<Boolean>> scalpel3dProvider;
  private final Provider<Preference<Boolean>> scalpelWireframeProvider;
  private final Provider<Preference<Boolean>> scalpelIdProvider;

  public LayerMenu_MembersInjector(MembersInjector<BaseMenu> supertypeInjector, Provider<Preference<Boolean>> scalpel3dProvider, Provider<Preference<Boolean>> scalpelWireframeProvider, Provider<Preference<Boolean>> scalpelIdProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert scalpel3dProvider != null;
    this.scalpel3dProvider = scalpel3dProvider;
    assert scalpelWireframeProvider != null;
    this.scalpelWireframeProvider = scalpelWireframeProvider;
    assert scalpelIdProvider != null;
    this.scalpelIdProvider = scalpelIdProvider;
  }

  @Override
  public void injectMembers(LayerMenu instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype step goes first and the three fields follow in a fixed order, each provider
    // asked once per call.
    supertypeInjector.injectMembers(instance);
    // Calling get() here means a menu receives whatever preference the provider hands out at
    // injection time, not one captured when this injector was built.
    instance.scalpel3d = scalpel3dProvider.get();
    instance.scalpelWireframe = scalpelWireframeProvider.get();
    instance.scalpelId = scalpelIdProvider.get();
  }

  public static MembersInjector<LayerMenu> create(MembersInjector<BaseMenu> supertypeInjector, Provider<Preference<Boolean>> scalpel3dProvider, Provider<Preference<Boolean>> scalpelWireframeProvider, Provider<Preference<Boolean>> scalpelIdProvider) {
    return new LayerMenu_MembersInjector(supertypeInjector, scalpel3dProvider, scalpelWireframeProvider, scalpelIdProvider);
  }
}
