// Stand-in for the UML metamodel's constants for Stereotype.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;

public interface Stereotype {
  ClassConstant ELEMENT$ = new ClassConstant("Stereotype");
}
