// Stand-in for the UML metamodel's constants for Constraint.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;

public interface Constraint {
  ClassConstant ELEMENT$ = new ClassConstant("Constraint");
}
