// Stand-in for the modelling framework's CMOF primitive type (String, Boolean).
package oracle.mof.cmof;

public class CMOFPrimitiveType extends CMOFDataType {
  public CMOFPrimitiveType(String name) {
    super(name);
  }
}
