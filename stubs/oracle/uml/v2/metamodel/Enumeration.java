// Stand-in for the UML metamodel's constants for Enumeration.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;

public interface Enumeration {
  ClassConstant ELEMENT$ = new ClassConstant("Enumeration");
}
