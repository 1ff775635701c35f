package oracle.uml.v2.xmi.res;

/**
 * US language
 */
public class ExtensionResources_en
	extends ExtensionResources
{
}
