/*
 * Builds a menu of three switches that turn the outline, margin and padding layers on or off. The
 * constructor injects three boolean preferences from the component kept for the context and
 * inflates the layout into this view. It then sets each switch from its preference and writes
 * every later toggle straight back, so the preferences stay the only store of these settings.
 */
package bellebex.ui.menu;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.f2prateek.rx.preferences.Preference;

import javax.inject.Inject;

import bellebex.R;
import bellebex.ViewInspector;
import bellebex.dagger.qualifier.ShowMargin;
import bellebex.dagger.qualifier.ShowOutline;
import bellebex.dagger.qualifier.ShowPadding;

/**
 * 경계 표시에 대한 설정
 */
public class BoundaryMenu extends BaseMenu {
    @Inject @ShowOutline
    Preference<Boolean> showOutline;
    @Inject @ShowMargin
    Preference<Boolean> showMargin;
    @Inject @ShowPadding
    Preference<Boolean> showPadding;

    public BoundaryMenu(Context context) {
        super(context);
        // Injection must come before the switch setup below, because the preference fields stay
        // null until this call.
        ViewInspector.runtimeComponentMap.get(context)
                .inject(this);
        inflate(context, R.layout.boundary_menu, this);

        //아웃라인 레이어 표시 조작
        Switch outlineSwitch = findViewById(R.id.outline_switch);
        // The checked state is set before the listener is attached, so restoring the saved value
        // does not write back to the preference.
        outlineSwitch.setChecked(showOutline.get());
        outlineSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showOutline.set(isChecked);
            }
        });

        //마진 레이어 표시 조작
        Switch marginSwitch = findViewById(R.id.margin_switch);
        marginSwitch.setChecked(showMargin.get());
        marginSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showMargin.set(isChecked);
            }
        });

        //패딩 레이어 표시 조작
        Switch paddingSwitch = findViewById(R.id.padding_switch);
        paddingSwitch.setChecked(showPadding.get());
        paddingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPadding.set(isChecked);
            }
        });
    }
}
