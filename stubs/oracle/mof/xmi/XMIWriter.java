// Stand-in for the modelling framework's XMI writer: the xmi:XMI document, instances and properties over an XMLWriter.
package oracle.mof.xmi;

import java.util.ArrayDeque;

public abstract class XMIWriter {
  private final String m_xmiVersion;
  private XMLWriter m_xml;
  private DefaultXMIMetaModelProvider m_provider;
  private final ArrayDeque<XMIProperty> m_properties = new ArrayDeque<XMIProperty>();

  protected XMIWriter(String xmiVersion) {
    m_xmiVersion = xmiVersion;
  }

  public void setXMLWriter(XMLWriter xml) {
    m_xml = xml;
  }

  public void setMetaModelProvider(DefaultXMIMetaModelProvider provider) {
    m_provider = provider;
  }

  public void startXMI() {
    m_xml.open();
    m_xml.startElement("xmi:XMI");
    m_xml.attribute("xmi:version", m_xmiVersion);
    m_xml.attribute("xmlns:xmi", "http://schema.omg.org/spec/XMI/" + m_xmiVersion);
    for (DefaultXMIMetaModel metaModel : m_provider.m_metaModels) {
      m_xml.attribute("xmlns:" + metaModel.m_prefix, metaModel.m_nsURI);
    }
  }

  public void endXMI() {
    m_xml.endElement();
    m_xml.close();
  }

  public void abort() {
    m_xml.abort();
  }

  // A top-level instance is named by its type; one inside a property by the property, with xmi:type.
  public void startInstance(XMIType type) {
    String typeName = ((DefaultXMIType)type).m_metaModel.m_prefix + ":" + type.getName();
    if (m_properties.isEmpty()) {
      m_xml.startElement(typeName);
    } else {
      m_xml.startElement(m_properties.peek().getName());
      m_xml.attribute("xmi:type", typeName);
    }
  }

  public void endInstance() {
    m_xml.endElement();
  }

  public void startProperty(XMIProperty property) {
    m_properties.push(property);
  }

  public void endProperty() {
    m_properties.pop();
  }

  public void outputProperty(XMIProperty property, String value) {
    XMIPropertyType type = property.getPropertyType();
    if (type == XMIPropertyType.REFERENCE) {
      m_xml.startElement(property.getName());
      m_xml.attribute("href", value);
      m_xml.endElement();
    } else if (type == XMIPropertyType.ID || (m_xml.isTagOpen() && !((DefaultXMIProperty)property).m_isMultivalued)) {
      m_xml.attribute(property.getName(), value);
    } else {
      m_xml.startElement(property.getName());
      m_xml.text(value);
      m_xml.endElement();
    }
  }

  public void outputValue(String value) {
    outputProperty(m_properties.peek(), value);
  }
}
