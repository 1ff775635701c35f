// Stand-in for the UML metamodel's constants for Extension.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;

public interface Extension {
  ClassConstant ELEMENT$ = new ClassConstant("Extension");
}
