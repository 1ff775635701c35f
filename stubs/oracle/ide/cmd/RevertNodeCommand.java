// Stand-in for the IDE's revert command: reloads an open node from its file.
package oracle.ide.cmd;

import oracle.ide.model.Node;

public class RevertNodeCommand {
  public static void reload(Node node) {
    node.reload();
  }
}
