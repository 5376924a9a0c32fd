/* Stand-in: the basic Model that ModelFactory makes. */
package unnamed;

public class BasicModel implements Model {
}
