// Stand-in for the modelling framework's metaclass handle: names a metaclass.
package oracle.mof.cmof;

public class ClassConstant {
  private final String m_name;

  public ClassConstant(String name) {
    m_name = name;
  }

  public boolean isElement(CMOFClass c) {
    return m_name.equals(c.getName());
  }
}
