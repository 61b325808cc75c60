package seldanor;

import java.io.IOException;
import java.io.Writer;

import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLWriter;

/**
 * Variant that supports disabling line wrapping and indentation depending on a flag
 * provided by owner class, even when return value of super.getCanWrapLines is true.
 */
public class WrappingHtmlWriter extends HTMLWriter
{
    private boolean canWrapLines = true;

    public WrappingHtmlWriter(Writer writer, HTMLDocument htmlDocument, int initialIndentLevel, int numSpacesPerIndent, boolean canWrapLines)
    {
        super(writer, htmlDocument, initialIndentLevel, numSpacesPerIndent);

        this.canWrapLines = canWrapLines;
    }

    protected boolean getCanWrapLines()
    {
        return canWrapLines;
    }

    protected void indent() throws IOException
    {
        if (AppLogger.suspended != 0 || canWrapLines)
            super.indent();
    }
}
