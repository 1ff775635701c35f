// Stand-in for the UML metamodel's constants for ExtensionEnd.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;

public interface ExtensionEnd {
  ClassConstant ELEMENT$ = new ClassConstant("ExtensionEnd");
}
