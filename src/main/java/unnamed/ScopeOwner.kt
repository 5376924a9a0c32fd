/*
 * Coroutine scope type whose companion exposes a shared default owner.
 */
package unnamed

interface ScopeOwner : CoroutineScopeBase {
    companion object {
        val default: ScopeOwner = ScopeOwners.defaultOwner
    }
}
