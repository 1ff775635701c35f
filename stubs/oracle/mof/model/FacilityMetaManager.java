// Stand-in for the modelling framework's metamodel access: the UML metaclasses by URI and the data type manager.
package oracle.mof.model;

import java.util.HashMap;

import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFPrimitiveType;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.datatype.DataTypeManager;

public class FacilityMetaManager {
  static final String UML = "http://schema.omg.org/spec/UML/2.1.1/uml.xml#";
  private static final HashMap<String, CMOFClass> s_classes = new HashMap<String, CMOFClass>();
  private static final DataTypeManager s_dataTypes = new DataTypeManager();

  static {
    CMOFPrimitiveType string = new CMOFPrimitiveType("String");
    CMOFPrimitiveType bool = new CMOFPrimitiveType("Boolean");
    int many = Integer.MAX_VALUE;
    CMOFClass element = define("Element", true);
    CMOFClass namedElement = define("NamedElement", true, element);
    CMOFClass namespace = define("Namespace", true, namedElement);
    CMOFClass packageable = define("PackageableElement", true, namedElement);
    CMOFClass type = define("Type", true, packageable);
    CMOFClass classifier = define("Classifier", true, namespace, type);
    CMOFClass pkg = define("Package", false, namespace, packageable);
    CMOFClass clazz = define("Class", false, classifier);
    CMOFClass dataType = define("DataType", false, classifier);
    CMOFClass enumeration = define("Enumeration", false, dataType);
    CMOFClass literal = define("EnumerationLiteral", false, namedElement);
    CMOFClass property = define("Property", false, namedElement);
    CMOFClass constraint = define("Constraint", false, packageable);
    CMOFClass dependency = define("Dependency", false, packageable);
    define("Model", false, pkg);
    define("Interface", false, classifier);
    define("PrimitiveType", false, dataType);
    define("Profile", false, pkg);
    define("Stereotype", false, clazz);
    define("Extension", false, packageable);
    define("ExtensionEnd", false, property);
    define("ProfileApplication", false, element);
    new CMOFProperty(namedElement, "name", string, 0, 1, false, null);
    new CMOFProperty(namedElement, "visibility", string, 0, 1, false, null);
    new CMOFProperty(namespace, "ownedRule", constraint, 0, many, true, null);
    new CMOFProperty(classifier, "isAbstract", bool, 0, 1, false, "false");
    new CMOFProperty(classifier, "ownedAttribute", property, 0, many, true, null);
    new CMOFProperty(pkg, "packagedElement", packageable, 0, many, true, null);
    new CMOFProperty(enumeration, "ownedLiteral", literal, 0, many, true, null);
    new CMOFProperty(property, "type", type, 0, 1, false, null);
    new CMOFProperty(constraint, "constrainedElement", element, 0, many, false, null);
    new CMOFProperty(dependency, "client", namedElement, 1, many, false, null);
    new CMOFProperty(dependency, "supplier", namedElement, 1, many, false, null);
  }

  private static CMOFClass define(String name, boolean isAbstract, CMOFClass... superClasses) {
    CMOFClass metaclass = new CMOFClass(name, isAbstract, superClasses);
    s_classes.put(UML + name, metaclass);
    return metaclass;
  }

  public Object getElement(String uri) {
    return s_classes.get(uri);
  }

  public Object getExtension(Class type) {
    return type.isInstance(s_dataTypes) ? s_dataTypes : null;
  }
}
