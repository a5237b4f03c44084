/*
 * Supplies the objects of one component from a single Context: the window service, toggles read
 * from the context's default shared preferences, a log tag, and per-activity objects built on that
 * context. The module caches nothing itself. The @PerActivity methods run once per component only
 * because DaggerRuntimeComponent wraps them in ScopedProvider; every other method runs again on
 * each request.
 */
package bellebex.dagger;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import bellebex.dagger.qualifier.BypassInterceptor;
import bellebex.dagger.qualifier.LogViewEvents;
import bellebex.dagger.qualifier.ProbeMeasures;
import bellebex.dagger.qualifier.Profiling;
import bellebex.dagger.qualifier.Scalpel3D;
import bellebex.dagger.qualifier.ScalpelID;
import bellebex.dagger.qualifier.ScalpelWireframe;
import bellebex.dagger.qualifier.ShowMargin;
import bellebex.dagger.qualifier.ShowMeasureCount;
import bellebex.dagger.qualifier.ShowOutline;
import bellebex.dagger.qualifier.ShowPadding;
import bellebex.dagger.qualifier.ViewFilterSet;
import bellebex.dagger.qualifier.ViewTag;
import bellebex.dagger.scope.PerActivity;
import bellebex.database.ViewProfileOpenHelper;
import bellebex.profile.ProfileUtil;
import bellebex.ui.ViewInspectorScalpelLayout;
import bellebex.ui.ViewInspectorToolbar;
import dagger.Module;
import dagger.Provides;

@Module
public class RuntimeModule {
    /**
     * Every context-based object below is built from this one context, so a component's objects
     * all belong to the context the module was given.
     */
    private final Context context;

    public RuntimeModule(Context context) {
        this.context = context;
    }

    @Provides Context provideContext() {
        return context;
    }

    @Provides WindowManager provideWindowManager() {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Provides @PerActivity RxSharedPreferences provideRxPreferences() {
        // All toggles live in the context's default SharedPreferences, so their values outlive the
        // component and are shared with anything else using that file.
        return RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context));
    }

    @Provides @ShowOutline Preference<Boolean> provideShowOutline(RxSharedPreferences preferences) {
        // Each toggle is stored under its literal key and defaults to false, so every decoration
        // is off until set. Renaming a key drops what was stored under the old one.
        return preferences.getBoolean("showOutline", false);
    }

    @Provides @ShowMargin Preference<Boolean> provideShowMargin(RxSharedPreferences preferences) {
        return preferences.getBoolean("showMargin", false);
    }

    @Provides @ShowPadding Preference<Boolean> provideShowPadding(RxSharedPreferences preferences) {
        return preferences.getBoolean("showPadding", false);
    }

    @Provides @BypassInterceptor Preference<Boolean> provideBypassInterceptor(RxSharedPreferences preferences) {
        return preferences.getBoolean("bypassInterceptor", false);
    }

    @Provides @ProbeMeasures Preference<Boolean> provideProbeMeasures(RxSharedPreferences preferences) {
        return preferences.getBoolean("probeMeasures", false);
    }

    @Provides @ShowMeasureCount Preference<Boolean> provideShowMeasureCount(RxSharedPreferences preferences) {
        return preferences.getBoolean("showMeasureCount", false);
    }

    @Provides @Profiling Preference<Boolean> provideProfiling(RxSharedPreferences preferences) {
        return preferences.getBoolean("profiling", false);
    }

    @Provides @LogViewEvents Preference<Boolean> provideLogViewEvents(RxSharedPreferences preferences) {
        return preferences.getBoolean("logViewEvents", false);
    }

    @Provides @Scalpel3D Preference<Boolean> provideScalpel3D(RxSharedPreferences preferences) {
        return preferences.getBoolean("scalpel3D", false);
    }

    @Provides @ScalpelWireframe Preference<Boolean> provideScalpelWireframe(RxSharedPreferences preferences) {
        return preferences.getBoolean("scalpelWireframe", false);
    }

    @Provides @ScalpelID Preference<Boolean> provideScalpelID(RxSharedPreferences preferences) {
        return preferences.getBoolean("scalpelID", false);
    }

    @Provides @ViewFilterSet Preference<Set<String>> provideViewFilterSet(RxSharedPreferences preferences) {
        // Defaults to an empty set, so no view class is filtered out until names are added.
        return preferences.getStringSet("viewFilterSet", Collections.<String>emptySet());
    }

    @Provides @ViewTag String provideViewTag() {
        // Used as the Log tag when view events are logged.
        return "ViewInspector";
    }

    @Provides @PerActivity List<View> provideViewSuspects() {
        // Starts empty; the interceptor appends each view it sees, and the adapters read the same
        // list.
        return new ArrayList<>();
    }

    @Provides @PerActivity SQLiteOpenHelper provideDatabase() {
        // Opens view_profile.db through the helper; through the component, the same instance also
        // reaches ProfileUtil.
        return new ViewProfileOpenHelper(context);
    }

    @Provides @PerActivity ProfileUtil provideProfileUtil(SQLiteOpenHelper db) {
        return new ProfileUtil(db);
    }

    @Provides @PerActivity ViewInspectorScalpelLayout provideScalpelLayout() {
        return new ViewInspectorScalpelLayout(context);
    }

    @Provides @PerActivity ViewInspectorToolbar provideToolbar() {
        return new ViewInspectorToolbar(context);
    }
}
