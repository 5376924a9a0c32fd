/*
 * Empty abstract type that adds nothing to HelperContainer.BaseHelper.
 */
package unnamed;

public abstract class AbstractHelper extends HelperContainer.BaseHelper {

}
