/*
 * Holds work order counts per status and appends them to tab titles. getTitleList pairs each
 * incoming title by its position with one counter, from the total at index 0 to sample orders at
 * index 8, so the counts should be filled in before it is called.
 */
package com.cytatix.operator.pojo

/**
 * 生产订单数量总数
 */
data class WorkOrderSum(
        var totalCount: Int = 0,  //总的数量
        var completionCount: Int = 0, //已完成
        var unCompletionCount: Int = 0,//待完成
        var urgentCount: Int = 0,//今日需完成
        var cancelCount: Int = 0,//已取消
        var repairCount: Int = 0,//即将返修
        var closeRepairCount: Int = 0,//超期返修
        var deliveryWarnCount: Int = 0,//交期预警
        var sampleCount: Int = 0,//生产打样
) {
    /**
     * Builds a new list and leaves titles unchanged; an empty input gives an empty list.
     */
    fun getTitleList(titles: List<String>): List<String> {
        var list = ArrayList<String>()
        titles.forEachIndexed { index, it ->
            var title = it
            // The index alone picks the counter, so reordering the titles attaches different
            // counts to them.
            when (index) {
                0 -> {
                    // A count of zero or below leaves the title bare, e.g. Done with
                    // completionCount 0 stays Done.
                    if (totalCount > 0) {
                        // Formats as the name then the count in parentheses, e.g. All with
                        // totalCount 5 becomes All(5).
                        title = String.format("%s(%s)", it, totalCount)
                    }
                    list.add(title)
                }
                1 -> {
                    if (completionCount > 0) {
                        title = String.format("%s(%s)", it, completionCount)
                    }
                    list.add(title)
                }
                2 -> {
                    if (unCompletionCount > 0) {
                        title = String.format("%s(%s)", it, unCompletionCount)
                    }
                    list.add(title)
                }
                3 -> {
                    if (urgentCount > 0) {
                        title = String.format("%s(%s)", it, urgentCount)
                    }
                    list.add(title)
                }
                4 -> {
                    if (cancelCount > 0) {
                        title = String.format("%s(%s)", it, cancelCount)
                    }
                    list.add(title)
                }
                5 -> {
                    if (repairCount > 0) {
                        title = String.format("%s(%s)", it, repairCount)
                    }
                    list.add(title)
                }
                6 -> {
                    if (closeRepairCount > 0) {
                        title = String.format("%s(%s)", it, closeRepairCount)
                    }
                    list.add(title)
                }
                7 -> {
                    if (deliveryWarnCount > 0) {
                        title = String.format("%s(%s)", it, deliveryWarnCount)
                    }
                    list.add(title)
                }
                8 -> {
                    if (sampleCount > 0) {
                        title = String.format("%s(%s)", it, sampleCount)
                    }
                    list.add(title)
                }
                else -> {

                }
            }
        }

        // Titles at index 9 or later fall into the empty else branch, so the result has at most
        // nine entries.
        return list
    }
}
