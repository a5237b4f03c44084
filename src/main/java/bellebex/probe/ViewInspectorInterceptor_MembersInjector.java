/*
 * Performs field injection into a ViewInspectorInterceptor for Dagger, taking one Provider per
 * field plus an injector for the Interceptor supertype. The constructor only stores these after
 * assertion checks. injectMembers injects the supertype's members first, then assigns each field
 * from its provider, calling get() afresh on every injection. The static create method wraps the
 * same constructor and takes its arguments in the same order.
 */
package bellebex.probe;

import android.view.View;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

import bellebex.profile.ProfileUtil;
import bellebex.ui.ViewInspectorScalpelLayout;

public final class ViewInspectorInterceptor_MembersInjector implements MembersInjector<ViewInspectorInterceptor> {
  /**
   * Injects the fields declared on the Interceptor supertype; it is called before this class's own
   * fields are assigned.
   */
  private final MembersInjector<Interceptor> supertypeInjector;
  /**
   * The next eleven providers each supply a Preference<Boolean> and differ only in which field
   * they are assigned to. Mixing up their order in the constructor or in create would wire the
   * wrong flag without any type error.
   */
  private final Provider<Preference<Boolean>> showOutlineProvider;
  private final Provider<Preference<Boolean>> showMarginProvider;
  private final Provider<Preference<Boolean>> showPaddingProvider;
  private final Provider<Preference<Boolean>> bypassInterceptorProvider;
  private final Provider<Preference<Boolean>> probeMeasuresProvider;
  private final Provider<Preference<Boolean>> showMeasureCountProvider;
  private final Provider<Preference<Boolean>> profilingProvider;
  private final Provider<Preference<Boolean>> logViewEventsProvider;
  private final Provider<Preference<Boolean>> scalpel3DProvider;
  private final Provider<Preference<Boolean>> scalpelWireframeProvider;
  private final Provider<Preference<Boolean>> scalpelIDProvider;
  /**
   * The remaining providers supply non-boolean values: a list of views, a ProfileUtil, a String, a
   * scalpel layout and a Preference over a set of strings.
   */
  private final Provider<List<View>> viewSuspectsProvider;
  private final Provider<ProfileUtil> profileUtilProvider;
  private final Provider<String> viewTagProvider;
  private final Provider<ViewInspectorScalpelLayout> scalpelLayoutProvider;
  private final Provider<Preference<Set<String>>> viewFilterSetProvider;

  public ViewInspectorInterceptor_MembersInjector(
      MembersInjector<Interceptor> supertypeInjector,
      Provider<Preference<Boolean>> showOutlineProvider,
      Provider<Preference<Boolean>> showMarginProvider,
      Provider<Preference<Boolean>> showPaddingProvider,
      Provider<Preference<Boolean>> bypassInterceptorProvider,
      Provider<Preference<Boolean>> probeMeasuresProvider,
      Provider<Preference<Boolean>> showMeasureCountProvider,
      Provider<Preference<Boolean>> profilingProvider,
      Provider<Preference<Boolean>> logViewEventsProvider,
      Provider<Preference<Boolean>> scalpel3DProvider,
      Provider<Preference<Boolean>> scalpelWireframeProvider,
      Provider<Preference<Boolean>> scalpelIDProvider,
      Provider<List<View>> viewSuspectsProvider,
      Provider<ProfileUtil> profileUtilProvider,
      Provider<String> viewTagProvider,
      Provider<ViewInspectorScalpelLayout> scalpelLayoutProvider,
      Provider<Preference<Set<String>>> viewFilterSetProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, inside injectMembers, with a NullPointerException.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert showOutlineProvider != null;
    this.showOutlineProvider = showOutlineProvider;
    assert showMarginProvider != null;
    this.showMarginProvider = showMarginProvider;
    assert showPaddingProvider != null;
    this.showPaddingProvider = showPaddingProvider;
    assert bypassInterceptorProvider != null;
    this.bypassInterceptorProvider = bypassInterceptorProvider;
    assert probeMeasuresProvider != null;
    this.probeMeasuresProvider = probeMeasuresProvider;
    assert showMeasureCountProvider != null;
    this.showMeasureCountProvider = showMeasureCountProvider;
    assert profilingProvider != null;
    this.profilingProvider = profilingProvider;
    assert logViewEventsProvider != null;
    this.logViewEventsProvider = logViewEventsProvider;
    assert scalpel3DProvider != null;
    this.scalpel3DProvider = scalpel3DProvider;
    assert scalpelWireframeProvider != null;
    this.scalpelWireframeProvider = scalpelWireframeProvider;
    assert scalpelIDProvider != null;
    this.scalpelIDProvider = scalpelIDProvider;
    assert viewSuspectsProvider != null;
    this.viewSuspectsProvider = viewSuspectsProvider;
    assert profileUtilProvider != null;
    this.profileUtilProvider = profileUtilProvider;
    assert viewTagProvider != null;
    this.viewTagProvider = viewTagProvider;
    assert scalpelLayoutProvider != null;
    this.scalpelLayoutProvider = scalpelLayoutProvider;
    assert viewFilterSetProvider != null;
    this.viewFilterSetProvider = viewFilterSetProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(ViewInspectorInterceptor instance) {
    // A null target is rejected up front so the exception names the cause, instead of surfacing
    // from the supertype injector or the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, so the supertype's fields are set before this class's fields,
    // mirroring constructor order.
    supertypeInjector.injectMembers(instance);
    // Each get() runs at injection time, so whether two instances share a value depends on the
    // scoping of the binding behind each provider, not on this class.
    instance.showOutline = showOutlineProvider.get();
    instance.showMargin = showMarginProvider.get();
    instance.showPadding = showPaddingProvider.get();
    instance.bypassInterceptor = bypassInterceptorProvider.get();
    instance.probeMeasures = probeMeasuresProvider.get();
    instance.showMeasureCount = showMeasureCountProvider.get();
    instance.profiling = profilingProvider.get();
    instance.logViewEvents = logViewEventsProvider.get();
    instance.scalpel3D = scalpel3DProvider.get();
    instance.scalpelWireframe = scalpelWireframeProvider.get();
    instance.scalpelID = scalpelIDProvider.get();
    instance.viewSuspects = viewSuspectsProvider.get();
    instance.profileUtil = profileUtilProvider.get();
    instance.viewTag = viewTagProvider.get();
    instance.scalpelLayout = scalpelLayoutProvider.get();
    instance.viewFilterSet = viewFilterSetProvider.get();
  }

  /**
   * Static entry point for obtaining the injector; it adds nothing beyond the constructor, so its
   * parameter order must match the constructor's exactly.
   */
  public static MembersInjector<ViewInspectorInterceptor> create(
      MembersInjector<Interceptor> supertypeInjector,
      Provider<Preference<Boolean>> showOutlineProvider,
      Provider<Preference<Boolean>> showMarginProvider,
      Provider<Preference<Boolean>> showPaddingProvider,
      Provider<Preference<Boolean>> bypassInterceptorProvider,
      Provider<Preference<Boolean>> probeMeasuresProvider,
      Provider<Preference<Boolean>> showMeasureCountProvider,
      Provider<Preference<Boolean>> profilingProvider,
      Provider<Preference<Boolean>> logViewEventsProvider,
      Provider<Preference<Boolean>> scalpel3DProvider,
      Provider<Preference<Boolean>> scalpelWireframeProvider,
      Provider<Preference<Boolean>> scalpelIDProvider,
      Provider<List<View>> viewSuspectsProvider,
      Provider<ProfileUtil> profileUtilProvider,
      Provider<String> viewTagProvider,
      Provider<ViewInspectorScalpelLayout> scalpelLayoutProvider,
      Provider<Preference<Set<String>>> viewFilterSetProvider) {
    return new ViewInspectorInterceptor_MembersInjector(
        supertypeInjector,
        showOutlineProvider,
        showMarginProvider,
        showPaddingProvider,
        bypassInterceptorProvider,
        probeMeasuresProvider,
        showMeasureCountProvider,
        profilingProvider,
        logViewEventsProvider,
        scalpel3DProvider,
        scalpelWireframeProvider,
        scalpelIDProvider,
        viewSuspectsProvider,
        profileUtilProvider,
        viewTagProvider,
        scalpelLayoutProvider,
        viewFilterSetProvider);
  }
}
