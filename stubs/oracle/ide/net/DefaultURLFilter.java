// Stand-in for the IDE's file filter: folders and files with the given suffixes, or every file.
package oracle.ide.net;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class DefaultURLFilter extends FileFilter {
  private final String m_description;
  private final String[] m_suffixes;

  public DefaultURLFilter(String description, String[] suffixes) {
    m_description = description;
    m_suffixes = suffixes;
  }

  public boolean accept(File file) {
    if (file.isDirectory() || m_suffixes == null) {
      return true;
    }
    for (String suffix : m_suffixes) {
      if (file.getName().endsWith(suffix)) {
        return true;
      }
    }
    return false;
  }

  public String getDescription() {
    return m_description;
  }
}
