// Stand-in for the modelling framework's property handle: names a property of a metaclass.
package oracle.mof.cmof;

public class PropertyConstant {
  private final String m_name;

  public PropertyConstant(String name) {
    m_name = name;
  }

  public String getName() {
    return m_name;
  }
}
