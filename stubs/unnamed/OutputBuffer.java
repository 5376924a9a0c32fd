/* Stand-in: the buffer (of an unknown library) that a ByteWriter writes into. */
package unnamed;

public class OutputBuffer {
}
