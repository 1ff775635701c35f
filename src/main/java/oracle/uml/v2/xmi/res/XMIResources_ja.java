/*
 * Supplies the Japanese-locale text for the XMI import and export user interface as key/value
 * pairs for the java.util.ResourceBundle lookup machinery. Each public String constant is a lookup
 * key, and the contents table pairs that same constant with its value, so callers can refer to
 * keys by constant rather than by literal. ListResourceBundle calls getContents when it first
 * needs the data and builds its key map from it. Lookups that miss here fall through to the parent
 * bundle in the chain that ResourceBundle.getBundle sets up. Values with {0}-style slots are
 * patterns in java.text.MessageFormat syntax; read raw, the slots stay as literal text.
 */
package oracle.uml.v2.xmi.res;

import java.util.ListResourceBundle;

/**
 * The _ja suffix on the class name is what lets ResourceBundle.getBundle select this bundle for a
 * Japanese locale, so renaming the class or dropping the suffix breaks that match. getBundle also
 * instantiates the class reflectively, so it must stay public and keep a public no-argument
 * constructor, which here is the implicit one.
 */
public class XMIResources_ja
extends ListResourceBundle
{
    /**
     * ListResourceBundle reads this array on first lookup and copies each pair into a hash map. A
     * null key or null value in any row makes that load throw NullPointerException. If two rows
     * share a key, the later row wins because it is put into the map last.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * It is the string value of a key constant, not its Java name, that must match the first
     * element of a row in contents. Every key string in this class is distinct, so no row
     * overrides another. Each labelled control has a .text/.mnemonic pair, and every mnemonic
     * value is a single ASCII letter, such as "L" here.
     */
    public static final String LOCATION_TEXT = "Location.text";
    public static final String LOCATION_MNEMONIC = "Location.mnemonic";
    public static final String BROWSE_TEXT = "Browse.text";
    public static final String BROWSE_MNEMONIC = "Browse.mnemonic";
    public static final String BROWSE_XMIFILES = "Browse.xmifiles";
    public static final String URLISDIRECTORY_TITLE =
        "URLIsDirectory.title";
    public static final String URLISDIRECTORY_MESSAGE =
        "URLIsDirectory.message";
    /**
     * The export tooltip value, like other long values in contents, is one string built by
     * compile-time concatenation of literals, so splitting it across lines adds no run-time cost.
     */
    public static final String XMIEXPORTWIZARD_NAME = "XMIExportWizard.name";
    public static final String XMIEXPORTWIZARD_TOOLTIP =
        "XMIExportWizard.tooltip";
    /**
     * The succeeded and failed values take one argument in slot {0} and end with a newline
     * character that is part of the returned text. The initialising value is identical to the one
     * under XMIIMPORTPROGRESS_INITIALISING.
     */
    public static final String XMIEXPORTPROGRESS_TITLE =
        "XMIExportProgress.title";
    public static final String XMIEXPORTPROGRESS_INITIALISING =
        "XMIExportProgress.initialising";
    public static final String XMIEXPORTPROGRESS_EXPORTING =
        "XMIExportProgress.exporting";
    public static final String XMIEXPORTPROGRESS_SUCCEEDED =
        "XMIExportProgress.succeeded";
    public static final String XMIEXPORTPROGRESS_FAILED =
        "XMIExportProgress.failed";
    public static final String XMIEXPORTDIALOG_TITLE =
        "XMIExportDialog.title";
    /**
     * The help value is the plain ASCII identifier f1_mcomdexportxmi_html, not escaped text. The
     * import dialog has the matching f1_mcomdimportxmi_html under XMIIMPORTDIALOG_HELP.
     */
    public static final String XMIEXPORTDIALOG_HELP =
        "XMIExportDialog.help";
    public static final String XMIEXPORTDIALOG_VERSION_TEXT =
        "XMIExportDialog.Version.text";
    public static final String XMIEXPORTDIALOG_VERSION_MNEMONIC =
        "XMIExportDialog.Version.mnemonic";
    /**
     * The three ITEM_0 values line up: the combined item "UML 2.1.1 XMI 2.1" joins the UML item
     * "2.1.1" and the XMI item "2.1". Changing one without the others makes the combined label
     * disagree with the separate ones.
     */
    public static final String XMIEXPORTDIALOG_VERSION_ITEM_0=
        "XMIExportDialog.Version.item.0";
    public static final String XMIEXPORTDIALOG_UMLVERSION_TEXT =
        "XMIExportDialog.UMLVersion.text";
    /**
     * The mnemonic "U" here is also the value of XMIIMPORTDIALOG_LOGUNSUPPORTED_MNEMONIC. The two
     * keys carry export and import dialog prefixes, so the repeat matters only if both labels
     * share one window.
     */
    public static final String XMIEXPORTDIALOG_UMLVERSION_MNEMONIC =
        "XMIExportDialog.UMLVersion.mnemonic";
    public static final String XMIEXPORTDIALOG_UMLVERSION_ITEM_0=
        "XMIExportDialog.UMLVersion.item.0";
    public static final String XMIEXPORTDIALOG_XMIVERSION_TEXT =
        "XMIExportDialog.XMIVersion.text";
    public static final String XMIEXPORTDIALOG_XMIVERSION_MNEMONIC =
        "XMIExportDialog.XMIVersion.mnemonic";
    public static final String XMIEXPORTDIALOG_XMIVERSION_ITEM_0=
        "XMIExportDialog.XMIVersion.item.0";
    public static final String XMIEXPORTDIALOG_WITHWHITESPACE_TEXT =
        "XMIExportDialog.WithWhitespace.text";
    public static final String XMIEXPORTDIALOG_WITHWHITESPACE_MNEMONIC =
        "XMIExportDialog.WithWhitespace.mnemonic";
    /**
     * The read-only, overwrite, overwrite-dirty, cannot-create-path and no-such-URL messages each
     * take one argument in {0}. No CONFIRMOVERWRITEDIRTY_TITLE key exists in this class, so only
     * CONFIRMOVERWRITE_TITLE is available as a title for the overwrite pair.
     */
    public static final String READONLYURLDIALOG_TITLE =
        "ReadOnlyURLDialog.title";
    public static final String READONLYURLDIALOG_MESSAGE =
        "ReadOnlyURLDialog.message";
    public static final String CONFIRMOVERWRITE_TITLE =
        "ConfirmOverwrite.title";
    public static final String CONFIRMOVERWRITE_MESSAGE =
        "ConfirmOverwrite.message";
    public static final String CONFIRMOVERWRITEDIRTY_MESSAGE =
        "ConfirmOverwriteDirty.message";
    public static final String CANNOTCREATEPATHDIALOG_TITLE =
        "CannotCreatePathDialog.title";
    public static final String CANNOTCREATEPATHDIALOG_MESSAGE =
        "CannotCreatePathDialog.message";
    public static final String XMIIMPORTWIZARD_NAME = "XMIImportWizard.name";
    public static final String XMIIMPORTWIZARD_TOOLTIP =
        "XMIImportWizard.tooltip";
    public static final String XMIIMPORTPROGRESS_TITLE =
        "XMIImportProgress.title";
    public static final String XMIIMPORTPROGRESS_INITIALISING =
        "XMIImportProgress.initialising";
    public static final String XMIIMPORTPROGRESS_PARSING =
        "XMIImportProgress.parsing";
    /**
     * The parse-position value is a pattern with three slots, {0}, {1} and {2}, with escaped text
     * around them. When it is formatted with MessageFormat and only two arguments are passed, the
     * output keeps the literal text {2} instead of throwing.
     */
    public static final String XMIIMPORTPROGRESS_PARSEPOSITION =
        "XMIImportProgress.parseposition";
    public static final String XMIIMPORTPROGRESS_VALIDATING =
        "XMIImportProgress.validating";
    /**
     * CREATINGDIAGRAM and CREATINGDIAGRAMS are separate keys whose values in this bundle are
     * identical, so either key gives the same text here.
     */
    public static final String XMIIMPORTPROGRESS_CREATINGDIAGRAM =
        "XMIImportProgress.creatingdiagram";
    public static final String XMIIMPORTPROGRESS_CREATINGDIAGRAMS =
        "XMIImportProgress.creatingdiagrams";
    /**
     * Like their export counterparts, the import succeeded and failed values take one argument in
     * {0} and end with a newline that callers receive as part of the string.
     */
    public static final String XMIIMPORTPROGRESS_SUCCEEDED =
        "XMIImportProgress.succeeded";
    public static final String XMIIMPORTPROGRESS_FAILED =
        "XMIImportProgress.failed";
    public static final String XMIIMPORTDIALOG_TITLE =
        "XMIImportDialog.title";
    public static final String XMIIMPORTDIALOG_HELP =
        "XMIImportDialog.help";
    /**
     * DIAGRAMFORMAT_TEXT has no mnemonic key. Each of the three option keys after it (model only,
     * diagram per package, single diagram) has its own .text/.mnemonic pair, with the letters M, D
     * and S.
     */
    public static final String XMIIMPORTDIALOG_DIAGRAMFORMAT_TEXT =
        "XMIImportDialog.DiagramFormat.text";
    public static final String XMIIMPORTDIALOG_MODELONLY_TEXT =
        "XMIImportDialog.ModelOnly.text";
    public static final String XMIIMPORTDIALOG_MODELONLY_MNEMONIC =
        "XMIImportDialog.ModelOnly.mnemonic";
    public static final String XMIIMPORTDIALOG_DIAGRAMPERPACKAGE_TEXT =
        "XMIImportDialog.DiagramPerPackage.text";
    public static final String XMIIMPORTDIALOG_DIAGRAMPERPACKAGE_MNEMONIC =
        "XMIImportDialog.DiagramPerPackage.mnemonic";
    public static final String XMIIMPORTDIALOG_SINGLEDIAGRAM_TEXT =
        "XMIImportDialog.SingleDiagram.text";
    public static final String XMIIMPORTDIALOG_SINGLEDIAGRAM_MNEMONIC =
        "XMIImportDialog.SingleDiagram.mnemonic";
    public static final String XMIIMPORTDIALOG_LOGUNSUPPORTED_TEXT =
        "XMIImportDialog.LogUnsupported.text";
    public static final String XMIIMPORTDIALOG_LOGUNSUPPORTED_MNEMONIC =
        "XMIImportDialog.LogUnsupported.mnemonic";
    public static final String XMIIMPORTTOPDIAGRAM_TEXT =
        "XMIImportTopDiagram.text";
    /**
     * The value of XMIIMPORTDIAGRAM_TEXT ends in a space that belongs to the returned string.
     * Trimming it would change any text built by appending to this value.
     */
    public static final String XMIIMPORTDIAGRAM_TEXT = "XMIImportDiagram.text";
    public static final String PROJECTNOTEMPTY_TITLE =
        "ProjectNotEmpty.title";
    public static final String PROJECTNOTEMPTY_MESSAGE =
        "ProjectNotEmpty.message";
    public static final String NOSUCHURLDIALOG_TITLE = "NoSuchURLDialog.title";
    public static final String NOSUCHURLDIALOG_MESSAGE =
        "NoSuchURLDialog.message";
    /**
     * XMILOGPAGE_TOOLTIP and XMILOGPAGE_PROJECTNODE each take one argument in {0}.
     */
    public static final String XMILOGPAGE_TITLE = "XMILogPage.title";
    public static final String XMILOGPAGE_TOOLTIP = "XMILogPage.tooltip";
    public static final String XMILOGPAGE_PROJECTNODE =
        "XMILogPage.projectNode";
    /**
     * The four log-message keys give errors and warnings each a located form and a no-location
     * form. The located forms use three slots: {0} and {1} inside parentheses before a colon, and
     * {2} after it. The no-location forms use only {0}. So the argument index that carries the
     * message text is 2 in one form and 0 in the other.
     */
    public static final String XMILOGMESSAGE_ERROR =
        "XMILogMessage.error";
    public static final String XMILOGMESSAGE_ERRORNOLOCATION =
        "XMILogMessage.errornolocation";
    public static final String XMILOGMESSAGE_WARNING =
        "XMILogMessage.warning";
    public static final String XMILOGMESSAGE_WARNINGNOLOCATION =
        "XMILogMessage.warningnolocation";
    public static final String XMIIMPORT_NOELEMENTSFOUND =
        "XMIImport.noelementsfound";
    /**
     * XMIIMPORT_NOELEMENTSFOUND takes no arguments, while this key's value takes one in {0}.
     */
    public static final String UML1XXMINTERCHANGE_ABSTRACTCLASS =
        "UML1XXMInterchange.abstractclass";

    static final Object[][] contents =
        {
        {LOCATION_TEXT,
         "\u5834\u6240:"},
        {LOCATION_MNEMONIC,
         "L"},
        {BROWSE_TEXT,
         "\u53C2\u7167..."},
        {BROWSE_MNEMONIC,
         "B"},
        {BROWSE_XMIFILES,
         "XMI\u30D5\u30A1\u30A4\u30EB"},
        {URLISDIRECTORY_TITLE,
         "\u4F4D\u7F6E\u306F\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA"},
        {URLISDIRECTORY_MESSAGE,
         "\u9078\u629E\u3057\u305F\u4F4D\u7F6E{0}\u306F\u30C7\u30A3\u30EC" +
         "\u30AF\u30C8\u30EA\u3067\u3059\u3002\u30D5\u30A1\u30A4\u30EB\u4F4D" +
         "\u7F6E\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
        {XMIEXPORTWIZARD_NAME,
         "UML\u3092XMI\u3068\u3057\u3066"},
        {XMIEXPORTWIZARD_TOOLTIP,
         "\u9078\u629E\u3057\u305F\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u304B" +
         "\u3089\u306EUML\u30E2\u30C7\u30EB\u3092XMI\u306B\u9069\u7528"},
        {XMIEXPORTPROGRESS_TITLE,
         "XMI\u306E\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u4E2D"},
        {XMIEXPORTPROGRESS_INITIALISING,
         "\u521D\u671F\u5316\u4E2D..."},
        {XMIEXPORTPROGRESS_EXPORTING,
         "\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u4E2D..."},
        {XMIEXPORTPROGRESS_SUCCEEDED,
         "{0}\u306F\u6B63\u5E38\u306B\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8" +
         "\u3055\u308C\u307E\u3057\u305F\n"},
        {XMIEXPORTPROGRESS_FAILED,
         "{0}\u306F\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u306B\u5931\u6557" +
         "\u3057\u307E\u3057\u305F\n"},
        {XMIEXPORTDIALOG_TITLE,
         "UML\u3092XMI\u3068\u3057\u3066\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8"},
        {XMIEXPORTDIALOG_HELP,
         "f1_mcomdexportxmi_html"},
        {XMIEXPORTDIALOG_VERSION_TEXT,
         "\u30D0\u30FC\u30B8\u30E7\u30F3:"},
        {XMIEXPORTDIALOG_VERSION_MNEMONIC,
         "V"},
        {XMIEXPORTDIALOG_VERSION_ITEM_0,
         "UML 2.1.1 XMI 2.1"},
        {XMIEXPORTDIALOG_UMLVERSION_TEXT,
         "UML:"},
        {XMIEXPORTDIALOG_UMLVERSION_MNEMONIC,
         "U"},
        {XMIEXPORTDIALOG_UMLVERSION_ITEM_0,
         "2.1.1"},
        {XMIEXPORTDIALOG_XMIVERSION_TEXT,
         "XMI:"},
        {XMIEXPORTDIALOG_XMIVERSION_MNEMONIC,
         "X"},
        {XMIEXPORTDIALOG_XMIVERSION_ITEM_0,
         "2.1"},
        {XMIEXPORTDIALOG_WITHWHITESPACE_TEXT,
         "\u7A7A\u767D\u4F7F\u7528"},
        {XMIEXPORTDIALOG_WITHWHITESPACE_MNEMONIC,
         "W"},
        {READONLYURLDIALOG_TITLE,
         "\u8AAD\u53D6\u308A\u5C02\u7528\u4F4D\u7F6E"},
        {READONLYURLDIALOG_MESSAGE,
         "\u9078\u629E\u3057\u305F\u4F4D\u7F6E{0}\u306F\u8AAD\u53D6\u308A" +
         "\u5C02\u7528\u3067\u3059\u3002\u65B0\u3057\u3044\u4F4D\u7F6E\u3092" +
         "\u9078\u629E\u3059\u308B\u304B\u3001\u9078\u629E\u3057\u305F\u4F4D" +
         "\u7F6E\u3092\u66F8\u8FBC\u307F\u53EF\u80FD\u306B\u3057\u3066" +
         "\u304F\u3060\u3055\u3044\u3002"},
        {CONFIRMOVERWRITE_TITLE,
         "\u4F4D\u7F6E\u306E\u4E0A\u66F8\u304D\u306E\u78BA\u8A8D"},
        {CONFIRMOVERWRITE_MESSAGE,
         "\u9078\u629E\u3057\u305F\u4F4D\u7F6E{0}\u306F\u3059\u3067\u306B" +
         "\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002\u4E0A\u66F8\u304D" +
         "\u3057\u307E\u3059\u304B\u3002"},
        {CONFIRMOVERWRITEDIRTY_MESSAGE,
         "\u9078\u629E\u3057\u305F\u4F4D\u7F6E{0}\u306FIDE\u3067\u958B" +
         "\u304B\u308C\u3066\u304A\u308A\u3001\u5909\u66F4\u306F\u4FDD\u5B58" +
         "\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002\u4E0A\u66F8\u304D" +
         "\u3057\u307E\u3059\u304B\u3002"},
        {CANNOTCREATEPATHDIALOG_TITLE,
         "\u30D1\u30B9\u3092\u4F5C\u6210\u4E0D\u53EF\u80FD"},
        {CANNOTCREATEPATHDIALOG_MESSAGE,
         "\u9078\u629E\u3057\u305F\u4F4D\u7F6E\u3078{0}\u306E\u30D1\u30B9\u3092" +
         "\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093\u3002\u5225\u306E\u4F4D" +
         "\u7F6E\u3092\u9078\u629E\u3059\u308B\u304B\u30D1\u30B9\u4F5C\u6210" +
         "\u3092\u6709\u52B9\u306B\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
        {XMIIMPORTWIZARD_NAME,
         "XMI\u304B\u3089UML"},
        {XMIIMPORTWIZARD_TOOLTIP,
         "XMI\u304B\u3089\u9078\u629E\u3057\u305F\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8" +
         "\u3078UML\u30E2\u30C7\u30EB\u3092\u9069\u7528"},
        {XMIIMPORTPROGRESS_TITLE,
         "XMI\u3092\u30A4\u30F3\u30DD\u30FC\u30C8\u4E2D"},
        {XMIIMPORTPROGRESS_INITIALISING,
         "\u521D\u671F\u5316\u4E2D..."},
        {XMIIMPORTPROGRESS_PARSING,
         "\u89E3\u6790\u4E2D..."},
        {XMIIMPORTPROGRESS_PARSEPOSITION,
         "<\u884C{0}\u3001\u5217{1}> {2}"},
        {XMIIMPORTPROGRESS_VALIDATING,
         "\u691C\u8A3C\u4E2D..."},
        {XMIIMPORTPROGRESS_CREATINGDIAGRAM,
         "\u30C0\u30A4\u30A2\u30B0\u30E9\u30E0\u3092\u4F5C\u6210\u4E2D..."},
        {XMIIMPORTPROGRESS_CREATINGDIAGRAMS,
         "\u30C0\u30A4\u30A2\u30B0\u30E9\u30E0\u3092\u4F5C\u6210\u4E2D..."},
        {XMIIMPORTPROGRESS_SUCCEEDED,
         "{0}\u306F\u6B63\u5E38\u306B\u30A4\u30F3\u30DD\u30FC\u30C8" +
         "\u3055\u308C\u307E\u3057\u305F\n"},
        {XMIIMPORTPROGRESS_FAILED,
         "{0}\u306F\u30A4\u30F3\u30DD\u30FC\u30C8\u306B\u5931\u6557" +
         "\u3057\u307E\u3057\u305F\n"},
        {XMIIMPORTDIALOG_TITLE,
         "UML\u3092XMI\u304B\u3089\u30A4\u30F3\u30DD\u30FC\u30C8"},
        {XMIIMPORTDIALOG_HELP,
         "f1_mcomdimportxmi_html"},
        {XMIIMPORTDIALOG_DIAGRAMFORMAT_TEXT,
         "\u30C0\u30A4\u30A2\u30B0\u30E9\u30E0\u4F5C\u6210:"},
        {XMIIMPORTDIALOG_MODELONLY_TEXT,
         "\u30E2\u30C7\u30EB\u306E\u307F"},
        {XMIIMPORTDIALOG_MODELONLY_MNEMONIC,
         "M"},
        {XMIIMPORTDIALOG_DIAGRAMPERPACKAGE_TEXT,
         "\u30C0\u30A4\u30A2\u30B0\u30E9\u30E0/\u30D1\u30C3\u30B1\u30FC\u30B8"},
        {XMIIMPORTDIALOG_DIAGRAMPERPACKAGE_MNEMONIC,
         "D"},
        {XMIIMPORTDIALOG_SINGLEDIAGRAM_TEXT,
         "\u5358\u4E00\u30C0\u30A4\u30A2\u30B0\u30E9\u30E0"},
        {XMIIMPORTDIALOG_SINGLEDIAGRAM_MNEMONIC,
         "S"},
        {XMIIMPORTDIALOG_LOGUNSUPPORTED_TEXT,
         "\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u306A\u3044\u30ED" +
         "\u30B0"},
        {XMIIMPORTDIALOG_LOGUNSUPPORTED_MNEMONIC,
         "U"},
        {XMIIMPORTTOPDIAGRAM_TEXT,
         "XMI\u30A4\u30F3\u30DD\u30FC\u30C8"},
        {XMIIMPORTDIAGRAM_TEXT,
         "\u30AF\u30E9\u30B9\u56F3 "},
        {PROJECTNOTEMPTY_TITLE,
         "\u7A7A\u3067\u306F\u306A\u3044\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8"},
        {PROJECTNOTEMPTY_MESSAGE,
         "\u9078\u629E\u3057\u305F\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306F" +
         "\u7A7A\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002\u30E2\u30C7" +
         "\u30EB\u306F\u7A7A\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306B\u306E" +
         "\u307F\u30A4\u30F3\u30DD\u30FC\u30C8\u3067\u304D\u307E\u3059\u3002" +
         "\u7A7A\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u3092\u9078\u629E\u3057" +
         "\u3066\u304F\u3060\u3055\u3044\u3002"},
        {NOSUCHURLDIALOG_TITLE,
         "\u9078\u629E\u3057\u305F\u4F4D\u7F6E\u306A\u3057"},
        {NOSUCHURLDIALOG_MESSAGE,
         "\u9078\u629E\u3057\u305F\u4F4D\u7F6E{0}\u306F\u5B58\u5728\u3057" +
         "\u307E\u305B\u3093\u3002\u5B9F\u5728\u3059\u308B\u4F4D\u7F6E\u3092" +
         "\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
        {XMILOGPAGE_TITLE,
         "XMI\u30A4\u30F3\u30DD\u30FC\u30C8"},
        {XMILOGPAGE_TOOLTIP,
         "{0}\u3092\u30A4\u30F3\u30DD\u30FC\u30C8\u4E2D"},
        {XMILOGPAGE_PROJECTNODE,
         "\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8: {0}"},
        {XMILOGMESSAGE_ERROR,
         "\u30A8\u30E9\u30FC({0}\u3001{1}): {2}"},
        {XMILOGMESSAGE_ERRORNOLOCATION,
         "\u30A8\u30E9\u30FC: {0}"},
        {XMILOGMESSAGE_WARNING,
         "\u8B66\u544A({0}\u3001{1}): {2}"},
        {XMILOGMESSAGE_WARNINGNOLOCATION,
         "\u8B66\u544A: {0}"},
        {XMIIMPORT_NOELEMENTSFOUND,
         "\u30A4\u30F3\u30DD\u30FC\u30C8\u3055\u308C\u305F\u8981\u7D20\u306F" +
         "\u8A8D\u8B58\u3055\u308C\u307E\u305B\u3093\u3067\u3057\u305F"},
        {UML1XXMINTERCHANGE_ABSTRACTCLASS,
         "\u62BD\u8C61\u30AF\u30E9\u30B9{0}\u306E\u30A4\u30F3\u30B9\u30BF" +
         "\u30F3\u30B9\u3092\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093"},
    };
}
