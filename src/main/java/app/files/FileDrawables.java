package app.files;

/** The file-type icons of {@link DrawableIds}, under the name FileUiState reads them by. */
public final class FileDrawables extends DrawableIds {
    private FileDrawables() {
    }
}
