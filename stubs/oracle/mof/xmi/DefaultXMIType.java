// Stand-in for the modelling framework's XMI type base: the reader's factory for its instances.
package oracle.mof.xmi;

import java.util.Collection;

import org.xml.sax.Locator;

public abstract class DefaultXMIType implements XMIType {
  final DefaultXMIMetaModel m_metaModel;
  private String m_name;

  public DefaultXMIType(DefaultXMIMetaModel metaModel, Object name, Object superType) {
    m_metaModel = metaModel;
    m_name = (String)name;
  }

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  public abstract Collection<? extends XMIProperty> getProperties();

  public abstract Object createInstance(Locator locator) throws XMIException;

  DefaultXMIProperty findProperty(String name) {
    for (XMIProperty property : getProperties()) {
      if (property.getName().equals(name)) {
        return (DefaultXMIProperty)property;
      }
    }
    return null;
  }
}
