/*
 * Declares a per-activity component over RuntimeModule. Its only operations inject fields into the
 * aspect, four menu types and three adapter types. DaggerRuntimeComponent implements it.
 */
package bellebex.dagger;

import bellebex.dagger.scope.PerActivity;
import bellebex.ui.dialog.adapter.ProfileResultAdapter;
import bellebex.ui.dialog.adapter.ViewFilterAdapter;
import bellebex.ui.dialog.adapter.ViewRootAdapter;
import bellebex.ui.menu.BoundaryMenu;
import bellebex.ui.menu.EventMenu;
import bellebex.ui.menu.LayerMenu;
import bellebex.ui.menu.SettingsMenu;
import bellebex.weaving.ViewInspectorAspect;
import dagger.Component;

@PerActivity
@Component(modules = RuntimeModule.class)
public interface RuntimeComponent {
    void inject(ViewInspectorAspect aspect);
    void inject(BoundaryMenu menu);
    void inject(EventMenu menu);
    void inject(LayerMenu menu);
    void inject(SettingsMenu menu);
    void inject(ProfileResultAdapter adapter);
    void inject(ViewFilterAdapter adapter);
    void inject(ViewRootAdapter adapter);
}
