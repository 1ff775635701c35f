// Stand-in for the modelling framework's data type manager: Boolean to Boolean.class, other data types to String.class.
package oracle.mof.datatype;

import oracle.mof.cmof.CMOFDataType;

public class DataTypeManager {
  public JavaDataType getDataType(CMOFDataType type) {
    return "Boolean".equals(type.getName()) ? new JavaDataType(Boolean.class) : new StringDataType();
  }
}
