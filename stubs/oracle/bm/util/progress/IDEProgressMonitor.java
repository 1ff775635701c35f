// Stand-in for the IDE's progress window: phase, note and Cancel; finish prints its message to standard output.
package oracle.bm.util.progress;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class IDEProgressMonitor extends ProgressMonitor {
  private final JDialog m_window;
  private final JLabel m_phase = new JLabel(" ");
  private final JLabel m_note = new JLabel(" ");
  private volatile Descriptor m_descriptor;
  // The note is built lazily: the window reads the current descriptor ten times a second.
  private final Timer m_timer = new Timer(100, e -> {
    Descriptor descriptor = m_descriptor;
    if (descriptor != null) {
      m_note.setText(descriptor.getNote());
    }
  });

  public IDEProgressMonitor(Component parent, String title) {
    m_window = new JDialog((Window)parent, title);
    JPanel labels = new JPanel(new GridLayout(2, 1));
    labels.add(m_phase);
    labels.add(m_note);
    JButton cancel = new JButton("Cancel");
    cancel.addActionListener(e -> m_isCancelled = true);
    m_window.add(labels, BorderLayout.CENTER);
    m_window.add(cancel, BorderLayout.SOUTH);
    m_window.setSize(420, 120);
  }

  public void start() {
    SwingUtilities.invokeLater(() -> {
      m_window.setVisible(true);
      m_timer.start();
    });
  }

  public void setPhase(String phase) {
    SwingUtilities.invokeLater(() -> m_phase.setText(phase));
  }

  public void setNote(Descriptor note) {
    m_descriptor = note;
  }

  public void finish(String message) {
    SwingUtilities.invokeLater(() -> {
      m_timer.stop();
      m_window.dispose();
    });
    if (message != null) {
      System.out.print(message);
      System.out.flush();
    }
  }
}
