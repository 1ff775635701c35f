package oracle.uml.v2.xmi.res;

/**
 * US language values
 */
public class XMIResources_en
	extends XMIResources
{
}
