// Stand-in for the UML metamodel's constants for Class.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;

public interface UMLClass {
  ClassConstant ELEMENT$ = new ClassConstant("Class");
}
