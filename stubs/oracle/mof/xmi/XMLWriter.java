// Stand-in for the modelling framework's XML output to a file: URL, one indented line per element or no newlines.
package oracle.mof.xmi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

public class XMLWriter {
  public enum NewLines { ELEMENTS, NONE }

  private URL m_url;
  private NewLines m_newLines = NewLines.ELEMENTS;
  private Writer m_out;
  private final ArrayDeque<String> m_open = new ArrayDeque<String>();
  private boolean m_isTagOpen;
  private boolean m_isTextLast;

  public void setOutputURL(URL url) {
    m_url = url;
  }

  public void setNewLines(NewLines newLines) {
    m_newLines = newLines;
  }

  private File getFile() {
    try {
      return new File(m_url.toURI());
    } catch (URISyntaxException e) {
      throw new IllegalArgumentException(e);
    }
  }

  private void write(String text) {
    try {
      m_out.write(text);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private void newLine() {
    if (m_newLines == NewLines.ELEMENTS) {
      write("\n" + "  ".repeat(m_open.size()));
    }
  }

  private void closeTag() {
    if (m_isTagOpen) {
      write(">");
      m_isTagOpen = false;
    }
  }

  private static String escape(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  void open() {
    try {
      m_out = new OutputStreamWriter(new FileOutputStream(getFile()), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
  }

  void startElement(String name) {
    closeTag();
    newLine();
    write("<" + name);
    m_open.push(name);
    m_isTagOpen = true;
    m_isTextLast = false;
  }

  boolean isTagOpen() {
    return m_isTagOpen;
  }

  void attribute(String name, String value) {
    write(" " + name + "=\"" + escape(value) + "\"");
  }

  void text(String text) {
    closeTag();
    write(escape(text));
    m_isTextLast = true;
  }

  void endElement() {
    String name = m_open.pop();
    if (m_isTagOpen) {
      write("/>");
      m_isTagOpen = false;
    } else {
      if (!m_isTextLast) {
        newLine();
      }
      write("</" + name + ">");
    }
    m_isTextLast = false;
  }

  void close() {
    try {
      if (m_newLines == NewLines.ELEMENTS) {
        write("\n");
      }
      m_out.close();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  void abort() {
    try {
      if (m_out != null) {
        m_out.close();
      }
    } catch (IOException e) {
      // the partial file is deleted below all the same
    }
    getFile().delete();
  }
}
