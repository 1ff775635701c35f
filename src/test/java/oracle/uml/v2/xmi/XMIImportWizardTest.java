package oracle.uml.v2.xmi;

import static oracle.uml.v2.xmi.UiDriver.*;
import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractButton;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;

import oracle.ide.Context;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.ide.addin.MOFHook;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.mof.naming.QualifiedNameBuilder;

import org.junit.Test;

/**
 * File > Import > UML from XMI, driven on screen.
 */
public class XMIImportWizardTest extends UiDriver {
  /**
   * The label of the diagram option that writes no diagrams.
   */
  private static final String MODEL_ONLY = "Model Only";

  /** An XMI file whose Model M, on line 3, holds the body from line 4 on. */
  private static File xmiFile(String body) throws Exception {
    File file = File.createTempFile("model", ".xmi");
    Files.writeString(file.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                      + "<xmi:XMI xmi:version=\"2.1\" xmlns:xmi=\"http://schema.omg.org/spec/XMI/2.1\" xmlns:uml=\"http://schema.omg.org/spec/UML/2.1.1\">\n"
                      + "<uml:Model xmi:id=\"m\" name=\"M\">\n" + body + "\n</uml:Model>\n</xmi:XMI>\n");
    return file;
  }

  /**
   * Imports the file through the wizard with the given diagram option and Log Unsupported.
   * @return what the message log shows of it
   */
  private static String importFile(Context context, File file, String diagramOption, boolean logUnsupported) throws Exception {
    int mark = output().length();
    CompletableFuture<Boolean> invoked = invoke(() -> new XMIImportWizard().invokeImportWizard(context, null));
    Window dialog = window("Import UML from XMI");
    setLocation(dialog, file.getPath());
    select(dialog, diagramOption, true);
    select(dialog, "Log Unsupported", logUnsupported);
    press(dialog, "OK");
    assertTrue(result(invoked));
    // Either ending message stops the wait, so failed imports return too.
    awaitOutput(mark, " successfully imported\n", " failed to import\n");
    return output().substring(mark);
  }

  /** @return the messages under the file node of the XMI Import log page */
  private static List<String> logMessages() throws Exception {
    JTree tree = find(window("XMI Import"), JTree.class, null);
    // The root's first child is the file node; its children are the messages in the order shown.
    TreeNode fileNode = ((TreeNode)tree.getModel().getRoot()).getChildAt(0);
    List<String> messages = new ArrayList<String>();
    for (int i = 0; i < fileNode.getChildCount(); i++) {
      messages.add(fileNode.getChildAt(i).toString());
    }
    return messages;
  }

  private static String name(Object object) {
    return new QualifiedNameBuilder().getName((FacilityObject)object);
  }

  private static void dump(FacilityObject object, List<String> lines) {
    CMOFClass type = (CMOFClass)object.get(MOFObject.META_CLASS);
    StringBuilder line = new StringBuilder(type.getName() + " " + name(object));
    for (CMOFProperty property : type.getAllAttributes()) {
      Object value = object.get(property);
      // A single value is wrapped and null treated as empty, so every property is handled as a
      // list.
      List<?> values = (value instanceof List) ? (List<?>)value : (value == null) ? Collections.emptyList() : Arrays.asList(value);
      // Composite children get lines of their own instead of being listed on the owner's line.
      if (property.isComposite()) {
        values.forEach(child -> dump((FacilityObject)child, lines));
      } else if (!values.isEmpty() && !property.getName().equals("name")) {
        line.append(" " + property.getName() + "=");
        values.forEach(v -> line.append((v instanceof FacilityObject) ? name(v) : v).append(";"));
      }
    }
    // The owner's line is added after its children's; model() sorts the lines, so that order does
    // not matter.
    lines.add(line.toString());
  }

  /** @return a line for each element of the project's model with its values, sorted */
  private static List<String> model(Context context) {
    List<String> lines = new ArrayList<String>();
    MOFHook.getHook().getFacilityManager().getFacility(context.getProject()).getRoots().forEach(root -> dump(root, lines));
    // Sorting makes comparisons independent of the order of roots and properties.
    Collections.sort(lines);
    return lines;
  }

  @Test
  public void importReadsSampleIntoModel() throws Exception {
    Context context = newContext();
    // The path is relative to the working directory.
    String log = importFile(context, new File("example/sample.xmi"), MODEL_ONLY, false);

    assertTrue(log, log.endsWith("sample.xmi successfully imported\n"));
    // list() is null because Model Only writes no model folder at all.
    assertNull(projectFile(context, "model").list());
    assertEquals(Arrays.asList(
      "Class Shop::catalog::Item visibility=public; isAbstract=true;",
      "Class Shop::sales::Order visibility=public;",
      "Constraint Shop::sales::Order::positiveNumber visibility=public; constrainedElement=Shop::sales::Order::number;",
      "Dependency Shop::sales::pays visibility=public; client=Shop::sales::Order; supplier=Shop::sales::Payable;",
      "Enumeration Shop::sales::OrderState visibility=public;",
      "EnumerationLiteral Shop::sales::OrderState::closed visibility=public;",
      "EnumerationLiteral Shop::sales::OrderState::open visibility=public;",
      "Interface Shop::sales::Payable visibility=public;",
      "Model Shop visibility=public;",
      "Package Shop::Package visibility=public;",
      "Package Shop::catalog visibility=public;",
      "Package Shop::sales visibility=public;",
      "Property Shop::catalog::Item::title visibility=public; type=String;",
      "Property Shop::sales::Order::number visibility=public; type=Integer;",
      "Property Shop::sales::Order::paid visibility=public; type=Boolean;",
      "Property Shop::sales::Order::state visibility=public; type=Shop::sales::OrderState;"), model(context));
  }

  /** The unresolved reference on line 4 is found after the unsupported attribute on line 5. */
  @Test
  public void validationFailureRollsBackAndLogsErrorsFirstThenByLine() throws Exception {
    Context context = newContext();
    File file = xmiFile("<packagedElement xmi:type=\"uml:Constraint\" xmi:id=\"r\" name=\"rule\" constrainedElement=\"missing\"/>\n"
                        + "<packagedElement xmi:type=\"uml:Class\" xmi:id=\"c\" name=\"C\" isLeaf=\"false\"/>\n"
                        + "<packagedElement xmi:type=\"uml:Dependency\" xmi:id=\"d\" name=\"d\" client=\"c\"/>");

    assertTrue(importFile(context, file, MODEL_ONLY, true).endsWith(" failed to import\n"));
    // Any error rolls back the whole import, leaving the model empty.
    assertEquals(Collections.emptyList(), model(context));
    List<String> messages = logMessages();
    String message = messages.get(0);
    assertTrue(message, message.matches("Error\\(6,\\d+\\): Dependency 'M::d' has no supplier"));
    assertTrue(messages.toString(), messages.get(1).matches("Warning\\(4,\\d+\\): Unresolved reference #missing"));
    assertTrue(messages.toString(), messages.get(2).matches("Warning\\(5,\\d+\\): Unsupported attribute isLeaf"));

    JTree tree = find(window("XMI Import"), JTree.class, null);
    onEDT(() -> {
      // Row 2 is taken to be the first message, the error; a double click opens the file at its
      // position.
      Rectangle row = tree.getRowBounds(2);
      tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, row.x + 2, row.y + 2, 2, false));
    });
    JTextArea editor = find(window(file.toURI().toURL().toString()), JTextArea.class, null);
    int column = Integer.parseInt(message.replaceAll("Error\\(6,(\\d+)\\).*", "$1"));
    assertEquals(editor.getLineStartOffset(5) + column - 1, editor.getCaretPosition());
  }

  @Test
  public void abstractTypeElementFailsAtItsPosition() throws Exception {
    Context context = newContext();
    File file = xmiFile("<packagedElement xmi:type=\"uml:Classifier\" xmi:id=\"x\" name=\"X\"/>");

    assertTrue(importFile(context, file, MODEL_ONLY, false).endsWith(" failed to import\n"));
    assertEquals(Collections.emptyList(), model(context));
    String message = logMessages().get(0);
    // Classifier is abstract, so it fails at its element's line instead of being skipped.
    assertTrue(message, message.matches("Error\\(4,\\d+\\): Cannot create instance of abstract class Classifier"));
  }

  @Test
  public void repeatedIdMalformedFileAndNoElementsFail() throws Exception {
    String[] bodies = { "<packagedElement xmi:type=\"uml:Class\" xmi:id=\"m\" name=\"C\"/>", "<packagedElement>", "" };
    String[] errors = { "Error\\(4,\\d+\\): Repeated id m", "Error\\(5,\\d+\\): .*", "Error: No imported elements recognized" };
    for (int i = 0; i < bodies.length; i++) {
      Context context = newContext();
      File file = (i == 2) ? File.createTempFile("empty", ".xmi") : xmiFile(bodies[i]);
      if (i == 2) {
        Files.writeString(file.toPath(), "<xmi:XMI xmlns:xmi=\"http://schema.omg.org/spec/XMI/2.1\"/>");
      }

      assertTrue(importFile(context, file, MODEL_ONLY, false).endsWith(" failed to import\n"));
      assertEquals(Collections.emptyList(), model(context));
      assertTrue(logMessages().toString(), logMessages().get(0).matches(errors[i]));
    }
  }

  @Test
  public void unsupportedContentWarnedOnlyWithLogUnsupported() throws Exception {
    File file = xmiFile("<packagedElement xmi:type=\"uml:Class\" xmi:id=\"c\" name=\"C\" isLeaf=\"false\">\n"
                        + "<ownedComment xmi:type=\"uml:Comment\" xmi:id=\"k\" body=\"note\"/>\n</packagedElement>");
    Context logged = newContext();
    Context silent = newContext();

    assertTrue(importFile(logged, file, MODEL_ONLY, true).endsWith(" successfully imported\n"));
    List<String> warnings = logMessages();
    assertTrue(importFile(silent, file, MODEL_ONLY, false).endsWith(" successfully imported\n"));

    assertEquals(2, warnings.size());
    assertTrue(warnings.get(0), warnings.get(0).matches("Warning\\(4,\\d+\\): Unsupported attribute isLeaf"));
    assertTrue(warnings.get(1), warnings.get(1).matches("Warning\\(5,\\d+\\): Unsupported element ownedComment"));
    assertNull(findWindow("XMI Import"));
    // Logging unsupported content does not change what is imported.
    assertEquals(model(logged), model(silent));
    assertEquals(Arrays.asList("Class M::C visibility=public;", "Model M visibility=public;"), model(silent));
  }

  @Test
  public void hrefWithSlashInFragmentIsOnlyWarned() throws Exception {
    Context context = newContext();
    File file = xmiFile("<packagedElement xmi:type=\"uml:Class\" xmi:id=\"c\" name=\"C\">\n"
                        + "<ownedAttribute xmi:type=\"uml:Property\" xmi:id=\"a\" name=\"a\"><type href=\"other.xmi#//@packagedElement.0\"/></ownedAttribute>\n"
                        + "</packagedElement>");

    assertTrue(importFile(context, file, MODEL_ONLY, false).endsWith(" successfully imported\n"));
    assertEquals(Arrays.asList("Warning(5,106): Unresolved reference other.xmi#//@packagedElement.0"), logMessages());
    // The property is still created, without a type.
    assertTrue(model(context).contains("Property M::C::a visibility=public;"));
  }

  @Test
  public void unnamedPackagesRenamedDiagramsWrittenAndBadLocationsRefused() throws Exception {
    // Package p2 has no name and p3 a blank one; the import names them Package and Package2.
    File file = xmiFile("<packagedElement xmi:type=\"uml:Package\" xmi:id=\"p\" name=\"p\">\n"
                        + "<packagedElement xmi:type=\"uml:Class\" xmi:id=\"c\" name=\"C\">\n"
                        + "<ownedRule xmi:type=\"uml:Constraint\" xmi:id=\"r\" name=\"rule\"/>\n</packagedElement>\n</packagedElement>\n"
                        + "<packagedElement xmi:type=\"uml:Package\" xmi:id=\"p2\"/>\n<packagedElement xmi:type=\"uml:Package\" xmi:id=\"p3\" name=\" \"/>");
    Context perPackage = newContext();
    Context single = newContext();
    Context next = newContext();

    importFile(perPackage, file, "Diagram per Package", false);
    // Single Diagram and Log Unsupported are chosen last, so the next dialog must show both
    // selected.
    importFile(single, file, "Single Diagram", true);
    CompletableFuture<Boolean> invoked = invoke(() -> new XMIImportWizard().invokeImportWizard(next, null));
    Window dialog = window("Import UML from XMI");
    boolean[] restored = { find(dialog, AbstractButton.class, "Single Diagram").isSelected(), find(dialog, AbstractButton.class, "Log Unsupported").isSelected() };
    // A missing file and then a folder are each refused with a message, and the dialog stays open
    // after each.
    setLocation(dialog, file.getPath() + ".missing");
    press(dialog, "OK");
    dismiss("No Such Location");
    assertTrue(dialog.isShowing());
    setLocation(dialog, file.getParent());
    press(dialog, "OK");
    dismiss("Location Is Directory");
    assertTrue(dialog.isShowing());
    press(dialog, "Cancel");

    // Diagram per Package writes one diagram per package, in folders following the package path,
    // listing that package's owned elements.
    assertEquals(Arrays.asList("Package M::Package", "Package M::Package2", "Package M::p"),
                 Files.readAllLines(projectFile(perPackage, "model/M/Class Diagram M.class_diagram").toPath()));
    assertEquals(Arrays.asList("Class M::p::C", "Constraint M::p::C::rule"),
                 Files.readAllLines(projectFile(perPackage, "model/M/p/Class Diagram p.class_diagram").toPath()));
    // Single Diagram writes one diagram listing every element, and it is the only file in the
    // model folder.
    assertEquals(Arrays.asList("Class M::p::C", "Constraint M::p::C::rule", "Model M", "Package M::Package", "Package M::Package2", "Package M::p"),
                 Files.readAllLines(projectFile(single, "model/Class Diagram XMI Import.class_diagram").toPath()));
    assertEquals(1, projectFile(single, "model").list().length);
    assertFalse(result(invoked));
    assertArrayEquals(new boolean[] { true, true }, restored);
  }

  @Test
  public void exportThenImportGivesSameModel() throws Exception {
    Context exported = newContext();
    Context imported = newContext();
    importFile(exported, new File("example/sample.xmi"), MODEL_ONLY, false);
    File file = projectFile(exported, "out.xmi");

    XMIExportWizardTest.export(exported, file.getPath(), true);
    importFile(imported, file, MODEL_ONLY, false);

    assertEquals(model(exported), model(imported));
  }
}
