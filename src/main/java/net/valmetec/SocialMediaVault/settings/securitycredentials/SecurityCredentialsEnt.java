package net.valmetec.SocialMediaVault.settings.securitycredentials;

/**
 * One row of the lock chooser: the option's name, its icon and whether it is the stored lock.
 */
public class SecurityCredentialsEnt 
{
	private String loginOption;
	private int drawable;
	private boolean isCheck;
	
	public SecurityCredentialsEnt(String loginOption, int drawable, boolean isCheck)
	{
		this.loginOption = loginOption;
		this.drawable = drawable;
		this.isCheck = isCheck;
	}
	
	public String GetLoginOption()
	{
		return loginOption;
	}
	
	public int GetDrawable()
	{
		return drawable;
	}
	
	public boolean GetisCheck()
	{
		return isCheck;
	}
}
