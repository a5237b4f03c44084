/*
 * Offers one checkbox per distinct view name among the intercepted views and keeps the checked
 * names in the view filter set preference. Names are collected once, at construction. Each row
 * reads its checked state from the preference and writes every toggle back to it.
 */
package bellebex.ui.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.f2prateek.rx.preferences.Preference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import bellebex.ViewInspector;
import bellebex.dagger.qualifier.ViewFilterSet;
import bellebex.probe.ViewInspectorInterceptor;

public class ViewFilterAdapter extends BaseAdapter {
    @Inject
    List<View> viewSuspects;
    @Inject @ViewFilterSet
    Preference<Set<String>> viewFilterSet;

    private final List<String> names = new ArrayList<>();

    public ViewFilterAdapter(Context context) {
        ViewInspector.runtimeComponentMap.get(context)
                .inject(this);
        // Duplicate names are dropped and first-seen order is kept, so two TextViews give one row.
        for (View view : viewSuspects) {
            String name = ViewInspectorInterceptor.nameOf(view);
            if (!names.contains(name)) {
                names.add(name);
            }
        }
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public String getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions stay stable for the adapter's lifetime because names is filled only in the
        // constructor.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String name = getItem(position);
        CheckBox row = new CheckBox(parent.getContext());
        row.setText(name);
        // The checked state is set before the listener is attached, so this call never writes to
        // the preference.
        row.setChecked(viewFilterSet.get().contains(name));
        row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stored set is copied and a new set is handed to set, which leaves the
                // instance returned by get unmodified. Unchecking the last name stores an empty
                // set.
                Set<String> filter = new HashSet<>(viewFilterSet.get());
                if (isChecked) {
                    filter.add(name);
                } else {
                    filter.remove(name);
                }
                viewFilterSet.set(filter);
            }
        });
        return row;
    }
}
