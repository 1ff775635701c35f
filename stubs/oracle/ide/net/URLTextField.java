// Stand-in for the IDE's URL field: its text as a URL, and the Browse button's file chooser.
package oracle.ide.net;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

public class URLTextField extends JTextField implements ActionListener {
  private int m_dialogType;
  private boolean m_isDirectoryOnly;
  private final ArrayList<DefaultURLFilter> m_filters = new ArrayList<DefaultURLFilter>();
  private DefaultURLFilter m_filter;

  public URLTextField() {
    super(30);
  }

  public URL getURL() {
    String text = getText().trim();
    if (text.isEmpty()) {
      return null;
    }
    try {
      return text.matches("[a-zA-Z][a-zA-Z0-9+.-]+:.*") ? new URL(text) : URLFactory.newFileURL(new File(text).getAbsoluteFile());
    } catch (MalformedURLException e) {
      return null;
    }
  }

  public void setURL(URL url) {
    setText((url == null) ? "" : "file".equals(url.getProtocol()) ? URLFileSystem.toFile(url).getPath() : url.toString());
  }

  public void setDialogType(int dialogType) {
    m_dialogType = dialogType;
  }

  public void setDirectoryOnly(boolean isDirectoryOnly) {
    m_isDirectoryOnly = isDirectoryOnly;
  }

  public void clearChooseableURLFilters() {
    m_filters.clear();
  }

  public void addChooseableURLFilter(DefaultURLFilter filter) {
    m_filters.add(filter);
  }

  public void setFilter(DefaultURLFilter filter) {
    m_filter = filter;
  }

  public boolean browseForURL() {
    URLChooser chooser = new URLChooser();
    chooser.setDialogType(m_dialogType);
    chooser.setFileSelectionMode(m_isDirectoryOnly ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_ONLY);
    chooser.setAcceptAllFileFilterUsed(false);
    for (DefaultURLFilter filter : m_filters) {
      chooser.addChoosableFileFilter(filter);
    }
    if (m_filter != null) {
      chooser.addChoosableFileFilter(m_filter);
      chooser.setFileFilter(m_filter);
    }
    URL url = getURL();
    if (url != null && "file".equals(url.getProtocol())) {
      chooser.setSelectedFile(URLFileSystem.toFile(url));
    }
    if (chooser.showDialog(this, null) != JFileChooser.APPROVE_OPTION) {
      return false;
    }
    setURL(URLFactory.newFileURL(chooser.getSelectedFile()));
    return true;
  }

  public void actionPerformed(ActionEvent e) {
    browseForURL();
  }
}
