/*
 * Writes HTML documents through a WrappingHtmlWriter that is given the preserveStyles flag, which
 * defaults to true; any other document goes straight to the parent kit's write.
 */
package seldanor;

import java.io.IOException;
import java.io.Writer;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;

public class HtmlExportFilter extends ParsedHtmlEditorKit {
    private boolean preserveStyles = true;

    public HtmlExportFilter() {
    }

    public HtmlExportFilter(boolean preserveStyles) {
        this.preserveStyles = preserveStyles;
    }

    @Override
    public void write(Writer writer, Document document, int pos, int len) throws IOException, BadLocationException {
        if (document instanceof HTMLDocument) {
            WrappingHtmlWriter htmlWriter = new WrappingHtmlWriter(writer, (HTMLDocument) document, pos, len, this.preserveStyles);
            htmlWriter.write();
            // When ParsedHtmlEditorKit.currentId is not zero, the parent kit's write runs as well,
            // after the wrapping writer has written the same range to the writer.
            if (ParsedHtmlEditorKit.currentId == 0) {
                return;
            }
        }

        super.write(writer, document, pos, len);
    }
}
