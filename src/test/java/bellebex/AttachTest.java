package bellebex;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import bellebex.example.ExampleActivity;
import bellebex.probe.ViewProxy;
import bellebex.ui.ViewInspectorScalpelLayout;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AttachTest {
    @Test
    public void attachesAndDetaches() {
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        ExampleActivity activity = controller.get();
        assertNotNull(ViewInspector.runtimeComponentMap.get(activity));
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup scalpel = (ViewInspectorScalpelLayout) content.getChildAt(0);
        View root = scalpel.getChildAt(0);
        assertTrue(root instanceof ViewProxy);
        assertTrue(activity.findViewById(android.R.id.text1) instanceof ViewProxy);
        controller.destroy();
        assertNull(ViewInspector.runtimeComponentMap.get(activity));
    }
}
