/*
 * Lists each intercepted view with its name, its id and how deep it sits in the view tree. The
 * suspects are copied once, at construction, so the rows keep their positions while the dialog is
 * open.
 */
package bellebex.ui.dialog.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import bellebex.ViewInspector;
import bellebex.probe.ViewInspectorInterceptor;

public class ViewRootAdapter extends BaseAdapter {
    @Inject
    List<View> viewSuspects;

    private final List<View> views;

    public ViewRootAdapter(Context context) {
        ViewInspector.runtimeComponentMap.get(context)
                .inject(this);
        views = new ArrayList<>(viewSuspects);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public View getItem(int position) {
        return views.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getItem(position);
        StringBuilder text = new StringBuilder(ViewInspectorInterceptor.nameOf(view));
        // A view without an id gets no id part. A resource id shows its entry name, and an id that
        // has no resource entry shows as a number.
        if (view.getId() != View.NO_ID) {
            try {
                text.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                text.append(" #").append(view.getId());
            }
        }
        int depth = 0;
        // Counts ancestors for as long as the parent is a View and stops at the first parent that
        // is not one. A child of a top view that has no View parent therefore gets depth 1.
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            depth++;
        }
        TextView row = new TextView(parent.getContext());
        row.setText(text.append(", depth ").append(depth));
        return row;
    }
}
