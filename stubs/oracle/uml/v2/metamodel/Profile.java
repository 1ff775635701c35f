// Stand-in for the UML metamodel's constants for Profile.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;

public interface Profile {
  ClassConstant ELEMENT$ = new ClassConstant("Profile");
}
