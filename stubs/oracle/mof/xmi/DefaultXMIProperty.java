// Stand-in for the modelling framework's XMI property base: the reader stores values through it.
package oracle.mof.xmi;

public class DefaultXMIProperty implements XMIProperty {
  private final XMIType m_owningType;
  private String m_name;
  private final XMIType m_type;
  private final XMIPropertyType m_propertyType;
  boolean m_isMultivalued;

  public DefaultXMIProperty(XMIType owningType, String name, XMIType type, XMIPropertyType propertyType, boolean isMultivalued) {
    m_owningType = owningType;
    m_name = name;
    m_type = type;
    m_propertyType = propertyType;
    m_isMultivalued = isMultivalued;
  }

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  public XMIPropertyType getPropertyType() {
    return m_propertyType;
  }

  public XMIType getOwningType() {
    return m_owningType;
  }

  public XMIType getType() {
    return m_type;
  }

  public void setMultivalued(boolean isMultivalued) {
    m_isMultivalued = isMultivalued;
  }

  public void addValue(Object instance, Object value) {
    throw new UnsupportedOperationException(m_name + " cannot store values");
  }
}
