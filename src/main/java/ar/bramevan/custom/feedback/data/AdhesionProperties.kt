/*
 * Carries customer and channel-access data for a survey intercept and hands it to the Qualtrics
 * Properties as user.* strings. fromCustomerData is the entry point: it pulls fields out of a
 * successful customer-verification result and a ChannelAccessInfo, turning every missing value
 * into an empty string. The two date fields are reformatted once at construction, and
 * buildProperties sends those formatted copies while the raw values stay in the fields. The object
 * can travel between Android components as a Parcelable, and writeToParcel and ParcelCreator must
 * keep the same nineteen-string order because values are read back purely by position.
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
import unnamed.SurveyIntercept

class AdhesionProperties(
    interceptId: String? = "",
    transaction: String? = "",
    val entityMis: String? = "",
    val entityBV: String? = "",
    val nombre: String? = "",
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
) : SurveyIntercept(interceptId, transaction),
    Parcelable {

    /**
     * Computed when the object is built, including after unparcelling, since only the raw
     * fechaNacimiento goes into the parcel; a null date gives an empty string without calling
     * DateUtils.
     */
    val formatedFechaNacimiento =
        if (fechaNacimiento != null) DateUtils.formatDateWithPattern(fechaNacimiento, "yyyy-MM-dd") else ""

    // Last access date is reported with a fixed -03:00 offset
    val formatedCodDatosAcceso =
        if (codDatosAcceso != null) DateUtils.formatDateWithPattern(codDatosAcceso, "yyyy-MM-dd HH:mm:ss'-03:00'") else ""

    /**
     * Fills the Properties instance for this context and returns it. The two dates are sent in
     * their formatted form, and transaction goes under the plural key user.transactions.
     */
    override fun buildProperties(context: Context): Properties = Properties
        .instance(context)
        .apply {
            setString("user.entityMis", entityMis)
            setString("user.entityBV", entityBV)
            setString("user.apellido", apellido)
            setString("user.nombre", nombre)
            setString("user.fechaNacimiento", formatedFechaNacimiento)
            setString("user.codProvincia", codProvincia)
            setString("user.descProvincia", descProvincia)
            setString("user.codCategoria", codCategoria)
            setString("user.descCategoria", descCategoria)
            setString("user.codSegmento", codSegmento)
            setString("user.descSegmento", descSegmento)
            setString("user.codSubsegmento", codSubsegmento)
            setString("user.descSubsegmento", descSubsegmento)
            setString("user.codDatosAcceso", formatedCodDatosAcceso)
            setString("user.descDatosAcceso", descDatosAcceso)
            setString("user.codDatosOficina", codDatosOficina)
            setString("user.descDatosOficina", descDatosOficina)
            setString("user.transactions", transaction)
        }

    /**
     * Writes raw values, not the formatted dates, in exactly the order of the constructor
     * parameters. Adding, removing or reordering a field here without the same change in
     * createFromParcel shifts every later value into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(interceptId)
        dest.writeString(transaction)
        dest.writeString(entityMis)
        dest.writeString(entityBV)
        dest.writeString(nombre)
        dest.writeString(apellido)
        dest.writeString(fechaNacimiento)
        dest.writeString(codProvincia)
        dest.writeString(descProvincia)
        dest.writeString(codCategoria)
        dest.writeString(descCategoria)
        dest.writeString(codSegmento)
        dest.writeString(descSegmento)
        dest.writeString(codSubsegmento)
        dest.writeString(descSubsegmento)
        dest.writeString(codDatosAcceso)
        dest.writeString(descDatosAcceso)
        dest.writeString(codDatosOficina)
        dest.writeString(descDatosOficina)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    class ParcelCreator : Parcelable.Creator<AdhesionProperties> {
        /**
         * Reads the nineteen strings by position into the constructor, so the first is
         * interceptId, the second transaction, and so on. A null that was written comes back as
         * null, and the initialisers format the dates again.
         */
        override fun createFromParcel(parcel: Parcel): AdhesionProperties = AdhesionProperties(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()

        )

        /**
         * Arrays start filled with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<AdhesionProperties?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's parcel
         * handling looks for it.
         */
        @JvmField
        val CREATOR = ParcelCreator()

        const val TAG = "Adhesion Properties"

        /**
         * Customer fields are read after casting to the AutoValue success class. Names, birth
         * date, province, category and branch come from the nested customer, while segment and
         * subsegment come from the result's own bankSegment. Any null link in a ?. chain gives an
         * empty string.
         */
        @JvmStatic
        fun fromCustomerData(
            customerInMacroRes: VerifyCustomerInMacroRes.Success,
            userAndAccessDataResponse: ChannelAccessInfo,
            interceptId: String,
            transaction: String
        ): AdhesionProperties =
            try {
                // If anything here throws, such as the cast when the result is a different Success
                // implementation, the catch returns an instance whose every field, interceptId and
                // transaction included, is the empty-string default.
                AdhesionProperties(
                    interceptId = interceptId,
                    transaction = transaction,
                    entityMis = customerInMacroRes.entityMIS(),
                    entityBV = customerInMacroRes.entityBV(),
                    nombre = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).customer?.firstName1 ?: "",
                    apellido = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).customer?.lastName1 ?: "",
                    fechaNacimiento = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).customer?.basicIndividualData?.birthDate
                        ?: "",
                    codProvincia = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).customer?.address?.provinceCode?.provinceCodeId
                        ?: "",
                    descProvincia = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).customer?.address?.provinceCode?.shortDesc
                        ?: "",
                    codCategoria = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).customer?.systemUser?.bankSegment?.category
                        ?: "",
                    descCategoria = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).customer?.systemUser?.bankSegment?.descSegment
                        ?: "",
                    codSegmento = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).bankSegment?.segment ?: "",
                    descSegmento = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).bankSegment?.descSegment ?: "",
                    codSubsegmento = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).bankSegment?.subSegment ?: "",
                    descSubsegmento = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).bankSegment?.descSubSegment ?: "",
                    codDatosAcceso = userAndAccessDataResponse.lastAccessDateUserInChannel ?: "",
                    descDatosAcceso = userAndAccessDataResponse.lastAccessChannelShortDesc ?: "",
                    codDatosOficina = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).customer?.originatingBranch?.sBranchId
                        ?: "",
                    descDatosOficina = (customerInMacroRes as `$AutoValue_VerifyCustomerInMacroRes_Success`).customer?.originatingBranch?.name ?: "",
                )
            } catch (ex: Exception) {
                ex.message
                AdhesionProperties()
            }
    }
}
