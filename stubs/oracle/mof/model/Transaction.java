// Stand-in for the modelling framework's transaction: new objects are seen by the facility
// only once committed, and commit first checks every lower bound.
package oracle.mof.model;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.naming.QualifiedNameBuilder;

public class Transaction {
  final Facility m_facility;
  final List<ModelObject> m_created = new ArrayList<ModelObject>();

  Transaction(Facility facility) {
    m_facility = facility;
  }

  public TransactionObject createInstance(CMOFClass type) {
    ModelObject object = new ModelObject(m_facility.getDynamicClass(type), URI.create(UUID.randomUUID().toString()), false, this);
    m_created.add(object);
    return object;
  }

  public TransactionObject getTransactionObject(FacilityObject fo) {
    return (TransactionObject)fo;
  }

  /**
   * Finds an object by UUID in this transaction, the facility or its library; the flag is not used here.
   */
  public TransactionObject findObject(URI uuid, boolean flag) {
    for (List<ModelObject> objects : Arrays.asList(m_created, m_facility.m_objects, m_facility.m_library)) {
      for (ModelObject object : objects) {
        if (object.get(MOFObject.UUID).equals(uuid)) {
          return object;
        }
      }
    }
    return null;
  }

  public void commit() throws ValidationException {
    for (ModelObject object : m_created) {
      CMOFClass type = (CMOFClass)object.get(MOFObject.META_CLASS);
      for (CMOFProperty property : type.getAllAttributes()) {
        Object value = object.get(property);
        if (property.getLower() > 0 && (value == null || (value instanceof Collection && ((Collection)value).isEmpty()))) {
          throw new ValidationException(object, type.getName() + " '" + new QualifiedNameBuilder().getName(object) + "' has no " + property.getName());
        }
      }
    }
    m_facility.m_objects.addAll(m_created);
    m_created.clear();
  }

  public void rollback() {
    m_created.clear();
  }
}
