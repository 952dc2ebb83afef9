// Stand-in for the SMS gateway, which can't be had here: a user reads the code from the outbox file or the log.
package com.zennerix.warcar.message;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Instead of sending an SMS, appends one line {@code <phone number>\t<text>} per recipient to an
 * outbox file (UTF-8) and logs the same line at INFO. Line breaks and tabs in the text are written
 * as {@code \n}, {@code \r} and {@code \t} so that each message stays on one line.
 */
public class OutboxMessageSender implements MessageSender {

    private static final Logger log = LoggerFactory.getLogger(OutboxMessageSender.class);

    private final Path outbox;

    private final Object lock = new Object();

    public OutboxMessageSender(Path outbox) {
        this.outbox = Objects.requireNonNull(outbox, "outbox").toAbsolutePath().normalize();
    }

    public OutboxMessageSender(String outbox) {
        this(Paths.get(Objects.requireNonNull(outbox, "outbox")));
    }

    public Path getOutbox() {
        return outbox;
    }

    @Override
    public void send2(Message message) {
        Objects.requireNonNull(message, "message");
        String text = oneLine(message.getContent());
        List<String> lines = new ArrayList<>();
        if (message.getTos() != null) {
            for (String to : message.getTos()) {
                if (to == null || to.isBlank()) {
                    continue;
                }
                lines.add(oneLine(to.strip()) + "\t" + text);
            }
        }
        if (lines.isEmpty()) {
            log.warn("SMS not sent, no recipient: {}", text);
            return;
        }
        synchronized (lock) {
            try {
                Path parent = outbox.getParent();
                if (parent != null) {
                    Files.createDirectories(parent);
                }
                // One write for all lines, in append mode.
                Files.write(outbox, lines, StandardCharsets.UTF_8,
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND, StandardOpenOption.WRITE);
            } catch (IOException e) {
                throw new UncheckedIOException("cannot append to the SMS outbox " + outbox, e);
            }
        }
        for (String line : lines) {
            log.info("SMS {}", line);
        }
    }

    private static String oneLine(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace("\t", "\\t");
    }
}
