/*
 * Reorders one list to follow another list's order by matching their sorter values.
 */
package com.cytatix.operator.utils

import selection.Sortable

object ListSorterUtils {

  /**
   * 按指定列表来重排另一个列表
   * @param newList 要被重排的列表
   * @param oldList 被排序好的列表
   * @return 重排后的新的newList
   */
  fun <T : Sortable, R : Sortable> sortByAnotherList(newList: List<R>, oldList: List<T>): List<R> {
    val targetSortMap = oldList.mapIndexed { index, t ->
      Pair(t.sorter, index)
    }.toMap()
    return newList.sortedWith(Comparator { o1, o2 ->
      val sorter1 = targetSortMap[o1.sorter] ?: Int.MAX_VALUE
      val sorter2 = targetSortMap[o2.sorter] ?: Int.MAX_VALUE
      when {
        sorter1 < sorter2 -> -1
        sorter1 > sorter2 -> 1
        else -> 0
      }
    })
  }
}
