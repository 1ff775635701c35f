// Stand-in for the modelling framework's XMI reader: a namespace-aware SAX parse into the given metamodels' instances.
package oracle.mof.xmi;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class XMIReader {
  private static final String XMI_NS = "http://schema.omg.org/spec/XMI/";
  private boolean m_logUnsupported;
  private ErrorHandler m_errorHandler;
  private EntityResolver m_entityResolver;
  private DefaultXMIMetaModelProvider m_provider;

  public void setLogUnsupported(boolean logUnsupported) {
    m_logUnsupported = logUnsupported;
  }

  public void setErrorHandler(ErrorHandler errorHandler) {
    m_errorHandler = errorHandler;
  }

  public void setEntityResolver(EntityResolver entityResolver) {
    m_entityResolver = entityResolver;
  }

  public void setMetaModelProvider(DefaultXMIMetaModelProvider provider) {
    m_provider = provider;
  }

  public Object read(XMIDocumentBuilder builder, InputSource source) throws SAXException {
    builder.m_document.m_errorHandler = m_errorHandler;
    try {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      XMLReader reader = factory.newSAXParser().getXMLReader();
      reader.setContentHandler(new Handler(builder));
      reader.setErrorHandler(m_errorHandler);
      reader.setEntityResolver(m_entityResolver);
      reader.parse(source);
    } catch (ParserConfigurationException | IOException e) {
      throw new SAXException(e);
    }
    return builder.m_document;
  }

  private static class Frame {
    Object m_instance;
    DefaultXMIType m_type;
    DefaultXMIProperty m_property;
    StringBuilder m_text;
  }

  private class Handler extends DefaultHandler {
    private final XMIDocumentBuilder m_builder;
    private final HashMap<String, String> m_prefixes = new HashMap<String, String>();
    private final ArrayDeque<Frame> m_frames = new ArrayDeque<Frame>();
    private Locator m_locator;
    private int m_skipDepth;

    Handler(XMIDocumentBuilder builder) {
      m_builder = builder;
    }

    public void setDocumentLocator(Locator locator) {
      m_locator = locator;
    }

    public void startPrefixMapping(String prefix, String uri) {
      m_prefixes.put(prefix, uri);
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
      if (m_skipDepth > 0) {
        m_skipDepth++;
        return;
      }
      Frame parent = m_frames.peek();
      Frame frame = new Frame();
      if (parent == null || (parent.m_instance == null && parent.m_property == null)) {
        if (!uri.startsWith(XMI_NS) || !localName.equals("XMI")) {
          DefaultXMIMetaModel metaModel = m_provider.find(uri);
          frame.m_type = (metaModel == null) ? null : (DefaultXMIType)metaModel.createTypeByName(localName);
          if (frame.m_type == null || (frame.m_instance = createInstance(frame.m_type, attributes)) == null) {
            skip("element " + qName);
            return;
          }
        }
      } else {
        DefaultXMIProperty property = (parent.m_type == null || !uri.isEmpty()) ? null : parent.m_type.findProperty(localName);
        String idref = getXMIAttribute(attributes, "idref");
        String href = attributes.getValue("", "href");
        frame.m_property = property;
        if (property == null) {
          skip("element " + qName);
          return;
        } else if (idref != null) {
          m_builder.m_document.addReference(m_locator, parent.m_instance, property, "#" + idref);
        } else if (href != null) {
          m_builder.addHref(m_locator, parent.m_instance, property, href);
        } else if (property.getPropertyType() == XMIPropertyType.PRIMITIVE) {
          frame.m_instance = parent.m_instance;
          frame.m_text = new StringBuilder();
        } else {
          String typeName = getXMIAttribute(attributes, "type");
          frame.m_type = (DefaultXMIType)((typeName == null) ? property.getType() : getType(typeName));
          if (frame.m_type == null || (frame.m_instance = createInstance(frame.m_type, attributes)) == null) {
            skip("element " + qName + ((typeName == null) ? "" : " of type " + typeName));
            return;
          }
          property.addValue(parent.m_instance, frame.m_instance);
        }
      }
      m_frames.push(frame);
    }

    public void endElement(String uri, String localName, String qName) {
      if (m_skipDepth > 0) {
        m_skipDepth--;
        return;
      }
      Frame frame = m_frames.pop();
      if (frame.m_text != null) {
        frame.m_property.addValue(frame.m_instance, frame.m_text.toString());
      }
    }

    public void characters(char[] ch, int start, int length) {
      if (m_skipDepth == 0 && !m_frames.isEmpty() && m_frames.peek().m_text != null) {
        m_frames.peek().m_text.append(ch, start, length);
      }
    }

    private String getXMIAttribute(Attributes attributes, String localName) {
      for (int i = 0; i < attributes.getLength(); i++) {
        if (attributes.getURI(i).startsWith(XMI_NS) && attributes.getLocalName(i).equals(localName)) {
          return attributes.getValue(i);
        }
      }
      return null;
    }

    private XMIType getType(String qName) {
      int index = qName.indexOf(':');
      String uri = m_prefixes.get((index == -1) ? "" : qName.substring(0, index));
      DefaultXMIMetaModel metaModel = (uri == null) ? null : m_provider.find(uri);
      return (metaModel == null) ? null : metaModel.createTypeByName(qName.substring(index + 1));
    }

    private Object createInstance(DefaultXMIType type, Attributes attributes) throws SAXException {
      Object instance;
      try {
        instance = type.createInstance(m_locator);
      } catch (XMIException e) {
        throw new SAXParseException(e.getMessage(), m_locator, e);
      }
      for (int i = 0; instance != null && i < attributes.getLength(); i++) {
        String uri = attributes.getURI(i);
        String value = attributes.getValue(i);
        DefaultXMIProperty property = uri.isEmpty() ? type.findProperty(attributes.getLocalName(i)) : null;
        if (uri.startsWith(XMI_NS)) {
          if (attributes.getLocalName(i).equals("id")) {
            try {
              m_builder.addInstanceById(value, instance);
            } catch (XMIException e) {
              m_errorHandler.error(new SAXParseException(e.getMessage(), m_locator));
            }
          }
        } else if (property == null) {
          unsupported("attribute " + attributes.getQName(i));
        } else if (property.getPropertyType() == XMIPropertyType.PRIMITIVE) {
          property.addValue(instance, value);
        } else {
          for (String id : value.trim().split("\\s+")) {
            m_builder.m_document.addReference(m_locator, instance, property, "#" + id);
          }
        }
      }
      return instance;
    }

    private void unsupported(String what) throws SAXException {
      if (m_logUnsupported) {
        m_errorHandler.warning(new SAXParseException("Unsupported " + what, m_locator));
      }
    }

    private void skip(String what) throws SAXException {
      unsupported(what);
      m_skipDepth = 1;
    }
  }
}
