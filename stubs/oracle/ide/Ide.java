// Stand-in for the IDE itself: its main window, settings cache and wait cursor.
package oracle.ide;

import javax.swing.JFrame;

import oracle.ide.config.DTCache;
import oracle.ide.controls.WaitCursor;

public class Ide {
  private static JFrame s_mainWindow;
  private static final DTCache s_dtCache = new DTCache();
  private static final WaitCursor s_waitCursor = new WaitCursor();

  public static synchronized JFrame getMainWindow() {
    if (s_mainWindow == null) {
      s_mainWindow = new JFrame();
    }
    return s_mainWindow;
  }

  public static DTCache getDTCache() {
    return s_dtCache;
  }

  public static WaitCursor getWaitCursor() {
    return s_waitCursor;
  }
}
