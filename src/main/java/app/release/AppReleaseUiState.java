/*
 * Bundles what an app-update view shows: a Persian and English title and description, a minimum
 * force-update version, lists of releases and downloads, and a force-update flag.
 * UpdateDialogClickListener reads the downloads list and the forceUpdate flag from it through the
 * dialog fragment's binding. equals, hashCode and toString each cover all eight fields in
 * declaration order, so two states built from the same values compare equal.
 */
package app.release;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

// Immutable UI state holder for the view; holds all visual data needed for rendering
public final class AppReleaseUiState {
    public final String titleFA;
    public final String titleEN;
    public final String descriptionFA;
    public final String descriptionEN;
    /**
     * equals and hashCode call methods on this value directly, so it must be non-null; the string
     * and list fields may be null.
     */
    public final Integer minForceUpdateVersion;
    public final ArrayList releases;
    /**
     * Holds LocalizedText entries; the click listener casts elements to that type and uses each
     * entry's code as the download URL.
     */
    public final ArrayList downloads;
    public final boolean forceUpdate;
    
    public AppReleaseUiState(String titleFA, String titleEN, String descriptionFA, String descriptionEN, Integer minForceUpdateVersion, ArrayList releases, ArrayList downloads, boolean forceUpdate) {
        this.titleFA = titleFA;
        this.titleEN = titleEN;
        this.descriptionFA = descriptionFA;
        this.descriptionEN = descriptionEN;
        this.minForceUpdateVersion = minForceUpdateVersion;
        this.releases = releases;
        this.downloads = downloads;
        this.forceUpdate = forceUpdate;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AppReleaseUiState) {
                AppReleaseUiState state = (AppReleaseUiState) other;
                // Intrinsics.areEqual counts two nulls as equal, so states that both lack a title
                // still match.
                if (Intrinsics.areEqual(this.titleFA, state.titleFA) && Intrinsics.areEqual(this.titleEN, state.titleEN) && Intrinsics.areEqual(this.descriptionFA, state.descriptionFA) && Intrinsics.areEqual(this.descriptionEN, state.descriptionEN) && this.minForceUpdateVersion.equals(state.minForceUpdateVersion) && Intrinsics.areEqual(this.releases, state.releases) && Intrinsics.areEqual(this.downloads, state.downloads) && this.forceUpdate == state.forceUpdate) {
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
        String titleFA = this.titleFA;
        // Each field is folded in as (acc + fieldHash) * 31, with a null field adding 0; the flag
        // adds 1231 for true and 1237 for false, so two states that differ only in forceUpdate
        // have hashes 6 apart.
        int result = (titleFA == null ? 0 : titleFA.hashCode()) * 31;
        String titleEN = this.titleEN;
        result = (result + (titleEN == null ? 0 : titleEN.hashCode())) * 31;
        String descriptionFA = this.descriptionFA;
        result = (result + (descriptionFA == null ? 0 : descriptionFA.hashCode())) * 31;
        String descriptionEN = this.descriptionEN;
        result = (result + (descriptionEN == null ? 0 : descriptionEN.hashCode())) * 31;
        result = (this.minForceUpdateVersion.hashCode() + result) * 31;
        ArrayList releases = this.releases;
        result = (result + (releases == null ? 0 : releases.hashCode())) * 31;
        ArrayList downloads = this.downloads;
        return (result + (downloads != null ? downloads.hashCode() : 0)) * 31 + (this.forceUpdate ? 1231 : 1237);
    }
    
    @Override
    public final String toString() {
        return "AppReleaseUiState(titleFA=" + this.titleFA + ", titleEN=" + this.titleEN + ", descriptionFA=" + this.descriptionFA + ", descriptionEN=" + this.descriptionEN
                + ", minForceUpdateVersion=" + this.minForceUpdateVersion + ", releases=" + this.releases + ", downloads=" + this.downloads + ", forceUpdate=" + this.forceUpdate + ")";
    }
}
