/*
 * Imports a UML model from an XMI file into an empty modeler project and can then generate class
 * diagrams from it. A dialog collects the file location, the diagram layout and the logging
 * choice, and stores them for the next run. A background worker then reads the file through an XMI
 * reader into one facility transaction and resolves references. Each importer corrects and counts
 * its elements, and the transaction is committed only if no parse error or validation failure was
 * seen. After a commit, one diagram or one diagram per package is created on the Swing event
 * thread, while parser warnings and errors are collected, sorted and shown in a log page tree
 * whose entries open the source file.
 */
package oracle.uml.v2.xmi;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.StringReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.bm.commonIde.data.project.ModelerProjectSettings;
import oracle.bm.util.ResourcePicker;
import oracle.bm.util.progress.IDEProgressMonitor;
import oracle.bm.util.progress.ProgressMonitor;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.config.DTCache;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.layout.ViewId;
import oracle.ide.log.DefaultLogPage;
import oracle.ide.log.LogManager;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.SwingWorker;
import oracle.ideri.importexport.ImportWizard;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.util.BundleLoader;
import oracle.modeler.dif.DiagramFactory;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.ide.addin.MOFHook;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.Facility;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;
import oracle.mof.model.Query;
import oracle.mof.model.QueryFacility;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;
import oracle.mof.model.ValidationException;
import oracle.mof.naming.QualifiedNameBuilder;
import oracle.mof.xmi.DefaultXMIMetaModelProvider;
import oracle.mof.xmi.XMIDocument;
import oracle.mof.xmi.XMIDocumentBuilder;
import oracle.mof.xmi.XMIException;
import oracle.mof.xmi.XMIProperty;
import oracle.mof.xmi.XMIReader;
import oracle.uml.v2.metamodel.Constraint;
import oracle.uml.v2.metamodel.DataType;
import oracle.uml.v2.metamodel.Dependency;
import oracle.uml.v2.metamodel.Enumeration;
import oracle.uml.v2.metamodel.Interface;
import oracle.uml.v2.metamodel.NamedElement;
import oracle.uml.v2.metamodel.Namespace;
import oracle.uml.v2.metamodel.UMLClass;
import oracle.uml.v2.metamodel.UMLPackage;

import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Entry point registered as an import wizard; the three string keys below name settings kept in
 * the IDE cache, so the dialog reopens with the last choices.
 */
public class XMIImportWizard implements ImportWizard {
  private static final String LOCATION = "XMIImportWizard.location";
  private static final String DIAGRAM_OPTION = "XMIImportWizard.diagramoption";
  private static final String LOG_UNSUPPORTED = "XMIImportWizard.logunsupported";
  /**
   * Must stay declared before XMI_DIAGNAME and XMI_TOPDIAGNAME, because field initializers run in
   * text order and those two read from it.
   */
  private ResourcePicker m_rp =
    new ResourcePicker(BundleLoader.getBundle("oracle.uml.v2.xmi.res.XMIResources", this.getClass().getClassLoader()));
  private final String XMI_DIAGNAME = m_rp.getString("XMIImportDiagram.text");
  private final String XMI_TOPDIAGNAME = m_rp.getString("XMIImportTopDiagram.text");
  
  public String getImportWizardName(Context context) {
    return m_rp.getString("XMIImportWizard.name");
  }

  public Icon getImportWizardIcon(Context context) {
    return OracleIcons.getIcon("class_diagram.png");
  }

  public String getImportWizardTooltipText(Context context) {
    return m_rp.getString("XMIImportWizard.tooltip");
  }

  /**
   * Offered only when the context holds a project.
   */
  public boolean isAvailableAsImportWizard(Context context) {
    return context.getProject() instanceof Project;
  }

  /**
   * Refuses to run unless every model directory is empty, then shows the dialog and, if it is
   * confirmed, starts the import on a worker and returns at once. A true result means the import
   * was started, not that it succeeded.
   */
  public boolean invokeImportWizard(Context context, String[] params) {
    // check the project model directories are empty, refuse to import if not
    ModelerProjectSettings modProjSettings = ModelerProjectSettings.getSettings(context.getProject());
    // get a list of the model dirs to check
    List<URL> entries = modProjSettings.getModelersPath().asList();
    // check them in reverse order
    for (int i = entries.size()-1; i >= 0; i--) {
      // list the contents
      URL[] contents = URLFileSystem.list(entries.get(i));
      // check if anything in there, warn user if so
      if (contents != null && contents.length > 0) {
        MessageDialog.error(Ide.getMainWindow(), m_rp.getString("ProjectNotEmpty.message"),
                            m_rp.getString("ProjectNotEmpty.title"), null);
        return false;
      }
    }
    XMIImportDialogBuilder b = new XMIImportDialogBuilder();
    b.init();

    // When the dialog is not confirmed, nothing is imported and false is returned.
    if (b.runDialog()) {
      ImportWorker worker = new ImportWorker(b, context.getProject());
      worker.start();
      return true;
    }

    return false;
  }

  /**
   * Dialog that adds a radio group for the diagram layout and a checkbox for logging unsupported
   * content to the base builder's location field; validate, getLocationKey and persistSettings are
   * the hooks the base builder uses.
   */
  private class XMIImportDialogBuilder extends XMIDialogBuilder {
    private static final String MODEL_ONLY = "ModelOnly";
    private static final String DIAGRAM_PER_PACKAGE = "DiagramPerPackage";
    private static final String SINGLE_DIAGRAM = "SingleDiagram";

    private ButtonGroup m_diagramGroup = new ButtonGroup();
    private JCheckBox m_logUnsupported = new JCheckBox();
    public XMIImportDialogBuilder() {
      super("XMIImportDialog");
    }

    protected void addControls() {
      super.addControls();
      JLabel diagramLabel = new JLabel();
      diagramLabel.setName("DiagramFormat");
      JRadioButton diagramPerPackage = createButton(DIAGRAM_PER_PACKAGE);
      // Default choice. A stored option matched in createButton for a button made after this one
      // replaces it, since the group keeps only one selection; for example, a stored ModelOnly
      // selects the model-only button created next and deselects this one.
      diagramPerPackage.setSelected(true);

      JRadioButton modelOnly = createButton(MODEL_ONLY);

      JRadioButton singleDiagram = createButton(SINGLE_DIAGRAM);

      m_logUnsupported.setName("LogUnsupported");
      m_logUnsupported.setSelected(Ide.getDTCache().getBoolean(LOG_UNSUPPORTED, false));
      addHGap();
      addHGap();
      addHGap(200);
      nl();
      add(diagramLabel, LABEL_INSETS, 4, false, true);
      nl();
      addHGap();
      // The three radio buttons go into a nested panel, indented by the gap added just before it.
      pushPanel();
      {
        add(modelOnly, CONTROL_INSETS, 3, false, true);
        nl();
        add(diagramPerPackage, CONTROL_INSETS, 3, false, true);
        nl();
        add(singleDiagram, CONTROL_INSETS, 3, false, true);
      }
      popPanel();
      nl();
      addVGap();
      nl();
      add(m_logUnsupported, LABEL_INSETS, 4, false, true);

      nl();
      addVFiller();

    }

    /**
     * Each button's name and action command are the same id, so the group's selected action
     * command is exactly the string stored under DIAGRAM_OPTION and compared in
     * checkDiagramOption.
     */
    private JRadioButton createButton(String id) {
      JRadioButton button = new JRadioButton();
      button.setName(id);
      button.setActionCommand(id);
      m_diagramGroup.add(button);
      if (id.equals(Ide.getDTCache().getString(DIAGRAM_OPTION)))
        button.setSelected(true);
      return button;
    }

    private String getDiagramOption() {
      // The group always has a selection, because diagramPerPackage is selected when it is
      // created.
      return m_diagramGroup.getSelection().getActionCommand();
    }

    public boolean isModelOnly() {
      return checkDiagramOption(MODEL_ONLY);
    }

    public boolean isDiagramPerPackage() {
      return checkDiagramOption(DIAGRAM_PER_PACKAGE);
    }

    public boolean isSingleDiagram() {
      return checkDiagramOption(SINGLE_DIAGRAM);
    }

    private boolean checkDiagramOption(String option) {
      return option.equals(getDiagramOption());
    }

    public boolean getLogOption() {
      return m_logUnsupported.isSelected();
    }
    /**
     * Rejects a location that does not exist or that is a directory, quoting the typed text in the
     * message; false reports the input as invalid.
     */
    protected boolean validate() {
      URL location = getLocation();

      if (!URLFileSystem.exists(location)) {
        MessageDialog.error(getDialog(), 
                            m_rp.getString("NoSuchURLDialog.message", 
                                           getLocationField().getText()),
                            m_rp.getString("NoSuchURLDialog.title"), null);
        return false;
      }

      if (URLFileSystem.isDirectory(location)) {
        MessageDialog.error(getDialog(), 
                            m_rp.getString("URLIsDirectory.message",
                                           getLocationField().getText()),
                            m_rp.getString("URLIsDirectory.title"), null);
        return false;
      }
      
      return true;
    }

    protected String getLocationKey() {
      return LOCATION;
    }

    /**
     * Stores the chosen layout's action command and the logging flag after the base settings, so
     * the next createButton call reselects the same button.
     */
    protected void persistSettings() {
      super.persistSettings();
      DTCache dtc = Ide.getDTCache();
      dtc.putString(DIAGRAM_OPTION, getDiagramOption());
      dtc.putBoolean(LOG_UNSUPPORTED, getLogOption());
    }

  }

  /**
   * Runs the import off the event thread and also serves as the reader's SAX error handler and
   * entity resolver, so every parse problem reaches createMessage. construct does the work, and
   * finished shows the collected messages.
   */
  private class ImportWorker extends SwingWorker implements ErrorHandler, EntityResolver {
    private XMIImportDialogBuilder m_builder;
    private Project m_project;
    /**
     * Facility of the target project; the import transaction, the diagram query and the walk over
     * roots all use it.
     */
    private Facility m_facility;
    private ProgressMonitor m_monitor =
      new IDEProgressMonitor(Ide.getMainWindow(), m_rp.getString("XMIImportProgress.title"));

    private XMIReader m_reader;
    /**
     * Set only by fatalError; importXMI checks it so that a failure the parser has already
     * reported is not logged a second time.
     */
    private boolean m_fatalErrorOccurred;
    /**
     * Set by any error or fatal error, including the one raised when nothing was imported; once it
     * is set, the transaction is rolled back instead of committed.
     */
    private boolean m_parseErrorsOccurred;

    /**
     * Holds XMILogMessage entries, which finished sorts with their compareTo.
     */
    private ArrayList m_messages = new ArrayList();

    public ImportWorker(XMIImportDialogBuilder builder, Project project) {
      m_builder = builder;
      m_project = project;
      m_facility = MOFHook.getHook().getFacilityManager().getFacility(project);
      // Takes the log page from a previous import off screen, so stale messages are not left
      // showing.
      XMILogPage.getInstance().removePage();
    }

    public Object construct() {
      Thread.currentThread().setName("UML XMI Import Worker");
      m_monitor.start();

      try {
        // The progress text is chosen by the result of importXMI and formatted with the file
        // location.
        m_monitor.finish(m_rp.getString(importXMI() ? "XMIImportProgress.succeeded" : "XMIImportProgress.failed",
                                        (Object)m_builder.getLocation()));
      }
      catch (UML2XXMInterchanger.CancelledException e) {
        // A cancellation ends the monitor without a message.
        m_monitor.finish(null);
      }
      return null;
    }

    /**
     * Returns true only when the transaction committed; every failure path rolls it back. A
     * cancellation is passed out as CancelledException, including when the reader delivers it
     * wrapped in a SAXException.
     */
    public boolean importXMI() throws UML2XXMInterchanger.CancelledException {
      Transaction transaction = null;
      try {
        m_monitor.setPhase(m_rp.getString("XMIImportProgress.initialising"));
        m_reader = new XMIReader();
        m_reader.setLogUnsupported(m_builder.getLogOption());
        m_reader.setErrorHandler(this);
        m_reader.setEntityResolver(this);
        // Importers are created after the reader, because createImporters installs the metamodel
        // provider on it.
        UML2XXMInterchanger[] importers = createImporters();

        m_monitor.setPhase(m_rp.getString("XMIImportProgress.parsing"));
        transaction = m_facility.startTransaction();
        // Each importer gets the transaction before reading, so the objects it creates belong to
        // the same transaction that is committed or rolled back below.
        for (int i=0; i<importers.length; ++i) {
          importers[i].setTransaction(transaction);
        }
        XMIDocument document = (XMIDocument)m_reader.read(new FacilityDocumentBuilder(transaction),
                                                          new InputSource(m_builder.getLocation().openStream()));

        // Registers the UML metamodel and standard profile documents for each importer's version
        // before references are resolved, so hrefs into them can be matched. For a version string
        // v, the three URIs end in /v/uml.xml, /v/StandardProfileL2.xmi and
        // /v/StandardProfileL3.xmi.
        for (int i=0; i<importers.length; ++i) {
          String uri = "http://schema.omg.org/spec/UML/"+importers[i].getVersion()+"/uml.xml";
          document.addURI(uri);
          uri = "http://schema.omg.org/spec/UML/"+importers[i].getVersion()+"/StandardProfileL2.xmi";
          document.addURI(uri);
          uri = "http://schema.omg.org/spec/UML/"+importers[i].getVersion()+"/StandardProfileL3.xmi";
          document.addURI(uri);
        }
        document.resolveReferences();
        // Summed over the importers after autoCorrect. Zero means the file produced no elements;
        // that is reported through error(), which sets m_parseErrorsOccurred so the check below
        // rolls back.
        int importCount = 0;
        for (int i=0; i<importers.length; ++i) {
          importers[i].autoCorrect();
          importCount += importers[i].getImportCount();
        }
        if (importCount == 0)
          error(new SAXParseException(m_rp.getString("XMIImport.noelementsfound"), null));

        if (m_parseErrorsOccurred) {
          transaction.rollback();
          return false;
        }

        try {
          m_monitor.setPhase(m_rp.getString("XMIImportProgress.validating"));
          transaction.commit();
          // Cleared so the outer catch blocks never roll back a transaction that has already
          // committed.
          transaction = null;
        }
        catch (ValidationException ve) {
          // Each importer receives the validation exception and can turn its failures into log
          // messages through this handler.
          for (int i=0; i<importers.length; ++i) {
            importers[i].handleValidationErrors(this, ve);
          }
          transaction.rollback();
          return false;
        } 
        catch (Exception e) {
          m_monitor.reportException(e);
          transaction.rollback();
          return false;
        } 

        // Diagrams are created only after a successful commit; the model-only option skips both
        // branches.
        if (m_builder.isSingleDiagram()) {
          m_monitor.setPhase(m_rp.getString("XMIImportProgress.creatingdiagram"));
          createSingleDiagram();
        }
        else if (m_builder.isDiagramPerPackage()) {
          m_monitor.setPhase(m_rp.getString("XMIImportProgress.creatingdiagrams"));
          createMultipleDiagrams();
        }
        return true;
      } 
      catch (SAXException e) {
        if (transaction != null)
          transaction.rollback();
        // The reader wraps exceptions thrown inside callbacks; a wrapped cancellation is unwrapped
        // and rethrown so construct ends quietly.
        Exception c = e.getException();
        if (c instanceof UML2XXMInterchanger.CancelledException)
          throw (UML2XXMInterchanger.CancelledException)c;
        // A SAXParseException goes through fatalError so its position is kept. Other SAX failures
        // become one error with line and column -1, which selects the no-location text and, since
        // -1 is smaller than any real line, sorts ahead of located errors.
        if (!m_fatalErrorOccurred) {
          if (e instanceof SAXParseException)
            fatalError((SAXParseException)e);
          else
            m_messages.add(new XMILogMessage(true, m_builder.getLocation(), -1, -1, e.getMessage()));
        }
      } 
      catch (Exception e) {
        if (transaction != null)
          transaction.rollback();
        m_monitor.reportException(e);
      }
      return false;
    }

    /**
     * Runs after construct and shows the log page only when there are messages; sorting puts
     * errors before warnings.
     */
    public void finished() {
      if (m_messages.size() > 0) {
        Collections.sort(m_messages);
        XMILogPage.getInstance().populate(m_project.getURL(), m_builder.getLocation(), m_messages);
      }
    }

    //Done to avoid external DTD downloads from the web.
    public InputSource resolveEntity(String publicId, String systemId) {
       return new InputSource(new StringReader(""));
    }

    /**
     * Warnings add a message but do not stop the commit.
     */
    public void warning(SAXParseException exception) {
      createMessage(false, exception);
    }

    public void error(SAXParseException exception) {
      createMessage(true, exception);
    }

    public void fatalError(SAXParseException exception) {
      m_fatalErrorOccurred = true;
      createMessage(true, exception);
    }

    /**
     * An error marks the import as failed, while a warning only adds a message. The parser's line
     * and column are kept so the log page can jump to them.
     */
    private void createMessage(boolean error, SAXParseException exception) {
      if (error)
        m_parseErrorsOccurred = true;
      m_messages.add(new XMILogMessage(error, m_builder.getLocation(),
                                       exception.getLineNumber(), exception.getColumnNumber(),
                                       exception.getMessage()));
    }

    /**
     * Sets up a single UML 2.1 importer. Each importer gets the project and the monitor and is
     * registered with the provider as a metamodel, and the reader then uses that provider.
     */
    private UML2XXMInterchanger[] createImporters() {
      UML2XXMInterchanger[] importers = { new UML21XMInterchanger() };
      DefaultXMIMetaModelProvider provider = new DefaultXMIMetaModelProvider();
      for (int i=0; i<importers.length; ++i) {
        UML2XXMInterchanger importer = importers[i];
        importer.setProject(m_project);
        importer.setProgressMonitor(m_monitor);
        provider.addMetaModel(importer);
      }
      m_reader.setMetaModelProvider(provider);
      return importers;
    }

    // Creates one diagram holding all imported elements of the selected types
    private void createSingleDiagram() {
      // build a list of types to select:
      TypeMatcher matcher = new TypeMatcher(UMLPackage.ELEMENT$, UMLClass.ELEMENT$,
                                            DataType.ELEMENT$, Enumeration.ELEMENT$,
                                            Interface.ELEMENT$, Constraint.ELEMENT$,  Dependency.ELEMENT$);
      // use execute() to query for objects
      Collection<? extends FacilityObject> result = (Collection)m_facility.execute(matcher);
      createDiagram(null, result);
    }

    /**
     * Treats each facility root as a package container and builds its diagrams recursively.
     */
    private void createMultipleDiagrams() {
      Collection roots = m_facility.getRoots();
      
      Iterator i=roots.iterator();
      while(i.hasNext()) {
        FacilityObject child = (FacilityObject) i.next();
        createDiagramPerPackage(child);
      }
      
    }

    /**
     * Recurses into sub-packages before building this package's diagram, so nested diagrams are
     * created first. The diagram holds all packaged elements plus the constraints owned by any
     * namespace child, and the HashSet drops duplicates when a constraint is also a packaged
     * element. A package with no packaged elements gets no diagram.
     */
    private void createDiagramPerPackage(FacilityObject container) {
      ListSet children = (ListSet)container.get(UMLPackage.PACKAGED_ELEMENT);
      if (!children.isEmpty()) {
        HashSet allchildren = new HashSet();
        Iterator iterchildren = children.iterator();
  
        while(iterchildren.hasNext()) {
          FacilityObject child = (FacilityObject) iterchildren.next();
          
          if (((DynamicClass)child.get(MOFObject.META_CLASS)).isTypeOf(UMLPackage.ELEMENT$)) {
            createDiagramPerPackage(child);
          }
          
          if (((DynamicClass)child.get(MOFObject.META_CLASS)).isTypeOf(Namespace.ELEMENT$)) {
            ListSet<? extends FacilityObject> rules = (ListSet)child.get(Namespace.OWNED_RULE);
            Iterator<? extends FacilityObject> iterrule = rules.iterator();

            while(iterrule.hasNext()) {
               FacilityObject rule = iterrule.next();
              if (((DynamicClass)rule.get(MOFObject.META_CLASS)).isTypeOf(Constraint.ELEMENT$)) {
                allchildren.add(rule);
              }
            }
          }
        }
  
        allchildren.addAll(children);
        createDiagram(container, allchildren);
      }
    }

    /**
     * Builds the diagram's file name and folder from the package, then creates the editor on the
     * event thread.
     */
    private void createDiagram(final FacilityObject packageFO, final Collection contents) {
       
      boolean topLevel = packageFO == null;
      // generic name, followed by the package name or the top-level name
      StringBuffer diagName = new StringBuffer(XMI_DIAGNAME);
      if (topLevel)
        diagName.append(XMI_TOPDIAGNAME);
      else
        diagName.append((String)packageFO.get(NamedElement.NAME));
      // add the extension
      diagName.append(".class_diagram");
      // start URL of the base project model directory
      URL packageUrl = ModelerProjectSettings.getDefaultModelURL(m_project);
      // if we're in a package, create sub-directories for it too
      if (!topLevel) {
        // create path from imported name
        String urlString = new QualifiedNameBuilder().getName(packageFO).replaceAll("::", "/");
        // strip off last segment as that's the file name
        int index = urlString.lastIndexOf('.');
        if (index != -1)
          urlString = urlString.substring(0, index);
          // create a URL of that dir
        packageUrl = URLFactory.newDirURL(packageUrl, urlString);
      }
      // create the final URL to be used for the diagram
      final URL diagramURL = URLFactory.newURL(packageUrl, diagName.toString());
      try {
        // invokeAndWait blocks the worker until the editor exists, so diagrams are created one at
        // a time. A failure inside or around the call is reported to the monitor, and the caller
        // goes on with the next diagram.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
              Context context = Context.newIdeContext();
              context.setProject(m_project);
              try {
                DiagramFactory.createEditor(context, diagramURL, contents.toArray());
              }
              catch (Exception exc) {
                m_monitor.reportException(exc);
              }
            }
          });
      }
      catch (Exception e) {
        m_monitor.reportException(e);
      }
    }
  }

  /**
   * Document builder that tries to bind each href target to an object already in the transaction
   * before the standard href handling runs, so references into the registered metamodel and
   * profile documents resolve.
   */
  private static class FacilityDocumentBuilder extends XMIDocumentBuilder {
    private Transaction m_transaction;

    public FacilityDocumentBuilder(Transaction transaction) {
      m_transaction = transaction;
    }

    public void addHref(Locator locator, Object instance, XMIProperty property, String href) {
      try {
        int index = href.indexOf('#');
        // The id is the fragment after '#', or the whole href when there is no fragment.
        String id = index == -1 ? href : href.substring(index+1);
        TransactionObject to = m_transaction.findObject(new URI(href), true);
        // Fallback when the full href is not found: the last path segment chooses the kind.
        // Example: an href ending in uml.xml#Integer yields the id Integer and the URI
        // mof:/Integer:uml:PrimitiveType, while any other file name gets the :uml:Profile suffix.
        if (to == null && index > -1) {
          String path = href.substring(0, index);
          index = path.lastIndexOf('/');
          String filename = index == -1 ? "" : path.substring(index+1);
          String umltype = "uml.xml".equals(filename) ? ":uml:PrimitiveType" : ":uml:Profile";
          StringBuilder sb = new StringBuilder("mof:");
          sb.append("/");
          sb.append(id);
          sb.append(umltype);
          to = m_transaction.findObject(new URI(sb.toString()), true);
        }
        if (to != null) {
          try {
            // Hrefs already in the mof: scheme register the object by UUID; all others register it
            // by XMI id.
            if (href.startsWith("mof:"))
              addInstanceByUUID(id, to);
            else
              addInstanceById(id, to);
          } catch (XMIException xmie) {
          }
        }
      }
      catch (URISyntaxException urie) {
        System.out.println(urie);
      } 
      // Reached whether or not a target was found, so the base builder still records the
      // reference.
      super.addHref(locator, instance, property, href);
    }
  }

  // Querier class to retrieve all objects that are instanceof the specified types
  private static class TypeMatcher implements Query<Collection<FacilityObject>> {
    /**
     * Metaclass constants to match; an empty list matches nothing.
     */
    private ClassConstant[] m_types;
    TypeMatcher(ClassConstant... types) {
      m_types = types;
    }

    /**
     * Depth-first walk: a package is searched through its packaged elements, and owned rules are
     * searched only for namespaces that are not packages, because of the else-if. An element's
     * contents are added before the element itself, so the result lists children before their
     * parents.
     */
    private void execute(QueryFacility qf, Collection<? extends FacilityObject> elementsToSearch, Collection<FacilityObject> foundElements) {
      Iterator<? extends FacilityObject> elemIter = elementsToSearch.iterator();
      while (elemIter.hasNext()) {
        FacilityObject element = elemIter.next();
        DynamicClass classType = (DynamicClass)qf.get(element, MOFObject.META_CLASS); 

        if (classType.isTypeOf(UMLPackage.ELEMENT$)) {
          ListSet<? extends FacilityObject> packagedElements = (ListSet<? extends FacilityObject>)qf.get(element, UMLPackage.PACKAGED_ELEMENT);
          if (packagedElements.size() > 0) {
            execute(qf, packagedElements, foundElements);
          }
        }
        else if (classType.isTypeOf(Namespace.ELEMENT$)) {
          ListSet<? extends FacilityObject> rules = (ListSet<? extends FacilityObject>)qf.get(element, Namespace.OWNED_RULE);
          if (rules.size() > 0) {
            execute(qf, rules, foundElements);
          }
        }
        
        if (isRightType(qf, element)) {
          foundElements.add(element);
        }
      }
    }

    /**
     * Matches when the element's metaclass passes isTypeOf for any of the listed types, stopping
     * at the first match.
     */
    protected boolean isRightType(QueryFacility qf, FacilityObject object) {
      DynamicClass classType = (DynamicClass)qf.get(object, MOFObject.META_CLASS);
      for (ClassConstant type : m_types) {
        if (classType.isTypeOf(type)) {
          return true;
        }
      }
      return false;
    }

    public Collection<FacilityObject> execute(QueryFacility qf) {
      // The capacity is only a starting size; the list grows as needed.
      Collection<FacilityObject> foundElements = new ArrayList<FacilityObject>(30);
      Collection<? extends FacilityObject> elementToSearch = qf.getRoots();
      execute(qf, elementToSearch, foundElements);
      return foundElements;
    }
  }

  /**
   * Single shared log page. A double click on a message opens the XMI file and places the caret at
   * the message's position.
   */
  private static class XMILogPage extends DefaultLogPage {
    private static final String PAGE_ID = "XMILogPageId";
    private static final ResourcePicker s_rp =
      new ResourcePicker(BundleLoader.getBundle("oracle.uml.v2.xmi.res.XMIResources", XMILogPage.class.getClassLoader()));

    private static final XMILogPage s_instance = new XMILogPage();
    private String m_tooltip;


    public XMILogPage() {
      super(new ViewId(PAGE_ID, s_rp.getString("XMILogPage.title")), null, false);
      getTree().setCellRenderer(new XMILogMessageRenderer());
      getTree().setRootVisible(true);
      addMouseListener(new MouseAdapter() {
          public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() == 2) {
              Point p = e.getPoint();
              TreePath path = getTree().getPathForLocation(p.x, p.y);
              if (path == null)
                return;
              Object node = path.getLastPathComponent();
              if (node instanceof DefaultMutableTreeNode) {
                Object userObject = ((DefaultMutableTreeNode)node).getUserObject();
                if (userObject instanceof XMILogMessage) {
                  XMILogMessage message = (XMILogMessage)userObject;
                  Editor editor = EditorManager.getEditorManager().openDefaultEditorInFrame(message.getFile());
                  int lineNumber = message.getLineNumber();
                  // Messages without a location carry -1 and only open the file; the column is
                  // taken as one-based, hence the subtraction of one.
                  if (lineNumber >= 0 && editor instanceof CodeEditor) {
                    CodeEditor ce = (CodeEditor)editor;
                    ce.setCaretPosition(ce.getLineStartOffset(lineNumber)+message.getColumnNumber()-1);
                  }
                }
              }
            }
          }
        }
        );
    }

    public String getToolTip() {
      return m_tooltip;
    }

    public void close() {
      super.close();
      clearAll();
    }

    /**
     * Removes the page only while it is attached, that is, while owner() is not null.
     */
    public void removePage() {
      if (owner() != null) {
        LogManager.getLogManager().removePage(this);
      }
    }

    /**
     * Replaces the model with a project node, one child for the XMI file and one leaf per message
     * in list order, then expands the two upper rows so the messages are visible.
     */
    public void populate(URL projectURL, URL fileURL, List messages) {
      m_tooltip = s_rp.getString("XMILogPage.tooltip", fileURL.toString());
      DefaultMutableTreeNode root = new DefaultMutableTreeNode(s_rp.getString("XMILogPage.projectNode", projectURL.toString()));

      DefaultMutableTreeNode xmiFileNode = new DefaultMutableTreeNode(fileURL.toString());
      root.add(xmiFileNode);

      setModel(new DefaultTreeModel(root));
      Iterator iter = messages.iterator();
      while (iter.hasNext()) {
        xmiFileNode.add(new DefaultMutableTreeNode(iter.next()));
      }
      getTree().expandRow(0);
      getTree().expandRow(1);
      show();
    }

    public static XMILogPage getInstance() {
      return s_instance;
    }
  } 

  /**
   * An inner class because the constructor uses the wizard's resource picker; the text is
   * formatted once here and returned by toString, which the tree shows as the node label.
   */
  private class XMILogMessage implements Comparable {
    private boolean m_isError;
    private URL m_file;
    private int m_lineNumber;
    private int m_columnNumber;
    private String m_message;

    public XMILogMessage(boolean isError, URL file, int lineNumber, int columnNumber, String message) {
      m_isError = isError;
      m_file = file;
      m_lineNumber = lineNumber;
      m_columnNumber = columnNumber;
      // A line of -1 marks a message without a location and selects the shorter bundle text.
      if (lineNumber != -1)
        m_message = m_rp.getString(isError ? "XMILogMessage.error" : "XMILogMessage.warning",
                                   new Object[] {
                                     Integer.toString(lineNumber), Integer.toString(columnNumber), message
                                   });
      else
        m_message =  m_rp.getString(isError ? "XMILogMessage.errornolocation" : "XMILogMessage.warningnolocation",
                                    (Object)message);
    }

    public URL getFile() {
      return m_file;
    }

    public int getLineNumber() {
      return m_lineNumber;
    }

    public int getColumnNumber() {
      return m_columnNumber;
    }

    public Icon getIcon() {
      return OracleIcons.getIcon(m_isError ? "error.png" : "warning.png");
    }

    public String toString() {
      return m_message;
    }

    /**
     * Orders errors before warnings, then by line, then by column. Example: an error at 12:5, a
     * warning at 3:1 and an error at 12:2 sort as error 12:2, error 12:5, warning 3:1.
     */
    public int compareTo(Object o) {
      XMILogMessage m = (XMILogMessage)o;
      if (m_isError ^ m.m_isError)
        return m_isError ? -1 : 1;
      int ln = m_lineNumber - m.m_lineNumber;
      if (ln != 0)
        return ln;
      return m_columnNumber - m.m_columnNumber;
    }
  }

  /**
   * Keeps the default label rendering and swaps in the error or warning icon for message nodes;
   * other nodes keep the default icon.
   */
  private static class XMILogMessageRenderer extends DefaultTreeCellRenderer {
    public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                  boolean sel,
                                                  boolean expanded,
                                                  boolean leaf, int row,
                                                  boolean hasFocus) {

      super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
      Object userObject = node.getUserObject();
      if (userObject instanceof XMILogMessage)
        setIcon(((XMILogMessage)userObject).getIcon());
      return this;
    }
  } 
}
