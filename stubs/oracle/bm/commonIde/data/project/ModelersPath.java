// Stand-in for the modeller's model path: the project's model folders.
package oracle.bm.commonIde.data.project;

import java.net.URL;
import java.util.Collections;
import java.util.List;

public class ModelersPath {
  private final URL m_modelURL;

  ModelersPath(URL modelURL) {
    m_modelURL = modelURL;
  }

  public List<URL> asList() {
    return Collections.singletonList(m_modelURL);
  }
}
