// Stand-in for the modelling framework's transaction: new objects reach the facility on a commit that checks lower bounds.
package oracle.mof.model;

import java.net.URI;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.naming.QualifiedNameBuilder;

public class Transaction {
  final Facility m_facility;
  final LinkedHashMap<URI, ModelObject> m_created = new LinkedHashMap<URI, ModelObject>();

  Transaction(Facility facility) {
    m_facility = facility;
  }

  public TransactionObject createInstance(CMOFClass type) {
    URI uuid = URI.create(UUID.randomUUID().toString());
    ModelObject object = new ModelObject(m_facility.getDynamicClass(type), uuid, false, this);
    m_created.put(uuid, object);
    return object;
  }

  public TransactionObject getTransactionObject(FacilityObject fo) {
    return (TransactionObject)fo;
  }

  // Finds by UUID in the transaction, the facility or its library; the flag is not used here.
  public TransactionObject findObject(URI uuid, boolean flag) {
    for (Map<URI, ModelObject> objects : Arrays.asList(m_created, m_facility.m_objects, m_facility.m_library)) {
      if (objects.containsKey(uuid)) {
        return objects.get(uuid);
      }
    }
    return null;
  }

  public void commit() throws ValidationException {
    for (ModelObject object : m_created.values()) {
      CMOFClass type = (CMOFClass)object.get(MOFObject.META_CLASS);
      for (CMOFProperty property : type.getAllAttributes()) {
        Object value = object.get(property);
        if (property.getLower() > 0 && (value == null || (value instanceof Collection && ((Collection)value).isEmpty()))) {
          throw new ValidationException(object, type.getName() + " '" + new QualifiedNameBuilder().getName(object) + "' has no " + property.getName());
        }
      }
    }
    m_facility.m_objects.putAll(m_created);
    m_created.clear();
  }

  public void rollback() {
    m_created.clear();
  }
}
