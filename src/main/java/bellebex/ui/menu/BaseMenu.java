/*
 * A vertical base layout for the toolbar menus, with helpers that bind a boolean preference to a
 * switch and show an adapter in a dialog.
 */
package bellebex.ui.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Switch;

import com.f2prateek.rx.preferences.Preference;

public class BaseMenu extends LinearLayout {
    public BaseMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Shows the preference on the switch, then writes each toggle straight to it. */
    protected void bindSwitch(int id, final Preference<Boolean> preference) {
        // findViewById finds the switch only after the subclass has inflated its layout, so
        // bindSwitch must be called after inflate.
        Switch preferenceSwitch = findViewById(id);
        preferenceSwitch.setChecked(preference.get());
        preferenceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preference.set(isChecked);
            }
        });
    }

    protected void showList(ListAdapter adapter) {
        // Each call builds and shows a new dialog whose list rows come from the given adapter.
        new AlertDialog.Builder(getContext()).setAdapter(adapter, null).show();
    }
}
