/*
 * A record carrying three ints that are set through a fluent builder whose fields default to zero
 * and which passes 1 to the base builder. toBytes takes the buffer produced by the base record and
 * writes the three ints into it at offsets 16, 20 and 24.
 */
package unnamed;

public final class TripleIntRecord extends BaseRecord {
    public final int first;
    public final int second;
    public final int third;

    /**
     * Copies the builder's values when it is constructed, so later setter calls on the same
     * builder don't change this record.
     */
    public TripleIntRecord(final TripleIntRecordBuilder builder) {
        super(builder);
        this.first = TripleIntRecordBuilder.firstOf(builder);
        this.second = TripleIntRecordBuilder.secondOf(builder);
        this.third = TripleIntRecordBuilder.thirdOf(builder);
    }

    @Override // unnamed.BaseRecord
    public byte[] toBytes() {
        // The three values are placed into the base class's buffer at offsets 16, 20 and 24, and
        // that same buffer is returned.
        byte[] buffer = super.toBytes();
        ByteUtils.putInt(this.first, buffer, 16);
        ByteUtils.putInt(this.second, buffer, 20);
        ByteUtils.putInt(this.third, buffer, 24);
        return buffer;
    }

    public int getFirst() {
        return this.first;
    }

    public int getSecond() {
        return this.second;
    }

    public int getThird() {
        return this.third;
    }

    public static class TripleIntRecordBuilder extends BaseRecord.BaseRecordBuilder {
        public int first = 0;
        public int second = 0;
        public int third = 0;

        public TripleIntRecordBuilder() {
            super(1);
        }

        /**
         * The declared return type is BaseRecord, so callers need a cast to reach getFirst,
         * getSecond and getThird.
         */
        public BaseRecord build() {
            return new TripleIntRecord(this);
        }

        @Override // unnamed.BaseRecord.BaseRecordBuilder
        public TripleIntRecordBuilder self() {
            return this;
        }

        public TripleIntRecordBuilder setFirst(final int first) {
            this.first = first;
            return this;
        }

        public TripleIntRecordBuilder setSecond(final int second) {
            this.second = second;
            return this;
        }

        public TripleIntRecordBuilder setThird(final int third) {
            this.third = third;
            return this;
        }

        /**
         * These static readers let the record constructor take the builder's values.
         */
        public static int firstOf(final TripleIntRecordBuilder builder) {
            return builder.first;
        }

        public static int secondOf(final TripleIntRecordBuilder builder) {
            return builder.second;
        }

        public static int thirdOf(final TripleIntRecordBuilder builder) {
            return builder.third;
        }
    }
}
