/*
 * Public static strings naming eleven app package identifiers and one web link; none is final, so
 * any code can reassign them at run time.
 */
package net.valmetec.SocialMediaVault.moreProducts;

public class MoreCommon {
	public static String PackageProduct1 = "com.valmetec.applockandgalleryvault";
	public static String PackageProduct2 = "net.valmetec.SecureCallAndSMSFree";
	public static String PackageProduct3 = "net.valmetec.SpeakingSMSandCallAnnouncer";
	public static String PackageProduct4 = "com.valmetec.securephotogallery";
	public static String PackageProduct5 = "com.valmetec.folderlock_v1";

	/**
	 * Entries 6 to 10 each end in pro or Pro; entry 11 does not.
	 */
	public static String PackageProduct6 = "com.valmetec.applockandgalleryvaultpro";
	public static String PackageProduct7 = "net.valmetec.SecureCallAndSMSPro";
	public static String PackageProduct8 = "net.valmetec.SMSandCallAnnouncerPro";
	public static String PackageProduct9 = "com.valmetec.securephotogallerypro";
	public static String PackageProduct10 = "net.valmetec.folderlockpro";
	public static String PackageProduct11 = "net.valmetec.noteslock";

	public static String OurDextopProductsLink = "http://www.vendor.example/";
}
