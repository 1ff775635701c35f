// Stand-in for the IDE's editor.
package oracle.ide.editor;

public class Editor {
}
