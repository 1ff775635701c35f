// Stand-in for the IDE's node: a file open in an editor, dirty once its text is edited.
package oracle.ide.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

public class Node implements DocumentListener {
  private final URL m_url;
  private final JTextComponent m_text;
  private boolean m_isDirty;

  public Node(URL url, JTextComponent text) {
    m_url = url;
    m_text = text;
    reload();
    text.getDocument().addDocumentListener(this);
    NodeFactory.s_nodes.put(url.toString(), this);
  }

  public boolean isDirty() {
    return m_isDirty;
  }

  public void reload() {
    try (InputStream in = m_url.openStream()) {
      m_text.setText(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    m_isDirty = false;
  }

  public void insertUpdate(DocumentEvent e) {
    m_isDirty = true;
  }

  public void removeUpdate(DocumentEvent e) {
    m_isDirty = true;
  }

  public void changedUpdate(DocumentEvent e) {
  }
}
