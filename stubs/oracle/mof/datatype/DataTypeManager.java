// Stand-in for the modelling framework's data type manager: maps Boolean to Boolean.class and
// every other data type to String.class.
package oracle.mof.datatype;

import oracle.mof.cmof.CMOFDataType;

public class DataTypeManager {
  public JavaDataType getDataType(CMOFDataType type) {
    return "Boolean".equals(type.getName()) ? new JavaDataType(Boolean.class) : new StringDataType();
  }
}
