/*
 * Hands out reusable collector slots from a growable array, under a lock on this object, and keeps
 * a count of live collectors. Each slot taken with allocateSlot must be returned with freeSlot.
 * The subscription count is created lazily and updated outside the lock, with +1 on allocation and
 * -1 on release. Continuations returned when a slot is freed are resumed only after the lock is
 * released.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    private var _slots: Array<S?>? = null
    private var _nCollectors = 0
    private var _nextIndex = 0
    private var _substitutionCount: ra8<Int>? = null

    val nCollectors: Int
        get() = _nCollectors

    val slots: Array<S?>?
        get() = _slots

    abstract fun createSlot(): S
    abstract fun createSlotArray(size: Int): Array<S?>

    val subscriptionCount: a78<Int>
        get() = synchronized(this) {
            _substitutionCount ?: ra8(_nCollectors).also {
                _substitutionCount = it
            }
        }

    @Suppress("UNCHECKED_CAST")
    fun allocateSlot(): S {

        var sub: ra8<Int>? = null
        val slot = synchronized(this) {

            // With two collectors in a two-element array, the third allocation copies the array to
            // size 4; copyOf pads with nulls, so the new slots are created on demand below.
            val slotArray = when (val current = _slots) {
                null -> createSlotArray(2).also {
                    _slots = it
                }
                else -> if (_nCollectors >= current.size) {
                    // Out of free slots: double the array
                    current.copyOf(2 * current.size).also {
                        _slots = it
                    }
                } else {
                    current
                }
            }

            var next = _nextIndex
            var slot: S
            // Probing starts at _nextIndex and wraps to 0 past the end, stopping at the first slot
            // whose a(this) returns true; the index after that slot becomes the next starting
            // point.
            do {
                slot = slotArray[next] ?: createSlot().also {
                    slotArray[next] = it
                }
                next++
                if (next >= slotArray.size) next = 0
            } while (!(slot as AbstractSharedFlowSlot<Any>).a(this))

            _nextIndex = next
            _nCollectors++
            sub = _substitutionCount
            slot
        }
        sub?.Z(1)

        return slot
    }

    @Suppress("UNCHECKED_CAST")
    fun freeSlot(slot: S) {
        var sub: ra8<Int>? = null
        val waiters: Array<Continuation<Unit>?> = synchronized(this) {
            --_nCollectors
            sub = _substitutionCount
            if (_nCollectors == 0) _nextIndex = 0
            (slot as AbstractSharedFlowSlot<Any>).b(this)
        }

        for (waiter in waiters) {
            if (waiter == null) continue
            waiter.resume(Unit)
        }
        sub?.Z(-1)
    }
}
