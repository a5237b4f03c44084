/*
 * Qualifier for the toggle that enables the scalpel layout's layer interaction.
 */
package bellebex.dagger.qualifier;

import javax.inject.Qualifier;

@Qualifier
public @interface Scalpel3D {
}
