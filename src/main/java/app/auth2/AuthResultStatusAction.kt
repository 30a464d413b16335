/*
 * Navigation action that carries one AuthResultStatus to the destination
 * R.id.action_LoginFragment_to_AuthOtpFragment. Its arguments property packs the status into a
 * Bundle under the key "authResultStatus", and equals, hashCode and toString depend on that status
 * alone.
 */
package app.auth2

import android.os.Bundle
import android.os.Parcelable
import com.jaltetec.didgah.customerportal.R
import com.jaltetec.didgah.customerportal.data.model.user.account.AuthResultStatus
import java.io.Serializable
import androidx.navigation.NavDirections

class AuthResultStatusAction(
    val authResultStatus: AuthResultStatus
): NavDirections {

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The test is on the declared class, not the instance, so every call takes the same
        // branch; Parcelable is preferred when the type is both.
        if (Parcelable::class.java.isAssignableFrom(AuthResultStatus::class.java)) {
            result.putParcelable("authResultStatus", this.authResultStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthResultStatus::class.java)) {
            result.putSerializable("authResultStatus", this.authResultStatus as Serializable)
        } else {
            // If the type has neither interface, every read of arguments throws and no Bundle is
            // returned.
            throw UnsupportedOperationException(AuthResultStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override val actionId: Int
        get() = R.id.action_LoginFragment_to_AuthOtpFragment

    @Suppress("NAME_SHADOWING")
    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AuthResultStatusAction) {
            return false
        }
        return this.authResultStatus == other.authResultStatus
    }

    override fun hashCode(): Int {
        return this.authResultStatus.hashCode()
    }

    override fun toString(): String {
        return "ActionLoginFragmentToAuthOtpFragment(authResultStatus=" + this.authResultStatus + ")"
    }

}
