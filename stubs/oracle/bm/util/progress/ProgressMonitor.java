// Stand-in for the IDE's progress monitor with no display: keeps the cancelled flag, prints reported exceptions.
package oracle.bm.util.progress;

public class ProgressMonitor {
  public interface Descriptor {
    String getNote();
  }

  volatile boolean m_isCancelled;

  public void start() {
  }

  public void setPhase(String phase) {
  }

  public void setNote(Descriptor note) {
  }

  public boolean isCancelled() {
    return m_isCancelled;
  }

  public void reportException(Exception e) {
    e.printStackTrace();
  }

  public void finish(String message) {
  }
}
