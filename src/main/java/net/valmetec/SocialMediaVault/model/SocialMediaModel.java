/*
 * Plain data holder for one app entry: a display name, an integer icon id and a link string, each
 * read and written through its own getter and setter.
 */
package net.valmetec.SocialMediaVault.model;

public class SocialMediaModel {

	private String _appName;
	private int _appIconId;
	private String appLink;
	public String get_appName() {
		return _appName;
	}
	public void set_appName(String _appName) {
		this._appName = _appName;
	}
	public int get_appIconId() {
		return _appIconId;
	}
	public void set_appIconId(int _appIconId) {
		this._appIconId = _appIconId;
	}
	public String getAppLink() {
		return appLink;
	}
	public void setAppLink(String appLink) {
		this.appLink = appLink;
	}
}
