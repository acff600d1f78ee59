/*
 * Records a pattern tapped on a grid of numbered buttons, twice, and saves it as the Pattern lock
 * through SaveLock when both drawings match. BindPatternDots rebuilds the grid and empties the
 * shared pattern builder, which the dot listeners append to. The OK listener reads that builder
 * and keeps the accepted first drawing in firstPattern between presses. Pause and back handle the
 * lock state the same way as the password screen.
 */
package net.valmetec.SocialMediaVault.settings.securitycredentials;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.valmetec.SocialMediaVault.R;

/**
 * Sets a pattern: the dots of a 3x3 grid tapped in order, drawn twice.
 */
public class SetPatternActivity extends Activity 
{
	LinearLayout ll_pattern;
	TextView lbl_pattern;
	StringBuilder pattern = new StringBuilder();
	/**
	 * Null until a first drawing is accepted, and null again after a mismatch.
	 */
	String firstPattern = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pattern_activity);
		getActionBar().setTitle(R.string.lbl_set_pattern);
		SecurityLocksCommon.IsAppDeactive = true;
		
		ll_pattern = (LinearLayout) findViewById(R.id.ll_pattern);
		lbl_pattern = (TextView) findViewById(R.id.lbl_pattern);
		BindPatternDots(ll_pattern, pattern);
		
		findViewById(R.id.btn_pattern_clear).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Clearing only redraws the grid; an accepted first drawing is kept, so only the
				// current attempt is redrawn.
				BindPatternDots(ll_pattern, pattern);
			}
		});
		
		findViewById(R.id.btn_pattern_ok).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if (pattern.length() == 0)
				{
					Toast.makeText(SetPatternActivity.this, R.string.toast_enter_lock, Toast.LENGTH_SHORT).show();
				}
				else if (firstPattern == null)
				{
					// Example: taps on 1, 5 and 9 give "159", and the grid is then reset for the
					// second drawing.
					firstPattern = pattern.toString();
					lbl_pattern.setText(R.string.lbl_draw_pattern_again);
				}
				else if (!firstPattern.equals(pattern.toString()))
				{
					// Both drawings start over.
					firstPattern = null;
					lbl_pattern.setText(R.string.lbl_draw_pattern);
					Toast.makeText(SetPatternActivity.this, R.string.toast_lock_mismatch, Toast.LENGTH_SHORT).show();
				}
				else
				{
					SecurityCredentialsActivityMethods.SaveLock(SetPatternActivity.this, SecurityLocksCommon.LoginOptions.Pattern.toString(), firstPattern);
					// Returns so the grid is not rebuilt after saving.
					return;
				}
				BindPatternDots(ll_pattern, pattern);
			}
		});
	}
	
	/**
	 * Fills ll_pattern with a new 3x3 grid of dots numbered 1 to 9 and empties the pattern. A
	 * tapped dot adds its number to the pattern and is greyed out, so each dot is used once.
	 */
	public static void BindPatternDots(LinearLayout ll_pattern, final StringBuilder pattern)
	{
		// The builder is emptied in place rather than replaced, because the caller's field and
		// every new dot listener must share one instance.
		pattern.setLength(0);
		ll_pattern.removeAllViews();
		for (int row = 0; row < 3; row++)
		{
			LinearLayout ll_row = new LinearLayout(ll_pattern.getContext());
			for (int column = 0; column < 3; column++)
			{
				final Button dot = new Button(ll_pattern.getContext());
				// Numbered row by row, so row 1, column 2 gives 1*3+2+1 = 6.
				dot.setText(String.valueOf(row * 3 + column + 1));
				dot.setOnClickListener(new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
						pattern.append(dot.getText());
						// A disabled dot can't be tapped again, so no digit repeats and a pattern
						// has at most nine digits.
						dot.setEnabled(false);
					}
				});
				// Zero width with weight 1 splits each row into three equal columns.
				ll_row.addView(dot, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			}
			ll_pattern.addView(ll_row);
		}
	}
	
	@Override
	protected void onPause() 
	{
		SecurityCredentialsActivityMethods.CloseIfAppLeft(this);
		super.onPause();
	}
	
	@Override
	public void onBackPressed() 
	{
		SecurityLocksCommon.IsAppDeactive = false;
		startActivity(new Intent(this, SecurityCredentialsActivity.class));
		finish();
	}
}
