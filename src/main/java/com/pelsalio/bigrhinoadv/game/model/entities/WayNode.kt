/*
 * Forms a backward-linked path of cell indexes, where hasParentIndex checks this node and then
 * each ancestor up to the root.
 */
package com.pelsalio.bigrhinoadv.game.model.entities

class WayNode(val parentNode: WayNode?, val index: Int) {
    fun hasParentIndex(index: Int): Boolean {
        if (this.index == index) {
            return true
        }

        return parentNode?.hasParentIndex(index) ?: false
    }
}
