/*
 * Pairs an identifier with an optional second encodable, built directly or parsed from a one- or
 * two-element sequence. It encodes back to a DER sequence that leaves out the second element when
 * it is absent.
 */
package unnamed;

public class PairSequence extends EncodableObject {
    public Identifier first;
    public Encodable second;

    public PairSequence(final Identifier first) {
        this.first = first;
    }

    public PairSequence(final Identifier first, final Encodable second) {
        this.first = first;
        this.second = second;
    }

    public PairSequence(final EncodableSequence seq) {
        // Sizes outside 1 to 2 are rejected. A one-element sequence leaves second null.
        if (seq.size() >= 1 && seq.size() <= 2) {
            this.first = Identifier.getInstance(seq.getObjectAt(0));
            this.second = seq.size() == 2 ? seq.getObjectAt(1) : null;
        } else {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
    }

    /**
     * Returns the same object when it is already a PairSequence and null for null. Anything else
     * is parsed through EncodableSequence.getInstance.
     */
    public static PairSequence getInstance(final Object obj) {
        if (obj instanceof PairSequence) {
            return (PairSequence) obj;
        }
        if (obj != null) {
            return new PairSequence(EncodableSequence.getInstance(obj));
        }
        return null;
    }

    @Override // unnamed.EncodableObject
    public Primitive toPrimitive() {
        final VectorBuilder v = new VectorBuilder();
        v.add(this.first);
        // Leaving out a null second keeps encoding and parsing symmetric: a one-element sequence
        // parses back to second == null.
        if (this.second != null) {
            v.add(this.second);
        }
        return new DerSequencePrimitive(v);
    }

    public Identifier getFirst() {
        return this.first;
    }

    public Encodable getSecond() {
        return this.second;
    }
}
