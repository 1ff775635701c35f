// Stand-in for the modelling framework's facility manager: one facility per project for the process.
package oracle.mof.ide.addin;

import java.util.HashMap;

import oracle.ide.model.Project;
import oracle.mof.model.Facility;

public class HookFacilityManager {
  private final HashMap<String, Facility> m_facilities = new HashMap<String, Facility>();

  public synchronized Facility getFacility(Project project) {
    return m_facilities.computeIfAbsent(project.getURL().toString(), url -> new Facility());
  }
}
