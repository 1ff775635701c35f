/*
 * Maps the UML metamodel, read as CMOF classes, onto XMI types and properties so that a project's
 * model can be written as XMI and XMI elements can be read back into model objects. On export,
 * each root object's metaclass is turned lazily into an XMIMetaElement whose XMIMetaProperty
 * subclasses write plain values, "#"-prefixed id references or nested composite elements. These
 * descriptors are cached in maps keyed by class, name and property. On import, the same
 * descriptors create ImportElement wrappers that build objects inside one shared transaction,
 * record parser positions and link owned elements to their owners. setProject must be called
 * before any transaction or type lookup is needed, and export also needs setXMIWriter; autoCorrect
 * and handleValidationErrors work over the elements registered during import.
 */
package oracle.uml.v2.xmi;

import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import oracle.bm.util.ResourcePicker;
import oracle.bm.util.progress.ProgressMonitor;
import oracle.ide.model.Project;
import oracle.javatools.util.BundleLoader;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFClassifier;
import oracle.mof.cmof.CMOFDataType;
import oracle.mof.cmof.CMOFPrimitiveType;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.datatype.DataTypeManager;
import oracle.mof.datatype.JavaDataType;
import oracle.mof.datatype.StringDataType;
import oracle.mof.ide.addin.MOFHook;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.Facility;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;
import oracle.mof.model.ValidationException;
import oracle.mof.naming.QualifiedNameBuilder;
import oracle.mof.xmi.ContractUtils;
import oracle.mof.xmi.DefaultXMIMetaModel;
import oracle.mof.xmi.DefaultXMIMetaModelProvider;
import oracle.mof.xmi.DefaultXMIProperty;
import oracle.mof.xmi.DefaultXMIType;
import oracle.mof.xmi.XMIConstants;
import oracle.mof.xmi.XMIException;
import oracle.mof.xmi.XMIProperty;
import oracle.mof.xmi.XMIPropertyType;
import oracle.mof.xmi.XMIType;
import oracle.mof.xmi.XMIWriter;
import oracle.uml.v2.metamodel.Extension;
import oracle.uml.v2.metamodel.ExtensionEnd;
import oracle.uml.v2.metamodel.NamedElement;
import oracle.uml.v2.metamodel.PrimitiveType;
import oracle.uml.v2.metamodel.Profile;
import oracle.uml.v2.metamodel.ProfileApplication;
import oracle.uml.v2.metamodel.Stereotype;
import oracle.uml.v2.metamodel.UMLPackage;

import org.xml.sax.ErrorHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * XMI interchange for UML. Here we use CMOF as the metamodel basis for XMI v2.
 * 
 */
public abstract class UML2XXMInterchanger extends DefaultXMIMetaModel {
  /**
   * Resource bundle for progress phases, result messages and the abstract-class import error.
   */
  private ResourcePicker m_rp = new ResourcePicker(BundleLoader.getBundle("oracle.uml.v2.xmi.res.XMIResources", getClass().getClassLoader()));
  private final String m_xmiNameTag;
  /**
   * A default monitor is present so export and import can run without setProgressMonitor;
   * setProgressMonitor rejects null, so this field is never null.
   */
  private ProgressMonitor m_monitor = new ProgressMonitor();
  private Project m_project;
  /**
   * Resolved from the project in setProject; transactions, root objects and metaclass lookups all
   * go through it.
   */
  private Facility m_facility;
  /**
   * Either supplied by setTransaction or started lazily on first use by getTransaction; all
   * created, changed and deleted objects share it.
   */
  private Transaction m_transaction;
  // type/properties maps for export registry
  private HashMap m_xmiTypes = new HashMap(20);
  /**
   * Descriptors cached under the full spec-URI name; filled only by createTypeByName and holding
   * only non-null results.
   */
  private HashMap<String, XMIMetaElement> m_xmiTypesByName = new HashMap<String, XMIMetaElement>(20);
  /**
   * Keyed by CMOFProperty, so each metamodel property gets one descriptor, shared by every class
   * that inherits it.
   */
  private HashMap m_xmiProperties = new HashMap(20);
  /**
   * One descriptor reused for every exported object; XMIMetaElement.export points it at the
   * current object before handing it to the monitor.
   */
  private ElementDescriptor m_elementDescriptor = new ElementDescriptor();
  private XMIWriter m_writer;
  /**
   * Likewise reused on import; setOwner points it at the newly owned element.
   */
  private ParseDescriptor m_parseDescriptor = new ParseDescriptor();
  /**
   * Import registry keyed by each object's UUID URI, used to find an element's parser position and
   * owned children after parsing.
   */
  private HashMap m_importedElements = new HashMap(1000);
  private final static String EMPTY_STRING = "";

  /**
   * @param version is UML version
   * @param xmiNameTag is XMI tag denoting UML version
   */
  protected UML2XXMInterchanger(String version, String xmiNameTag) {
    super("UML", version, "uml", "http://schema.omg.org/spec/UML/" + version + "/uml.xml", new String[] { "//omg.org/" + version.replaceAll("\\.", ""), "//org.omg/UML/" + version, "http://schema.omg.org/spec/UML/" + version });
    
    m_xmiNameTag = xmiNameTag;
  }

  public void setProgressMonitor(ProgressMonitor monitor) {
    ContractUtils.checkNull(monitor, "Missing monitor");
    m_monitor = monitor;
  }

  private ProgressMonitor getProgressMonitor() {
    return m_monitor;
  }

  private TransactionObject createTransactionObject(CMOFClass type) {
    TransactionObject to = getTransaction().createInstance(type);
    
    // Any instance whose metaclass is a NamedElement starts with visibility "public". This happens
    // before imported values are applied, so a visibility read from the XMI replaces it.
    if (((DynamicClass)to.get(MOFObject.META_CLASS)).isTypeOf(NamedElement.ELEMENT$)) {
      to.set(NamedElement.VISIBILITY, "public");
    }
    return to;
  }

  private void deleteFacilityObject(FacilityObject fo) {
    // Deletion is done on the object's view in the current transaction.
    getTransactionObject(fo).delete();
  }

  private TransactionObject getTransactionObject(FacilityObject fo) {
    return getTransaction().getTransactionObject(fo);
  }

  private Transaction getTransaction() {
    // Started lazily from the facility, so setProject must come first or m_facility is null here;
    // a transaction given to setTransaction is used instead.
    if (m_transaction == null) {
      m_transaction = m_facility.startTransaction();
    }
    return m_transaction;
  }

  /**
   * Externally managed transaction.
   * @param transaction - transaction context for interchanger
   */
  public void setTransaction(Transaction transaction) {
    // Replaces any transaction already started lazily; later creations and edits use this one.
    m_transaction = transaction;
  }

  private String getXMIId(FacilityObject fo, boolean isReference) {
    // The default id is the object's UUID as a string.
    String id = ((URI)fo.get(MOFObject.UUID)).toString();
    
    if (fo.isDerived()) {
      if (((DynamicClass)fo.get(MOFObject.META_CLASS)).isTypeOf(PrimitiveType.ELEMENT$)) {
        String typeName = (String)fo.get(NamedElement.NAME);
        
        id = "http://schema.omg.org/spec/UML/" + getVersion() + "/uml.xml#" + typeName;
      }
    } else if (isReference) {
      // References to model objects get a "#" prefix, while the defining side (isReference false)
      // uses the bare UUID.
      id = "#" + id;
    }
    return id;
  }

  public void setProject(Project project) {
    ContractUtils.checkNull(project, "Missing project");
    m_project = project;
    // The facility for the project is looked up through the MOF hook; it drives transactions and
    // type lookup in both directions.
    m_facility = MOFHook.getHook().getFacilityManager().getFacility(project);
  }

  public void setXMIWriter(XMIWriter writer) {
    ContractUtils.checkNull(writer, "Missing XMI writer");
    m_writer = writer;
  }

  private XMIWriter getXMIWriter() {
    return m_writer;
  }

  public static class CancelledException extends XMIException {

    /**
     * Only this class can raise it; export catches it to abort without reporting a failure.
     */
    private CancelledException() {
      super("Interchange cancelled", null, 2);
    }
  }

  /**
   * Performs writing of UML XMI.
   */
  public void export() {
    // Both preconditions are checked before the monitor starts, so a misconfigured call throws
    // directly and leaves the monitor untouched.
    if (m_project == null) {
      throw new IllegalStateException("Missing project");
    }
    if (m_writer == null) {
      throw new IllegalStateException("Missing writer");
    }
    m_monitor.start();
    try {
      m_monitor.setPhase(m_rp.getString("XMIExportProgress.initialising"));
      // Setup the meta model and start the writer
      DefaultXMIMetaModelProvider provider = new DefaultXMIMetaModelProvider();
      // Registers this interchanger as the metamodel the writer resolves types against.
      provider.addMetaModel(this);
      m_writer.setMetaModelProvider(provider);
      m_monitor.setPhase(m_rp.getString("XMIExportProgress.exporting"));
      // Go over all the root elements in the model and export them
      m_writer.startXMI();
      Collection<? extends FacilityObject> roots = m_facility.getRoots();
      for (FacilityObject root : roots) {
        // Roots whose metaclass is excluded by acceptType get a null descriptor and are skipped.
        XMIMetaElement rootType = findXMIMetaElement((CMOFClass)root.get(MOFObject.META_CLASS), true);
        if (rootType != null) {
          rootType.export(root);
        }
      }
      m_writer.endXMI();
      finishExport("XMIExportProgress.succeeded");
    } catch (CancelledException ce) {
      m_writer.abort();
      m_monitor.finish(null);
    } catch (Exception e) {
      m_writer.abort();
      m_monitor.reportException(e);
      finishExport("XMIExportProgress.failed");
    }
  }

  private void finishExport(String key) {
    // The message is formatted with the project URL as its argument.
    m_monitor.finish(m_rp.getString(key, m_project.getURL()));
  }

  /**
   * Gets count of imported elements.
   * @return number of imported MOF objects
   */
  int getImportCount() {
    return m_importedElements.size();
  }

  /**
   * Provides auto-correction functionality for duplicate names within a
   * namespace.
   */
  void autoCorrect() {
    // Renames unnamed packages among each owner's owned elements. Named siblings are collected
    // first; each unnamed package is given its metaclass name and then, if that is taken, a
    // numeric suffix. E.g. a sibling named "Package" and two unnamed packages: the first unnamed
    // one becomes "Package2" and the second "Package3". Unnamed elements that are not packages
    // keep no name and are not counted.
    if (getImportCount() > 0) {
      Iterator elements = m_importedElements.values().iterator();
      ArrayList badNames = new ArrayList();
      HashSet names = new HashSet();
      StringBuffer nameBuffer = new StringBuffer();
      
      while (elements.hasNext()) {
        ImportElement element = (ImportElement)elements.next();
        ArrayList ownedElements = element.getOwnedElements();
        
        if (ownedElements != null) {
          names.clear();
          badNames.clear();
          int size = ownedElements.size();
          
          for (int i = 0; i < size; i++) {
            ImportElement ownedElement = (ImportElement)ownedElements.get(i);
            
            // Only elements still backed by an object and whose metaclass is a NamedElement take
            // part; deleted elements have no object.
            if (ownedElement.hasFacilityObject() && ownedElement.getType().isTypeOf(NamedElement.ELEMENT$)) {
              String name = (String)ownedElement.getProperty(NamedElement.NAME);
              
              // Blank means null or whitespace-only; among blank-named elements only packages are
              // renamed.
              if ((name == null) || ("".equals(name.trim()))) {
                if (ownedElement.getType().isTypeOf(UMLPackage.ELEMENT$)) {
                  ownedElement.setProperty(NamedElement.NAME, ownedElement.getType().getName());
                  badNames.add(ownedElement);
                }
              } else {
                boolean valid = true;
  
                if (valid) {
                  names.add(name);
                } else {
                  ownedElement.setProperty(NamedElement.NAME, nameBuffer.toString());
                  badNames.add(ownedElement);
                }
              }
            }
          }
          // The suffix counter is shared by all renamed elements of one owner, so numbers keep
          // rising instead of restarting at 2 for each element.
          int nameSuffix = 1;
          int i = 0; 
          int size1 = badNames.size();
          
          while (i < size1) {
            ImportElement ownedElement = (ImportElement)badNames.get(i);
            String name = (String)ownedElement.getProperty(NamedElement.NAME);
            String newName = name;
            
            while (true) {
              // Set.add returns false when the name is taken, which drives the retry with the next
              // suffix.
              if (names.add(newName)) {
                // Reference comparison: newName is the same object as name only when no suffix was
                // needed, and in that case the name set earlier is already in place.
                if (newName != name) {
                  ownedElement.setProperty(NamedElement.NAME, newName);
                }
                i++;
                break;
              }
              newName = name + ++nameSuffix;
            }
          }
        }
      }
    }
  }

  /**
   * Handler for validation exceptions prior to commit.
   * @param eh - SAX error handler
   * @param ve - exception
   */
  void handleValidationErrors(ErrorHandler eh, ValidationException ve) {
    // Reports a validation failure through the SAX handler. The parser position of the offending
    // element is used when it was imported in this run; otherwise line and column are -1. Nothing
    // is reported when no elements were imported.
    if (m_importedElements.size() > 0) {
      int lineNumber = -1;
      int columnNumber = -1;
      FacilityObject element = ve.getTriggerObject();
      ImportElement ie = (ImportElement)m_importedElements.get(element.get(MOFObject.UUID));
      
      if (ie != null) {
        lineNumber = ie.getLineNumber();
        columnNumber = ie.getColumnNumber();
      }
      try {
        eh.error(new SAXParseException(ve.getMessage(), null, null, lineNumber, columnNumber));
      } catch (SAXException spe) {
        // An exception thrown by the handler is passed to the monitor instead of propagating.
        m_monitor.reportException(spe);
      }
    }
  }

  // /////////////////////////////////////////////////////////////////////////////
  //
  // Export support
  //
  // The objects below provide support for export of FacilityObjects as XMI.
  //

  /**
   * Creates XMI type descriptor by lookup using name.
   * <pre><code>
   * <UML:name>
   * </code></pre>
   * @param name - UML typename, which may be fully-qualified
   * @return type
   */
  public XMIType createTypeByName(String name) {
    String uri = "http://schema.omg.org/spec/UML/" + getVersion() + "/uml.xml#";
    String umlName = name.startsWith(uri) ? name : uri + name;
    XMIMetaElement type = m_xmiTypesByName.get(umlName);
    
    if (type == null) {
      // On a cache miss the metaclass is resolved through the facility's manager. Unknown names
      // and excluded types yield null and are not cached, so they are looked up again on each
      // call.
      CMOFClass umlType = (CMOFClass)m_facility.getManager().getElement(umlName);
      
      if (umlType != null) {
        type = findXMIMetaElement(umlType, true);
        if (type != null) {
          m_xmiTypesByName.put(umlName, type);
        }
      }
    }
    return type;
  }

  private XMIMetaElement findXMIMetaElement(CMOFClass typeElement, boolean create) {
    // With create false, a miss returns null.
    XMIMetaElement xmime = (XMIMetaElement)m_xmiTypes.get(typeElement);
    
    if ((xmime == null) && (create)) {
      return createXMIMetaElement(typeElement);
    }
    return xmime;
  }

  private XMIMetaElement createXMIMetaElement(CMOFClass typeElement) {
    if (typeElement instanceof DynamicClass) {
      // Dynamic classes are described by their first superclass, so the descriptor and its
      // properties come from that class.
      typeElement = (CMOFClass)typeElement.getSuperClasses().iterator().next();
    }
    if (!acceptType(typeElement)) {
      return null;
    }
    XMIMetaElement xmime = new XMIMetaElement(typeElement);
    
    xmime.setName(typeElement.getName());
    // Registered before the properties are built: createXMIMetaProperty looks up each property's
    // defining class, which may be this one, and finding the entry stops it from being built
    // again.
    m_xmiTypes.put(typeElement, xmime);
    Collection<CMOFProperty> properties = typeElement.getAllAttributes();
    
    for (CMOFProperty propElement : properties) {
      // Derived properties are skipped, as are properties whose opposite end is composite; the
      // link back to the owner is not written as a property.
      if (!propElement.isDerived() && ((propElement.getOpposite() == null) || (!propElement.getOpposite().isComposite()))) {
        XMIMetaProperty prop = findXMIMetaProperty(propElement, true);
        
        if (prop != null) {
          xmime.addProperty(prop);
        }
      }
    }
    return xmime;
  }

  private boolean acceptType(CMOFClass c) {
    // Profile, stereotype, extension, extension end and profile application metaclasses get no
    // descriptor, so objects of these types are not written.
    return !Profile.ELEMENT$.isElement(c) && 
           !Stereotype.ELEMENT$.isElement(c) &&
           !Extension.ELEMENT$.isElement(c) && 
           !ExtensionEnd.ELEMENT$.isElement(c) &&
           !ProfileApplication.ELEMENT$.isElement(c);
  }

  private XMIMetaProperty findXMIMetaProperty(CMOFProperty prop, boolean create) {
    XMIMetaProperty xmimp = (XMIMetaProperty)m_xmiProperties.get(prop);
    
    if (xmimp == null && create) {
      return createXMIMetaProperty(prop);
    }
    return xmimp;
  }

  private XMIMetaProperty createXMIMetaProperty(CMOFProperty prop) {
    // The defining class is resolved first, which may recurse into createXMIMetaElement for a
    // class not yet registered.
    XMIMetaElement definingType = findXMIMetaElement(prop.getClazz(), true);
    String name = prop.getName();
    CMOFClassifier propType = prop.getType();
    XMIMetaProperty xmimp = null;
    
    // Composite, non-primitive properties are candidates for nested output.
    if (prop.isComposite() && !(propType instanceof CMOFPrimitiveType)) {
      boolean isCompositeExport = true;
      Collection<CMOFProperty> allSubsetted = prop.getSubsettedProperties();
      
      for (CMOFProperty subsetted : allSubsetted) {
        // If the property subsets a composite property that is not a derived union, it is not
        // nested and falls through to a reference or primitive descriptor below.
        if (subsetted.isComposite() && (!subsetted.isDerivedUnion())) {
          isCompositeExport = false;
          break;
        }
      }
      if (isCompositeExport) {
        xmimp = new XMICompositeProperty(prop, definingType, null);
      }
    }
    if (xmimp == null) {
      // Class-typed properties become id references; data types and primitive types are written as
      // text values.
      if (propType instanceof CMOFClass) {
        xmimp = new XMIReferenceProperty(prop, definingType, findXMIMetaElement((CMOFClass)propType, true));
      } else {
        xmimp = new XMIMetaProperty(prop, definingType, null, XMIPropertyType.PRIMITIVE);
      }
    }
    xmimp.setName(name);
    if (xmimp != null) {
      // Cached per property, so classes sharing an inherited property reuse one descriptor.
      m_xmiProperties.put(prop, xmimp);
    }
    
    return xmimp;
  }

  /**
   * UML specific meta class
   */
  private class XMIMetaElement extends DefaultXMIType {
    /**
     * The metaclass described; it is null only for the no-argument constructor, in which case
     * import creates no element.
     */
    private CMOFClass m_type;
    /**
     * Tracks whether m_properties is in output order; addProperty clears it so the next export
     * sorts again.
     */
    private boolean m_isSorted = false;
    private ArrayList<XMIMetaProperty> m_properties = new ArrayList<XMIMetaProperty>();

    public XMIMetaElement(CMOFClass type) {
      this();
      m_type = type;
    }

    public XMIMetaElement() {
      super(UML2XXMInterchanger.this, null, null);
    }

    public void export(FacilityObject fo) throws CancelledException {
      // Cancellation is checked once per exported object, nested ones included, so a cancel stops
      // within the current element.
      if (getProgressMonitor().isCancelled()) {
        throw new CancelledException();
      }
      if (fo != null) {
        m_elementDescriptor.setFacilityObject(fo);
        // The monitor reads its note from the shared descriptor, which now points at this object.
        getProgressMonitor().setNote(m_elementDescriptor);
        m_writer.startInstance(this);
        // Handle references to EMOF and other MOF packagings...
        String id = getXMIId(fo, false);
        
        // Only derived primitive types get an "http" id from getXMIId; they are written as an href
        // to the spec instead of an xmi:id.
        if (id.startsWith("http")) {
          m_writer.outputProperty(new DefaultXMIProperty(null, "href", null, XMIPropertyType.ID, false), id);
        } else {
          m_writer.outputProperty(XMIConstants.XMI_ID, id);
        }
        try {
          int size = m_properties.size();
          
          // Sorted once on first export: by property type order, then property name, then the name
          // of the declaring type, giving the same order on every run.
          if (!m_isSorted) {
            Collections.sort(m_properties, new Comparator() {

              public int compare(Object o1, Object o2) {
                XMIProperty p1 = (XMIProperty)o1;
                XMIProperty p2 = (XMIProperty)o2;
                XMIPropertyType pt1 = p1.getPropertyType();
                XMIPropertyType pt2 = p2.getPropertyType();
                int compare = pt1.compareTo(pt2);
                
                if (compare != 0) {
                  return compare;
                }
                compare = p1.getName().compareTo(p2.getName());
                if (compare != 0) {
                  return compare;
                }
                return p1.getOwningType().getName().compareTo(p2.getOwningType().getName());
              }

              public boolean equals(Object o1, Object o2) {
                return (o1 instanceof XMIProperty) && (o2 instanceof XMIProperty) && (compare(o1, o2) == 0);
              }
            });
            m_isSorted = true;
          }
          for (int i = 0; i < size; i++) {
            XMIMetaProperty property = m_properties.get(i);
            CMOFProperty cmofProp = property.getProperty();
            int propIndex = m_type.getAttributeIndex(cmofProp);
            
            // The UUID and metaclass attributes are skipped here by comparing attribute indices;
            // they are already expressed as the id and the element type.
            if (m_type.getAttributeIndex(MOFObject.UUID) != propIndex && m_type.getAttributeIndex(MOFObject.META_CLASS) != propIndex) {
              property.export(fo);
            }
          }
        } finally {
          // Closes the instance even when a nested export throws, keeping the writer's nesting
          // balanced before export aborts it.
          m_writer.endInstance();
        }
      }
    }

    public void addProperty(XMIMetaProperty property) {
      m_properties.add(property);
      m_isSorted = false;
    }

    public Collection<? extends XMIProperty> getProperties() {
      return m_properties;
    }

    // /////////////////////////////////////////////////////////////////////////////
    //
    // Import support
    //
    // The objects below provide support for import of XMI as FacilityObjects.
    //
    public Object createInstance(Locator locator) throws XMIException {
      // Called by the reader for each element; a cancel during import surfaces as
      // CancelledException.
      if (m_monitor.isCancelled()) {
        throw new CancelledException();
      }
      ImportElement element = createElement();
      // The parser position is kept for progress notes and validation error reporting.
      element.setLocator(locator);
      return element;
    }

    protected ImportElement createElement() throws XMIException {
      if (m_type == null) {
        return null;
      }
      // Abstract metaclasses cannot be instantiated, so the XMI is rejected with a localized error
      // naming the type.
      if (m_type.isAbstract()) {
        throw new XMIException(m_rp.getString("UML1XXMInterchange.abstractclass", getName()), null, 1);
      }
      // Creates the model object in the current transaction and registers it by UUID.
      return new FacilityBasedElement(m_type);
    }
  }

  // /////////////////////////////////////////////////////////////////////////////
  //
  // Export support
  //
  private class XMIMetaProperty extends DefaultXMIProperty {
    /**
     * The metamodel property this descriptor reads on export and sets on import.
     */
    protected final CMOFProperty m_property;
    /**
     * Used on import to convert text values. It falls back to a string type when the property is
     * not a data type or no DataTypeManager is registered.
     */
    private JavaDataType m_dataType;

    public XMIMetaProperty(CMOFProperty property, XMIType definingType, XMIType defaultType, XMIPropertyType propertyType) {
      super(definingType, null, defaultType, propertyType, false);
      m_property = property;

      // TODO handle enumeration and non-string map dynamically
      setMultivalued(m_property.getUpper() > 1);
      DataTypeManager dtm = (DataTypeManager)m_facility.getManager().getExtension(DataTypeManager.class);
      
      if (dtm != null && m_property.getType() != null && m_property.getType() instanceof CMOFDataType) {
        m_dataType = dtm.getDataType((CMOFDataType)m_property.getType());
      } else {
        m_dataType = new StringDataType();
      }
    }

    public void export(FacilityObject fo) throws CancelledException {
      Object value = fo.get(m_property);
      
      if (value != null) {
        // A multi-valued primitive value is written as one property per entry; references and
        // composites override export.
        if (XMIPropertyType.PRIMITIVE.equals(getPropertyType()) && value instanceof ListSet) {
          ListSet list = (ListSet)value;
          
          for (Object v: list) {
            outputValue(v);
          }
        } else {
          outputValue(value);
        }
      }
    }

    private void outputValue(Object value) {
      String valueStr = value.toString();
      String defaultStr = m_property.getDefault();
      
      // A missing default is treated as empty, so empty values are never written.
      if (defaultStr == null) {
        defaultStr = EMPTY_STRING;
      }
      // Values whose text matches the default are omitted; e.g. default "false" and Boolean.FALSE
      // both give "false", so nothing is output.
      if (!valueStr.equals(defaultStr)) {
        getXMIWriter().outputProperty(this, valueStr);
      }
    }

    /**
     * Only composite properties write lists this way; other descriptors ignore it.
     */
    public void exportList(Collection<? extends FacilityObject> folist) throws CancelledException {}

    // //////////////////////////////////////////////////////////////////////////////
    //
    // Import related methods
    //
    public void addValue(Object instance, Object value) {
      Object realValue;
      // XMI supplies text, and for Boolean-typed properties it is parsed with Boolean.valueOf, so
      // anything but "true" (ignoring case) gives false. Values of other types are passed through
      // unconverted.
      if (Boolean.class.equals(m_dataType.getJavaType())) {
        realValue = Boolean.valueOf((String)value);
      } else {
        realValue = value;
      }
      
      ImportElement ie = (ImportElement)instance;
      ie.setProperty(getProperty(), realValue);
    }

    public CMOFProperty getProperty() {
      return m_property;
    }
  }

  // /////////////////////////////////////////////////////////////////////////////
  //
  // Export support
  //
  private class XMIReferenceProperty extends XMIMetaProperty {

    public XMIReferenceProperty(CMOFProperty property, XMIType definingType, XMIType defaultType) {
      super(property, definingType, defaultType, XMIPropertyType.REFERENCE);
    }

    public void export(FacilityObject fo) throws CancelledException {
      Object value = fo.get(m_property);
      
      if (value != null) {
        if (value instanceof FacilityObject) {
          FacilityObject valueFO = (FacilityObject)value;

          // A derived primitive type is written nested through a temporary composite descriptor,
          // so it appears as an element with an href to the spec instead of a "#" id.
          if (valueFO.isDerived() && ((DynamicClass)valueFO.get(MOFObject.META_CLASS)).isTypeOf(PrimitiveType.ELEMENT$)) {
            // TODO this is possibly not right, may need to implement own
            // property
            XMICompositeProperty p = new XMICompositeProperty(m_property, getOwningType(), getType());
            
            p.setName(getName());
            p.export(fo);
          } else {
            // Model objects are written as "#"-prefixed UUID references.
            String id = getXMIId(valueFO, true);
            
            m_writer.outputProperty(this, id);
          }
        } else if (value instanceof ListSet) {
          ListSet<? extends FacilityObject> list = (ListSet)value;
          
          // An empty list writes nothing; otherwise all ids go inside one property element.
          if (!list.isEmpty()) {
            m_writer.startProperty(this);            
            for(FacilityObject valueFO: list) {
              String id = getXMIId(valueFO, true);
              
              m_writer.outputValue(id);
            }
            m_writer.endProperty();
          }
        }
      }
    }

    // //////////////////////////////////////////////////////////////////////////////
    //
    // Import related methods
    //
    @Override
    public void addValue(Object instance, Object value) {
      // The parser may hand over either an import wrapper or an existing facility object; either
      // way the value stored is its view in the current transaction.
      FacilityObject fo = value instanceof ImportElement ? ((ImportElement)value).getFacilityObject() : (FacilityObject)value;
      TransactionObject to = getTransactionObject(fo);
      ImportElement ie = (ImportElement)instance;
      
      ie.setProperty(getProperty(), to);
    }
  }

  // /////////////////////////////////////////////////////////////////////////////
  //
  // Export support
  //
  private class XMICompositeProperty extends XMIMetaProperty {

    public XMICompositeProperty(CMOFProperty property, XMIType definingType, XMIType defaultType) {
      super(property, definingType, defaultType, XMIPropertyType.COMPOSITE);
    }

    /**
     * start and end bracket the nested elements; export and exportList call end in finally so
     * nesting stays balanced.
     */
    protected void start() {
      m_writer.startProperty(this);
    }

    protected void outputContent(FacilityObject fo) throws CancelledException {
      
      // Export the contained entities, name etc.
      CMOFClass cmofClass = (CMOFClass)fo.get(MOFObject.META_CLASS);
      // The nested object's own metaclass picks the descriptor, so subclasses are written with
      // their full property set. Excluded profile types yield null and are skipped, while the
      // enclosing property element is still written.
      XMIMetaElement xmime = findXMIMetaElement(cmofClass, true);
      
      if (xmime != null) {
        xmime.export(fo);
      }
    }

    protected void end() {
      m_writer.endProperty();
    }

    @Override
    public void exportList(Collection<? extends FacilityObject> folist) throws CancelledException {
      if (folist != null && !folist.isEmpty()) {
        start();
        try {
          for (FacilityObject tmpFO : folist) {
            outputContent(tmpFO);
          }
        } finally {
          end();
        }
      }
    }

    public void export(FacilityObject fo) throws CancelledException {
      Object value = fo.get(m_property);
      
      // A collection is written as one property element holding each object, and a single object
      // is wrapped the same way; null writes nothing.
      if (value instanceof ListSet) {
        ListSet<? extends FacilityObject> folist = (ListSet)value;
        
        exportList(folist);
      } else if (value != null) {
        start();
        try {
          outputContent((FacilityObject)value);
        } finally {
          end();
        }
      }
    }

    // //////////////////////////////////////////////////////////////////////////////
    //
    // Import related methods
    //
    public void addValue(Object instance, Object value) {
      ImportElement owner = (ImportElement)instance;
      ImportElement ownedElement = (ImportElement)value;
      
      // Ownership is recorded first, so giving an element a second owner throws before the
      // property is set.
      owner.addOwnedElement(ownedElement);
      FacilityObject fo = ownedElement.getFacilityObject();
      TransactionObject to = getTransactionObject(fo);
      owner.setProperty(getProperty(), to);
    }
  }

  // /////////////////////////////////////////////////////////////////////////////
  //
  // Import support
  //

  /**
   * Descriptor for element being processed. Used with the
   * <code>ProgressMonitor</code> instance.
   */
  private class ElementDescriptor implements ProgressMonitor.Descriptor {
    /**
     * Set per exported object; the note is its qualified name, or empty before any object is set.
     */
    private FacilityObject m_fo;

    public void setFacilityObject(FacilityObject fo) {
      m_fo = fo;
    }

    public String getNote() {
      return (m_fo != null) ? new QualifiedNameBuilder().getName(m_fo) : EMPTY_STRING;
    }
  }

  /**
   * Descriptor for effects of parser. Used with <code>ProgressMonitor</code>
   * instance.
   */
  private class ParseDescriptor implements ProgressMonitor.Descriptor {
    /**
     * Message pattern filled with line, column and element name.
     */
    private MessageFormat m_format = new MessageFormat(m_rp.getString("XMIImportProgress.parseposition"));
    /**
     * The argument array and buffer are reused on every call, so notes cannot be formatted from
     * several threads at once.
     */
    private Object[] m_args = new Object[3];
    private StringBuffer m_buffer = new StringBuffer();
    private ImportElement m_element;

    public void setElement(ImportElement element) {
      m_element = element;
    }

    /**
     * Requires setElement to have been called. Line and column are formatted as plain strings, and
     * the name is empty when the element is not a NamedElement or has no name.
     */
    public String getNote() {
      m_args[0] = Integer.toString(m_element.getLineNumber());
      m_args[1] = Integer.toString(m_element.getColumnNumber());

      // @TODO this appears overly complex for simple name retrieval
      if (m_element.getType().isTypeOf(NamedElement.ELEMENT$)) {
        Object name = m_element.getProperty(NamedElement.NAME);
        
        m_args[2] = (name == null) ? EMPTY_STRING : name;
      } else {
        m_args[2] = EMPTY_STRING;
      }
      m_buffer.setLength(0);
      
      return m_format.format(m_args, m_buffer, null).toString();
    }
  }

  /**
   * Import-side wrapper of one model object with its parser position and owner links. The
   * FacilityObject constructor wraps an existing object and registers it at once, while the
   * no-argument one leaves creation and registration to createFacilityObject.
   */
  private abstract class ImportElement {
    private CMOFClass m_type;
    protected FacilityObject m_fo;
    private int m_lineNumber;
    private int m_columnNumber;
    private ImportElement m_owner;
    private ArrayList m_ownedElements;

    protected ImportElement() {
    }

    protected ImportElement(FacilityObject fo) {
      m_fo = fo;
      m_type = (CMOFClass)fo.get(MOFObject.META_CLASS);
      m_importedElements.put(getId(), this);
    }

    public int getLineNumber() {
      return m_lineNumber;
    }

    public int getColumnNumber() {
      return m_columnNumber;
    }

    public void setLocator(Locator locator) {
      m_lineNumber = locator.getLineNumber();
      m_columnNumber = locator.getColumnNumber();
    }

    public ImportElement getOwner() {
      return m_owner;
    }

    /**
     * An element may have only one owner; a second call throws. Each new ownership also moves the
     * progress note to this element.
     */
    private void setOwner(ImportElement owner) {
      if (m_owner != null) {
        throw new IllegalStateException("Element already has owner");
      }
      m_owner = owner;
      m_parseDescriptor.setElement(this);
      getProgressMonitor().setNote(m_parseDescriptor);
    }

    public ArrayList getOwnedElements() {
      return m_ownedElements;
    }

    public void addOwnedElement(ImportElement ownedElement) {
      ownedElement.setOwner(this);
      // The child list is created on the first child, so elements without children return null
      // from getOwnedElements, which autoCorrect checks.
      if (m_ownedElements == null) {
        m_ownedElements = new ArrayList();
      }
      m_ownedElements.add(ownedElement);
    }

    public FacilityObject getFacilityObject() {
      return m_fo;
    }

    protected void createFacilityObject(CMOFClass type) {
      m_type = type;
      m_fo = createTransactionObject(type);
      // Registered only after the object exists, since the key is its UUID.
      m_importedElements.put(getId(), this);
    }

    public void delete() {
      // m_fo is cleared afterwards, so later setProperty calls do nothing and hasFacilityObject
      // reports false.
      deleteFacilityObject(m_fo);
      m_fo = null;
    }

    public boolean hasFacilityObject() {
      return m_fo != null;
    }

    public URI getId() {
      // Null before an object is created or after delete.
      return (m_fo == null) ? null : (URI)m_fo.get(MOFObject.UUID);
    }

    public CMOFClass getType() {
      return m_type;
    }

    public Object getProperty(PropertyConstant property) {
      return m_fo.get(property);
    }

    /**
     * Sets value for single-valued attributes only.
     * @param property
     * @param value
     */
    public void setProperty(PropertyConstant property, Object value) {
      // Ignored when there is no object.
      if (m_fo != null) {
        getTransactionObject(m_fo).set(property, value);
      }
    }

    public void setProperty(CMOFProperty property, Object value) {
      // Multi-valued lists are kept in arrival order: a new value is appended, and a value already
      // present is moved to the end, e.g. [a, b, c] with a becomes [b, c, a]; a value that is
      // already last stays in place. Single-valued properties are simply set.
      if (m_fo != null) {
        TransactionObject to = getTransactionObject(m_fo);
        
        if (property.getUpper() > 1) {
          // TODO this strategy only works for single-level ordering of
          // association values
          List attrList = (List)to.get(property);
          int index = attrList.indexOf(value);
          
          if (index != -1) {
            if (index < attrList.size() - 1) {
              ArrayList newList = new ArrayList(attrList);
              
              newList.remove(index);
              newList.add(value);
              to.set(property, newList);
            }
          } else {
            // Appends to the list returned by the transaction object directly, whereas a move
            // replaces the list through set.
            attrList.add(value);
          }
        } else {
          to.set(property, value);
        }
      }
    }
  }

  /**
   * An import element that has an object from the start: the type constructor creates a new one in
   * the transaction, and the other wraps an existing one.
   */
  private class FacilityBasedElement extends ImportElement {

    public FacilityBasedElement(CMOFClass type) {
      super();
      createFacilityObject(type);
    }

    public FacilityBasedElement(FacilityObject fo) {
      super(fo);
    }
  }
}
