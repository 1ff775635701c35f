// Stand-in for the UML metamodel's constants for PrimitiveType.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;

public interface PrimitiveType {
  ClassConstant ELEMENT$ = new ClassConstant("PrimitiveType");
}
