// Stand-in for the file upload client of the shared "warcar" file library, which no registry serves.
package com.zennerix.warcar.file.upload;

import org.springframework.web.multipart.MultipartFile;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

/**
 * Instead of sending a file to the file service, stores its bytes in a folder under a new name
 * ({@code <random hex>.<extension>}) and answers the URL {@code <baseUrl>/files/<name>}, at which
 * the stand-in server (com.zennerix.standin.StandInServer), given the same folder, serves it back.
 * The extension is the uploaded file's own one when it has a plain one, else it is guessed from
 * the first bytes (png, jpg, gif), else "bin".
 */
public class HttpFileManager {

    private final Path folder;

    private final String baseUrl;

    /**
     * @param folder  where the files are stored (created when missing)
     * @param baseUrl the stand-in server's URL, e.g. http://127.0.0.1:18090
     */
    public HttpFileManager(Path folder, String baseUrl) {
        this.folder = Objects.requireNonNull(folder, "folder").toAbsolutePath().normalize();
        String base = Objects.requireNonNull(baseUrl, "baseUrl");
        this.baseUrl = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    /**
     * Stores the file and answers the URL it is served at.
     */
    public String upload(HttpFileRequest request) throws IOException {
        MultipartFile file = request.getFile();
        byte[] bytes = file.getBytes();
        String name = UUID.randomUUID().toString().replace("-", "") + "." + extension(file.getOriginalFilename(), bytes);
        Files.createDirectories(folder);
        Files.write(folder.resolve(name), bytes, StandardOpenOption.CREATE_NEW);
        return baseUrl + "/files/" + name;
    }

    private static String extension(String originalName, byte[] bytes) {
        if (originalName != null) {
            int dot = originalName.lastIndexOf('.');
            String ext = dot < 0 ? "" : originalName.substring(dot + 1).toLowerCase(Locale.ROOT);
            if (ext.matches("[a-z0-9]{1,10}")) {
                return ext;
            }
        }
        if (startsWith(bytes, 0x89, 'P', 'N', 'G')) {
            return "png";
        }
        if (startsWith(bytes, 0xFF, 0xD8, 0xFF)) {
            return "jpg";
        }
        if (startsWith(bytes, 'G', 'I', 'F', '8')) {
            return "gif";
        }
        return "bin";
    }

    private static boolean startsWith(byte[] bytes, int... head) {
        if (bytes.length < head.length) {
            return false;
        }
        for (int i = 0; i < head.length; i++) {
            if ((bytes[i] & 0xFF) != head[i]) {
                return false;
            }
        }
        return true;
    }
}
