package unnamed

/** The service date as "MM/yy", as DateUtils.formatExpiryMonthYear gives it (null when unparsable). */
fun String.formatExpiryMonthYear(): String? = DateUtils.formatExpiryMonthYear(this)
