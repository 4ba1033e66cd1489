/*
 * Keeps the walked path as a stack of WayNodes whose head is the latest cell, where addNode pushes
 * a cell and the other methods pop nodes and return the indexes they removed.
 */
package com.pelsalio.bigrhinoadv.game.model.entities

class WayQueue(var headNode: WayNode) {

    fun hasIndex(index: Int): Boolean {
        return headNode.hasParentIndex(index)
    }

    /**
     * Pops nodes until the head holds index and returns the popped indexes, newest first; with
     * path 0<-3<-5, cropToIndex(3) returns [5] and leaves 3 as the head, while an absent index
     * returns [5,3,0] and leaves the root node as the head.
     */
    fun cropToIndex(index: Int): ArrayList<Int> {
        val indexes = ArrayList<Int>()
        while (true) {
            if (headNode.index == index) {
                return indexes
            }

            indexes.add(headNode.index)
            if (headNode.parentNode == null) {
                return indexes
            }

            headNode = headNode.parentNode!!
        }
    }

    fun getHeadIndex(): Int {
        return headNode.index
    }

    // Steps back up to steps + 1 nodes, never past the root node
    fun goBack(steps: Int): List<Int> {
        val indexes: MutableList<Int> = ArrayList()
        var countSteps = steps
        while (countSteps-- >= 0 && headNode.parentNode != null) {
            indexes.add(headNode.index)
            headNode = headNode.parentNode!!
        }
        return indexes
    }

    fun addNode(index: Int) {
        headNode = WayNode(headNode, index)
    }
}
