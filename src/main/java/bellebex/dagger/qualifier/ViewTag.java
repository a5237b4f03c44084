/*
 * Qualifier for the string used as the log tag.
 */
package bellebex.dagger.qualifier;

import javax.inject.Qualifier;

@Qualifier
public @interface ViewTag {
}
