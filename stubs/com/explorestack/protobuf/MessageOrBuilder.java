/* Stand-in for the repackaged protobuf runtime's message view (com.explorestack.protobuf, not on Maven Central). */
package com.explorestack.protobuf;

public interface MessageOrBuilder {
}
