/*
 * Keeps one RuntimeComponent per Context in a static map shared across the process.
 */
package bellebex;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import bellebex.dagger.RuntimeComponent;

public class ViewInspector {
    public static Map<Context, RuntimeComponent> runtimeComponentMap = new HashMap<>();
}
