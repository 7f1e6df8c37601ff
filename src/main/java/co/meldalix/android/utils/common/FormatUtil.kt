package co.meldalix.android.utils.common

// Abbreviates with b/m/k suffixes; below the k threshold falls back to comma format.
private fun getFormattedNumber(number: Long, isMinFormattedNumberTenThousand: Boolean): String {
    // Thresholds compare the scaled double against 1.0, so 999999 gives 999.999k, printed by
    // "%.1f" as "1000.0k" rather than "1.0m".
    val dNum = number.toDouble()
    val b = dNum / 1000000000 // billion
    if (b >= 1.0) {
        return String.format("%.1f", b) + "b"
    }
    val m = dNum / 1000000 // million
    if (m >= 1.0) {
        return String.format("%.1f", m) + "m"
    }
    val k = dNum / 1000 // kilo
    // With the flag set, values from 1000 to 9999 stay comma formatted (5123 -> "5,123") and 12345
    // gives "12.3k"; without it, 5123 gives "5.1k".
    if (isMinFormattedNumberTenThousand && dNum / 10000 >= 1.0) {
        return String.format("%.1f", k) + "k"
    } else if (!isMinFormattedNumberTenThousand && k >= 1.0) {
        return String.format("%.1f", k) + "k"
    }
    // Negative numbers never reach a suffix branch, so -5000 comes out as "-5,000".
    return number.toCommaFormatted()
}

/**
 * Same steps as the Long version but always uses the 1000 threshold and ends with two-decimal
 * comma format, e.g. 999.5 -> "999.50".
 */
private fun getFormattedNumber(number: Double): String {
    val b = number / 1000000000 // billion
    if (b >= 1.0) {
        return String.format("%.1f", b) + "b"
    }
    val m = number / 1000000 // million
    if (m >= 1.0) {
        return String.format("%.1f", m) + "m"
    }
    val k = number / 1000 // kilo
    if (k >= 1.0) {
        return String.format("%.1f", k) + "k"
    }
    return number.toCommaFormatted()
}


/**
 * Long to Comma formatted string (100,000,000)
 * @sample 100000000 -> 100,000,000
 */
fun Long.toCommaFormatted(): String {
    return String.format("%,d", this)
}

/**
 * Int to Comma formatted string (100,000,000)
 * @sample 1000000 -> 1,000,000
 */
fun Int.toCommaFormatted(): String {
    return String.format("%,d", this)
}

/**
 * Double to Comma formatted string (10,000.00)
 * @sample 1000000.12345 -> 1,000,000.12
 */
fun Double.toCommaFormatted(digit: Int = 2): String {
    // The digit count is spliced into the pattern, so digit 0 gives "%,.0f" and rounds to a whole
    // number.
    return String.format("%,." + digit + "f", this)
}

/**
 * Int to N formatted string (100.0b, 20.3m, 1.0k)
 * @sample 2000 -> 2.0k, 5123 -> 5.1k
 * @param isMinFormattedNumberTenThousand 10000이상일 때 포맷.
 */
fun Int.toNFormatted(isMinFormattedNumberTenThousand: Boolean = false): String {
    return getFormattedNumber(this.toLong(), isMinFormattedNumberTenThousand)
}
