/*
 * Adds an IDE Export-menu entry that writes the current project's UML model to an XMI file.
 * invokeExportWizard runs an XMIExportDialogBuilder and, if it is OK'd, chains an XMLWriter
 * (output URL and newline mode) into an XMI21Writer and then into a UML21XMInterchanger. The
 * export runs on a SwingWorker thread behind a wait cursor and progress monitor, and any node for
 * the target file is reloaded when it finishes. The dialog builder adds version drop-downs and a
 * whitespace checkbox, checks the chosen location before closing, and saves the location, version
 * indices and whitespace choice in the DT cache under the constant keys.
 */
package oracle.uml.v2.xmi;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

import oracle.bm.util.ResourcePicker;
import oracle.bm.util.progress.IDEProgressMonitor;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.RevertNodeCommand;
import oracle.ide.config.DTCache;
import oracle.ide.controls.WaitCursor;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.SwingWorker;
import oracle.ideri.importexport.ExportWizard;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.util.BundleLoader;
import oracle.mof.xmi.XMI21Writer;
import oracle.mof.xmi.XMIWriter;
import oracle.mof.xmi.XMLWriter;

public class XMIExportWizard implements ExportWizard {

  /**
  * ExportWizard name
  * @return the string will be displayed in the populating menu.
  * @param context the current context for this export wizard.
  */
  public String getExportWizardName(Context context) {
    // The menu label comes from the XMI resource bundle.
    return m_rp.getString("XMIExportWizard.name");
  }


  /**
  * ExportWizard icon
  * @return Icon associated to this export wizard.
  * @param context the current context for this export wizard.
  */
  public Icon getExportWizardIcon(Context context) {
    return OracleIcons.getIcon("class_diagram.png");
  }


  /**
  * ExportWizard tool tip text
  * @return Text will be displayed as tooltip of the menuitem.
  * @param context the current context for this export wizard.
  */
  public String getExportWizardTooltipText(Context context) {
    return m_rp.getString("XMIExportWizard.tooltip");
  }


  /**
  * ExportWizard availability
  * @return true indicates export wizard is available and able to respond.
  * @param context the current context for this export wizard.
  */
  public boolean isAvailableAsExportWizard(Context context) {
    // False when the context has no project, because instanceof fails on null.
    return context.getProject() instanceof Project;
  }


  /**
  * When user selected this export wizard menuitem from the Export menu.
  * this callback method is invoked.
  * <p>
  * If returns false, then nothing will happen.
  * @param context the current context for this export wizard.
  * @param params identify the source and may be ignored
  * @return true if the wizard has been invoked successfully.
  */
  public boolean invokeExportWizard(Context context, String[] params) {
    XMIExportDialogBuilder b = new XMIExportDialogBuilder();
    // A new builder is built for each invocation because runDialog disposes its dialog.
    b.init();
    // run the dialog
    boolean success = b.runDialog();
    if (success) {
      // The cursor is shown here but hidden only in the worker's finished(), so it stays up for
      // the whole background export.
      final WaitCursor wc = Ide.getWaitCursor();

      wc.show();
      final URL location = b.getLocation();

      // Create an XMLWriter to be used later along with an XMIWriter
      XMLWriter xmlWriter = new XMLWriter();
      xmlWriter.setOutputURL(location);

      // A checked whitespace box gives a newline per element; unchecked gives none.
      xmlWriter.setNewLines(b.getWithWhitespace()  ?
                            XMLWriter.NewLines.ELEMENTS  
                            :
                            XMLWriter.NewLines.NONE);
       
      // Only the default case is supported.
      switch (b.getXMIVersion()) {
      // Whatever the XMI drop-down holds, this only branch writes with XMI21Writer.
      default:
        final XMIWriter xmiWriter = new XMI21Writer();
        xmiWriter.setXMLWriter(xmlWriter);

        switch (b.getUMLVersion()) {
        // Likewise, every UML index leads to the 2.1.1 interchanger.
        default:
          final UML2XXMInterchanger exporter = 
            new UML21XMInterchanger();
          exporter.setXMIWriter(xmiWriter);

          // Set up the progress monitor.
          IDEProgressMonitor monitor = 
            new IDEProgressMonitor(Ide.getMainWindow(), 
                                   m_rp.getString("XMIExportProgress.title"));
          exporter.setProgressMonitor(monitor);              

          exporter.setProject(context.getProject());
          // construct() runs the export off the event thread, and finished() does the UI follow-up
          // back on Swing's side.
          SwingWorker worker = new SwingWorker() {
          public Object construct() {
            Thread.currentThread().setName("UML XMI Export Worker");
            exporter.export();
            return null;
          }

          public void finished() {
            wc.hide();
            // If the target file is already loaded as a node, it is reloaded so the IDE shows the
            // newly written content.
            Node node = NodeFactory.find(location);
            if (node != null) {
              RevertNodeCommand.reload(node);
            }
          }
          };
      
          worker.start();
      
          break;
        }
        break;
      }
    }
    // Reports only that the dialog was OK'd, since the export is still running on the worker.
    return success;
  }


  private class XMIExportDialogBuilder extends XMIDialogBuilder {
    public XMIExportDialogBuilder() {
      super("XMIExportDialog");
    }

    public void init() {
      super.init();

      // On each selector change: index 0 resets both detail drop-downs to their first entries,
      // other indices leave them alone, and then all four version components are disabled.
      class VersionSelectorListener implements ActionListener {
        public void actionPerformed(ActionEvent event) {
          updateVersionButtons();
        }
        public void updateVersionButtons() {
          switch(m_versionSelector.getSelectedIndex()) {
          case 0:
            setVersionSelection(0, 0);
            break;
          default:
            break;
          }
          enableVersionFields(false);
        }
        private void enableVersionFields(boolean enable) { 
          // Walks the four label/drop-down slots filled by addVersionDropDown.
          for (int i = m_versionComponents.length - 1; i >= 0; i--) {
            m_versionComponents[i].setEnabled(enable);
          }
        }
        private void setVersionSelection(int uml, int xmi) {
          m_umlVersionField.setSelectedIndex(uml);
          m_xmiVersionField.setSelectedIndex(xmi);
        }
      }

      final VersionSelectorListener vsListener = new VersionSelectorListener();
      m_versionSelector.addActionListener(vsListener);
      
      // restore the versions saved in the DTC
      int version = Ide.getDTCache().getInteger(VERSION, 1);
      // Values above 3 fall back to 1. Then the index is clamped to the last item; for example,
      // with three items a stored 5 becomes 1 and a stored 2 stays 2.
      if (version > 3) version = 1;
      version = Math.min(m_versionSelector.getItemCount() - 1, version);
      m_versionSelector.setSelectedIndex(version);

      // The saved detail indices are applied after the selector is set, so the listener's reset on
      // index 0 does not override them.
      if (version == 0) {
        int umlversion = Ide.getDTCache().getInteger(UML_VERSION, 0);
        // UML indices above 2 fall back to 0.
        if (umlversion > 2) umlversion = 0;

        int xmiversion = Ide.getDTCache().getInteger(XMI_VERSION, 0);
        // Any nonzero XMI index falls back to 0, so only index 0 is ever restored.
        if (xmiversion > 0) xmiversion = 0;

        vsListener.setVersionSelection(umlversion, xmiversion);
      }
      // Runs the selector rule directly, which for index 0 sets both detail drop-downs to their
      // first entries, and disables the version fields even if no action event fired.
      vsListener.updateVersionButtons();

      // The whitespace option defaults to on.
      m_withWhitespace.setSelected(Ide.getDTCache().getBoolean(BEAUTIFY, true));
    }

    public int getUMLVersion() {
      return m_umlVersionField.getSelectedIndex();
    }

    public int getXMIVersion() {
      return m_xmiVersionField.getSelectedIndex();
    }

    public boolean getWithWhitespace() {
      return m_withWhitespace.isSelected();
    }

    protected boolean validate() {
      // The extension is fixed first, so the existence checks and the overwrite prompt see the
      // final file name.
      ensureLocationExtension();
      URL location = getLocation();
      Node node = NodeFactory.find(location);
      // A target counts as existing when the file exists or the IDE already holds a node for it.
      if (URLFileSystem.exists(location) || node != null) {
        if (URLFileSystem.isDirectory(location)) {
          MessageDialog.error(getDialog(),
                              XMIExportWizard.this.m_rp.getString("URLIsDirectory.message",
                                             getLocationField().getText()),
                              XMIExportWizard.this.m_rp.getString("URLIsDirectory.title"),
                              null );
          return false;
        }

        // A read-only file is an error only if its read-only flag cannot be cleared.
        if (URLFileSystem.isReadOnly(location) &&
            !URLFileSystem.setReadOnly(location, false)){
          MessageDialog.error(getDialog(),
                              XMIExportWizard.this.m_rp.getString("ReadOnlyURLDialog.message",
                                             getLocationField().getText()),
                              XMIExportWizard.this.m_rp.getString("ReadOnlyURLDialog.title"),
                              null );
          return false;
        }

        // A dirty open node picks a different confirmation text; the user's answer becomes the
        // validation result.
        String key = "ConfirmOverwrite.message";
        if (node != null && node.isDirty()) key = "ConfirmOverwriteDirty.message";
        return MessageDialog.confirm(getDialog(),
                                     XMIExportWizard.this.m_rp.getString(key, getLocationField().getText()),
                                     XMIExportWizard.this.m_rp.getString("ConfirmOverwrite.title"), null);
      }
      else {
        // For a new file, the parent directories are created up front; failing that, closing is
        // refused.
        if (!URLFileSystem.mkdirs(URLFileSystem.getParent(location))) {
          MessageDialog.error(getDialog(),
                              XMIExportWizard.this.m_rp.getString("CannotCreatePathDialog.message",
                                             getLocationField().getText()),
                              XMIExportWizard.this.m_rp.getString("CannotCreatePathDialog.title"),
                              null );
          return false;
        }
      }
      return true;
    }

    protected String getLocationKey() {
      return LOCATION;
    }

    /**
     * Stores the version indices and whitespace choice alongside the base class's location.
     */
    protected void persistSettings() {
      super.persistSettings();
      DTCache dtc = Ide.getDTCache();
      dtc.putInteger(VERSION, m_versionSelector.getSelectedIndex());
      dtc.putInteger(UML_VERSION, getUMLVersion());
      dtc.putInteger(XMI_VERSION, getXMIVersion());
      dtc.putBoolean(BEAUTIFY, getWithWhitespace());
    }

    protected void addControls() {
      super.addControls();

      // Version drop down
      JLabel versionLabel = new JLabel();
      versionLabel.setName("Version");
      m_versionSelector.setName("Version.item");
      versionLabel.setLabelFor(m_versionSelector);

      m_withWhitespace = new JCheckBox();
      m_withWhitespace.setName("WithWhitespace");

      // Later rows stretch horizontally.
      setDefaultFill(GridBagConstraints.HORIZONTAL);
      add(versionLabel, LABEL_INSETS, 2, false, false);
      add(m_versionSelector, CONTROL_INSETS, 1, false, false);
      addHGap(100);
      nl();
      addHGap();

      // The two detail drop-downs go into a nested panel. Positions 0 and 2 put their label/field
      // pairs into component slots 0–1 and 2–3.
      pushPanel();
      m_umlVersionField = addVersionDropDown("UMLVersion", 0);
      m_xmiVersionField = addVersionDropDown("XMIVersion", 2);
      popPanel();

      nl();
      addVGap();
      nl();
      add(m_withWhitespace, LABEL_INSETS, 3, false, true);

      nl();
      addVFiller();
    }

    protected void urlBrowsed() {
      ensureLocationExtension();
    }

    private void ensureLocationExtension() {
      URL location = getLocation();
      // A non-directory location whose suffix is shorter than two characters gets .xmi, so a path
      // ending in model becomes model.xmi.
      if (URLFileSystem.getSuffix(location).length() < 2 && !URLFileSystem.isDirectory(location)) {
        String path = URLFileSystem.getPathNoExt(location);
        // A trailing slash is dropped so the result is name.xmi, not name/.xmi.
        if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        location = URLFactory.replacePathPart(location,  path + ".xmi");
        getLocationField().setURL(location);
      }
    }

    private JComboBox addVersionDropDown(String name, int pos) {
      JLabel label = new JLabel();
      JComboBox field = new JComboBox();
      field.setName(name + ".item");
      label.setName(name);
      label.setLabelFor(field);
      // Recorded so the selector listener can enable or disable the label and field together.
      m_versionComponents[pos] = label;
      m_versionComponents[pos + 1] = field;
      add(label, LABEL_INSETS, 1, false, false);
      add(field, CONTROL_INSETS, 1, false, false);
      nl();
      return field;
    }

    private JComboBox m_versionSelector = new JComboBox();
    /**
     * Four slots: one label and one drop-down for each of the UML and XMI versions.
     */
    private JComponent[] m_versionComponents = new JComponent[4];
    
    private JComboBox m_umlVersionField;
    private JComboBox m_xmiVersionField;
    private JCheckBox m_withWhitespace;
  }


  /**
   * DT cache keys for the persisted dialog settings, read in init and written in persistSettings.
   */
  private static final String LOCATION = "XMIExportWizard.location";
  private static final String VERSION = "XMIExportWizard.version";
  private static final String UML_VERSION = "XMIExportWizard.umlversion";
  private static final String XMI_VERSION = "XMIExportWizard.xmiversion";
  private static final String BEAUTIFY = "XMIExportWizard.beautify";

  /**
   * The wizard's own picker for the same bundle, used for menu text, progress title and validation
   * messages.
   */
  private ResourcePicker m_rp =
    new ResourcePicker(BundleLoader.getBundle("oracle.uml.v2.xmi.res.XMIResources", getClass().getClassLoader()));
}
