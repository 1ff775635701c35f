package oracle.uml.v2.xmi.res;

import java.util.ListResourceBundle;

/**
 * US language values of the extension manifest's name, owner and description
 */
public class ExtensionResources
	extends ListResourceBundle
{
	@Override
	public Object[][] getContents()
	{
		// The keys in contents are compile-time constants, so the array can precede their
		// declarations and still holds the key strings.
		return contents;
	}

	/* --------------- English strings --------------- */
	static final Object[][] contents = {
			{ ExtensionResources.EXTENSION_NAME, "UML XMI"},
			{ ExtensionResources.EXTENSION_OWNER, "Oracle"},
			{ ExtensionResources.EXTENSION_DESCRIPTION, "UML import/export from XMI"}};
	/**
	 * Each constant is the lookup key that the extension manifest names as ${KEY}.
	 */
	public static final String EXTENSION_NAME = "EXTENSION_NAME";
	public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
	public static final String EXTENSION_DESCRIPTION = "EXTENSION_DESCRIPTION";
}
