/*
 * Injects a ViewRootAdapter in two steps in a fixed order: the BaseAdapter injector runs, then the
 * adapter's view list is set from its provider. Besides the supertype injector it holds a single
 * provider.
 */
package bellebex.ui.dialog.adapter;

import android.view.View;
import android.widget.BaseAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ViewRootAdapter_MembersInjector implements MembersInjector<ViewRootAdapter> {
  private final MembersInjector<BaseAdapter> supertypeInjector;
  private final Provider<List<View>> viewSuspectsProvider;

  public ViewRootAdapter_MembersInjector(MembersInjector<BaseAdapter> supertypeInjector, Provider<List<View>> viewSuspectsProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert viewSuspectsProvider != null;
    this.viewSuspectsProvider = viewSuspectsProvider;
  }

  @Override
  public void injectMembers(ViewRootAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.viewSuspects = viewSuspectsProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, returning the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<ViewRootAdapter> create(MembersInjector<BaseAdapter> supertypeInjector, Provider<List<View>> viewSuspectsProvider) {
    return new ViewRootAdapter_MembersInjector(supertypeInjector, viewSuspectsProvider);
  }
}
