// Stand-in for the IDE's code editor: a file's text in a window; lines count from 1.
package oracle.ide.ceditor;

import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;

import oracle.ide.editor.Editor;
import oracle.ide.model.Node;

public class CodeEditor extends Editor {
  private final JTextArea m_text = new JTextArea(30, 100);

  public CodeEditor(URL url) {
    new Node(url, m_text);
    JFrame frame = new JFrame(url.toString());
    frame.add(new JScrollPane(m_text));
    frame.pack();
    frame.setVisible(true);
  }

  public int getLineStartOffset(int line) {
    try {
      return m_text.getLineStartOffset(line - 1);
    } catch (BadLocationException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public void setCaretPosition(int position) {
    m_text.setCaretPosition(position);
    m_text.requestFocusInWindow();
  }
}
