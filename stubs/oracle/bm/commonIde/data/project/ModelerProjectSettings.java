// Stand-in for the modeller's project settings: the model path is the one folder <project folder>/model/.
package oracle.bm.commonIde.data.project;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

public class ModelerProjectSettings {
  private final Project m_project;

  private ModelerProjectSettings(Project project) {
    m_project = project;
  }

  public static ModelerProjectSettings getSettings(Project project) {
    return new ModelerProjectSettings(project);
  }

  public ModelersPath getModelersPath() {
    return new ModelersPath(getDefaultModelURL(m_project));
  }

  public static URL getDefaultModelURL(Project project) {
    return URLFactory.newDirURL(project.getURL(), "model");
  }
}
