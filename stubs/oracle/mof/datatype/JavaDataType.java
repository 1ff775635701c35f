// Stand-in for the modelling framework's mapping of a data type to a Java type.
package oracle.mof.datatype;

public class JavaDataType {
  private final Class m_javaType;

  protected JavaDataType(Class javaType) {
    m_javaType = javaType;
  }

  public Class getJavaType() {
    return m_javaType;
  }
}
