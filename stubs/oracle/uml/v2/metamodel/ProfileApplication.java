// Stand-in for the UML metamodel's constants for ProfileApplication.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;

public interface ProfileApplication {
  ClassConstant ELEMENT$ = new ClassConstant("ProfileApplication");
}
