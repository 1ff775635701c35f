// Stand-in for the modelling framework's commit failure: names the first object that fails.
package oracle.mof.model;

public class ValidationException extends Exception {
  private final FacilityObject m_triggerObject;

  ValidationException(FacilityObject triggerObject, String message) {
    super(message);
    m_triggerObject = triggerObject;
  }

  public FacilityObject getTriggerObject() {
    return m_triggerObject;
  }
}
