package com.cytatix.operator.utils

import com.cytatix.operator.pojo.RecognizerResultBean

/**
 * Splits a spoken order line such as "cola 3 boxes" or "可乐三箱" into the product name, the
 * quantity and the unit.
 */
object VoiceWordUtils {

    private const val CN_DIGITS = "零一二三四五六七八九"
    private val NUMBER = Regex("(\\d+(?:\\.\\d+)?|[零一二两三四五六七八九十百千万]+)")

    /** The recognised sentence (first candidate of each word), or "" without a result. */
    @JvmStatic
    fun toIFlyText(result: RecognizerResultBean?): String = result?.toString() ?: ""

    /**
     * The parts of the sentence in the order product, unit, qty: the text before the first number
     * is the product, the number (Chinese numerals turned into digits) the quantity and the rest
     * the unit. Without a number the whole sentence is the product.
     */
    @JvmStatic
    fun splitIFlyWords(text: String?): List<Pair<String, String>> {
        val sentence = text?.trim()?.trimEnd('。', '.', '，', ',', '！', '!', '？', '?') ?: ""
        val match = NUMBER.find(sentence)
        if (match == null) {
            return listOf("product" to sentence, "unit" to "", "qty" to "")
        }
        val product = sentence.substring(0, match.range.first).trim()
        val unit = sentence.substring(match.range.last + 1).trim()
        return listOf("product" to product, "unit" to unit, "qty" to toDigits(match.value))
    }

    /** "3" stays "3"; "三十五" becomes "35", "两百" "200". */
    @JvmStatic
    fun toDigits(number: String): String {
        if (number.firstOrNull()?.isDigit() == true) return number
        var total = 0L
        var section = 0L
        var digit = 0L
        for (c in number) {
            val d = CN_DIGITS.indexOf(c)
            when {
                c == '两' -> digit = 2
                d >= 0 -> digit = d.toLong()
                c == '十' -> { section += (if (digit == 0L) 1 else digit) * 10; digit = 0 }
                c == '百' -> { section += digit * 100; digit = 0 }
                c == '千' -> { section += digit * 1000; digit = 0 }
                c == '万' -> { total += (section + digit) * 10000; section = 0; digit = 0 }
            }
        }
        return (total + section + digit).toString()
    }
}
