package com.wellebex.message.template;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Reads the protocol template a session saved under its key (a file of "field id=type" lines). */
public class TemplateParser {
    private final String key;

    public TemplateParser(String key) {
        this.key = key;
    }

    /** The field types; none when no template was saved yet. */
    public Properties parse() {
        Properties template = new Properties();
        // A missing or unreadable file gives an empty template instead of an error.
        try (InputStream in = new FileInputStream(key)) {
            // Properties.load reads ISO 8859-1 key=value lines.
            template.load(in);
        } catch (IOException e) {
            // no template yet: every field reads as bytes
        }
        return template;
    }
}
