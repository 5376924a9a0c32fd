/*
 * Keeps HeapNode objects in an array-backed binary min-heap ordered by compareTo. Each node stores
 * its own array index and is bound to this heap, so removeNode can take a node out of the middle
 * without searching. The size lives in a volatile field changed through an atomic updater, so size
 * and isEmpty can be read without the lock. poll, removeNode and peekSynchronized are
 * synchronized; push, removeAt and the sift helpers are not.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal open class IndexedHeap {

    companion object {

        /**
         * The field name string must match the backing property exactly, or newUpdater fails when
         * the class initializes.
         */
        @JvmField
        val SIZE_UPDATER: AtomicIntegerFieldUpdater<IndexedHeap> =
            AtomicIntegerFieldUpdater.newUpdater(IndexedHeap::class.java, "_size\$volatile")
    }

    // Only accessed through SIZE_UPDATER, which looks it up by name
    @Volatile
    private var `_size$volatile` = 0

    @JvmField
    var heap: Array<HeapNode?>? = null

    val peek: HeapNode?
        get() = heap?.get(0)

    val size: Int
        get() = SIZE_UPDATER.get(this)

    val isEmpty: Boolean
        get() = size == 0

    @Synchronized
    fun peekSynchronized(): HeapNode? {
        return peek
    }

    /**
     * The array is grown before the size is raised, so the slot at the old size always exists.
     */
    fun push(node: HeapNode) {
        node.bindHeap(this)
        val nodes = growHeap()
        val position = size
        setSize(position + 1)
        nodes[position] = node
        node.index = position
        siftUp(position)
    }

    /**
     * Capacity starts at 4 and doubles once full: 4, 8, 16.
     */
    fun growHeap(): Array<HeapNode?> {
        var nodes = heap
        if (nodes == null) {
            nodes = arrayOfNulls<HeapNode>(4)
            heap = nodes
        } else if (size >= nodes.size) {
            nodes = nodes.copyOf(size * 2)
            heap = nodes
        }
        return nodes
    }

    @Synchronized
    fun removeNode(node: HeapNode): Boolean {
        return if (node.boundHeap() == null) {
            false
        } else {
            removeAt(node.index)
            true
        }
    }

    /**
     * Moves the last node into slot i, sifts it up or down, and detaches and returns the node that
     * ended in the vacated last slot, which is the removed one.
     */
    fun removeAt(i: Int): HeapNode {
        val nodes = heap!!
        setSize(size - 1)
        if (i < size) {
            swap(i, size)
            // Parent index; for example, i = 5 gives 2.
            val i1 = (i - 1) / 2
            // the former last node now sits at i and has to be sifted into place
            if (i > 0 && nodes[i]!!.compareTo(nodes[i1]!!) < 0) {
                swap(i, i1)
                siftUp(i1)
            } else {
                siftDown(i)
            }
        }
        // After the swap the removed node sits at the old last index, which now equals size.
        val node = nodes[size]!!
        node.bindHeap(null)
        node.index = -1
        nodes[size] = null // Avoid leaks with a stale reference
        return node
    }

    @Synchronized
    fun poll(): HeapNode? {
        return if (size > 0) {
            removeAt(0)
        } else {
            null
        }
    }

    fun setSize(i: Int) {
        SIZE_UPDATER.set(this, i)
    }

    fun siftUp(i0: Int) {
        var i = i0
        while (i > 0) {
            val nodes = heap!!
            val i1 = (i - 1) / 2
            // Stops on equal keys, so equal nodes are not swapped upward.
            if (nodes[i1]!!.compareTo(nodes[i]!!) <= 0) {
                break
            }
            swap(i, i1)
            i = i1
        }
    }

    fun siftDown(i0: Int) {
        var i = i0
        while (true) {
            var i1 = i * 2 + 1
            if (i1 >= size) {
                break
            }
            val nodes = heap!!
            // Picks the smaller child so the parent stays no greater than both children.
            if (i1 + 1 < size && nodes[i1 + 1]!!.compareTo(nodes[i1]!!) < 0) {
                i1++
            }
            if (nodes[i]!!.compareTo(nodes[i1]!!) <= 0) {
                break
            }
            swap(i, i1)
            i = i1
        }
    }

    fun swap(i: Int, i1: Int) {
        val nodes = heap!!
        val node = nodes[i1]!!
        val other = nodes[i]!!

        nodes[i] = node
        nodes[i1] = other

        node.index = i
        other.index = i1
    }
}
