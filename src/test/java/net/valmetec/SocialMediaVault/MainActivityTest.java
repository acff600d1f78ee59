package net.valmetec.SocialMediaVault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;

import net.valmetec.SocialMediaVault.settings.securitycredentials.SecurityCredentialsActivity;

public class MainActivityTest extends AppTestBase
{
	@Test
	public void FirstStartShowsLockChooserAndNoneOpensGrid() throws Exception
	{
		MainActivity main = Launch(MainActivity.class);
		Activity chooser = Follow(main);
		assertTrue(chooser instanceof SecurityCredentialsActivity);
		ListView rows = chooser.findViewById(R.id.SecurityCredentialsListView);
		assertEquals(4, rows.getCount());

		shadowOf(rows).performItemClick(0);
		Activity grid = Follow(chooser);
		GridView gridView = grid.findViewById(R.id.gv_SocialMedia);
		assertEquals(55, gridView.getCount());
	}
}
