package com.android.fastbc.junk.run.datahelp;

import java.security.SecureRandom;

import unnamed.Sha1PrngSpi;

/**
 * Derives a key from a seed the way a seeded "SHA1PRNG" does (the SecureRandom of Sha1PrngSpi), without asking the
 * platform for that algorithm, so that every API level gets the same key for one seed.
 */
public final class InsecureSHA1PRNGKeyDerivator {
    private InsecureSHA1PRNGKeyDerivator() {
    }

    public static byte[] deriveInsecureKey(byte[] seed, int keySizeInBytes) throws Exception {
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG", new Sha1PrngSpi());
        random.setSeed(seed);
        byte[] key = new byte[keySizeInBytes];
        random.nextBytes(key);
        return key;
    }
}
