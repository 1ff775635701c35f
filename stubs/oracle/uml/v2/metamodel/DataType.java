// Stand-in for the UML metamodel's constants for DataType.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;

public interface DataType {
  ClassConstant ELEMENT$ = new ClassConstant("DataType");
}
