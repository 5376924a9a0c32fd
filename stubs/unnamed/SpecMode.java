/* Stand-in: the mode of a SizeSpec (an unknown library); SizeSpec only prints its name. */
package unnamed;

public enum SpecMode {
}
