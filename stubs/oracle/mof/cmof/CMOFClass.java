// Stand-in for the modelling framework's CMOF metaclass: superclasses and attributes.
package oracle.mof.cmof;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public class CMOFClass extends CMOFClassifier {
  private final boolean m_isAbstract;
  private final List<CMOFClass> m_superClasses;
  private final List<CMOFProperty> m_ownedAttributes = new ArrayList<CMOFProperty>();
  private List<CMOFProperty> m_allAttributes;

  public CMOFClass(String name, boolean isAbstract, CMOFClass... superClasses) {
    super(name);
    m_isAbstract = isAbstract;
    m_superClasses = Arrays.asList(superClasses);
  }

  void addAttribute(CMOFProperty property) {
    m_ownedAttributes.add(property);
  }

  public boolean isAbstract() {
    return m_isAbstract;
  }

  public boolean isTypeOf(ClassConstant type) {
    if (type.isElement(this)) {
      return true;
    }
    for (CMOFClass superClass : m_superClasses) {
      if (superClass.isTypeOf(type)) {
        return true;
      }
    }
    return false;
  }

  public Collection getSuperClasses() {
    return m_superClasses;
  }

  public Collection<CMOFProperty> getAllAttributes() {
    // Inherited attributes come first; a diamond (Classifier is a Namespace and a Type) adds each once.
    if (m_allAttributes == null) {
      LinkedHashSet<CMOFProperty> all = new LinkedHashSet<CMOFProperty>();
      for (CMOFClass superClass : m_superClasses) {
        all.addAll(superClass.getAllAttributes());
      }
      all.addAll(m_ownedAttributes);
      m_allAttributes = new ArrayList<CMOFProperty>(all);
    }
    return m_allAttributes;
  }

  public int getAttributeIndex(PropertyConstant property) {
    List<CMOFProperty> all = (List<CMOFProperty>)getAllAttributes();
    for (int i = 0; i < all.size(); i++) {
      if (all.get(i) == property || all.get(i).getName().equals(property.getName())) {
        return i;
      }
    }
    return -1;
  }
}
