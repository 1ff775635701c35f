// Stand-in for the UML metamodel's constants for Namespace.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;

public interface Namespace {
  ClassConstant ELEMENT$ = new ClassConstant("Namespace");
  PropertyConstant OWNED_RULE = new PropertyConstant("ownedRule");
}
