/*
 * Stand-in for the repackaged protobuf runtime's lite extension registry (obfuscated name; com.explorestack.protobuf is
 * not on Maven Central): the empty registry that ExtensionRegistries falls back to.
 */
package com.explorestack.protobuf;

public class n_2 {
    public static final n_2 e = new n_2();
}
