// Stand-in for the modelling framework's String data type.
package oracle.mof.datatype;

public class StringDataType extends JavaDataType {
  public StringDataType() {
    super(String.class);
  }
}
