// Stand-in for the IDE's editor manager: opens a file in a code editor.
package oracle.ide.editor;

import java.net.URL;

import oracle.ide.ceditor.CodeEditor;

public class EditorManager {
  private static final EditorManager s_manager = new EditorManager();

  public static EditorManager getEditorManager() {
    return s_manager;
  }

  public Editor openDefaultEditorInFrame(URL url) {
    return new CodeEditor(url);
  }
}
