// Stand-in for AndEngine's AnimatedSprite: steps its current tile through the given frames as it updates.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final TiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int[] mFrames;
	private boolean mLoop, mAnimationRunning;
	private int mFrame;
	private long mFrameMillisElapsed;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getTileCount() {
		return mTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	/** Cycles every tile, each shown for the same time, forever. */
	public void animate(long pFrameDurationEach) {
		long[] durations = new long[getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		int[] frames = new int[durations.length];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = i;
		}
		animate(durations, frames, true);
	}

	/** Plays the given tiles for the given milliseconds each, once unless pLoop. */
	public void animate(long[] pFrameDurations, int[] pFrames, boolean pLoop) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoop = pLoop;
		mFrame = 0;
		mFrameMillisElapsed = 0;
		mAnimationRunning = true;
		mCurrentTileIndex = pFrames[0];
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mAnimationRunning) {
			// Time is cut to whole milliseconds each update, while AndEngine counts nanoseconds:
			// at 60 updates a second 16.67 ms becomes 16, so a 100 ms frame lasts seven updates,
			// not six.
			mFrameMillisElapsed += (long) (pSecondsElapsed * 1000);
			while (mAnimationRunning && mFrameMillisElapsed >= mFrameDurations[mFrame]) {
				mFrameMillisElapsed -= mFrameDurations[mFrame];
				if (mFrame + 1 < mFrames.length) {
					mFrame++;
				} else if (mLoop) {
					mFrame = 0;
				} else {
					mAnimationRunning = false;
				}
			}
			mCurrentTileIndex = mFrames[mFrame];
		}
		super.onUpdate(pSecondsElapsed);
	}
}
