// Stand-in for the IDE's log manager: removing a page closes it.
package oracle.ide.log;

public class LogManager {
  private static final LogManager s_manager = new LogManager();

  public static LogManager getLogManager() {
    return s_manager;
  }

  public void removePage(DefaultLogPage page) {
    page.close();
  }
}
