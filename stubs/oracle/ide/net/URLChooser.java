// Stand-in for the IDE's URL chooser: a file chooser.
package oracle.ide.net;

import javax.swing.JFileChooser;

public class URLChooser extends JFileChooser {
  public static final DefaultURLFilter ALL_FILES_FILTER = new DefaultURLFilter("All Files", null);
}
