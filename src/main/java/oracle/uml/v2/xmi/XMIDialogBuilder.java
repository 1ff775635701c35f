/*
 * Builds a resizable IDE dialog that asks for an XMI file location, restoring the last location
 * from the IDE's DT cache and storing it again when the dialog closes. A caller calls init()
 * first, then runDialog(), then getLocation(). init() lets subclasses add rows through
 * addControls(), names components so the resource bundle can supply their text, and wires one
 * listener. That listener keeps OK enabled only while the field holds a URL, vetoes a closing
 * event when the subclass's validate() fails, and persists settings on close.
 */
package oracle.uml.v2.xmi;

import java.awt.GridBagConstraints;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bm.util.ResourcePicker;
import oracle.ide.Ide;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLTextField;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.javatools.util.BundleLoader;

public abstract class XMIDialogBuilder extends LayoutBuilder {


  /**
  * Construct an XMIDialogBuilder
  * @param resourcePrefix The prefix for resource bundle lookups.
  */
  public XMIDialogBuilder(String resourcePrefix) {

    m_resourcePrefix = resourcePrefix;
  }


  public void init() {

    m_dialog = JEWTDialog.createDialog(Ide.getMainWindow(), "", 7); 
    m_dialog.setName(m_resourcePrefix);
    m_dialog.setResizable(true);

    // Must run before the panel is filled and before the listener is wired, since it creates
    // m_locationField, which both rely on.
    addControls();

    JPanel resourceBase = new ResourceBasePanel();
    resourceBase.setName(m_resourcePrefix);
    addToPanel(resourceBase);
    m_dialog.setContent(resourceBase);

    // Runs after the content is set, so every named child in the panel is reached.
    m_rp.fillComponent(m_dialog);

    class MultiListener implements DocumentListener,
                                   VetoableChangeListener,
                                   PropertyChangeListener {
      /**
      * Changes to the location field's document are tracked here.
      */
      public void changedUpdate(DocumentEvent docEvent) {
        enableOKButton();
      }

      public void insertUpdate(DocumentEvent docEvent) {
        enableOKButton();
      }

      public void removeUpdate(DocumentEvent docEvent) {
        enableOKButton();
      }

      public void vetoableChange(PropertyChangeEvent evt)
        throws PropertyVetoException
      {
        // Only closing events are checked. The thrown veto keeps the dialog open so the user can
        // correct the input.
        if (JEWTDialog.isDialogClosingEvent(evt) && !validate()) {
          throw new PropertyVetoException("Cannot write file", evt);
        }
      }

      public void propertyChange(PropertyChangeEvent evt) {
        if (JEWTDialog.isDialogClosingEvent(evt)) persistSettings();
      }
    }

    MultiListener listener = new MultiListener();
    m_locationField.getDocument().addDocumentListener(listener);
    m_dialog.addPropertyChangeListener(listener);
    m_dialog.addVetoableChangeListener(listener);

    // Sets the initial OK state from the location restored out of the DT cache.
    enableOKButton();

  }


  /**
  * Implemented to check the input and report problems to the user.
  * It is called as a VetoableChangeListener when the dialog closes.
  * @see #persistSettings()
  * @return true if the input is <i>valid</i>, false if it is not.
  */
  protected abstract boolean validate();


  /**
  * This method should store any non-validated settings into the DTC.
  * @see #validate()
  */
  protected void persistSettings() {
    // Saved under the subclass key that addControls reads back the next time a dialog is built.
    Ide.getDTCache().putURL(getLocationKey(), getLocation());
  }


  protected JEWTDialog getDialog() {
    return m_dialog;
  }


  protected void enableOKButton() {
    m_dialog.setOKButtonEnabled(m_locationField.getURL() != null);
  }


  public URL getLocation() {
    return m_locationField.getURL();
  }


  /**
  * This is the DTC key under which the last selected location is stored.
  */
  protected abstract String getLocationKey();


  protected URLTextField getLocationField() {
    return m_locationField;
  }


  protected void addControls() {

    // Location field
    JLabel locationLabel = new JLabel();
    m_locationField = createURLTextField();
    // Pre-fills the field with the location last stored under the same key.
    m_locationField.setURL(Ide.getDTCache().getURL(getLocationKey()));

    locationLabel.setName("Location");
    locationLabel.setLabelFor(m_locationField);

    JButton browseButton = new JButton();
    browseButton.setName("Browse");
    // The text field itself is the action listener, so clicking Browse opens its chooser.
    browseButton.addActionListener(m_locationField);

    add(locationLabel, LABEL_INSETS, 2, false, false, GridBagConstraints.WEST, 0);
    add(m_locationField, CONTROL_INSETS, 2, false, true, GridBagConstraints.WEST, 0);
    add(browseButton, null, 1, false, false, GridBagConstraints.NORTHWEST, 0);
    add(new JPanel(), null, 3, false, true);
    addHFiller();
    nl();

    addVGap();
    nl();
  }


  private URLTextField createURLTextField() {

    URLTextField tf = new URLTextField() {
      // Subclasses hear about a browse through urlBrowsed only when the chooser reports a
      // selection.
      public boolean browseForURL() {
        if (super.browseForURL()) {
          urlBrowsed();
          return true;
        }
        return false;
      }
    };
    tf.setDialogType(0);
    tf.setDirectoryOnly(false);
    tf.clearChooseableURLFilters();
    tf.addChooseableURLFilter(URLChooser.ALL_FILES_FILTER);
    // The default filter shows .xmi and .xml files, while the all-files filter stays selectable.
    tf.setFilter(new DefaultURLFilter(
      m_rp.getStringResource("Browse.xmifiles"),
      new String[] { ".xmi", ".xml" }
    ));
    return tf;
  }


  /**
   * Hook that does nothing by default.
   */
  protected void urlBrowsed() {}


  /**
  * Run the dialog and dispose it afterwards.
  * @return true if the dialog was OK'd, false otherwise.
  */
  public boolean runDialog() {
    // The dialog is disposed in finally, even on an exception, so each run needs a freshly
    // initialised builder.
    try {
      return m_dialog.runDialog();
    }
    finally {
      m_dialog.dispose();
    }
  }


  /**
   * Empty panel that only marks the content root as a ResourcePicker resource base.
   */
  private static class ResourceBasePanel extends JPanel implements ResourcePicker.ResourceBase {}

  /**
   * Initialised with the field, so it is ready when createURLTextField runs during init.
   */
  private ResourcePicker m_rp =
    new ResourcePicker(BundleLoader.getBundle("oracle.uml.v2.xmi.res.XMIResources", getClass().getClassLoader()));
  private String m_resourcePrefix;
  private JEWTDialog m_dialog;
  private URLTextField m_locationField;
}
