/*
 * Injects a BoundaryMenu's three boolean preferences for outline, margin and padding after the
 * BaseMenu injector has filled the inherited members. All three providers have the same type, so
 * only their constructor position tells them apart. Passing them in the wrong order would wire a
 * switch to the wrong preference without any error.
 */
package bellebex.ui.menu;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoundaryMenu_MembersInjector implements MembersInjector<BoundaryMenu> {
  private final MembersInjector<BaseMenu> supertypeInjector;
  private final Provider<Preference<Boolean>> showOutlineProvider;
  private final Provider<Preference<Boolean>> showMarginProvider;
  private final Provider<Preference<Boolean>> showPaddingProvider;

  public BoundaryMenu_MembersInjector(MembersInjector<BaseMenu> supertypeInjector, Provider<Preference<Boolean>> showOutlineProvider, Provider<Preference<Boolean>> showMarginProvider, Provider<Preference<Boolean>> showPaddingProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert showOutlineProvider != null;
    this.showOutlineProvider = showOutlineProvider;
    assert showMarginProvider != null;
    this.showMarginProvider = showMarginProvider;
    assert showPaddingProvider != null;
    this.showPaddingProvider = showPaddingProvider;
  }

  @Override
  public void injectMembers(BoundaryMenu instance) {  
    // A null menu throws before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseMenu injector runs first, then the three preferences in outline, margin, padding
    // order, each provider read once per call.
    supertypeInjector.injectMembers(instance);
    instance.showOutline = showOutlineProvider.get();
    instance.showMargin = showMarginProvider.get();
    instance.showPadding = showPaddingProvider.get();
  }

  public static MembersInjector<BoundaryMenu> create(MembersInjector<BaseMenu> supertypeInjector, Provider<Preference<Boolean>> showOutlineProvider, Provider<Preference<Boolean>> showMarginProvider, Provider<Preference<Boolean>> showPaddingProvider) {
    return new BoundaryMenu_MembersInjector(supertypeInjector, showOutlineProvider, showMarginProvider, showPaddingProvider);
  }
}
