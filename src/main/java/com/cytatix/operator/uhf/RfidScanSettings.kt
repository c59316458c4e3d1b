/*
 * Stores RFID scan options in the default shared preferences and turns a scanned tag into a pair
 * of its raw hex and display text. parseTag reads the TID and strip-first-two flags on every call,
 * so a choice made through showSettingMenu applies to the next tag parsed. The popup menu shows
 * the stored flags, writes the chosen option back to preferences, and calls the supplied callback
 * only when the stored choice changed.
 */
package com.cytatix.operator.uhf

import android.app.Activity
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.edit
import com.lorrevan.uhf.api.model.TagInfo
import com.cytatix.operator.R
import com.cytatix.operator.utils.SpUtil

/**
 * Runtime settings for RFID scan behavior.
 */
internal object RfidScanSettings {
  fun isReadTidEnabled(): Boolean {
    return SpUtil.getDefaultPreferences()
      .getBoolean(KEY_READ_TID, false)
  }

  fun setReadTid(enabled: Boolean) {
    SpUtil.getDefaultPreferences().edit {
      putBoolean(KEY_READ_TID, enabled)
    }
  }

  fun isStripFirstTwoEnabled(): Boolean {
    return SpUtil.getDefaultPreferences()
      .getBoolean(KEY_STRIP_FIRST_TWO, false)
  }

  fun setStripFirstTwo(enabled: Boolean) {
    SpUtil.getDefaultPreferences().edit {
      putBoolean(KEY_STRIP_FIRST_TWO, enabled)
    }
  }

  fun isDecodeSupported(): Boolean {
    return true
  }

  fun setParseHex(enabled: Boolean) {
    SpUtil.getDefaultPreferences().edit {
      putBoolean(KEY_PARSE_HEX, enabled)
    }
  }

  /**
   * Returns null when the selected field is null or blank after trimming, or when stripping is on
   * and the EPC has two characters or fewer; for example, EPC "AB" gives null.
   */
  fun parseTag(tag: TagInfo): Pair<String, String>? {
    return if (isReadTidEnabled()) {
      val tidHex = tag.tid?.trim().orEmpty()
      if (tidHex.isEmpty()) return null
      tidHex to decodeIfPrintable(tidHex)
    } else {
      val epcHex = tag.epc?.trim().orEmpty()
      if (epcHex.isEmpty()) return null
      // With stripping on, the first element keeps the full EPC and only the second is built from
      // the text after its first two characters; for example, "E2801234" gives the pair
      // ("E2801234", value built from "801234").
      if (isStripFirstTwoEnabled()) {
        if (epcHex.length <= 2) return null
        val stripped = epcHex.substring(2)
        epcHex to decodeIfPrintable(stripped)
      } else {
        epcHex to decodeIfPrintable(epcHex)
      }
    }
  }

  /**
   * The flags are read once, when the menu is built, and the click listener compares against these
   * snapshots rather than reading them again.
   */
  fun showSettingMenu(activity: Activity, anchorView: View, onConfigChanged: () -> Unit) {
    val readTidEnabled = isReadTidEnabled()
    val decodeSupported = isDecodeSupported()
    val popup = PopupMenu(activity, anchorView)

    val readTid = popup.menu.add(0, MENU_READ_TID, 0, R.string.rfid_read_tid_data)
    readTid.isCheckable = true
    readTid.isChecked = readTidEnabled

    val epcGroup = popup.menu.addSubMenu(0, MENU_READ_EPC_GROUP, 1, R.string.rfid_read_epc_data)
    epcGroup.item.isCheckable = true
    epcGroup.item.isChecked = !readTidEnabled

    val epcNormal = epcGroup.add(1, MENU_EPC_NORMAL, 0, R.string.no_setting)
    epcNormal.isCheckable = true
    epcNormal.isChecked = !readTidEnabled && !isStripFirstTwoEnabled()

    val epcStrip = epcGroup.add(1, MENU_EPC_STRIP, 1, R.string.stock_count_rfid_strip_first_two)
    epcStrip.isCheckable = true
    epcStrip.isChecked = !readTidEnabled && isStripFirstTwoEnabled()

    // Makes group 1, the two EPC options, exclusive, so only one of them shows as checked.
    epcGroup.setGroupCheckable(1, true, true)

    // shouldNotify is worked out before the writes below because it must compare against the old
    // values; for example, choosing the strip option while TID reading is off and stripping is
    // already on gives false, so no callback runs.
    popup.setOnMenuItemClickListener { item ->
      // Notify only when the chosen item changes the stored configuration
      val shouldNotify = when (item.itemId) {
        MENU_READ_TID -> !readTidEnabled
        MENU_EPC_NORMAL -> readTidEnabled || isStripFirstTwoEnabled()
        MENU_EPC_STRIP -> readTidEnabled || !isStripFirstTwoEnabled()
        MENU_EPC_TEXT -> decodeSupported
        MENU_EPC_PARSE_HEX -> !decodeSupported
        else -> false
      }
      when (item.itemId) {
        MENU_READ_TID -> setReadTid(true)
        MENU_EPC_NORMAL -> {
          setReadTid(false)
          setStripFirstTwo(false)
        }

        MENU_EPC_STRIP -> {
          setReadTid(false)
          setStripFirstTwo(true)
        }

        MENU_EPC_PARSE_HEX -> setParseHex(true)
        MENU_EPC_TEXT -> setParseHex(false)
      }
      if (shouldNotify) {
        onConfigChanged()
      }
      // Returning true marks the click as handled.
      true
    }

    popup.show()
  }

  private fun decodeIfPrintable(data: String): String {
    if (isDecodeSupported()) return data
    // When hexToString rejects the text, the original string is returned.
    return hexToString(data) ?: data
  }

  /**
   * Accepts only even-length hex in which every byte is printable ASCII (32..126); for example,
   * "4142" gives "AB", while "4G" or "0A41" gives null.
   */
  private fun hexToString(hex: String): String? {
    if (hex.length % 2 != 0) return null
    val bytes = ByteArray(hex.length / 2)
    for (index in bytes.indices) {
      val pairStart = index * 2
      val value = hex.substring(pairStart, pairStart + 2)
        .toIntOrNull(16)
        ?: return null
      if (value !in 32..126) return null
      bytes[index] = value.toByte()
    }
    return String(bytes, Charsets.ISO_8859_1)
  }

  private const val KEY_READ_TID = "rfid_scan_read_tid"
  private const val KEY_STRIP_FIRST_TWO = "stock_count_rfid_strip_first_two"
  private const val KEY_PARSE_HEX = "rfid_scan_data_parse_hex"

  private const val MENU_READ_TID = 1
  private const val MENU_READ_EPC_GROUP = 2
  private const val MENU_EPC_NORMAL = 3
  private const val MENU_EPC_STRIP = 4
  private const val MENU_EPC_PARSE_HEX = 6
  private const val MENU_EPC_TEXT = 5
}
