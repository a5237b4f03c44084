/*
 * Declares a custom javax.inject scope annotation, retained at runtime so it can be read
 * reflectively.
 */
package bellebex.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
