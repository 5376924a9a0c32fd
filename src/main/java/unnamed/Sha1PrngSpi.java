package unnamed;

import java.security.MessageDigest;
import java.security.Provider;
import java.security.SecureRandomSpi;

/**
 * A provider of a seeded, repeatable "SHA1PRNG" SecureRandom: once seeded, it hands out SHA-1(state, counter) blocks,
 * so one seed always gives the same bytes. For deriving keys from a fixed seed, not for secrets.
 */
public final class Sha1PrngSpi extends Provider {

    public Sha1PrngSpi() {
        super("Sha1Prng", "1.0", "Seeded SHA1PRNG");
        put("SecureRandom.SHA1PRNG", Generator.class.getName());
    }

    public static final class Generator extends SecureRandomSpi {
        private byte[] state = new byte[0];
        private long counter;
        private byte[] block = new byte[0];
        private int used;

        @Override
        protected void engineSetSeed(byte[] seed) {
            MessageDigest sha1 = sha1();
            sha1.update(state);
            sha1.update(seed);
            state = sha1.digest();
            counter = 0;
            used = block.length;
        }

        @Override
        protected void engineNextBytes(byte[] bytes) {
            for (int i = 0; i < bytes.length; i++) {
                if (used >= block.length) {
                    MessageDigest sha1 = sha1();
                    sha1.update(state);
                    for (int shift = 56; shift >= 0; shift -= 8) {
                        sha1.update((byte) (counter >>> shift));
                    }
                    counter++;
                    block = sha1.digest();
                    used = 0;
                }
                bytes[i] = block[used++];
            }
        }

        @Override
        protected byte[] engineGenerateSeed(int numBytes) {
            byte[] seed = new byte[numBytes];
            engineNextBytes(seed);
            return seed;
        }

        private static MessageDigest sha1() {
            try {
                return MessageDigest.getInstance("SHA-1");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
