/*
 * Loads menu items that DataManager stores as JSON strings and fills in missing fields.
 * loadLocalMenu parses each string into a MenuBean. An empty title is taken from the first
 * string-valued field of the same JSON. applyKeysByTitle can then fill zero keys from a
 * title-to-key map.
 */
package menu

import app.logger.AppLog
import com.google.gson.JsonObject
import com.cytatix.operator.entity.MenuBean
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.utils.JsonHelper

object MenuLoader {

    /**
     * 读取本地保存的菜单；title 为空时从原始 json 中补齐。
     */
    @JvmStatic
    fun loadLocalMenu(localManager: DataManager): List<MenuBean> {
        val localMenuList: MutableList<MenuBean> = mutableListOf()
        val localMenuStringList = localManager.loadList(
            "local.order.menu.location",
            false
        )
        // Each string is parsed on its own, so a bad entry is logged and skipped while the rest
        // still load.
        localMenuStringList.forEach {
            try {
                JsonHelper.getInstance().fromJson(it, MenuBean::class.java)?.let { item ->
                    if (item.title.isNullOrEmpty()) {
                        // 尝试从 json 的字段值里取出 title
                        val title = extractTitle(it)
                        item.title = title
                    }
                    localMenuList.add(item)
                }
            } catch (e: Exception) {
                AppLog.logException(e)
            }
        }
        return localMenuList
    }

    /**
     * 把本地菜单里 key 为 0 的项按 title 映射补齐 key，映射中没有时为 0。
     */
    @JvmStatic
    fun applyKeysByTitle(stored: List<MenuBean>, titleToKey: Map<String?, Int?>) {
        stored.forEach {
            if (it.key == 0) {
                // The key stays 0 when the title is missing from the map or maps to null.
                it.key = titleToKey[it.title] ?: 0
            }
        }
    }

    private fun extractTitle(s: String): String? {
        return try {
            val root = JsonHelper.getInstance().fromJson(s, JsonObject::class.java)
            // The first string primitive in field order wins. For example, {"id":3,"name":"Tea"}
            // gives "Tea".
            root.entrySet()
                .firstOrNull { it.value.isJsonPrimitive && it.value.asJsonPrimitive.isString }
                ?.value?.asString
        } catch (e: Exception) {
            // Invalid JSON or a non-object root yields null, so the title stays empty.
            null
        }
    }
}
