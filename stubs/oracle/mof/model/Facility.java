// Stand-in for the modelling framework's facility: a project's model in memory, with the UML primitive types as library.
package oracle.mof.model;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.cmof.PropertyConstant;
import oracle.uml.v2.metamodel.NamedElement;

public class Facility implements QueryFacility {
  private static final String[] s_primitiveTypes = { "Boolean", "Integer", "String", "UnlimitedNatural" };
  private final FacilityMetaManager m_manager = new FacilityMetaManager();
  private final HashMap<CMOFClass, DynamicClass> m_classes = new HashMap<CMOFClass, DynamicClass>();
  final LinkedHashMap<URI, ModelObject> m_objects = new LinkedHashMap<URI, ModelObject>();
  final LinkedHashMap<URI, ModelObject> m_library = new LinkedHashMap<URI, ModelObject>();

  public Facility() {
    CMOFClass primitiveType = (CMOFClass)m_manager.getElement(FacilityMetaManager.UML + "PrimitiveType");
    for (String name : s_primitiveTypes) {
      URI uuid = URI.create("mof:/" + name + ":uml:PrimitiveType");
      ModelObject type = new ModelObject(getDynamicClass(primitiveType), uuid, true, null);
      type.set(NamedElement.NAME, name);
      m_library.put(uuid, type);
    }
  }

  DynamicClass getDynamicClass(CMOFClass metaclass) {
    return m_classes.computeIfAbsent(metaclass, DynamicClass::new);
  }

  public Transaction startTransaction() {
    return new Transaction(this);
  }

  public Collection<? extends FacilityObject> getRoots() {
    List<ModelObject> roots = new ArrayList<ModelObject>();
    for (ModelObject object : m_objects.values()) {
      if (object.m_owner == null) {
        roots.add(object);
      }
    }
    return roots;
  }

  public FacilityMetaManager getManager() {
    return m_manager;
  }

  public <T> T execute(Query<T> query) {
    return query.execute(this);
  }

  public Object get(FacilityObject object, PropertyConstant property) {
    return object.get(property);
  }

  public static FacilityObject getOwner(FacilityObject object) {
    return ((ModelObject)object).m_owner;
  }
}
