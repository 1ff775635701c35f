// Stand-in for the IDE's view id: a view's id and title.
package oracle.ide.layout;

public class ViewId {
  private final String m_title;

  public ViewId(String id, String title) {
    m_title = title;
  }

  public String getTitle() {
    return m_title;
  }
}
