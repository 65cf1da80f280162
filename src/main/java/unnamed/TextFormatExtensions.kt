package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

// Masks an account/operation number for display: the last four characters after "....",
// as MoneyFormatter.maskAccountNumber does. An empty number stays empty.
fun String.mask(): String = if (isEmpty()) this else "...." + takeLast(4)

// Amount with '.' grouping and ',' decimals and always two decimals ("1.234,50").
fun Double.toCurrencyFormat(): String {
    val symbols = DecimalFormatSymbols()
    symbols.groupingSeparator = '.'
    symbols.decimalSeparator = ','
    val format = DecimalFormat("#,##0.00", symbols)
    return format.format(this)
}

// The amount text as MoneyFormat.formatStringAmount shows it ("-" when empty or not a number).
fun String.formatStringAmount(): String = MoneyFormat.formatStringAmount(this)

// Separators ('-', '/', spaces ...) that operation numbers carry and that are dropped before masking.
fun Char.isExcludedChar(): Boolean = !isLetterOrDigit()

fun Char.isAsciiDigit(): Boolean = this in '0'..'9'
