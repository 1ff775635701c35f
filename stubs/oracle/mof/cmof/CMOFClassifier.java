// Stand-in for the modelling framework's CMOF classifier: the named type of a property.
package oracle.mof.cmof;

public abstract class CMOFClassifier {
  private final String m_name;

  protected CMOFClassifier(String name) {
    m_name = name;
  }

  public String getName() {
    return m_name;
  }
}
