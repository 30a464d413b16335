/*
 * Holds a release header row's version number, release date and new flag, plus a lazily computed
 * derived value built by a ValueProvider that is given this instance. equals, hashCode and
 * toString use the three plain fields only.
 */
package app.release;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import app.product.ValueProvider;

import kotlin.Lazy;

// Immutable UI state holder for the view; holds all visual data needed for rendering
public final class ReleaseHeaderItemUiState {
    public final int versionNumber;
    public final Lazy derived;
    /**
     * May be null; equals and hashCode both handle null here.
     */
    public final String releaseDate;
    public final boolean isNew;

    public ReleaseHeaderItemUiState(String releaseDate, int versionNumber, boolean isNew) {
        this.versionNumber = versionNumber;
        this.releaseDate = releaseDate;
        this.isNew = isNew;
        this.derived = LazyKt.lazy(new ValueProvider(10, this));
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReleaseHeaderItemUiState) {
                ReleaseHeaderItemUiState state = (ReleaseHeaderItemUiState) other;
                if (this.versionNumber == state.versionNumber && Intrinsics.areEqual(this.releaseDate, state.releaseDate) && this.isNew == state.isNew) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Example: version 3, a null date and isNew true give (3 * 31 + 0) * 31 + 1231 = 4114.
        int result = this.versionNumber * 31;
        String releaseDate = this.releaseDate;
        return (result + (releaseDate == null ? 0 : releaseDate.hashCode())) * 31 + (this.isNew ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ReleaseHeaderItemUiState(versionNumber=" + this.versionNumber + ", releaseDate=" + this.releaseDate + ", isNew=" + this.isNew + ")";
    }
}
