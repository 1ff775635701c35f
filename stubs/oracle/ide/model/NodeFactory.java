// Stand-in for the IDE's node registry: the nodes of open files by URL.
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;

public class NodeFactory {
  static final HashMap<String, Node> s_nodes = new HashMap<String, Node>();

  public static Node find(URL url) {
    return s_nodes.get(url.toString());
  }
}
