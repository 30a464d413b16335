/*
 * Converts a FileApiModel to a FileItem and returns null for null input. A missing id or name
 * becomes an empty string and a missing size becomes 0.
 */
package com.jaltetec.didgah.customerportal.data.api.model;

import app.api.FileItem;

public final class FileApiModelKt {

    public static final FileItem get(FileApiModel fileApiModel) {

        FileItem fileItem;

        if (fileApiModel == null) {
            fileItem = null;
        } else {
            String id = fileApiModel.getId();
            if (id == null) {
                id = "";
            }
            String name = fileApiModel.getName();
            if (name == null) {
                name = "";
            }
            Long size = fileApiModel.getSize();
            if (size == null) {
                size = 0L;
            }
            // The link is passed as it is and may be null; a model with no size, for example,
            // gives a FileItem of size 0.
            fileItem = new FileItem(id, name, size.longValue(), fileApiModel.getLink(), null, 48);

        }
        return fileItem;
    }


}
