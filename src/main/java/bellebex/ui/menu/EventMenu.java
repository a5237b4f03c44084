/*
 * A menu that binds the measure-probing and measure-count switches to their preferences and offers
 * a profile button. Pressing the button runs the interceptor's profile pass and then shows the
 * stored results in a dialog.
 */
package bellebex.ui.menu;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.f2prateek.rx.preferences.Preference;

import javax.inject.Inject;

import bellebex.R;
import bellebex.ViewInspector;
import bellebex.dagger.qualifier.ProbeMeasures;
import bellebex.dagger.qualifier.ShowMeasureCount;
import bellebex.probe.ViewInspectorInterceptor;
import bellebex.ui.ViewInspectorToolbar;
import bellebex.ui.dialog.adapter.ProfileResultAdapter;

public class EventMenu extends BaseMenu {
    @Inject @ProbeMeasures
    Preference<Boolean> probeMeasures;
    @Inject @ShowMeasureCount
    Preference<Boolean> showMeasureCount;
    @Inject
    ViewInspectorInterceptor interceptor;
    @Inject
    ViewInspectorToolbar toolbar;
    @Inject
    WindowManager windowManager;

    public EventMenu(final Context context) {
        super(context);
        // The order is injection, then inflation, then binding, because the switches need both the
        // injected preferences and the inflated layout.
        ViewInspector.runtimeComponentMap.get(context)
                .inject(this);
        inflate(context, R.layout.event_menu, this);
        bindSwitch(R.id.probe_measures_switch, probeMeasures);
        bindSwitch(R.id.measure_count_switch, showMeasureCount);
        findViewById(R.id.profile_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // profile runs first because ProfileResultAdapter reads the table only in its
                // constructor.
                interceptor.profile();
                showList(new ProfileResultAdapter(context));
            }
        });
    }
}
