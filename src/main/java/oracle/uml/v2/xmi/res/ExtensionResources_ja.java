/*
 * Supplies Japanese values for the extension's name, owner and description as a ListResourceBundle
 * keyed by the three constants below.
 */
package oracle.uml.v2.xmi.res;

import java.util.ListResourceBundle;

/**
 * Japanese language values
 */
public class ExtensionResources_ja
	extends ListResourceBundle
{
	@Override
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * The keys are compile-time constants, so this table may use them before they are declared.
	 */
	static final Object[][] contents = { { ExtensionResources_ja.EXTENSION_NAME, "UML XMI"}, { ExtensionResources_ja.EXTENSION_OWNER, "Oracle"}, {
			   ExtensionResources_ja.EXTENSION_DESCRIPTION, "XMIからのUMLインポート/エクスポート"}};
	public static final String EXTENSION_NAME = "EXTENSION_NAME";
	public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
	public static final String EXTENSION_DESCRIPTION = "EXTENSION_DESCRIPTION";
}
