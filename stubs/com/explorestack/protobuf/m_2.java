/*
 * Stand-in for the repackaged protobuf runtime's full extension registry (obfuscated name; not on Maven Central):
 * its shared instance and the static getEmptyRegistry() that ExtensionRegistries looks up by name.
 */
package com.explorestack.protobuf;

public class m_2 extends n_2 {
    public static final m_2 j = new m_2();

    public static m_2 getEmptyRegistry() {
        return j;
    }
}
