/*
 * Holds the customer profile sent as embedded data with a survey intercept at session close, and
 * pushes it into the survey library's Properties. An instance can be built three ways: from a
 * successful customer lookup plus channel access info (fromCustomerInMacro), from a JsonObject, or
 * from a Parcel. Every path ends in the primary constructor, so the two formatted date fields are
 * always recomputed from the raw strings. buildProperties then writes each value under a "user."
 * key. Only the raw strings travel through the Parcel.
 */
package ar.bramevan.custom.feedback.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ar.bramevan.custom.selfManagement.result.`$AutoValue_VerifyCustomerInMacroRes_Success`
import ar.bramevan.custom.selfManagement.result.VerifyCustomerInMacroRes
import com.qualtrics.digital.Properties
import unnamed.ChannelAccessInfo
import unnamed.DateUtils
import unnamed.JsonObject
import unnamed.SurveyIntercept

/**
 * Every field is a nullable String. In the primary constructor, cierreSesion and tipoCierre
 * default to "1" and all others default to "". tipoCierre is the only var, so buildProperties
 * sends whatever value it holds when it is called.
 */
class CierreSesionProperties(
    interceptId: String? = "",
    transaction: String? = "",
    val cierreSesion: String? = "1",
    var tipoCierre: String? = "1",
    val entityMis: String? = "",
    val entityBV: String? = "",
    val nombre: String ? = "",
    val apellido: String? = "",
    val fechaNacimiento: String? = "",
    val codProvincia: String? = "",
    val descProvincia: String? = "",
    val codCategoria: String? = "",
    val descCategoria: String? = "",
    val codSegmento: String? = "",
    val descSegmento: String? = "",
    val codSubsegmento: String? = "",
    val descSubsegmento: String? = "",
    val codDatosAcceso: String? = "",
    val descDatosAcceso: String? = "",
    val codDatosOficina: String? = "",
    val descDatosOficina: String? = "",
) : SurveyIntercept(interceptId, transaction), Parcelable {


    /**
     * A null birth date becomes "". Any other value, including "", goes to DateUtils with a
     * year-month-day pattern. A Parcel can yield null here; the JSON constructor cannot.
     */
    private val formatedFechaNacimiento: String? =
        if (fechaNacimiento != null) {
            DateUtils.formatDateWithPattern(fechaNacimiento, "yyyy-MM-dd")
        } else ""

    /**
     * codDatosAcceso is filled from the last-access timestamp in fromCustomerInMacro, so it is
     * date-formatted like the birth date. This pattern adds a time of day and ends with a quoted
     * fixed offset.
     */
    private val formatedCodDatosAcceso: String? =
        if (codDatosAcceso != null) {
            DateUtils.formatDateWithPattern(codDatosAcceso, "yyyy-MM-dd HH:mm:ss'-03:00'")
        } else ""

    /**
     * Sends the formatted values for the two date fields and the raw values for everything else.
     * interceptId is not written as a property.
     */
    override fun buildProperties(context: Context): Properties {
        // All values are written into the object that Properties.instance(context) returns, and
        // that same object is returned.
        val currentSession = Properties.instance(context)

        currentSession.setString("user.cierreSesion", cierreSesion)
        currentSession.setString("user.tipoCierre", tipoCierre)
        currentSession.setString("user.entityMis", entityMis)
        currentSession.setString("user.entityBV", entityBV)
        currentSession.setString("user.apellido", apellido)
        currentSession.setString("user.nombre", nombre)
        currentSession.setString("user.fechaNacimiento", formatedFechaNacimiento)
        currentSession.setString("user.codProvincia", codProvincia)
        currentSession.setString("user.descProvincia", descProvincia)
        currentSession.setString("user.codCategoria", codCategoria)
        currentSession.setString("user.descCategoria", descCategoria)
        currentSession.setString("user.codSegmento", codSegmento)
        currentSession.setString("user.descSegmento", descSegmento)
        currentSession.setString("user.codSubsegmento", codSubsegmento)
        currentSession.setString("user.descSubsegmento", descSubsegmento)
        currentSession.setString("user.codDatosAcceso", formatedCodDatosAcceso)
        currentSession.setString("user.descDatosAcceso", descDatosAcceso)
        currentSession.setString("user.codDatosOficina", codDatosOficina)
        currentSession.setString("user.descDatosOficina", descDatosOficina)
        // The key is plural ("user.transactions") while the field is singular.
        currentSession.setString("user.transactions", transaction)


        return currentSession
    }

    /**
     * Requires a non-null json: the !! throws a NullPointerException on null. Each missing key
     * falls back to "". That includes cierreSesion and tipoCierre, so a JSON object without
     * "tipoCierre" gives "" here, not the "1" default of the primary constructor.
     */
    constructor(json: JsonObject?) : this(
        json!!.getString("interceptId", "") ?: "",
        json.getString("transaction", "") ?: "",
        json.getString("cierreSesion", "") ?: "",
        json.getString("tipoCierre", "") ?: "",
        json.getString("entityMis", "") ?: "",
        json.getString("entityBV", "") ?: "",
        json.getString("nombre", "") ?: "",
        json.getString("apellido", "") ?: "",
        json.getString("fechaNacimiento", "") ?: "",
        json.getString("codProvincia", "") ?: "",
        json.getString("descProvincia", "") ?: "",
        json.getString("codCategoria", "") ?: "",
        json.getString("descCategoria", "") ?: "",
        json.getString("codSegmento", "") ?: "",
        json.getString("descSegmento", "") ?: "",
        json.getString("codSubsegmento", "") ?: "",
        json.getString("descSubsegmento", "") ?: "",
        json.getString("codDatosAcceso", "") ?: "",
        json.getString("descDatosAcceso", "") ?: "",
        json.getString("codDatosOficina", "") ?: "",
        json.getString("descDatosOficina", "") ?: "",

        )

    // Write order must match the read order in createFromParcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the 21 constructor values in constructor order. The derived formatted dates are
        // not written; createFromParcel rebuilds them by calling the constructor.
        parcel.writeString(this.interceptId)
        parcel.writeString(this.transaction)
        parcel.writeString(this.cierreSesion)
        parcel.writeString(this.tipoCierre)
        parcel.writeString(this.entityMis)
        parcel.writeString(this.entityBV)
        parcel.writeString(this.nombre)
        parcel.writeString(this.apellido)
        parcel.writeString(this.fechaNacimiento)
        parcel.writeString(this.codProvincia)
        parcel.writeString(this.descProvincia)
        parcel.writeString(this.codCategoria)
        parcel.writeString(this.descCategoria)
        parcel.writeString(this.codSegmento)
        parcel.writeString(this.descSegmento)
        parcel.writeString(this.codSubsegmento)
        parcel.writeString(this.descSubsegmento)
        parcel.writeString(this.codDatosAcceso)
        parcel.writeString(this.descDatosAcceso)
        parcel.writeString(this.codDatosOficina)
        parcel.writeString(this.descDatosOficina)


    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<CierreSesionProperties> {

        const val TAG = "CierreSesion Properties"

        /**
         * Reads the strings back by position, so adding or reordering a field means changing
         * writeToParcel and this list together. readString can return null, and that null is kept
         * as the field value.
         */
        override fun createFromParcel(parcel: Parcel): CierreSesionProperties {
            return CierreSesionProperties(
                interceptId = parcel.readString(),
                transaction = parcel.readString(),
                cierreSesion = parcel.readString(),
                tipoCierre = parcel.readString(),
                entityMis = parcel.readString(),
                entityBV = parcel.readString(),
                nombre = parcel.readString(),
                apellido = parcel.readString(),
                fechaNacimiento = parcel.readString(),
                codProvincia = parcel.readString(),
                descProvincia = parcel.readString(),
                codCategoria = parcel.readString(),
                descCategoria = parcel.readString(),
                codSegmento = parcel.readString(),
                descSegmento = parcel.readString(),
                codSubsegmento = parcel.readString(),
                descSubsegmento = parcel.readString(),
                codDatosAcceso = parcel.readString(),
                descDatosAcceso = parcel.readString(),
                codDatosOficina = parcel.readString(),
                descDatosOficina = parcel.readString(),


            )
        }

        /**
         * Returns an array of the given size filled with nulls, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<CierreSesionProperties?> {
            return arrayOfNulls<CierreSesionProperties?>(size)
        }

        @JvmStatic
        fun fromCustomerInMacro(
            customerInMacroRes: VerifyCustomerInMacroRes.Success,
            userAndAccessDataResponse: ChannelAccessInfo,
            interceptId: String,
            transaction: String,
        ): CierreSesionProperties {
            // Each customer and segment field is read through a cast of customerInMacroRes to the
            // concrete AutoValue class. A different Success implementation throws
            // ClassCastException, and the catch below handles it.
            return try {
                // Nested lookups use ?. with ?: "", so a missing customer, address, province, bank
                // segment or branch gives "" for that field and does not throw. Category comes
                // from customer.systemUser.bankSegment, while segment and subsegment come from the
                // top-level bankSegment.
                CierreSesionProperties(
                    interceptId = interceptId,
                    transaction = transaction,
                    cierreSesion = "1",
                    tipoCierre = "1",
                    entityMis = customerInMacroRes.entityMIS(),
                    entityBV = customerInMacroRes.entityBV(),
                    nombre = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).customer?.firstName1 ?: "",
                    apellido = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).customer?.lastName1 ?: "",
                    fechaNacimiento = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).customer?.basicIndividualData?.birthDate ?: "",
                    codProvincia = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).customer?.address?.provinceCode?.provinceCodeId ?: "",
                    descProvincia = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).customer?.address?.provinceCode?.shortDesc ?: "",
                    codCategoria = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).customer?.systemUser?.bankSegment?.category ?: "",
                    descCategoria = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).customer?.systemUser?.bankSegment?.descSegment ?: "",
                    codSegmento = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).bankSegment?.segment ?: "",
                    descSegmento = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).bankSegment?.descSegment ?: "",
                    codSubsegmento = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).bankSegment?.subSegment ?: "",
                    descSubsegmento = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).bankSegment?.descSubSegment ?: "",
                    codDatosAcceso = userAndAccessDataResponse.lastAccessDateUserInChannel ?: "",
                    descDatosAcceso = userAndAccessDataResponse.lastAccessChannelShortDesc ?: "",
                    codDatosOficina = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).customer?.originatingBranch?.sBranchId ?: "",
                    descDatosOficina = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).customer?.originatingBranch?.name ?: "",



                    )
            } catch (e: Exception) {
                e.message
                // On any exception, returns an instance built entirely from defaults: interceptId
                // and transaction are "", cierreSesion and tipoCierre are "1", and all profile
                // fields are "". The interceptId and transaction passed in are lost in this case.
                CierreSesionProperties()
            }
        }
    }



}
