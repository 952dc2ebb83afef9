// Part of the stand-in server: plays the file service, serving back what HttpFileManager stored.
package com.zennerix.standin;

import com.sun.net.httpserver.HttpExchange;
import com.zennerix.warcar.utils.response.ResultModelFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;

import static com.zennerix.standin.StandInServer.answer;

/**
 * GET /files/&lt;name&gt; answers the file of that name in the folder, with a content type from its
 * extension (application/octet-stream when unknown); a name with a path in it, or of no file, is
 * answered 404.
 */
final class StoredFiles {

    static final String PREFIX = "/files/";

    private final Path folder;

    StoredFiles(Path folder) {
        this.folder = folder;
    }

    void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PREFIX.length());
        // A plain name only (no '/', not starting with '.'), so nothing outside the folder is served.
        Path file = name.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*") ? folder.resolve(name) : null;
        if (file == null || !Files.isRegularFile(file)) {
            answer(exchange, 404, ResultModelFactory.FAILED("404", "no file " + name));
            return;
        }
        String type = URLConnection.getFileNameMap().getContentTypeFor(name);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, Files.size(file));
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file, out);
        }
    }
}
