/*
 * Holds one HTTP response as a parcelable value: status code, body, message, start and end times
 * and headers. Instances are assembled through the nested builder. Each builder setter stores one
 * field and returns the builder so calls chain. Its no-argument call copies the fields into a new
 * instance and puts in an empty map when no headers were set.
 */
package com.salesforce.marketingcloud.http

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class d(
    val code: Int,
    val body: String?,
    val message: String?,
    val startTimeMillis: Long,
    val endTimeMillis: Long,
    val headers: Map<String, List<String>>
) : Parcelable {

    /**
     * Elapsed time in milliseconds; e.g. start 1000 and end 1250 give 250.
     */
    val h: Long
        get() = endTimeMillis - startTimeMillis

    /**
     * True only for codes 200 through 299; a 300 redirect counts as failure.
     */
    val g: Boolean
        get() = code >= 200 && code < 300

    companion object {

        fun a(): a = d.a()

        @JvmStatic
        fun a(message: String, code: Int): d {
            val now = System.currentTimeMillis()
            return a().a(code)
                .b(message)
                .b(now)
                .a(now)
                .a()
        }
    }

    class a {

        private var a: Int = 0
        private var b: String? = null
        private var c: String? = null
        private var d: Long = 0
        private var e: Long = 0
        private var f: Map<String, List<String>>? = null

        fun a(code: Int): a {
            this.a = code
            return this
        }

        fun b(startTimeMillis: Long): a {
            this.d = startTimeMillis
            return this
        }

        fun a(endTimeMillis: Long): a {
            this.e = endTimeMillis
            return this
        }

        fun a(body: String): a {
            this.b = body
            return this
        }

        fun b(message: String): a {
            this.c = message
            return this
        }

        fun a(headers: Map<String, List<String>>): a {
            this.f = headers
            return this
        }

        fun a(): d {
            return d(
                a, b, c, d, e, f
                    ?: emptyMap()
            )
        }
    }
}
