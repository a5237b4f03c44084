/*
 * A minimal activity for the tests that shows the platform activity_list_item layout.
 */
package bellebex.example;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's part: an activity that the aspect is woven into when the tests compile.
 */
public class ExampleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(android.R.layout.activity_list_item);
    }

    /**
     * Overridden only to give the woven class an onDestroy execution for the after-advice to
     * attach to.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
