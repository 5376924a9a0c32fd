/* Stand-in: the premium Model that ModelFactory makes. */
package unnamed;

public class ProModel implements Model {
}
