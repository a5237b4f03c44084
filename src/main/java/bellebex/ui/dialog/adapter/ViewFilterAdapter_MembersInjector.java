/*
 * Injects a ViewFilterAdapter by first passing it to the BaseAdapter injector and then assigning
 * its view list and the stored preference that holds a set of strings. Each injectMembers call
 * asks both providers again. Whether instances share one list or one preference therefore depends
 * on how those providers were bound.
 */
package bellebex.ui.dialog.adapter;

import android.view.View;
import android.widget.BaseAdapter;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

public final class ViewFilterAdapter_MembersInjector implements MembersInjector<ViewFilterAdapter> {
  private final MembersInjector<BaseAdapter> supertypeInjector;
  private final Provider<List<View>> viewSuspectsProvider;
  private final Provider<Preference<Set<String>>> viewFilterSetProvider;

  public ViewFilterAdapter_MembersInjector(MembersInjector<BaseAdapter> supertypeInjector, Provider<List<View>> viewSuspectsProvider, Provider<Preference<Set<String>>> viewFilterSetProvider) {  
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails with NullPointerException only when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert viewSuspectsProvider != null;
    this.viewSuspectsProvider = viewSuspectsProvider;
    assert viewFilterSetProvider != null;
    this.viewFilterSetProvider = viewFilterSetProvider;
  }

  @Override
  public void injectMembers(ViewFilterAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.viewSuspects = viewSuspectsProvider.get();
    instance.viewFilterSet = viewFilterSetProvider.get();
  }

  public static MembersInjector<ViewFilterAdapter> create(MembersInjector<BaseAdapter> supertypeInjector, Provider<List<View>> viewSuspectsProvider, Provider<Preference<Set<String>>> viewFilterSetProvider) {
    return new ViewFilterAdapter_MembersInjector(supertypeInjector, viewSuspectsProvider, viewFilterSetProvider);
  }
}
