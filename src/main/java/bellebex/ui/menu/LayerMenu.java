/*
 * A menu of three switches bound to the Scalpel3D, ScalpelWireframe and ScalpelID preferences.
 */
package bellebex.ui.menu;

import android.content.Context;

import com.f2prateek.rx.preferences.Preference;

import javax.inject.Inject;

import bellebex.R;
import bellebex.ViewInspector;
import bellebex.dagger.qualifier.Scalpel3D;
import bellebex.dagger.qualifier.ScalpelID;
import bellebex.dagger.qualifier.ScalpelWireframe;

public class LayerMenu extends BaseMenu {
    @Inject @Scalpel3D
    Preference<Boolean> scalpel3d;
    @Inject @ScalpelWireframe
    Preference<Boolean> scalpelWireframe;
    @Inject @ScalpelID
    Preference<Boolean> scalpelId;

    public LayerMenu(Context context) {
        super(context);
        // The component must be found for this context, and the fields must be injected before
        // bindSwitch reads them.
        ViewInspector.runtimeComponentMap.get(context)
                .inject(this);
        inflate(context, R.layout.layer_menu, this);
        bindSwitch(R.id.scalpel_3d_switch, scalpel3d);
        bindSwitch(R.id.wireframe_switch, scalpelWireframe);
        bindSwitch(R.id.id_switch, scalpelId);
    }
}
