// Stand-in for the modelling framework's read access for queries.
package oracle.mof.model;

import java.util.Collection;

import oracle.mof.cmof.PropertyConstant;

public interface QueryFacility {
  Object get(FacilityObject object, PropertyConstant property);

  Collection<? extends FacilityObject> getRoots();
}
