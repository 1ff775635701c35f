// The start: does the IDE host's part for this extension and no more. It reads the extension's
// manifest from the class path, creates the wizards it names and opens the IDE main window with
// File > Import and File > Export for the project folder given as the one argument.
package host;

import java.io.File;
import java.io.InputStream;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ideri.importexport.ExportWizard;
import oracle.ideri.importexport.ImportWizard;

import org.w3c.dom.Element;

public class ExtensionHost {
  private final Element m_manifest;
  private final ResourceBundle m_bundle;

  /**
   * Reads META-INF/extension.xml from the class path, as the host does when it loads the extension.
   */
  public ExtensionHost() throws Exception {
    // getResourceAsStream gives null when the manifest is not on the class path, and parse then
    // throws IllegalArgumentException rather than a clearer error.
    try (InputStream in = ExtensionHost.class.getClassLoader().getResourceAsStream("META-INF/extension.xml")) {
      m_manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
    }
    // The bundle can only be loaded after the manifest is parsed, since its base name is the
    // manifest's rsbundle-class attribute.
    m_bundle = ResourceBundle.getBundle(m_manifest.getAttribute("rsbundle-class"));
  }

  private Element getElement(String tag) {
    // Only the first element with the tag counts; a missing tag gives null, and the caller then
    // throws NullPointerException.
    return (Element)m_manifest.getElementsByTagName(tag).item(0);
  }

  /**
   * @return the text of the manifest's element, each ${KEY} resolved through the manifest's bundle
   */
  public String getText(String tag) {
    // Keys are word characters only and the text is trimmed first; with the shown bundle
    // "${EXTENSION_NAME}" becomes "UML XMI".
    Matcher matcher = Pattern.compile("\\$\\{(\\w+)\\}").matcher(getElement(tag).getTextContent().trim());
    StringBuffer text = new StringBuffer();
    while (matcher.find()) {
      // quoteReplacement keeps any $ or \ in a bundle value literal; an unknown key throws
      // MissingResourceException.
      matcher.appendReplacement(text, Matcher.quoteReplacement(m_bundle.getString(matcher.group(1))));
    }
    return matcher.appendTail(text).toString();
  }

  /**
   * @return a new instance of the class that the manifest's element names
   */
  public Object createWizard(String tag) throws Exception {
    // The named class needs a no-argument constructor, or this throws.
    return Class.forName(getElement(tag).getAttribute("class")).getDeclaredConstructor().newInstance();
  }

  private static JMenuItem createItem(String name, Icon icon, String tooltip, boolean isAvailable, Runnable invoke) {
    JMenuItem item = new JMenuItem(name, icon);
    item.setToolTipText(tooltip);
    item.setEnabled(isAvailable);
    item.addActionListener(e -> invoke.run());
    return item;
  }

  /**
   * @param args the project folder, made if missing
   */
  public static void main(String[] args) throws Exception {
    // The one argument is required; making it absolute gives the project a file URL with a full
    // path.
    File folder = new File(args[0]).getAbsoluteFile();
    // An existing folder is fine, since the result of mkdirs is not checked.
    folder.mkdirs();
    Context context = Context.newIdeContext();
    context.setProject(new Project(folder.toURI().toURL()));
    ExtensionHost host = new ExtensionHost();
    // A manifest naming a class of another type fails here with ClassCastException, before any
    // window opens.
    ImportWizard importWizard = (ImportWizard)host.createWizard("import-wizard");
    ExportWizard exportWizard = (ExportWizard)host.createWizard("export-wizard");
    // Swing components are built and shown only on the event thread.
    SwingUtilities.invokeLater(() -> {
      JMenu importMenu = new JMenu("Import");
      // Name, icon, tooltip and availability are read once, when the menu is built, and never
      // refreshed.
      importMenu.add(createItem(importWizard.getImportWizardName(context), importWizard.getImportWizardIcon(context),
                                importWizard.getImportWizardTooltipText(context), importWizard.isAvailableAsImportWizard(context),
                                () -> importWizard.invokeImportWizard(context, null)));
      JMenu exportMenu = new JMenu("Export");
      exportMenu.add(createItem(exportWizard.getExportWizardName(context), exportWizard.getExportWizardIcon(context),
                                exportWizard.getExportWizardTooltipText(context), exportWizard.isAvailableAsExportWizard(context),
                                () -> exportWizard.invokeExportWizard(context, null)));
      JMenu fileMenu = new JMenu("File");
      fileMenu.add(importMenu);
      fileMenu.add(exportMenu);
      JMenuBar menuBar = new JMenuBar();
      menuBar.add(fileMenu);
      JFrame mainWindow = Ide.getMainWindow();
      mainWindow.setTitle(host.getText("name"));
      mainWindow.setJMenuBar(menuBar);
      // Closing the main window ends the whole JVM.
      mainWindow.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      mainWindow.setSize(640, 400);
      mainWindow.setVisible(true);
    });
  }
}
