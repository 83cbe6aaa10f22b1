/*
 * Reads an SQL script from the app's assets and cuts it into statements that can be run one at a
 * time. parseSqlFile walks the file line by line and character by character, and tracks whether it
 * stands inside a quoted value. It hands each finished buffer to addStatement, which trims the
 * buffer, drops it if it is empty and clears it for the next statement.
 */
package com.altaria.db;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits an SQL asset script into statements, in file order.
 */
public class SQLParser {

    /**
     * A ';' ends a statement unless it stands inside a quoted value. Blank lines and lines that
     * start with "--" are no statements.
     */
    public static List<String> parseSqlFile(final String path, final AssetManager assets) throws IOException {
        final List<String> statements = new ArrayList<String>();
        final BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(path), "UTF-8"));
        try {
            final StringBuilder statement = new StringBuilder();
            // quote holds the opening quote character while inside a quoted value and 0 outside.
            // It carries over from one line to the next, so a value may span several lines.
            char quote = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines and "--" lines are skipped only outside quotes; inside a value they
                // are kept. A "--" that follows code on the same line stays in the statement.
                if (quote == 0 && (line.trim().length() == 0 || line.trim().startsWith("--"))) {
                    continue;
                }
                for (final char c : line.toCharArray()) {
                    // The ';' itself is never appended, so statements come out without it. For
                    // example, "a;b;" gives "a" and "b".
                    if (quote == 0 && c == ';') {
                        addStatement(statements, statement);
                        continue;
                    }
                    if (quote == 0 && (c == '\'' || c == '"')) {
                        quote = c;
                    } else if (c == quote) {
                        quote = 0;
                    }
                    statement.append(c);
                }
                // The newline is kept, so a statement spread over several lines keeps its line
                // breaks.
                statement.append('\n');
            }
            // Flushes any text after the last ';', so a final statement without one is still
            // returned.
            addStatement(statements, statement);
            return statements;
        } finally {
            reader.close();
        }
    }

    private static void addStatement(final List<String> statements, final StringBuilder statement) {
        // Trimming and then dropping empty text means ";;" or a trailing ';' adds no statement.
        // The buffer is cleared in every case.
        final String sql = statement.toString().trim();
        if (sql.length() > 0) {
            statements.add(sql);
        }
        statement.setLength(0);
    }
}
