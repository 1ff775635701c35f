// Stand-in for the UML metamodel's constants for Package.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;

public interface UMLPackage {
  ClassConstant ELEMENT$ = new ClassConstant("Package");
  PropertyConstant PACKAGED_ELEMENT = new PropertyConstant("packagedElement");
}
