// Stand-in for the upload request of the shared "warcar" file library, which no registry serves.
package com.zennerix.warcar.file.upload;

import org.springframework.web.multipart.MultipartFile;

import java.util.Objects;

/**
 * One uploaded file handed to {@link HttpFileManager#upload(HttpFileRequest)}.
 */
public class HttpFileRequest {

    private final MultipartFile file;

    public HttpFileRequest(MultipartFile file) {
        this.file = Objects.requireNonNull(file, "file");
    }

    MultipartFile getFile() {
        return file;
    }
}
