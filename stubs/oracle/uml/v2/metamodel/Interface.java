// Stand-in for the UML metamodel's constants for Interface.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;

public interface Interface {
  ClassConstant ELEMENT$ = new ClassConstant("Interface");
}
