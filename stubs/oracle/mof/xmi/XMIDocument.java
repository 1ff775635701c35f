// Stand-in for the modelling framework's XMI document: instances by id and UUID, and references to resolve.
package oracle.mof.xmi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.xml.sax.ErrorHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.LocatorImpl;

public class XMIDocument {
  final HashMap<String, Object> m_ids = new HashMap<String, Object>();
  final HashMap<String, Object> m_uuids = new HashMap<String, Object>();
  private final HashSet<String> m_uris = new HashSet<String>();
  private final List<Object[]> m_references = new ArrayList<Object[]>();
  ErrorHandler m_errorHandler;

  public void addURI(String uri) {
    m_uris.add(uri);
  }

  void register(HashMap<String, Object> instances, String key, Object instance) throws XMIException {
    if (instances.containsKey(key)) {
      throw new XMIException("Repeated id " + key, null, 1);
    }
    instances.put(key, instance);
  }

  void addReference(Locator locator, Object instance, XMIProperty property, String href) {
    m_references.add(new Object[] { new LocatorImpl(locator), instance, property, href });
  }

  // An href whose part before '#' is empty or was given to addURI resolves by its fragment as an
  // id; a whole mof: href by UUID. One that cannot be resolved is a warning.
  public void resolveReferences() throws SAXException {
    for (Object[] reference : m_references) {
      String href = (String)reference[3];
      int index = href.indexOf('#');
      Object target = null;
      if (index != -1 && (index == 0 || m_uris.contains(href.substring(0, index)))) {
        target = m_ids.get(href.substring(index + 1));
      } else if (href.startsWith("mof:")) {
        target = m_uuids.get(href);
      }
      if (target != null) {
        ((DefaultXMIProperty)reference[2]).addValue(reference[1], target);
      } else {
        m_errorHandler.warning(new SAXParseException("Unresolved reference " + href, (Locator)reference[0]));
      }
    }
    m_references.clear();
  }
}
