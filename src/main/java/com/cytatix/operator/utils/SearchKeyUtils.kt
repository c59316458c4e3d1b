/*
 * Produces fresh SearchKey copies with selected flags set, so the option lists passed in are never
 * modified.
 */
package com.cytatix.operator.utils

import com.cytatix.operator.pojo.SearchKey

object SearchKeyUtils {
    /**
     * Copies name, searchKey, selected and isMutex onto a new instance.
     */
    private fun SearchKey.copySearchKey(): SearchKey {
        return SearchKey(this.name, this.searchKey).also {
            it.selected = this.selected
            it.isMutex = this.isMutex
        }
    }

    @JvmStatic
    fun copyKeys(options: List<SearchKey>): List<SearchKey> {
        return options.map { it.copySearchKey() }
    }

    @JvmStatic
    fun selectByKeywords(options: List<SearchKey>?, keywords: String?): List<SearchKey> {
        val validOptions = (options ?: emptyList())
            .filter { !it.searchKey.isNullOrBlank() }
            .map { it.copySearchKey() }

        val selectedKeywords = (keywords ?: "")
            .split(",")
            .filter { it.isNotEmpty() }
            .toSet()

        val shouldSelectAll = selectedKeywords.isEmpty() ||
                validOptions.none { selectedKeywords.contains(it.searchKey) }

        validOptions.forEach { key ->
            key.selected = shouldSelectAll || selectedKeywords.contains(key.searchKey)
        }

        return validOptions
    }

    @JvmStatic
    fun copySelectedKeys(options: List<SearchKey>): List<SearchKey> {
        // Returns copies of only the selected options, in their original order.
        return options.filter { it.selected }.map { it.copySearchKey() }
    }
}
