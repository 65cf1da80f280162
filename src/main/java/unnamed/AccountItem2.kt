package unnamed

import android.os.Parcelable
import ar.bramevan.custom.autodebit.data.model.Account
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One entry of the user's account list on the automatic-debit screens: the reply wraps each
 * [Account] under "account".
 */
@Parcelize
data class AccountItem2(
    @SerializedName("account")
    var account: Account? = null
) : Parcelable
