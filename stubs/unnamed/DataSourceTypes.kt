/* Stand-in: the types (of an unknown library) that DataSource's kinds name: its content metadata, its options with
 * their empty set, and the obfuscated byte stream `sl0` a source hands on. */
package unnamed

class ContentMetadata

class Options private constructor() {
    companion object {
        private val EMPTY = Options()

        @JvmStatic
        fun empty(): Options = EMPTY
    }
}

interface sl0
