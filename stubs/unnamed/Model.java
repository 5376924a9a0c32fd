/* Stand-in: the model type (of an unknown library) that ModelFactory picks a premium or basic kind of. */
package unnamed;

public interface Model {
}
