/*
 * Lists the stored view profiles with one TextView per row, naming each row after the intercepted
 * view whose hash matches the stored hash. The rows are read from the database once, when the
 * adapter is built, so a new adapter is needed to see later profiles.
 */
package bellebex.ui.dialog.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import javax.inject.Inject;

import bellebex.ViewInspector;
import bellebex.database.ViewProfile;
import bellebex.probe.ViewInspectorInterceptor;
import bellebex.profile.ProfileUtil;

public class ProfileResultAdapter extends BaseAdapter {
    @Inject
    List<View> viewSuspects;
    @Inject
    SQLiteOpenHelper db;

    private final List<ViewProfile> profiles;

    public ProfileResultAdapter(Context context) {
        // Injection has to come first because the load call below uses the injected db.
        ViewInspector.runtimeComponentMap.get(context)
                .inject(this);
        profiles = new ProfileUtil(db).load();
    }

    @Override
    public int getCount() {
        return profiles.size();
    }

    @Override
    public ViewProfile getItem(int position) {
        return profiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewProfile profile = getItem(position);
        String name = "(gone)";
        // The loop does not stop at a match, so the last matching view names the row. When nothing
        // matches, the name stays (gone).
        for (View view : viewSuspects) {
            if (ViewInspectorInterceptor.hashOf(view).equals(profile.viewHashcode())) {
                name = ViewInspectorInterceptor.nameOf(view);
            }
        }
        TextView row = new TextView(parent.getContext());
        // Durations are divided by 1000 with integer division before the µs label, so 1000 shows
        // as 1 and 1999 also shows as 1.
        row.setText(name + "@" + profile.viewHashcode() + ": measure " + profile.measureDuration() / 1000
                + " µs, layout " + profile.layoutDuration() / 1000 + " µs, draw " + profile.drawDuration() / 1000 + " µs");
        return row;
    }
}
