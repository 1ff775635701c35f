// Stand-in for the IDE's background worker: construct() on a new thread, then finished() on the event thread.
package oracle.ide.util;

import javax.swing.SwingUtilities;

public abstract class SwingWorker {
  public abstract Object construct();

  public void finished() {
  }

  public void start() {
    new Thread(() -> {
      construct();
      SwingUtilities.invokeLater(this::finished);
    }).start();
  }
}
