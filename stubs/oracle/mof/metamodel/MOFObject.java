// Stand-in for the modelling framework's handles on every object's UUID and metaclass.
package oracle.mof.metamodel;

import oracle.mof.cmof.PropertyConstant;

public interface MOFObject {
  PropertyConstant UUID = new PropertyConstant("uuid");
  PropertyConstant META_CLASS = new PropertyConstant("metaClass");
}
