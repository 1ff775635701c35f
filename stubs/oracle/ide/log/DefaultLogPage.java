// Stand-in for the IDE's log page: a tree of messages shown in a window titled by its view.
package oracle.ide.log;

import java.awt.Component;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import oracle.ide.layout.ViewId;

public class DefaultLogPage {
  private final ViewId m_viewId;
  private final JTree m_tree = new JTree(new DefaultTreeModel(null));
  private JFrame m_window;

  public DefaultLogPage(ViewId viewId, Object settings, boolean isClosable) {
    m_viewId = viewId;
  }

  public JTree getTree() {
    return m_tree;
  }

  public void addMouseListener(MouseListener listener) {
    m_tree.addMouseListener(listener);
  }

  public String getToolTip() {
    return m_viewId.getTitle();
  }

  public Component owner() {
    return m_window;
  }

  public void setModel(TreeModel model) {
    m_tree.setModel(model);
  }

  public void clearAll() {
    m_tree.setModel(new DefaultTreeModel(null));
  }

  public void show() {
    if (m_window == null) {
      m_window = new JFrame(m_viewId.getTitle());
      m_window.add(new JScrollPane(m_tree));
      m_window.setSize(600, 300);
      m_window.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          close();
        }
      });
    }
    m_tree.setToolTipText(getToolTip());
    m_window.setVisible(true);
  }

  public void close() {
    if (m_window != null) {
      m_window.dispose();
      m_window = null;
    }
  }
}
