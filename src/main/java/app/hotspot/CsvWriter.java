package app.hotspot;

import java.io.PrintWriter;
import java.io.Writer;

public class CsvWriter {
    public PrintWriter writer;

    /**
     * the character used for escaping quotes.
     */
    public char quoteEscape;

    /**
     * the character used for grouping elements with special characters within.
     */
    public char quote;

    /**
     * the character separating the fields of a row.
     */
    public char delimiter;

    /**
     * the line end string.
     */
    public String lineSeparator;

    /**
     * Constructs a CsvWriter that sends its output to the given writer,
     * using ',' as delimiter and '"' as quote and escape character.
     */
    public CsvWriter(Writer writer) {
        this.writer = new PrintWriter(writer);
        this.delimiter = ',';
        this.quote = '\"';
        this.quoteEscape = '\"';
        this.lineSeparator = "\n";
    }
    /**
     * Writes a row to the output. Each non-null field is quoted and quote characters
     * inside it are escaped; null fields are left empty.
     */
    public void writeRow(String[] row) {
        if (row == null) {
            return;
        }
        StringBuffer builder = new StringBuffer();
        for (int i = 0; i < row.length; i++) {
            if (i != 0) {
                builder.append(delimiter);
            }
            String field = row[i];
            // A null field writes nothing between delimiters, while an empty string writes "", so
            // the two stay distinct.
            if (field != null) {
                // Setting quote to '\0' turns off the surrounding quotes; escaping still depends
                // on quoteEscape.
                if (quote != '\0') {
                    builder.append(quote);
                }
                for (int j = 0; j < field.length(); j++) {
                    char c = field.charAt(j);
                    // Doubles each quote, so the field say "a" is written as """a""".
                    if (quoteEscape != '\0' && c == quote) {
                        builder.append(quoteEscape);
                    } else if (quoteEscape != '\0' && c == quoteEscape) {
                        builder.append(quoteEscape);
                    }
                    builder.append(c);
                }
                if (quote != '\0') {
                    builder.append(quote);
                }
            }
        }
        builder.append(lineSeparator);
        // PrintWriter hides I/O errors here; nothing is flushed, so the caller must flush or
        // close.
        writer.write(builder.toString());
    }
}
