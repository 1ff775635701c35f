/*
 * Builds a small UML model in a fresh project through the MOF facility and exports it, checking
 * the written XMI, the dialogs and the message log. The export is driven either through
 * XMIExportWizard on screen or through UML21XMInterchanger directly. The export helper records the
 * length of the captured output before invoking the wizard, then fills in the location and
 * whitespace option and presses OK. It then waits for the success message after that mark and for
 * the worker thread to end, so the file is complete before any assertion. Model objects are
 * identified by their UUIDs, which the XMI uses for xmi:id and href.
 */
package oracle.uml.v2.xmi;

import static oracle.uml.v2.xmi.UiDriver.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import oracle.bm.util.progress.ProgressMonitor;
import oracle.ide.Context;
import oracle.ide.editor.EditorManager;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.ide.addin.MOFHook;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.Facility;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;
import oracle.mof.xmi.XMI21Writer;
import oracle.mof.xmi.XMLWriter;
import oracle.uml.v2.metamodel.NamedElement;

import org.junit.Test;

/**
 * File > Export > UML as XMI, driven on screen.
 */
public class XMIExportWizardTest extends UiDriver {

  private static TransactionObject create(Transaction transaction, Facility facility, String metaclass, String name) {
    // The metaclass is looked up by its URI in the UML 2.1.1 namespace; for example, "Class" gives
    // the element ending in #Class. The result is cast to CMOFClass so the transaction can
    // instantiate it.
    TransactionObject object = transaction.createInstance((CMOFClass)facility.getManager().getElement("http://schema.omg.org/spec/UML/2.1.1/uml.xml#" + metaclass));
    object.set(NamedElement.NAME, name);
    return object;
  }

  private static void add(TransactionObject owner, String property, TransactionObject value) {
    ((List)owner.get(new PropertyConstant(property))).add(value);
  }

  /**
   * Commits, in the project's model, Model M holding the abstract class Order with an Integer
   * attribute, the class Customer and the dependency of Customer on Order.
   * @return the objects in that order
   */
  static TransactionObject[] buildModel(Context context) throws Exception {
    // The facility belongs to the context's project, so each test's model sits in its own
    // temporary project.
    Facility facility = MOFHook.getHook().getFacilityManager().getFacility(context.getProject());
    Transaction transaction = facility.startTransaction();
    TransactionObject model = create(transaction, facility, "Model", "M");
    TransactionObject order = create(transaction, facility, "Class", "Order");
    TransactionObject number = create(transaction, facility, "Property", "number");
    TransactionObject customer = create(transaction, facility, "Class", "Customer");
    TransactionObject dependency = create(transaction, facility, "Dependency", "orders");
    order.set(new PropertyConstant("isAbstract"), Boolean.TRUE);
    // Integer is taken from the built-in primitive types rather than created, so the export refers
    // to it by an href into the UML specification instead of writing it out.
    number.set(new PropertyConstant("type"), transaction.findObject(new URI("mof:/Integer:uml:PrimitiveType"), true));
    add(order, "ownedAttribute", number);
    // Customer is the client and Order the supplier, which makes Customer depend on Order.
    add(dependency, "client", customer);
    add(dependency, "supplier", order);
    add(model, "packagedElement", order);
    add(model, "packagedElement", customer);
    add(model, "packagedElement", dependency);
    // The returned array keeps this order: model, order, number, customer, dependency. The tests
    // index into it as model[0] to model[4].
    transaction.commit();
    return new TransactionObject[] { model, order, number, customer, dependency };
  }

  /** Exports the context's model through the wizard to the location, with or without whitespace. */
  static void export(Context context, String location, boolean withWhitespace) throws Exception {
    // The captured output is static and shared across tests, so only text after this mark counts
    // as this export's success message.
    int mark = output().length();
    CompletableFuture<Boolean> invoked = invoke(() -> new XMIExportWizard().invokeExportWizard(context, null));
    Window dialog = window("Export UML As XMI");
    setLocation(dialog, location);
    select(dialog, "With Whitespace", withWhitespace);
    press(dialog, "OK");
    assertTrue(result(invoked));
    awaitOutput(mark, " successfully exported");
  }

  private static String id(TransactionObject object) {
    return object.get(MOFObject.UUID).toString();
  }

  @Test
  public void exportWritesModelAsXMI() throws Exception {
    Context context = newContext();
    TransactionObject[] model = buildModel(context);
    Facility facility = MOFHook.getHook().getFacilityManager().getFacility(context.getProject());
    Transaction transaction = facility.startTransaction();
    // A Profile is committed in a separate transaction only to check, further down, that the
    // export leaves it out.
    create(transaction, facility, "Profile", "Skipped");
    transaction.commit();
    File file = projectFile(context, "out/model.xmi");

    // Neither the .xmi extension nor the out folder exists beforehand, so the test expects the
    // export to add the one and create the other.
    export(context, projectFile(context, "out/model").getPath(), true);
    String xmi = Files.readString(file.toPath());

    assertTrue(xmi, xmi.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<xmi:XMI xmi:version=\"2.1\" xmlns:xmi=\"http://schema.omg.org/spec/XMI/2.1\""));
    // With whitespace on, each nesting level adds two spaces: the Model sits at depth one and its
    // packaged elements at depth two.
    assertTrue(xmi, xmi.contains("\n  <uml:Model xmi:id=\"" + id(model[0]) + "\" name=\"M\">"));
    assertTrue(xmi, xmi.contains("\n    <packagedElement xmi:type=\"uml:Class\" xmi:id=\"" + id(model[1]) + "\" isAbstract=\"true\" name=\"Order\">"
                                 + "\n      <ownedAttribute xmi:type=\"uml:Property\" xmi:id=\"" + id(model[2]) + "\" name=\"number\">"
                                 + "\n        <type xmi:type=\"uml:PrimitiveType\" href=\"http://schema.omg.org/spec/UML/2.1.1/uml.xml#Integer\" name=\"Integer\"/>"));
    assertTrue(xmi, xmi.contains("<packagedElement xmi:type=\"uml:Class\" xmi:id=\"" + id(model[3]) + "\" name=\"Customer\"/>"));
    assertFalse(xmi, xmi.contains("Skipped"));
    // References within the file take the form href="#<uuid>". Here the dependency's client points
    // at Customer and its supplier at Order.
    assertTrue(xmi, xmi.contains("\n      <client href=\"#" + id(model[3]) + "\"/>\n      <supplier href=\"#" + id(model[1]) + "\"/>"));
    // The message log must end with the project URL followed by " successfully exported" and a
    // newline.
    assertTrue(output(), output().endsWith(context.getProject().getURL() + " successfully exported\n"));
  }

  /** The old file is open in an editor with unsaved changes, which the question names. */
  @Test
  public void folderRefusedAndOverwriteOfEditedFileAskedAndReloaded() throws Exception {
    Context context = newContext();
    buildModel(context);
    File folder = projectFile(context, "folder");
    File old = projectFile(context, "old.xmi");
    folder.mkdirs();
    Files.writeString(old.toPath(), "old");
    URL url = old.toURI().toURL();
    // The old file is opened in an editor and then edited, so it is open with unsaved changes when
    // the export asks to overwrite it.
    onEDT(() -> EditorManager.getEditorManager().openDefaultEditorInFrame(url));
    JTextArea editor = find(window(url.toString()), JTextArea.class, null);
    onEDT(() -> editor.append(" edited"));
    CompletableFuture<Boolean> invoked = invoke(() -> new XMIExportWizard().invokeExportWizard(context, null));
    Window dialog = window("Export UML As XMI");

    setLocation(dialog, folder.getPath());
    press(dialog, "OK");
    // A folder as the location is refused with a message window. dismiss waits until the export
    // dialog is back before the location is changed.
    dismiss("Location Is Directory");
    // "old" has no extension, and the question below names old.xmi, so the extension is added
    // before the existing-file check.
    setLocation(dialog, projectFile(context, "old").getPath());
    press(dialog, "OK");
    Window question = window("Confirm Overwrite Location");
    assertNotNull(find(question, JLabel.class, "The selected location, " + old.getPath() + ", is open in the IDE with unsaved changes. Do you want to overwrite it?"));
    press(question, "No");
    waitFor(() -> findWindow("Confirm Overwrite Location") == null);
    // Answering No keeps the dialog open with the completed path and leaves the file unchanged.
    assertEquals(old.getPath(), getLocation(dialog));
    assertEquals("old", Files.readString(old.toPath()));
    int mark = output().length();
    press(dialog, "OK");
    press(window("Confirm Overwrite Location"), "Yes");

    assertTrue(result(invoked));
    awaitOutput(mark, " successfully exported");
    String[] shown = new String[1];
    onEDT(() -> shown[0] = editor.getText());
    // After the overwrite, the editor shows exactly what was written to disk, so the open document
    // has been reloaded.
    assertEquals(Files.readString(old.toPath()), shown[0]);
    assertTrue(shown[0], shown[0].startsWith("<?xml"));
  }

  @Test
  public void noNewLinesWithoutWhitespaceAndSettingsRestored() throws Exception {
    Context context = newContext();
    buildModel(context);
    File file = projectFile(context, "flat.xmi");

    export(context, file.getPath(), false);
    // Reopening the wizard after an export shows the last location and whitespace setting, which
    // the assertions below compare.
    CompletableFuture<Boolean> invoked = invoke(() -> new XMIExportWizard().invokeExportWizard(context, null));
    Window dialog = window("Export UML As XMI");
    String location = getLocation(dialog);
    boolean withWhitespace = find(dialog, JCheckBox.class, "With Whitespace").isSelected();
    press(dialog, "Cancel");

    assertFalse(result(invoked));
    // Without whitespace the file contains no newline at all, not even after the XML declaration.
    assertFalse(Files.readString(file.toPath()).contains("\n"));
    assertEquals(file.getPath(), location);
    assertFalse(withWhitespace);
  }

  @Test
  public void cancelledExportLeavesNoFile() throws Exception {
    Context context = newContext();
    buildModel(context);
    File file = projectFile(context, "cancelled.xmi");
    XMLWriter xmlWriter = new XMLWriter();
    xmlWriter.setOutputURL(file.toURI().toURL());
    XMI21Writer writer = new XMI21Writer();
    writer.setXMLWriter(xmlWriter);
    UML21XMInterchanger exporter = new UML21XMInterchanger();
    exporter.setXMIWriter(writer);
    exporter.setProject(context.getProject());
    exporter.setProgressMonitor(new ProgressMonitor() {
      public boolean isCancelled() {
        return true;
      }
    });

    exporter.export();
    assertFalse(file.exists());
  }
}
