/*
 * Builds the object graph for one RuntimeComponent from a RuntimeModule and uses it to inject the
 * aspect, the menus and the adapters. The Builder must be given a module. build() then runs
 * initialize once, which turns each module method into a Provider and wraps the per-activity ones
 * in ScopedProvider so their first result is kept. It then passes these providers to one members
 * injector per target type. Each inject overload only hands its argument to the matching injector.
 * So every object injected through the same component shares one interceptor, toolbar, scalpel
 * layout, suspect list and database helper.
 */
package bellebex.dagger;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

import bellebex.probe.Interceptor;
import bellebex.probe.ViewInspectorInterceptor;
import bellebex.probe.ViewInspectorInterceptor_Factory;
import bellebex.probe.ViewInspectorInterceptor_MembersInjector;
import bellebex.profile.ProfileUtil;
import bellebex.ui.ViewInspectorScalpelLayout;
import bellebex.ui.ViewInspectorToolbar;
import bellebex.ui.dialog.adapter.ProfileResultAdapter;
import bellebex.ui.dialog.adapter.ProfileResultAdapter_MembersInjector;
import bellebex.ui.dialog.adapter.ViewFilterAdapter;
import bellebex.ui.dialog.adapter.ViewFilterAdapter_MembersInjector;
import bellebex.ui.dialog.adapter.ViewRootAdapter;
import bellebex.ui.dialog.adapter.ViewRootAdapter_MembersInjector;
import bellebex.ui.menu.BaseMenu;
import bellebex.ui.menu.BoundaryMenu;
import bellebex.ui.menu.BoundaryMenu_MembersInjector;
import bellebex.ui.menu.EventMenu;
import bellebex.ui.menu.EventMenu_MembersInjector;
import bellebex.ui.menu.LayerMenu;
import bellebex.ui.menu.LayerMenu_MembersInjector;
import bellebex.ui.menu.SettingsMenu;
import bellebex.ui.menu.SettingsMenu_MembersInjector;
import bellebex.weaving.ViewInspectorAspect;
import bellebex.weaving.ViewInspectorAspect_MembersInjector;

/**
 * Written by hand in the form Dagger 2.0 generates: the module's provisions, @PerActivity ones
 * scoped, handed to the generated injectors.
 */
public final class DaggerRuntimeComponent implements RuntimeComponent {
  /**
   * One injector per target type; each is created in initialize and afterwards only read by the
   * inject overloads.
   */
  private MembersInjector<ViewInspectorAspect> viewInspectorAspectMembersInjector;
  private MembersInjector<BoundaryMenu> boundaryMenuMembersInjector;
  private MembersInjector<EventMenu> eventMenuMembersInjector;
  private MembersInjector<LayerMenu> layerMenuMembersInjector;
  private MembersInjector<SettingsMenu> settingsMenuMembersInjector;
  private MembersInjector<ProfileResultAdapter> profileResultAdapterMembersInjector;
  private MembersInjector<ViewFilterAdapter> viewFilterAdapterMembersInjector;
  private MembersInjector<ViewRootAdapter> viewRootAdapterMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already rejected a missing module.
   */
  private DaggerRuntimeComponent(Builder builder) {
    assert builder != null;
    initialize(builder.runtimeModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Local providers are declared in dependency order. A lambda can only capture a variable already
   * assigned, so each provider must come after the providers its lambda reads.
   */
  private void initialize(final RuntimeModule module) {
    Provider<Context> contextProvider = module::provideContext;
    // Not scoped, so every get() looks the WindowManager up again through the module.
    Provider<WindowManager> windowManagerProvider = module::provideWindowManager;
    // Scoped, so every preference provider below reads through one RxSharedPreferences for the
    // life of this component.
    Provider<RxSharedPreferences> rx = ScopedProvider.create(module::provideRxPreferences);
    // The preference providers stay unscoped: each get() calls the module method again with the
    // shared RxSharedPreferences.
    Provider<Preference<Boolean>> showOutlineProvider = () -> module.provideShowOutline(rx.get());
    Provider<Preference<Boolean>> showMarginProvider = () -> module.provideShowMargin(rx.get());
    Provider<Preference<Boolean>> showPaddingProvider = () -> module.provideShowPadding(rx.get());
    Provider<Preference<Boolean>> bypassInterceptorProvider = () -> module.provideBypassInterceptor(rx.get());
    Provider<Preference<Boolean>> probeMeasuresProvider = () -> module.provideProbeMeasures(rx.get());
    Provider<Preference<Boolean>> showMeasureCountProvider = () -> module.provideShowMeasureCount(rx.get());
    Provider<Preference<Boolean>> profilingProvider = () -> module.provideProfiling(rx.get());
    Provider<Preference<Boolean>> logViewEventsProvider = () -> module.provideLogViewEvents(rx.get());
    Provider<Preference<Boolean>> scalpel3DProvider = () -> module.provideScalpel3D(rx.get());
    Provider<Preference<Boolean>> scalpelWireframeProvider = () -> module.provideScalpelWireframe(rx.get());
    Provider<Preference<Boolean>> scalpelIDProvider = () -> module.provideScalpelID(rx.get());
    Provider<Preference<Set<String>>> viewFilterSetProvider = () -> module.provideViewFilterSet(rx.get());
    Provider<String> viewTagProvider = module::provideViewTag;
    // One mutable list shared by the interceptor and the three adapters, so the views the
    // interceptor records are the ones the adapters see.
    Provider<List<View>> viewSuspectsProvider = ScopedProvider.create(module::provideViewSuspects);
    Provider<SQLiteOpenHelper> databaseProvider = ScopedProvider.create(module::provideDatabase);
    // ProfileUtil is built on the same scoped helper that ProfileResultAdapter receives, so both
    // work through one database helper.
    Provider<ProfileUtil> profileUtilProvider =
        ScopedProvider.create(() -> module.provideProfileUtil(databaseProvider.get()));
    Provider<ViewInspectorScalpelLayout> scalpelLayoutProvider = ScopedProvider.create(module::provideScalpelLayout);
    Provider<ViewInspectorToolbar> toolbarProvider = ScopedProvider.create(module::provideToolbar);
    // The factory is given a members injector for the interceptor's own fields plus the context
    // provider; noOp means nothing is injected at the Interceptor superclass level. Scoping makes
    // the aspect, EventMenu and SettingsMenu share one interceptor instance, the one whose start,
    // stop and profile they reach.
    Provider<ViewInspectorInterceptor> interceptorProvider = ScopedProvider.create(ViewInspectorInterceptor_Factory.create(
        ViewInspectorInterceptor_MembersInjector.create(MembersInjectors.<Interceptor>noOp(),
            showOutlineProvider, showMarginProvider, showPaddingProvider, bypassInterceptorProvider,
            probeMeasuresProvider, showMeasureCountProvider, profilingProvider, logViewEventsProvider,
            scalpel3DProvider, scalpelWireframeProvider, scalpelIDProvider, viewSuspectsProvider,
            profileUtilProvider, viewTagProvider, scalpelLayoutProvider, viewFilterSetProvider),
        contextProvider));
    // The aspect and EventMenu receive the same scoped toolbar and interceptor.
    this.viewInspectorAspectMembersInjector = ViewInspectorAspect_MembersInjector.create(windowManagerProvider,
        showOutlineProvider, probeMeasuresProvider, bypassInterceptorProvider, logViewEventsProvider,
        scalpel3DProvider, interceptorProvider, toolbarProvider);
    // Menus and adapters get noOp injectors for BaseMenu and BaseAdapter, so only fields declared
    // on the subclasses are filled.
    this.boundaryMenuMembersInjector = BoundaryMenu_MembersInjector.create(MembersInjectors.<BaseMenu>noOp(),
        showOutlineProvider, showMarginProvider, showPaddingProvider);
    this.eventMenuMembersInjector = EventMenu_MembersInjector.create(MembersInjectors.<BaseMenu>noOp(),
        probeMeasuresProvider, showMeasureCountProvider, interceptorProvider, toolbarProvider, windowManagerProvider);
    this.layerMenuMembersInjector = LayerMenu_MembersInjector.create(MembersInjectors.<BaseMenu>noOp(),
        scalpel3DProvider, scalpelWireframeProvider, scalpelIDProvider);
    this.settingsMenuMembersInjector = SettingsMenu_MembersInjector.create(MembersInjectors.<BaseMenu>noOp(),
        logViewEventsProvider, windowManagerProvider, interceptorProvider);
    this.profileResultAdapterMembersInjector = ProfileResultAdapter_MembersInjector.create(
        MembersInjectors.<BaseAdapter>noOp(), viewSuspectsProvider, databaseProvider);
    this.viewFilterAdapterMembersInjector = ViewFilterAdapter_MembersInjector.create(
        MembersInjectors.<BaseAdapter>noOp(), viewSuspectsProvider, viewFilterSetProvider);
    this.viewRootAdapterMembersInjector = ViewRootAdapter_MembersInjector.create(
        MembersInjectors.<BaseAdapter>noOp(), viewSuspectsProvider);
  }

  /**
   * Each overload forwards to the injector built in initialize, which fills the argument's
   * injected fields from the shared providers.
   */
  @Override
  public void inject(ViewInspectorAspect aspect) {
    viewInspectorAspectMembersInjector.injectMembers(aspect);
  }

  @Override
  public void inject(BoundaryMenu menu) {
    boundaryMenuMembersInjector.injectMembers(menu);
  }

  @Override
  public void inject(EventMenu menu) {
    eventMenuMembersInjector.injectMembers(menu);
  }

  @Override
  public void inject(LayerMenu menu) {
    layerMenuMembersInjector.injectMembers(menu);
  }

  @Override
  public void inject(SettingsMenu menu) {
    settingsMenuMembersInjector.injectMembers(menu);
  }

  @Override
  public void inject(ProfileResultAdapter adapter) {
    profileResultAdapterMembersInjector.injectMembers(adapter);
  }

  @Override
  public void inject(ViewFilterAdapter adapter) {
    viewFilterAdapterMembersInjector.injectMembers(adapter);
  }

  @Override
  public void inject(ViewRootAdapter adapter) {
    viewRootAdapterMembersInjector.injectMembers(adapter);
  }

  public static final class Builder {
    private RuntimeModule runtimeModule;

    private Builder() {
    }

    /**
     * A builder without a module fails here rather than at the first injection.
     */
    public RuntimeComponent build() {
      if (runtimeModule == null) {
        throw new IllegalStateException("runtimeModule must be set");
      }
      return new DaggerRuntimeComponent(this);
    }

    /**
     * Null is rejected at once; calling this again replaces the module used by the next build().
     */
    public Builder runtimeModule(RuntimeModule runtimeModule) {
      if (runtimeModule == null) {
        throw new NullPointerException("runtimeModule");
      }
      this.runtimeModule = runtimeModule;
      return this;
    }
  }
}
