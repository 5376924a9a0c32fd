/*
 * Interface extending protobuf MessageOrBuilder that declares no members of its own.
 */
package unnamed;

import com.explorestack.protobuf.MessageOrBuilder;

public interface ConfigOrBuilder extends
        MessageOrBuilder {

}
