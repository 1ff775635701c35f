// Stand-in for the modelling framework's CMOF data type.
package oracle.mof.cmof;

public abstract class CMOFDataType extends CMOFClassifier {
  protected CMOFDataType(String name) {
    super(name);
  }
}
