// Stand-in for the IDE's File > Export entry point.
package oracle.ideri.importexport;

import javax.swing.Icon;

import oracle.ide.Context;

public interface ExportWizard {
  String getExportWizardName(Context context);

  Icon getExportWizardIcon(Context context);

  String getExportWizardTooltipText(Context context);

  boolean isAvailableAsExportWizard(Context context);

  boolean invokeExportWizard(Context context, String[] params);
}
