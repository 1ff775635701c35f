// Stand-in for the IDE's context: the project an action works on.
package oracle.ide;

import oracle.ide.model.Project;

public class Context {
  private Project m_project;

  public static Context newIdeContext() {
    return new Context();
  }

  public Project getProject() {
    return m_project;
  }

  public void setProject(Project project) {
    m_project = project;
  }
}
