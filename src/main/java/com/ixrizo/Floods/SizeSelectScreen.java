/*
 * Shows three stacked size buttons. A touch on one sets difficulty 0, 1 or 2 in GameSettings and
 * returns 2, while a touch anywhere else returns -1.
 */
package com.ixrizo.Floods;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import com.ixrizo.Floods.engine.GameSettings;

import javax.microedition.khronos.opengles.GL10;

public class SizeSelectScreen {

	ButtonSprite smallButton, mediumButton, bigButton;
	
	public SizeSelectScreen( Context context, GL10 gl ) {
				
		float topY = GameSettings.worldHeight/2;
		// Buttons are 0.8 wide, from x -0.4 to 0.4, centered on x 0.
		float screenMargin = 0.4f;
		
		topY-=0.4f;
        RectF r = new RectF( );
        r.left = -screenMargin;
        r.right = screenMargin;
        r.top = topY;
        r.bottom = r.top-0.4f;
		smallButton = new ButtonSprite(context,gl,r,R.drawable.small);
		
		// Buttons are 0.4 tall on a 0.6 step, leaving 0.2 gaps, with tops at worldHeight/2
		// minus 0.4, 1.0 and 1.6.
		r.top -= 0.6f;
		r.bottom = r.top-0.4f;
		mediumButton = new ButtonSprite(context,gl,r,R.drawable.medium);
		
		r.top -= 0.6f;
		r.bottom = r.top-0.4f;
		bigButton = new ButtonSprite(context,gl,r,R.drawable.big);
		
	}

	/**
	 * Buttons are tested from top to bottom, and the first hit sets the difficulty.
	 */
	public int onTouch(float x, float y) {
		
		PointF p = new PointF(x,y);
		
		if( smallButton.contains(p) ) {
			GameSettings.setDifficulty( 0 );
			return 2;
		} else if( mediumButton.contains(p) ) {
			GameSettings.setDifficulty( 1 );
			return 2;
		} else if( bigButton.contains(p) ) {
			GameSettings.setDifficulty( 2 );
			return 2;
		}
		
		return -1;
		
	}

	public void draw(GL10 gl) {

		smallButton.draw(gl,true);
		mediumButton.draw(gl,true);
		bigButton.draw(gl,true);

	}

}
