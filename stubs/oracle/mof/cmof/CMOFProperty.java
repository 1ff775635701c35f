// Stand-in for the modelling framework's CMOF property; this metamodel has no derived, subsetting or opposite ones.
package oracle.mof.cmof;

import java.util.Collection;
import java.util.Collections;

public class CMOFProperty extends PropertyConstant {
  private final CMOFClass m_clazz;
  private final CMOFClassifier m_type;
  private final int m_lower;
  private final int m_upper;
  private final boolean m_isComposite;
  private final String m_default;

  public CMOFProperty(CMOFClass clazz, String name, CMOFClassifier type, int lower, int upper, boolean isComposite, String dflt) {
    super(name);
    m_clazz = clazz;
    m_type = type;
    m_lower = lower;
    m_upper = upper;
    m_isComposite = isComposite;
    m_default = dflt;
    clazz.addAttribute(this);
  }

  public CMOFClass getClazz() {
    return m_clazz;
  }

  public CMOFClassifier getType() {
    return m_type;
  }

  public CMOFProperty getOpposite() {
    return null;
  }

  public Collection<CMOFProperty> getSubsettedProperties() {
    return Collections.emptyList();
  }

  public boolean isDerived() {
    return false;
  }

  public boolean isDerivedUnion() {
    return false;
  }

  public boolean isComposite() {
    return m_isComposite;
  }

  public int getLower() {
    return m_lower;
  }

  public int getUpper() {
    return m_upper;
  }

  public String getDefault() {
    return m_default;
  }
}
