/*
 * Loads the extension the way ExtensionHost does, then checks what the manifest and both wizards
 * report, including whether they are available with and without a project. The dialog tests call a
 * wizard on the event thread through invoke. They then wait for its window by title, press its
 * buttons, and read the Boolean the wizard returned. UiDriver's @After step disposes whatever
 * windows a test leaves open.
 */
package oracle.uml.v2.xmi;

import static oracle.uml.v2.xmi.UiDriver.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;

import host.ExtensionHost;

import oracle.ide.Context;
import oracle.ideri.importexport.ExportWizard;
import oracle.ideri.importexport.ImportWizard;

import org.junit.Test;

/**
 * The extension as the host loads it: its manifest, its wizards and their dialogs.
 */
public class ExtensionTest extends UiDriver {

  @Test
  public void manifestNamesWizardsAvailableOnlyWithProject() throws Exception {
    ExtensionHost host = new ExtensionHost();
    ImportWizard importWizard = (ImportWizard)host.createWizard("import-wizard");
    ExportWizard exportWizard = (ExportWizard)host.createWizard("export-wizard");
    // newContext gives a project in a fresh empty temporary folder, while noProject has none, so
    // the availability checks below compare the two cases.
    Context context = newContext();
    Context noProject = Context.newIdeContext();

    assertEquals("UML XMI", host.getText("name"));
    assertEquals("UML from XMI", importWizard.getImportWizardName(context));
    assertEquals("UML as XMI", exportWizard.getExportWizardName(context));
    assertTrue(importWizard.isAvailableAsImportWizard(context));
    assertTrue(exportWizard.isAvailableAsExportWizard(context));
    assertFalse(importWizard.isAvailableAsImportWizard(noProject));
    assertFalse(exportWizard.isAvailableAsExportWizard(noProject));
  }

  @Test
  public void importDialogShowsJapaneseTexts() throws Exception {
    // Locale.setDefault(Locale) also resets the DISPLAY and FORMAT categories, so all three are
    // saved here and restored in the finally block. Restoring only the main default would leave
    // the categories Japanese for later tests.
    Locale locale = Locale.getDefault();
    Locale display = Locale.getDefault(Locale.Category.DISPLAY);
    Locale format = Locale.getDefault(Locale.Category.FORMAT);
    // Swing keeps the locale and the texts it reads first: it reads them before the default changes.
    UIManager.getString("OptionPane.okButtonText", JComponent.getDefaultLocale());
    Locale.setDefault(Locale.JAPANESE);
    try {
      Context context = newContext();
      XMIImportWizard wizard = new XMIImportWizard();
      // The wizard runs on the event thread and blocks there while its modal dialog is open, so
      // the test thread finds the dialog by its Japanese resource title and drives it.
      CompletableFuture<Boolean> invoked = invoke(() -> wizard.invokeImportWizard(context, null));
      Window dialog = window("UML\u3092XMI\u304b\u3089\u30a4\u30f3\u30dd\u30fc\u30c8");

      assertNotNull(find(dialog, JLabel.class, "\u5834\u6240:"));
      assertNotNull(find(dialog, JButton.class, "\u53c2\u7167..."));
      // Cancel closes the dialog, and the wizard then returns false, which result reads within its
      // 20 second limit.
      press(dialog, "Cancel");
      assertFalse(result(invoked));
    } finally {
      Locale.setDefault(locale);
      Locale.setDefault(Locale.Category.DISPLAY, display);
      Locale.setDefault(Locale.Category.FORMAT, format);
    }
  }

  @Test
  public void importIntoProjectWithModelFilesIsRefused() throws Exception {
    Context context = newContext();
    // A file already in the project's model folder makes the wizard refuse. It shows "Project Not
    // Empty", returns false once OK is pressed, and never opens the import dialog.
    projectFile(context, "model").mkdirs();
    projectFile(context, "model/Existing.class_diagram").createNewFile();
    CompletableFuture<Boolean> invoked = invoke(() -> new XMIImportWizard().invokeImportWizard(context, null));

    press(window("Project Not Empty"), "OK");
    assertFalse(result(invoked));
    // findWindow checks only once, without waiting, which is enough because the wizard has already
    // returned.
    assertNull(findWindow("Import UML from XMI"));
  }
}
