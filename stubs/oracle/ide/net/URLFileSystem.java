// Stand-in for the IDE's file system over URLs: file: URLs through java.io.File.
package oracle.ide.net;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

public class URLFileSystem {
  static File toFile(URL url) {
    try {
      return new File(url.toURI());
    } catch (URISyntaxException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public static URL[] list(URL url) {
    File[] files = toFile(url).listFiles();
    if (files == null) {
      return null;
    }
    URL[] urls = new URL[files.length];
    for (int i = 0; i < files.length; i++) {
      urls[i] = URLFactory.newFileURL(files[i]);
    }
    return urls;
  }

  public static boolean exists(URL url) {
    return toFile(url).exists();
  }

  public static boolean isDirectory(URL url) {
    return toFile(url).isDirectory();
  }

  public static boolean isReadOnly(URL url) {
    return !toFile(url).canWrite();
  }

  public static boolean setReadOnly(URL url, boolean readOnly) {
    return toFile(url).setWritable(!readOnly);
  }

  public static boolean mkdirs(URL url) {
    File dir = toFile(url);
    dir.mkdirs();
    return dir.isDirectory();
  }

  public static URL getParent(URL url) {
    return URLFactory.newFileURL(toFile(url).getParentFile());
  }

  public static String getSuffix(URL url) {
    String path = url.getPath();
    String name = path.substring(path.lastIndexOf('/') + 1);
    int index = name.lastIndexOf('.');
    return (index == -1) ? "" : name.substring(index);
  }

  public static String getPathNoExt(URL url) {
    String path = url.getPath();
    return path.substring(0, path.length() - getSuffix(url).length());
  }
}
