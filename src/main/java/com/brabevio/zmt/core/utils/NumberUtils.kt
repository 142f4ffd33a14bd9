/*
 * Companion helpers that turn numbers into display strings: a compact K form for counts and a
 * grouped form for amounts.
 */
package com.brabevio.zmt.core.utils

import java.text.DecimalFormat
import kotlin.math.roundToInt

class NumberUtils {
    companion object {
        /**
         * 根据数字大小返回数字的缩写
         */
        fun formateNumber(data: String?): String {
            if (null != data) {
                data?.let {
                    val number = it.toIntOrNull()
                    number?.let {
                        if (it > 1000) {
                            val kNumber = it / 1000F
                            return "${(kNumber * 10).roundToInt() / 10F}K"
                        }
                        return "${it}"
                    }

                }
            }
            return "0"
        }

        /**
         * 将数字格式化为：###,###.## 的形式
         */
        fun formatAmount(data: Double): String {
            // Drops trailing zeros: 1234567.891 gives 1,234,567.89 and 12.50 gives 12.5.
            val df = DecimalFormat("###,###.##")
            return df.format(data)
        }
    }
}
