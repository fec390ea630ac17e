/*
 * Empty marker type used as the element type of the multibound set.
 */
package se.belnetra.dagger.auto;

public interface Initializable {
}
