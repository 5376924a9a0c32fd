/*
 * Wraps a Gradient so it can be used where a Fill is expected.
 */
package unnamed

class GradientWrapper(val gradient: Gradient) : Fill {
}
