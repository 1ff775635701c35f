// Stand-in for the modelling framework's IDE hook: hands out the facility manager.
package oracle.mof.ide.addin;

public class MOFHook {
  private static final MOFHook s_hook = new MOFHook();
  private final HookFacilityManager m_facilityManager = new HookFacilityManager();

  public static MOFHook getHook() {
    return s_hook;
  }

  public HookFacilityManager getFacilityManager() {
    return m_facilityManager;
  }
}
