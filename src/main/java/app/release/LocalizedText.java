/*
 * Pairs a code with Persian and English text. toString picks the text that matches the app locale,
 * so the same instance prints differently after a language change. UpdateDialogClickListener uses
 * code as a download URL.
 */
package app.release;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.UiHelpersKt;

import app.ui3.TextJoins;

public final class LocalizedText {
    public final String code;
    public final String faText;
    public final String enText;

    public LocalizedText(String code, String faText, String enText) {
        this.code = code;
        this.faText = faText;
        this.enText = enText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LocalizedText) {
                LocalizedText text = (LocalizedText) other;
                // Fields are compared with equals directly, so all three must be non-null.
                if (this.code.equals(text.code) && this.faText.equals(text.faText) && this.enText.equals(text.enText)) {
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
        // Chains code and then faText through TextJoins.hashStringInt with multiplier 31, then
        // adds enText's hash.
        int result = TextJoins.hashStringInt(this.code, 38347, 31);
        result = TextJoins.hashStringInt(this.faText, result, 31);
        return this.enText.hashCode() + result;
    }

    // Text in the app's current language: Persian text for "fa", English otherwise
    @Override
    public final String toString() {
        // String.valueOf turns a null text into "null" rather than returning null.
        return String.valueOf(Intrinsics.areEqual(UiHelpersKt.getAppLocale().getLanguage(), "fa") ? this.faText : this.enText);
    }
}
