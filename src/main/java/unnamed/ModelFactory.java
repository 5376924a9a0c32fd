/*
 * Returns a new ProModel when isPremium is true, otherwise a new BasicModel.
 */
package unnamed;

public abstract class ModelFactory {
    public static final Model createModel(boolean isPremium) {
        return isPremium ? new ProModel() : new BasicModel();
    }
}
