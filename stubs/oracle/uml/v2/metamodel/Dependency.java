// Stand-in for the UML metamodel's constants for Dependency.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;

public interface Dependency {
  ClassConstant ELEMENT$ = new ClassConstant("Dependency");
}
