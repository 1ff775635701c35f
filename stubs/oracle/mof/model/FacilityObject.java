// Stand-in for the modelling framework's model object, as read from a facility.
package oracle.mof.model;

import oracle.mof.cmof.PropertyConstant;

public interface FacilityObject {
  Object get(PropertyConstant property);

  boolean isDerived();
}
