// Stand-in for the IDE's settings cache, kept in memory for the process.
package oracle.ide.config;

import java.net.URL;
import java.util.HashMap;

public class DTCache {
  private final HashMap<String, Object> m_values = new HashMap<String, Object>();

  private Object get(String key, Object dflt) {
    return m_values.getOrDefault(key, dflt);
  }

  public URL getURL(String key) {
    return (URL)get(key, null);
  }

  public void putURL(String key, URL value) {
    m_values.put(key, value);
  }

  public int getInteger(String key, int dflt) {
    return (Integer)get(key, dflt);
  }

  public void putInteger(String key, int value) {
    m_values.put(key, value);
  }

  public boolean getBoolean(String key, boolean dflt) {
    return (Boolean)get(key, dflt);
  }

  public void putBoolean(String key, boolean value) {
    m_values.put(key, value);
  }

  public String getString(String key) {
    return (String)get(key, null);
  }

  public void putString(String key, String value) {
    m_values.put(key, value);
  }
}
