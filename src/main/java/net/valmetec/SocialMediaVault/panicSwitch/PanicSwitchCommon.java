package net.valmetec.SocialMediaVault.panicSwitch;

/**
 * Panic switch settings: which gestures switch away, and to what.
 */
public class PanicSwitchCommon 
{
	public static String SwitchingApp = SwitchApp.HomeScreen.toString();
	public static boolean IsFlickOn = false;
	public static boolean IsShakeOn = false;
	public static boolean IsPalmOnFaceOn = false;
	
	public enum SwitchApp
	{
		HomeScreen,
		Browser;
	}
}
