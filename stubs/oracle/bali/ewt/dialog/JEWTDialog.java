// Stand-in for the IDE's dialog: content plus OK and Cancel; OK asks the vetoable "closing" listeners first.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class JEWTDialog extends JDialog {
  private static final String CLOSING = "closing";
  private final VetoableChangeSupport m_vetoSupport = new VetoableChangeSupport(this);
  private final JButton m_okButton = new JButton("OK");
  private boolean m_isOK;

  private JEWTDialog(Window parent, String title) {
    super(parent, title);
    JButton cancelButton = new JButton("Cancel");
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(m_okButton);
    buttons.add(cancelButton);
    add(buttons, BorderLayout.SOUTH);
    m_okButton.addActionListener(e -> ok());
    cancelButton.addActionListener(e -> setVisible(false));
    getRootPane().setDefaultButton(m_okButton);
  }

  /**
   * The button mask is ignored, and this stub always builds OK and Cancel, whereas the IDE's
   * dialog chooses its buttons from that mask.
   */
  public static JEWTDialog createDialog(Component parent, String title, int buttons) {
    return new JEWTDialog((Window)parent, title);
  }

  public static boolean isDialogClosingEvent(PropertyChangeEvent event) {
    return CLOSING.equals(event.getPropertyName());
  }

  public void setContent(Component content) {
    add(content, BorderLayout.CENTER);
  }

  public void addVetoableChangeListener(VetoableChangeListener listener) {
    m_vetoSupport.addVetoableChangeListener(listener);
  }

  public void setOKButtonEnabled(boolean enabled) {
    m_okButton.setEnabled(enabled);
  }

  private void ok() {
    try {
      m_vetoSupport.fireVetoableChange(CLOSING, false, true);
    } catch (PropertyVetoException e) {
      return;
    }
    firePropertyChange(CLOSING, false, true);
    m_isOK = true;
    setVisible(false);
  }

  public boolean runDialog() {
    m_isOK = false;
    setModal(true);
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return m_isOK;
  }
}
