/*
 * Holds one release's version number, Persian and English change lists and new flag, plus a lazily
 * computed derived value. getChangeSetText picks the list that matches the app locale and renders
 * it as tab-indented dashed lines. equals, hashCode and toString leave out derived.
 */
package app.release;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import app.product.ValueProvider;

import app.ui2.UiHelpersKt;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

// Immutable UI state holder for the view; holds all visual data needed for rendering
public final class ReleaseUiState {
    public final int versionNumber;
    public final Lazy derived;
    public final List changeSetFA;
    public final List changeSetEN;
    public final boolean isNew;

    public ReleaseUiState(int versionNumber, List changeSetFA, List changeSetEN, boolean isNew) {
        this.versionNumber = versionNumber;
        this.changeSetFA = changeSetFA;
        this.changeSetEN = changeSetEN;
        this.isNew = isNew;
        this.derived = LazyKt.lazy(new ValueProvider(11, this));
    }

    // Change set in the app's current language as a bulleted list, or "" when there is none
    public final String getChangeSetText() {
        List changeSet;
        if (Intrinsics.areEqual(UiHelpersKt.getAppLocale().getLanguage(), "fa")) {
            changeSet = this.changeSetFA;
        } else {
            changeSet = this.changeSetEN;
        }

        // Example: ["Fix", "Add"] becomes "\t- Fix\n\t- Add", and an empty list still yields the
        // prefix "\t- ". A limit of -1 means nothing is truncated.
        return changeSet != null ? CollectionsKt.joinToString((Iterable) changeSet, "\n\t- ", "\t- ", "", -1, "...", null) : "";
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReleaseUiState) {
                ReleaseUiState state = (ReleaseUiState) other;
                if (this.versionNumber == state.versionNumber && Intrinsics.areEqual(this.changeSetFA, state.changeSetFA) && Intrinsics.areEqual(this.changeSetEN, state.changeSetEN) && this.isNew == state.isNew) {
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
        // Example: version 2, both lists null and isNew false give 2 * 31 * 31 * 31 + 1237 =
        // 60819.
        int result = this.versionNumber * 31;
        List changeSetFA = this.changeSetFA;
        result = (result + (changeSetFA == null ? 0 : changeSetFA.hashCode())) * 31;
        List changeSetEN = this.changeSetEN;
        return (result + (changeSetEN != null ? changeSetEN.hashCode() : 0)) * 31 + (this.isNew ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ReleaseUiState(versionNumber=" + this.versionNumber + ", changeSetFA=" + this.changeSetFA + ", changeSetEN=" + this.changeSetEN + ", isNew=" + this.isNew + ")";
    }
}
