// Stand-in for the modelling framework's XMI metamodel: its namespace, prefix and types.
package oracle.mof.xmi;

public abstract class DefaultXMIMetaModel {
  private final String m_version;
  final String m_prefix;
  final String m_nsURI;
  final String[] m_aliases;

  protected DefaultXMIMetaModel(String name, String version, String prefix, String nsURI, String[] aliases) {
    m_version = version;
    m_prefix = prefix;
    m_nsURI = nsURI;
    m_aliases = aliases;
  }

  public String getVersion() {
    return m_version;
  }

  public abstract XMIType createTypeByName(String name);
}
