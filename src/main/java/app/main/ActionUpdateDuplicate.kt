/*
 * Builds the same navigation directions as ActionUpdate: the same action id and an AppRelease
 * under "appRelease", stored as Parcelable first, then Serializable, else an exception when
 * arguments is read.
 */
package app.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jaltetec.didgah.customerportal.R
import com.jaltetec.didgah.customerportal.data.model.apprelease.AppRelease
import java.io.Serializable

data class ActionUpdateDuplicate(val appRelease: AppRelease) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AppRelease::class.java)) {
                result.putParcelable("appRelease", appRelease)
            } else if (Serializable::class.java.isAssignableFrom(AppRelease::class.java)) {
                result.putSerializable("appRelease", appRelease as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(
                    AppRelease::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override val actionId: Int
        get() = R.id.action_update

    /**
     * Prints with the ActionUpdate name, so logs can't tell the two classes apart, though data
     * class equality still does, because equals also compares the class.
     */
    override fun toString(): String = "ActionUpdate(appRelease=$appRelease)"
}
