// Stand-in for the modelling framework's model object, as written in a transaction.
package oracle.mof.model;

import oracle.mof.cmof.PropertyConstant;

public interface TransactionObject extends FacilityObject {
  void set(PropertyConstant property, Object value);

  void delete();
}
