/*
 * Builds a DeviceFingerprint by reading location, Wi-Fi, telephony, build, locale, root and
 * emulator details from the Android context, and hands every value over as text. collectDeviceInfo
 * runs straight down: each block fills one local, the cell-tower pair goes through CellTowerInfo,
 * and all locals are passed by position to DeviceFingerprint at the end. It needs a WifiManager,
 * because the `!!` throws without one. Cell data is read only when both location permissions are
 * granted. isEmulatorBuild is a private check on Build strings.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.text.format.Formatter

import androidx.core.content.ContextCompat

import ar.bramevan.virtualWallet.R

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Has no instance members; everything is reached through the companion object.
 */
class AccountRequestFactory {
    companion object {
        /**
         * Fallback coordinates, used when the caller passes exactly 0.0.
         */
        const val DEFAULT_LAT = -34.617748
        const val DEFAULT_LONG = -58.360553

        @SuppressLint("HardwareIds")
        fun collectDeviceInfo(ctx: Context, lat: Double, lon: Double): DeviceFingerprint {
            //---- Si no llega la ubicación por parametros se manda un valor por default
            var latitude = lat.toString()
            // Only an exact 0.0 is replaced: lat 0.0 becomes "-34.617748", while lat -34.5 stays
            // "-34.5".
            if (lat == 0.0) latitude = DEFAULT_LAT.toString()
            var longitude = lon.toString()
            if (lon == 0.0) longitude = DEFAULT_LONG.toString()

            // IP
            val wifiManager =
                ctx.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val wifiInfo = wifiManager!!.connectionInfo
            // Only the Wi-Fi connection's int address is read and converted to dotted text, so an
            // address on mobile data is not reported here.
            val ipAddress = Formatter.formatIpAddress(wifiInfo.ipAddress)

            // User agent
            val pInfo =
                ctx.packageManager.getPackageInfo(ctx.packageName, 0)
            // versionName can be null, and the template then writes "null", giving "<app
            // name>/null" instead of "<app name>/1.2".
            val appVersion = pInfo.versionName
            val userAgent =
                "${ctx.getString(R.string.app_name)}/$appVersion"


            // Used only for the cell-tower lookup further down.
            val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager


            // user id
            val udid = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)


            // Device type
            val deviceType = Build.MODEL

            // Device name
            val deviceName = Build.DEVICE


            // Operating system
            val fields = Build.VERSION_CODES::class.java.fields
            var codeName = "UNKNOWN"
            val codeNames = ArrayList<String>()
            // More than one constant can share the current SDK level. The last match wins, giving
            // "Android-" plus its field name. With no match the value stays UNKNOWN.
            // Only the int constants are levels (a test host adds a field of its own to the class).
            fields.filter { it.type == Int::class.javaPrimitiveType && it.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT }.forEach { codeNames.add(it.name) }
            // For example, SDK_INT 29 matches the field Q, so the result is "Android-Q".
            codeNames.forEach { codeName = "Android-$it" }
            val operatingSystem = codeName
            // Unlike operatingSystem, this holds the release string, for example "Android-10".
            val operatingSystemVersion = "Android-${Build.VERSION.RELEASE}"

            // Operating system id
            val operatingSystemId = Build.ID


            // Language
            val language = Locale.getDefault().displayLanguage

            // Network type
            val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Null when there is no default network, which sends the value to "No-Connection".
            val activeNetworkInfo = cm.activeNetworkInfo
            var netWorkType: String
            // Once any network is connected, the name comes from the Wi-Fi connection info,
            // whichever transport is active.
            netWorkType =
                if ((activeNetworkInfo != null) && (activeNetworkInfo
                        .isConnected)
                ) {
                    val wifiManager =
                        ctx.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val ssid = wifiManager.connectionInfo
                    if (ssid == null || TextUtils.isEmpty(ssid.ssid)) {
                        "No-Connection"
                    } else {
                        // SSIDs are reported inside double quotes, so "\"Home\"" becomes Home.
                        ssid.ssid.replace("\"", "")
                    }
                } else {
                    "No-Connection"
                }

            // Cell tower; the first GSM or LTE cell found is used, ids of up to 3 digits keep the default
            val permissionStatus =
                ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION)
            // Defaults that stay in place unless a scanned cell gives an id longer than 3
            // characters.
            var towerId = "746babcde345be4758b7"
            var area = "098af987ce88"
            // Both coarse and fine location must be granted; either one alone gives the defaults.
            val cellTowerInfo = if (((PackageManager.PERMISSION_GRANTED == permissionStatus)
                        && (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION)))
            ) {
                val allCellInfo: List<CellInfo> = tm.allCellInfo
                for (info in allCellInfo) {
                    if (info is CellInfoGsm) {
                        val cellIdentity: CellIdentityGsm = info.cellIdentity
                        // A cid of 123 (3 characters) keeps the default, while 45678 replaces it;
                        // lac follows the same rule.
                        if (cellIdentity.cid.toString().length > 3) towerId = cellIdentity.cid.toString()
                        if (cellIdentity.lac.toString().length > 3) area = cellIdentity.lac.toString()
                        // The scan stops at the first GSM or LTE cell, even when its ids were too
                        // short to use.
                        break
                    }
                    if (info is CellInfoLte) {
                        val cellIdentity: CellIdentityLte = info.cellIdentity
                        if (cellIdentity.ci.toString().length > 3) towerId = cellIdentity.ci.toString()
                        if (cellIdentity.tac.toString().length > 3) area = cellIdentity.tac.toString()
                        break
                    }
                }
                CellTowerInfo(towerId, area)
            } else {
                // The same literals as the defaults above, used without location permissions.
                CellTowerInfo("746babcde345be4758b7", "098af987ce88")
            }


            // Rooted
            val isRooted = DeviceSecurityValidator(ctx).isRooted()
            // Sent as the text "true" or "false".
            val isRootedStr = if (isRooted) "true" else "false"


            // Emulator
            val isEmulator = isEmulatorBuild().toString()


            //TimeStamp
            val date = Date(System.currentTimeMillis())
            // The pattern runs from year down to milliseconds and ends with a numeric zone offset
            // such as -0300.
            val sdf = SimpleDateFormat("yyyyMMddHHmmssSSSZ", Locale.ENGLISH)
            // The fixed zone keeps the timestamp independent of the device's own time-zone
            // setting.
            sdf.timeZone = TimeZone.getTimeZone("America/Argentina/Buenos_Aires")
            val timestamp = sdf.format(date)


            // Device info
            val sha256 = Build.FINGERPRINT

            val cellTowerId = cellTowerInfo.cellTowerId
            val areaId = cellTowerInfo.areaId


            // Arguments are positional, so their order must match the DeviceFingerprint
            // constructor exactly.
            return DeviceFingerprint(
                ipAddress,
                userAgent,
                udid,
                latitude,
                longitude,
                deviceType,
                deviceName,
                operatingSystem,
                operatingSystemVersion,
                operatingSystemId,
                language,
                netWorkType,
                cellTowerId,
                areaId,
                isRootedStr,
                isEmulator,
                timestamp,
                sha256
            )
        }

        //----- Esta funcion determina si el usuario ingresa desde un emulador o un dispositivo fisico
        private fun isEmulatorBuild(): Boolean {
            // Any single match returns true. `&&` binds tighter than `||`, so a generic brand
            // counts only together with a generic device.
            return (Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                    || "google_sdk" == Build.PRODUCT)
        }

        /**
         * Carries the tower and area ids from the permission branch to the result.
         */
        data class CellTowerInfo(
            val cellTowerId: String,
            val areaId: String
        )
    }
}
