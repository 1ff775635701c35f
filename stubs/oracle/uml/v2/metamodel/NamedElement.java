// Stand-in for the UML metamodel's constants for NamedElement.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;

public interface NamedElement {
  ClassConstant ELEMENT$ = new ClassConstant("NamedElement");
  PropertyConstant NAME = new PropertyConstant("name");
  PropertyConstant VISIBILITY = new PropertyConstant("visibility");
}
