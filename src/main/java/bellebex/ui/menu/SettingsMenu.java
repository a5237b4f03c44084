/*
 * A menu with a switch for the event-logging preference and two buttons. One button opens a dialog
 * list over the view filter adapter and the other over the view root adapter.
 */
package bellebex.ui.menu;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.f2prateek.rx.preferences.Preference;

import javax.inject.Inject;

import bellebex.R;
import bellebex.ViewInspector;
import bellebex.dagger.qualifier.LogViewEvents;
import bellebex.probe.ViewInspectorInterceptor;
import bellebex.ui.dialog.adapter.ViewFilterAdapter;
import bellebex.ui.dialog.adapter.ViewRootAdapter;

public class SettingsMenu extends BaseMenu {
    @Inject @LogViewEvents
    Preference<Boolean> logViewEvents;
    @Inject
    WindowManager windowManager;
    @Inject
    ViewInspectorInterceptor viewInspectorInterceptor;

    public SettingsMenu(final Context context) {
        super(context);
        ViewInspector.runtimeComponentMap.get(context)
                .inject(this);
        inflate(context, R.layout.settings_menu, this);
        bindSwitch(R.id.log_events_switch, logViewEvents);
        // A new adapter is built on every press, so each dialog reflects the intercepted views and
        // the filter set at that moment, not at the time the menu opened.
        findViewById(R.id.view_filter_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(new ViewFilterAdapter(context));
            }
        });
        findViewById(R.id.view_root_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(new ViewRootAdapter(context));
            }
        });
    }
}
