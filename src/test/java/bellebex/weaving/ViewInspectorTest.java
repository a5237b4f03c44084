/*
 * Robolectric tests that build ExampleActivity with the aspect woven in and drive the inspector
 * through its toolbar. They check results by drawing views onto a recording canvas, reading
 * adapters from the latest dialog, and reading preferences and logs. Each test starts from a
 * freshly set-up activity, and the aspect's single instance exposes that activity's toolbar.
 * Preference keys are read directly from the default shared preferences.
 */
package bellebex.weaving;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jakewharton.scalpel.ScalpelFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import bellebex.R;
import bellebex.ViewInspector;
import bellebex.database.ViewProfile;
import bellebex.database.ViewProfileOpenHelper;
import bellebex.example.ExampleActivity;
import bellebex.probe.ViewProxy;
import bellebex.profile.ProfileUtil;
import bellebex.ui.ViewInspectorScalpelLayout;
import bellebex.ui.ViewInspectorToolbar;
import bellebex.ui.dialog.adapter.ProfileResultAdapter;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ViewInspectorTest {
    /**
     * Indexes of the toolbar buttons, in the order the toolbar creates them.
     */
    private static final int BOUNDARY = 0, EVENT = 1, LAYER = 2, SETTINGS = 3;

    private ActivityController<ExampleActivity> controller;
    private ExampleActivity activity;
    private ViewInspectorToolbar toolbar;
    private SharedPreferences preferences;

    /** Records the colour of each rectangle and each text drawn on it. */
    static class Recorder extends Canvas {
        final List<String> drawn = new ArrayList<>();

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            // Stores the colour as lowercase hex of the ARGB int without leading zeros, so
            // assertions compare strings such as ffff00ff.
            drawn.add(Integer.toHexString(paint.getColor()));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            drawn.add(text);
        }
    }

    @Before
    public void start() {
        // setup runs the activity through its creation lifecycle, so the aspect has already
        // injected and attached the toolbar.
        controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        activity = controller.get();
        // The aspect holds the toolbar of the most recently created activity, which here is this
        // one.
        toolbar = ViewInspectorAspect.aspectOf().toolbar;
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /**
     * Child 0 of the toolbar is the button row. After the menu opens, each id is clicked in turn,
     * which flips a switch from its stored state.
     */
    private void press(int menu, int... ids) {
        ((ViewGroup) toolbar.getChildAt(0)).getChildAt(menu).performClick();
        for (int id : ids) {
            toolbar.findViewById(id).performClick();
        }
    }

    private List<String> draw(View view) {
        Recorder recorder = new Recorder();
        view.draw(recorder);
        return recorder.drawn;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String row(int position) {
        // convertView is null, so the adapter builds a fresh row.
        return ((TextView) dialog().getListView().getAdapter().getView(position, null, dialog().getListView()))
                .getText().toString();
    }

    private View text() {
        return activity.findViewById(android.R.id.text1);
    }

    @Test
    public void attachesComponentProxiesScalpelAndToolbar_andDetachesOnDestroy() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertNotNull(ViewInspector.runtimeComponentMap.get(activity));
        assertTrue(content.getChildAt(0) instanceof ViewInspectorScalpelLayout);
        assertTrue(text() instanceof ViewProxy);
        assertTrue(toolbar.isAttachedToWindow());
        // destroy runs the after-onDestroy advice, which removes the map entry and the toolbar
        // window.
        controller.destroy();
        assertFalse(ViewInspector.runtimeComponentMap.containsKey(activity));
        assertFalse(toolbar.isAttachedToWindow());
    }

    @Test
    public void toolbarButtonOpensItsMenuAndASecondPressClosesIt() {
        press(BOUNDARY);
        assertNotNull(toolbar.findViewById(R.id.outline_switch));
        // Pressing another button swaps menus, and pressing the open menu's button again closes
        // it.
        press(EVENT);
        assertNull(toolbar.findViewById(R.id.outline_switch));
        assertNotNull(toolbar.findViewById(R.id.profile_button));
        press(EVENT);
        assertNull(toolbar.findViewById(R.id.profile_button));
    }

    @Test
    public void boundarySwitchesDrawOutlineMarginsAndPadding() {
        View root = (View) text().getParent();
        assertFalse(draw(root).contains("ffff00ff"));
        // Each id is clicked once, which turns the outline, margin and padding switches on. The
        // three colours then appear among the drawn rectangles.
        press(BOUNDARY, R.id.outline_switch, R.id.margin_switch, R.id.padding_switch);
        assertTrue(preferences.getBoolean("showOutline", false));
        List<String> drawn = draw(root);
        assertTrue(drawn.contains("ffff00ff"));
        assertTrue(drawn.contains("ffff8800"));
        assertTrue(drawn.contains("ff00aaff"));
    }

    @Test
    public void measuresAreCountedDrawnAndMarkedByCount() {
        press(EVENT, R.id.probe_measures_switch, R.id.measure_count_switch);
        // Marks by measure count: a count of 1 expects marks[0], 2 expects marks[1], and 3 or more
        // expects marks[2].
        String[] marks = {"4000ff00", "40ffff00", "40ff0000"};
        List<String> drawn = draw(text());
        // The first drawn item is the mark rectangle and the second is the count text. For a count
        // of 2, for example, the mark must be marks[1].
        int count = Integer.parseInt(drawn.get(1));
        assertEquals(marks[Math.min(count, 3) - 1], drawn.get(0));
        for (int i = 0; i < 3; i++) {
            // forceLayout keeps the measure call from being skipped when the specs are unchanged.
            // The three calls therefore add three to the count, which is then at least 3 and
            // selects marks[2].
            text().forceLayout();
            text().measure(View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        }
        assertEquals(List.of(marks[2], String.valueOf(count + 3)), draw(text()));
    }

    @Test
    public void profilingStoresARowPerDrawnViewAndASecondPassReplacesThem() {
        // Pressing the profile button runs a pass and opens the results dialog.
        press(EVENT, R.id.profile_button);
        ListAdapter results = dialog().getListView().getAdapter();
        assertTrue(results instanceof ProfileResultAdapter);
        // activity_list_item holds a LinearLayout with an ImageView and a TextView, which gives
        // three rows.
        assertEquals(3, results.getCount());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            rows.add(row(i).split("@")[0]);
        }
        assertTrue(rows.containsAll(List.of("android.widget.LinearLayout", "android.widget.ImageView",
                "android.widget.TextView")));
        // The menu is still open, so the button is clicked again. The count stays 3 because each
        // view's new profile replaces its old one.
        toolbar.findViewById(R.id.profile_button).performClick();
        assertEquals(3, dialog().getListView().getAdapter().getCount());
    }

    @Test
    public void aProfileWhoseViewIsGoneIsListedByItsHashcode() {
        // Stores a profile whose hash matches no intercepted view. Its durations of 1000, 2000 and
        // 3000 divided by 1000 give 1, 2 and 3 µs.
        new ProfileUtil(new ViewProfileOpenHelper(activity)).save(ViewProfile.create(0, "dead", 1000, 2000, 3000));
        ProfileResultAdapter results = new ProfileResultAdapter(activity);
        assertEquals("(gone)@dead: measure 1 µs, layout 2 µs, draw 3 µs",
                ((TextView) results.getView(0, null, (ViewGroup) text().getParent())).getText().toString());
    }

    @Test
    public void layerSwitchesDriveScalpel() {
        ScalpelFrameLayout scalpel = (ScalpelFrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(scalpel.isDrawingViews());
        // Before the switches, Scalpel draws views. Afterwards, 3D enables layer interaction,
        // wireframe turns view drawing off and the id switch turns id drawing on.
        press(LAYER, R.id.scalpel_3d_switch, R.id.wireframe_switch, R.id.id_switch);
        assertTrue(scalpel.isLayerInteractionEnabled());
        assertFalse(scalpel.isDrawingViews());
        assertTrue(scalpel.isDrawingIds());
    }

    @Test
    public void logSwitchLogsEachCallUnderTheViewTag() {
        press(SETTINGS, R.id.log_events_switch);
        // requestLayout on the proxied text view is expected to be logged under the ViewInspector
        // tag.
        text().requestLayout();
        assertTrue(ShadowLog.getLogsForTag("ViewInspector").stream()
                .anyMatch(log -> log.msg.startsWith("requestLayout android.widget.TextView@")));
    }

    @Test
    public void checkedFilterRowLeavesItsClassUndecoratedUntilUnchecked() {
        // Outline drawing is switched on through the preference so that the filter's effect shows
        // in the drawn colours.
        preferences.edit().putBoolean("showOutline", true).commit();
        press(SETTINGS, R.id.view_filter_button);
        ListAdapter filter = dialog().getListView().getAdapter();
        int position = 0;
        // Searches for the TextView row because the order of names follows the order of the
        // intercepted views.
        while (!filter.getItem(position).equals("android.widget.TextView")) {
            position++;
        }
        CheckBox row = (CheckBox) filter.getView(position, null, dialog().getListView());
        // Clicking toggles the checkbox and its listener writes the filter set. A filtered class
        // draws no outline, while unchecking leaves an empty set and restores the outline.
        row.performClick();
        assertTrue(preferences.getStringSet("viewFilterSet", null).contains("android.widget.TextView"));
        assertFalse(draw(text()).contains("ffff00ff"));
        row.performClick();
        assertTrue(preferences.getStringSet("viewFilterSet", null).isEmpty());
        assertTrue(draw(text()).contains("ffff00ff"));
    }

    @Test
    public void viewRootListNamesEachInterceptedViewAndItsPlace() {
        press(SETTINGS, R.id.view_root_button);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < dialog().getListView().getAdapter().getCount(); i++) {
            rows.add(row(i));
        }
        // Expects text1 to sit five View ancestors deep, as ViewRootAdapter counts depth.
        assertTrue(rows.contains("android.widget.TextView #text1, depth 5"));
    }

    @Test
    public void bypassLeavesViewsPlain() {
        // Bypass must be stored before the new activity is created because the aspect reads it
        // before onCreate.
        preferences.edit().putBoolean("bypassInterceptor", true).commit();
        // The activity field now points at the second activity, so text() looks among its views.
        activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // Outline is turned on afterwards to show that plain views stay undecorated even then.
        preferences.edit().putBoolean("showOutline", true).commit();
        assertFalse(text() instanceof ViewProxy);
        assertFalse(draw(text()).contains("ffff00ff"));
    }
}
