/*
 * Fills the injected fields of a ProfileResultAdapter. The adapter's BaseAdapter members go in
 * first, then its view list and its database helper, each taken from its provider at the moment of
 * injection. The injector keeps its three sources for its whole life and can be reused on many
 * adapter instances.
 */
package bellebex.ui.dialog.adapter;

import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.BaseAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ProfileResultAdapter_MembersInjector implements MembersInjector<ProfileResultAdapter> {
  private final MembersInjector<BaseAdapter> supertypeInjector;
  private final Provider<List<View>> viewSuspectsProvider;
  private final Provider<SQLiteOpenHelper> dbProvider;

  public ProfileResultAdapter_MembersInjector(MembersInjector<BaseAdapter> supertypeInjector, Provider<List<View>> viewSuspectsProvider, Provider<SQLiteOpenHelper> dbProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert viewSuspectsProvider != null;
    this.viewSuspectsProvider = viewSuspectsProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public void injectMembers(ProfileResultAdapter instance) {  
    // A null target fails fast with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so inherited members are in place before the adapter's
    // own fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.viewSuspects = viewSuspectsProvider.get();
    instance.db = dbProvider.get();
  }

  public static MembersInjector<ProfileResultAdapter> create(MembersInjector<BaseAdapter> supertypeInjector, Provider<List<View>> viewSuspectsProvider, Provider<SQLiteOpenHelper> dbProvider) {
    return new ProfileResultAdapter_MembersInjector(supertypeInjector, viewSuspectsProvider, dbProvider);
  }
}
