// Stand-in for the modelling framework's XMI document builder: registers instances and references while reading.
package oracle.mof.xmi;

import org.xml.sax.Locator;

public class XMIDocumentBuilder {
  final XMIDocument m_document = new XMIDocument();

  public void addHref(Locator locator, Object instance, XMIProperty property, String href) {
    m_document.addReference(locator, instance, property, href);
  }

  protected void addInstanceByUUID(String uuid, Object instance) throws XMIException {
    m_document.register(m_document.m_uuids, uuid, instance);
  }

  protected void addInstanceById(String id, Object instance) throws XMIException {
    m_document.register(m_document.m_ids, id, instance);
  }
}
