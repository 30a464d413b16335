/*
 * Packages an AppRelease as navigation directions for the update action: navigation reads actionId
 * to pick the route and arguments to get the release under the key "appRelease".
 */
package app.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jaltetec.didgah.customerportal.R
import com.jaltetec.didgah.customerportal.data.model.apprelease.AppRelease
import java.io.Serializable

data class ActionUpdate(val appRelease: AppRelease) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type check runs each time arguments is read; Parcelable wins if AppRelease is
            // both, and a type with neither fails only here, not at construction.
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
}
