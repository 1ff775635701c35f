// Stand-in for the IDE's project: the folder it lives in.
package oracle.ide.model;

import java.net.URL;

public class Project {
  private final URL m_url;

  public Project(URL url) {
    m_url = url;
  }

  public URL getURL() {
    return m_url;
  }
}
