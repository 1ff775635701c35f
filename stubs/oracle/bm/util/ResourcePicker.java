// Stand-in for the IDE's resource picker: formatted strings, and texts, mnemonics, items and titles of named components.
package oracle.bm.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

public class ResourcePicker {
  public interface ResourceBase {
  }

  private final ResourceBundle m_bundle;

  public ResourcePicker(ResourceBundle bundle) {
    m_bundle = bundle;
  }

  public String getString(String key) {
    return m_bundle.getString(key);
  }

  public String getString(String key, Object... arguments) {
    return MessageFormat.format(getString(key), arguments);
  }

  public String getStringResource(String key) {
    return getString(key);
  }

  public void fillComponent(Component component) {
    fill(component, null);
  }

  private String find(String prefix, String key) {
    if (prefix != null && m_bundle.containsKey(prefix + "." + key)) {
      return getString(prefix + "." + key);
    }
    return m_bundle.containsKey(key) ? getString(key) : null;
  }

  private void fill(Component component, String prefix) {
    String name = component.getName();
    if (name != null && (component instanceof Dialog || component instanceof ResourceBase)) {
      prefix = name;
      if (component instanceof Dialog && find(null, name + ".title") != null) {
        ((Dialog)component).setTitle(getString(name + ".title"));
      }
    } else if (name != null) {
      String text = find(prefix, name + ".text");
      String mnemonic = find(prefix, name + ".mnemonic");
      if (component instanceof JComboBox && name.endsWith(".item")) {
        for (int i = 0; find(prefix, name + "." + i) != null; i++) {
          ((JComboBox)component).addItem(find(prefix, name + "." + i));
        }
      } else if (component instanceof JLabel) {
        if (text != null) {
          ((JLabel)component).setText(text);
        }
        if (mnemonic != null) {
          ((JLabel)component).setDisplayedMnemonic(mnemonic.charAt(0));
        }
      } else if (component instanceof AbstractButton) {
        if (text != null) {
          ((AbstractButton)component).setText(text);
        }
        if (mnemonic != null) {
          ((AbstractButton)component).setMnemonic(mnemonic.charAt(0));
        }
      }
    }
    if (component instanceof Container) {
      for (Component child : ((Container)component).getComponents()) {
        fill(child, prefix);
      }
    }
  }
}
