// Stand-in for the modeller's class diagram editor (not rebuilt): writes a text file listing the elements.
package oracle.modeler.dif;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.ide.Context;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.mof.naming.QualifiedNameBuilder;

public class DiagramFactory {
  public static void createEditor(Context context, URL url, Object[] elements) throws IOException, URISyntaxException {
    List<String> lines = new ArrayList<String>();
    for (Object element : elements) {
      FacilityObject fo = (FacilityObject)element;
      lines.add(((CMOFClass)fo.get(MOFObject.META_CLASS)).getName() + " " + new QualifiedNameBuilder().getName(fo));
    }
    Collections.sort(lines);
    Path path = Paths.get(url.toURI());
    Files.createDirectories(path.getParent());
    Files.write(path, lines);
  }
}
