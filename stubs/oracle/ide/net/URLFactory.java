// Stand-in for the IDE's URL factory: file: URLs through java.io.File and java.net.URL.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class URLFactory {
  static URL newFileURL(File file) {
    try {
      return file.toURI().toURL();
    } catch (MalformedURLException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public static URL replacePathPart(URL url, String path) {
    try {
      return new URL(url.getProtocol(), url.getHost(), url.getPort(), path);
    } catch (MalformedURLException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public static URL newDirURL(URL base, String path) {
    URL url = newURL(base, path);
    return url.getPath().endsWith("/") ? url : replacePathPart(url, url.getPath() + "/");
  }

  public static URL newURL(URL base, String name) {
    return newFileURL(new File(URLFileSystem.toFile(base), name));
  }
}
