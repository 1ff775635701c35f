// Stand-in for the modelling framework's set of metamodels an XMI reader or writer knows.
package oracle.mof.xmi;

import java.util.ArrayList;
import java.util.List;

public class DefaultXMIMetaModelProvider {
  final List<DefaultXMIMetaModel> m_metaModels = new ArrayList<DefaultXMIMetaModel>();

  public void addMetaModel(DefaultXMIMetaModel metaModel) {
    m_metaModels.add(metaModel);
  }

  DefaultXMIMetaModel find(String uri) {
    for (DefaultXMIMetaModel metaModel : m_metaModels) {
      if (uri.equals(metaModel.m_nsURI)) {
        return metaModel;
      }
      for (String alias : metaModel.m_aliases) {
        if (uri.contains(alias)) {
          return metaModel;
        }
      }
    }
    return null;
  }
}
