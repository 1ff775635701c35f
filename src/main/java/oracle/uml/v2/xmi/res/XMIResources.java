/*
 * Holds the English text for the XMI import and export user interface as a ListResourceBundle
 * keyed by the string constants declared at the end: field labels, mnemonic letters, dialog titles
 * and messages, progress steps and log-line patterns. Callers go through the static helpers rather
 * than the bundle itself. getBundle resolves the bundle for the default locale once and caches it
 * in the static instance field. get and res look a key up in that cached bundle, and format also
 * fills the numbered placeholders of a pattern. The cache is filled on the first helper call, and
 * later calls reuse it.
 */
package oracle.uml.v2.xmi.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * US language values
 */
public class XMIResources
	extends ListResourceBundle
{
	/**
	 * Resolves by this class's own base name, so the lookup finds this class or a locale subclass
	 * such as XMIResources_en for the default locale at the time of the first call. The result is
	 * kept in the private static instance field, so a later change of default locale does not
	 * change which bundle is returned. If no bundle can be found, ResourceBundle.getBundle throws
	 * MissingResourceException and instance stays null, so the next call tries again.
	 */
	public static final ResourceBundle getBundle()
	{
		if (instance == null) {
			instance = ResourceBundle.getBundle("oracle.uml.v2.xmi.res.XMIResources");
		}
		return instance;
	}

	/**
	 * Throws MissingResourceException when the key is in neither the resolved bundle nor its
	 * parents, NullPointerException for a null key, and ClassCastException if the value is not a
	 * String. Every value in contents is a String, so here only keys absent from contents fail.
	 */
	public static String get(String key)
	{
		return getBundle().getString(key);
	}

	/**
	 * Same lookup as get under a shorter name, with the same exceptions.
	 */
	public static String res(String key)
	{
		return get(key);
	}

	public static String format(String key, Object... arguments)
	{
		return MessageFormat.format(get(key), arguments);
	}

	@Override
	public Object[][] getContents()
	{
		// Returns the shared static table itself, which ListResourceBundle reads to build its
		// lookup map. Each row is a key constant followed by its English value, and neither
		// element may be null. Values containing {0}, {1} or {2} are patterns meant for format,
		// while plain values are read with get or res.
		return contents;
	}

	/* --------------- English strings --------------- */
	static final Object[][] contents = {
			{ XMIResources.LOCATION_TEXT, "Location:"},
			{ XMIResources.LOCATION_MNEMONIC, "L"},
			{ XMIResources.BROWSE_TEXT, "Browse..."},
			{ XMIResources.BROWSE_MNEMONIC, "B"},
			{ XMIResources.BROWSE_XMIFILES, "XMI Files"},
			{ XMIResources.URLISDIRECTORY_TITLE, "Location Is Directory"},
			{ XMIResources.URLISDIRECTORY_MESSAGE, "The selected location, {0}, is a directory. Select a file location."},
			{ XMIResources.XMIEXPORTWIZARD_NAME, "UML as XMI"},
			{ XMIResources.XMIEXPORTWIZARD_TOOLTIP, "UML model from selected project as XMI"},
			{ XMIResources.XMIEXPORTPROGRESS_TITLE, "Exporting XMI"},
			{ XMIResources.XMIEXPORTPROGRESS_INITIALISING, "Initializing..."},
			{ XMIResources.XMIEXPORTPROGRESS_EXPORTING, "Exporting..."},
			{ XMIResources.XMIEXPORTPROGRESS_SUCCEEDED, "{0} successfully exported\n"},
			{ XMIResources.XMIEXPORTPROGRESS_FAILED, "{0} failed to export\n"},
			{ XMIResources.XMIEXPORTDIALOG_TITLE, "Export UML As XMI"},
			{ XMIResources.XMIEXPORTDIALOG_HELP, "f1_mcomdexportxmi_html"},
			{ XMIResources.XMIEXPORTDIALOG_VERSION_TEXT, "Version:"},
			{ XMIResources.XMIEXPORTDIALOG_VERSION_MNEMONIC, "V"},
			{ XMIResources.XMIEXPORTDIALOG_VERSION_ITEM_0, "UML 2.1.1 XMI 2.1"},
			{ XMIResources.XMIEXPORTDIALOG_UMLVERSION_TEXT, "UML:"},
			{ XMIResources.XMIEXPORTDIALOG_UMLVERSION_MNEMONIC, "U"},
			{ XMIResources.XMIEXPORTDIALOG_UMLVERSION_ITEM_0, "2.1.1"},
			{ XMIResources.XMIEXPORTDIALOG_XMIVERSION_TEXT, "XMI:"},
			{ XMIResources.XMIEXPORTDIALOG_XMIVERSION_MNEMONIC, "X"},
			{ XMIResources.XMIEXPORTDIALOG_XMIVERSION_ITEM_0, "2.1"},
			{ XMIResources.XMIEXPORTDIALOG_WITHWHITESPACE_TEXT, "With Whitespace"},
			{ XMIResources.XMIEXPORTDIALOG_WITHWHITESPACE_MNEMONIC, "W"},
			{ XMIResources.READONLYURLDIALOG_TITLE, "Read Only Location"},
			{ XMIResources.READONLYURLDIALOG_MESSAGE,
			  "The selected location, {0}, is read only. Either choose a new location or make the selected location writable."},
			{ XMIResources.CONFIRMOVERWRITE_TITLE, "Confirm Overwrite Location"},
			{ XMIResources.CONFIRMOVERWRITE_MESSAGE, "The selected location, {0}, already exists. Do you want to overwrite it?"},
			{ XMIResources.CONFIRMOVERWRITEDIRTY_MESSAGE,
			  "The selected location, {0}, is open in the IDE with unsaved changes. Do you want to overwrite it?"},
			{ XMIResources.CANNOTCREATEPATHDIALOG_TITLE, "Cannot Create Path"},
			{ XMIResources.CANNOTCREATEPATHDIALOG_MESSAGE,
			  "The path to the selected location, {0}, cannot be created. Either choose a new location or enable path creation."},
			{ XMIResources.XMIIMPORTWIZARD_NAME, "UML from XMI"},
			{ XMIResources.XMIIMPORTWIZARD_TOOLTIP, "UML model into selected project from XMI"},
			{ XMIResources.XMIIMPORTPROGRESS_TITLE, "Importing XMI"},
			{ XMIResources.XMIIMPORTPROGRESS_INITIALISING, "Initializing..."},
			{ XMIResources.XMIIMPORTPROGRESS_PARSING, "Parsing..."},
			{ XMIResources.XMIIMPORTPROGRESS_PARSEPOSITION, "<Line {0}, Column {1}> {2}"},
			{ XMIResources.XMIIMPORTPROGRESS_VALIDATING, "Validating..."},
			{ XMIResources.XMIIMPORTPROGRESS_CREATINGDIAGRAM, "Creating Diagram..."},
			{ XMIResources.XMIIMPORTPROGRESS_CREATINGDIAGRAMS, "Creating Diagrams..."},
			{ XMIResources.XMIIMPORTPROGRESS_SUCCEEDED, "{0} successfully imported\n"},
			{ XMIResources.XMIIMPORTPROGRESS_FAILED, "{0} failed to import\n"},
			{ XMIResources.XMIIMPORTDIALOG_TITLE, "Import UML from XMI"},
			{ XMIResources.XMIIMPORTDIALOG_HELP, "f1_mcomdimportxmi_html"},
			{ XMIResources.XMIIMPORTDIALOG_DIAGRAMFORMAT_TEXT, "Diagram Creation:"},
			{ XMIResources.XMIIMPORTDIALOG_MODELONLY_TEXT, "Model Only"},
			{ XMIResources.XMIIMPORTDIALOG_MODELONLY_MNEMONIC, "M"},
			{ XMIResources.XMIIMPORTDIALOG_DIAGRAMPERPACKAGE_TEXT, "Diagram per Package"},
			{ XMIResources.XMIIMPORTDIALOG_DIAGRAMPERPACKAGE_MNEMONIC, "D"},
			{ XMIResources.XMIIMPORTDIALOG_SINGLEDIAGRAM_TEXT, "Single Diagram"},
			{ XMIResources.XMIIMPORTDIALOG_SINGLEDIAGRAM_MNEMONIC, "S"},
			{ XMIResources.XMIIMPORTDIALOG_LOGUNSUPPORTED_TEXT, "Log Unsupported"},
			{ XMIResources.XMIIMPORTDIALOG_LOGUNSUPPORTED_MNEMONIC, "U"},
			{ XMIResources.XMIIMPORTTOPDIAGRAM_TEXT, "XMI Import"},
			{ XMIResources.XMIIMPORTDIAGRAM_TEXT, "Class Diagram "},
			{ XMIResources.PROJECTNOTEMPTY_TITLE, "Project Not Empty"},
			{ XMIResources.PROJECTNOTEMPTY_MESSAGE,
			  "The selected project is not empty. Models can only be imported into an empty project. Select an empty project."},
			{ XMIResources.NOSUCHURLDIALOG_TITLE, "No Such Location"},
			{ XMIResources.NOSUCHURLDIALOG_MESSAGE, "The selected location, {0}, does not exist. Select an extant location."},
			{ XMIResources.XMILOGPAGE_TITLE, "XMI Import"},
			{ XMIResources.XMILOGPAGE_TOOLTIP, "Importing: {0}"},
			{ XMIResources.XMILOGPAGE_PROJECTNODE, "Project: {0}"},
			{ XMIResources.XMILOGMESSAGE_ERROR, "Error({0},{1}): {2}"},
			{ XMIResources.XMILOGMESSAGE_ERRORNOLOCATION, "Error: {0}"},
			{ XMIResources.XMILOGMESSAGE_WARNING, "Warning({0},{1}): {2}"},
			{ XMIResources.XMILOGMESSAGE_WARNINGNOLOCATION, "Warning: {0}"},
			{ XMIResources.XMIIMPORT_NOELEMENTSFOUND, "No imported elements recognized"},
			{ XMIResources.UML1XXMINTERCHANGE_ABSTRACTCLASS, "Cannot create instance of abstract class {0}"}};
	/**
	 * Each constant's value is the lookup key, so any other locale bundle must use the same
	 * strings. Renaming one breaks lookups in every bundle that still uses the old string.
	 */
	public static final String LOCATION_TEXT = "Location.text";
	public static final String LOCATION_MNEMONIC = "Location.mnemonic";
	public static final String BROWSE_TEXT = "Browse.text";
	public static final String BROWSE_MNEMONIC = "Browse.mnemonic";
	public static final String BROWSE_XMIFILES = "Browse.xmifiles";
	public static final String URLISDIRECTORY_TITLE = "URLIsDirectory.title";
	/**
	 * Pattern with one argument, the location, filled in through format.
	 */
	public static final String URLISDIRECTORY_MESSAGE = "URLIsDirectory.message";
	public static final String XMIEXPORTWIZARD_NAME = "XMIExportWizard.name";
	public static final String XMIEXPORTWIZARD_TOOLTIP = "XMIExportWizard.tooltip";
	public static final String XMIEXPORTPROGRESS_TITLE = "XMIExportProgress.title";
	public static final String XMIEXPORTPROGRESS_INITIALISING = "XMIExportProgress.initialising";
	public static final String XMIEXPORTPROGRESS_EXPORTING = "XMIExportProgress.exporting";
	/**
	 * The succeeded and failed patterns take the item name as {0}, and each formatted result ends
	 * with a newline.
	 */
	public static final String XMIEXPORTPROGRESS_SUCCEEDED = "XMIExportProgress.succeeded";
	public static final String XMIEXPORTPROGRESS_FAILED = "XMIExportProgress.failed";
	public static final String XMIEXPORTDIALOG_TITLE = "XMIExportDialog.title";
	public static final String XMIEXPORTDIALOG_HELP = "XMIExportDialog.help";
	public static final String XMIEXPORTDIALOG_VERSION_TEXT = "XMIExportDialog.Version.text";
	public static final String XMIEXPORTDIALOG_VERSION_MNEMONIC = "XMIExportDialog.Version.mnemonic";
	/**
	 * Only index 0 is defined for the Version, UMLVersion and XMIVersion items, so each has
	 * exactly one English entry.
	 */
	public static final String XMIEXPORTDIALOG_VERSION_ITEM_0 = "XMIExportDialog.Version.item.0";
	public static final String XMIEXPORTDIALOG_UMLVERSION_TEXT = "XMIExportDialog.UMLVersion.text";
	public static final String XMIEXPORTDIALOG_UMLVERSION_MNEMONIC = "XMIExportDialog.UMLVersion.mnemonic";
	public static final String XMIEXPORTDIALOG_UMLVERSION_ITEM_0 = "XMIExportDialog.UMLVersion.item.0";
	public static final String XMIEXPORTDIALOG_XMIVERSION_TEXT = "XMIExportDialog.XMIVersion.text";
	public static final String XMIEXPORTDIALOG_XMIVERSION_MNEMONIC = "XMIExportDialog.XMIVersion.mnemonic";
	public static final String XMIEXPORTDIALOG_XMIVERSION_ITEM_0 = "XMIExportDialog.XMIVersion.item.0";
	public static final String XMIEXPORTDIALOG_WITHWHITESPACE_TEXT = "XMIExportDialog.WithWhitespace.text";
	public static final String XMIEXPORTDIALOG_WITHWHITESPACE_MNEMONIC = "XMIExportDialog.WithWhitespace.mnemonic";
	public static final String READONLYURLDIALOG_TITLE = "ReadOnlyURLDialog.title";
	/**
	 * The read-only, overwrite, overwrite-with-unsaved-changes and cannot-create-path messages
	 * each take the location as {0}.
	 */
	public static final String READONLYURLDIALOG_MESSAGE = "ReadOnlyURLDialog.message";
	public static final String CONFIRMOVERWRITE_TITLE = "ConfirmOverwrite.title";
	public static final String CONFIRMOVERWRITE_MESSAGE = "ConfirmOverwrite.message";
	public static final String CONFIRMOVERWRITEDIRTY_MESSAGE = "ConfirmOverwriteDirty.message";
	public static final String CANNOTCREATEPATHDIALOG_TITLE = "CannotCreatePathDialog.title";
	public static final String CANNOTCREATEPATHDIALOG_MESSAGE = "CannotCreatePathDialog.message";
	public static final String XMIIMPORTWIZARD_NAME = "XMIImportWizard.name";
	public static final String XMIIMPORTWIZARD_TOOLTIP = "XMIImportWizard.tooltip";
	public static final String XMIIMPORTPROGRESS_TITLE = "XMIImportProgress.title";
	public static final String XMIIMPORTPROGRESS_INITIALISING = "XMIImportProgress.initialising";
	public static final String XMIIMPORTPROGRESS_PARSING = "XMIImportProgress.parsing";
	/**
	 * Takes a line as {0}, a column as {1} and text as {2}.
	 */
	public static final String XMIIMPORTPROGRESS_PARSEPOSITION = "XMIImportProgress.parseposition";
	public static final String XMIIMPORTPROGRESS_VALIDATING = "XMIImportProgress.validating";
	public static final String XMIIMPORTPROGRESS_CREATINGDIAGRAM = "XMIImportProgress.creatingdiagram";
	public static final String XMIIMPORTPROGRESS_CREATINGDIAGRAMS = "XMIImportProgress.creatingdiagrams";
	public static final String XMIIMPORTPROGRESS_SUCCEEDED = "XMIImportProgress.succeeded";
	public static final String XMIIMPORTPROGRESS_FAILED = "XMIImportProgress.failed";
	public static final String XMIIMPORTDIALOG_TITLE = "XMIImportDialog.title";
	public static final String XMIIMPORTDIALOG_HELP = "XMIImportDialog.help";
	public static final String XMIIMPORTDIALOG_DIAGRAMFORMAT_TEXT = "XMIImportDialog.DiagramFormat.text";
	public static final String XMIIMPORTDIALOG_MODELONLY_TEXT = "XMIImportDialog.ModelOnly.text";
	public static final String XMIIMPORTDIALOG_MODELONLY_MNEMONIC = "XMIImportDialog.ModelOnly.mnemonic";
	public static final String XMIIMPORTDIALOG_DIAGRAMPERPACKAGE_TEXT = "XMIImportDialog.DiagramPerPackage.text";
	public static final String XMIIMPORTDIALOG_DIAGRAMPERPACKAGE_MNEMONIC = "XMIImportDialog.DiagramPerPackage.mnemonic";
	public static final String XMIIMPORTDIALOG_SINGLEDIAGRAM_TEXT = "XMIImportDialog.SingleDiagram.text";
	public static final String XMIIMPORTDIALOG_SINGLEDIAGRAM_MNEMONIC = "XMIImportDialog.SingleDiagram.mnemonic";
	public static final String XMIIMPORTDIALOG_LOGUNSUPPORTED_TEXT = "XMIImportDialog.LogUnsupported.text";
	/**
	 * Shares the letter U with the export dialog's UMLVersion mnemonic, but the two belong to
	 * different dialogs' key groups.
	 */
	public static final String XMIIMPORTDIALOG_LOGUNSUPPORTED_MNEMONIC = "XMIImportDialog.LogUnsupported.mnemonic";
	public static final String XMIIMPORTTOPDIAGRAM_TEXT = "XMIImportTopDiagram.text";
	/**
	 * Its value ends with a space, which get returns as part of the text.
	 */
	public static final String XMIIMPORTDIAGRAM_TEXT = "XMIImportDiagram.text";
	public static final String PROJECTNOTEMPTY_TITLE = "ProjectNotEmpty.title";
	public static final String PROJECTNOTEMPTY_MESSAGE = "ProjectNotEmpty.message";
	public static final String NOSUCHURLDIALOG_TITLE = "NoSuchURLDialog.title";
	public static final String NOSUCHURLDIALOG_MESSAGE = "NoSuchURLDialog.message";
	public static final String XMILOGPAGE_TITLE = "XMILogPage.title";
	/**
	 * The tooltip and project-node patterns each take one argument as {0}.
	 */
	public static final String XMILOGPAGE_TOOLTIP = "XMILogPage.tooltip";
	public static final String XMILOGPAGE_PROJECTNODE = "XMILogPage.projectNode";
	/**
	 * The error and warning patterns take two values in parentheses before the message, which is
	 * {2}. The nolocation variants take only the message, as {0}.
	 */
	public static final String XMILOGMESSAGE_ERROR = "XMILogMessage.error";
	public static final String XMILOGMESSAGE_ERRORNOLOCATION = "XMILogMessage.errornolocation";
	public static final String XMILOGMESSAGE_WARNING = "XMILogMessage.warning";
	public static final String XMILOGMESSAGE_WARNINGNOLOCATION = "XMILogMessage.warningnolocation";
	public static final String XMIIMPORT_NOELEMENTSFOUND = "XMIImport.noelementsfound";
	/**
	 * Takes one argument, shown as the abstract class named in the message.
	 */
	public static final String UML1XXMINTERCHANGE_ABSTRACTCLASS = "UML1XXMInterchange.abstractclass";

	/* --------------- VARIABLES --------------- */
	private static ResourceBundle instance = null;
}
