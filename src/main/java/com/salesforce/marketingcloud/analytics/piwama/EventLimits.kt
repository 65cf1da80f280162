package com.salesforce.marketingcloud.analytics.piwama

/**
 * checkField hard-codes 1024, so changing this alters only its error message.
 */
internal object EventLimits {
    /** The max length for event attributes.  */
    const val MAX_LENGTH = 1024
}
