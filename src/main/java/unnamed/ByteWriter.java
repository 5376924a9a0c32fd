/*
 * Contract for writing one to four given bytes into an OutputBuffer at an index, with the byte
 * order and placement left to each implementation.
 */
package unnamed;

public interface ByteWriter {
    void writeOneByte(OutputBuffer buffer, int index, byte byte1);

    void writeTwoBytes(OutputBuffer buffer, int index, byte byte1, byte byte2);

    void writeThreeBytes(OutputBuffer buffer, int index, byte byte1, byte byte2, byte byte3);

    void writeFourBytes(OutputBuffer buffer, int index, byte byte1, byte byte2, byte byte3, byte byte4);
}
