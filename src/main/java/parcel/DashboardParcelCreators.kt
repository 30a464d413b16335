package parcel

import android.os.Parcel
import android.os.Parcelable
import com.jaltetec.didgah.customerportal.data.model.dashboard.PaymentStatusOfContract
import com.jaltetec.didgah.customerportal.data.model.dashboard.TicketStatus
import enums.ColorType

/**
 * Shared creator of the dashboard parcelables: 11 reads a PaymentStatusOfContract, 12 a TicketStatus.
 * Both were written as value (after a presence flag), label, then colorType by name (after a flag).
 */
class DashboardParcelCreators<T>(private val index: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        val value = if (parcel.readInt() == 0) null else parcel.readInt()
        val label = parcel.readString()
        val colorType = if (parcel.readInt() == 0) null else ColorType.valueOf(parcel.readString()!!)
        return when (index) {
            11 -> PaymentStatusOfContract(value, label, colorType)
            12 -> TicketStatus(value, label, colorType)
            else -> throw IllegalArgumentException("no dashboard parcelable $index")
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (index) {
        11 -> arrayOfNulls<PaymentStatusOfContract>(size)
        12 -> arrayOfNulls<TicketStatus>(size)
        else -> throw IllegalArgumentException("no dashboard parcelable $index")
    } as Array<T>
}
