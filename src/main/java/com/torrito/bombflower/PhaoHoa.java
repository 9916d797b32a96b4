/*
 * One firework on the wallpaper. A rocket flies a random path, then a flower appears where the
 * flight ends, grows and fades out, and the rocket flies again, with no end to the cycle. The
 * entity's MoveModifier and the flower's ScaleModifier and AlphaModifier are created once and then
 * reused through reset. Their finish callbacks set status and call updateStatus, which starts the
 * next phase. The first flight ends with status NULL, which creates the scale modifier; after
 * that, status alternates between ROCKET and FLOWER.
 */
package com.torrito.bombflower;

import java.util.Arrays;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PhaoHoa extends Entity {
	/**
	 * Durations are in seconds: flights last 1–2 s and flower growth 2–3 s. Scale spans 0.1 to 2,
	 * and alpha spans 1 to 0.
	 */
	private final float SCALE_TIME_MIN_VALUE = 2f, 
						SCALE_TIME_MAX_VALUE = 3f,
						SCALE_MIN_VALUE = 0.1f, 
						SCALE_MAX_VALUE = 2f, 
						MOVE_MIN_VALUE = 1, 
						MOVE_MAX_VALUE = 2, 
						ALPHA_MIN_VALUE = 0,
						ALPHA_MAX_VALUE = 1;

	public static final int STATUS_NULL = -1, STATUS_ROCKET = 0,
			STATUS_FLOWER = 1;

	public static final int TYPE_SPRITE = 0, TYPE_ANIMATE_SPRITE = 1;

	public Sprite rocket;
	public AnimatedSprite flowSprite;
	public MoveModifier moveModifier;
	public ScaleModifier scaleModifier;
	public AlphaModifier alphaModifier;
	private int status, type;

	private float valueScaleMin, valueScaleMax;

	public PhaoHoa(final float pX, final float pY,
			TiledTextureRegion[] tiledTextureRegions,
			final VertexBufferObjectManager pVertexBufferObjectManager) {

		setPosition(pX, pY);
		rocket = new Sprite(0, 0, tiledTextureRegions[Game.ROCKET_ID],
				pVertexBufferObjectManager);
		rocket.setScale(0.3f);
		flowSprite = new AnimatedSprite(0, 0,
				tiledTextureRegions[Game.PHAO_ID],
				pVertexBufferObjectManager);
		flowSprite.setVisible(false);
		// The flower is offset by half its size so that its centre sits on the entity's origin,
		// where each flight ends.
		flowSprite.setPosition(-flowSprite.getWidth() / 2,
				-flowSprite.getHeight() / 2);
		// A region with five tiles makes a flipbook flower: its scale is drawn once and min equals
		// max, so it keeps one size and plays frames 0–4 instead of growing. Any other tile count
		// shows one random tile that later grows from 0.1 to 2.
		if (flowSprite.getTileCount() == 5) {
			type = TYPE_ANIMATE_SPRITE;
			valueScaleMin = Util.getRandomIndex(SCALE_MIN_VALUE, SCALE_MAX_VALUE);
			valueScaleMax = valueScaleMin;
			flowSprite.setScale(valueScaleMax);
		} else {
			type = TYPE_SPRITE;
			flowSprite
					.animate(
							new long[] { 200 },
							new int[] { Util.getRandomIndex(0,
									flowSprite.getTileCount() - 1) }, false);
		}
		// The rocket is attached after the flower, so it is drawn over it.
		attachChild(flowSprite);
		attachChild(rocket);
		createMoveModifier();
		createAlphaModifier();
		status = STATUS_NULL;

	}

	public void createMoveModifier() {
		// The modifier is registered on the entity, so rocket and flower move together. Both x
		// values are drawn from 0..CAMERA_WIDTH, the flight starts at y = CAMERA_HEIGHT, and it
		// ends at a y drawn between 100 and 600.
		moveModifier = new MoveModifier(Util.getRandomIndex(MOVE_MIN_VALUE,
				MOVE_MAX_VALUE), Util.getRandomIndex(0, LiveWallpaperService.CAMERA_WIDTH),
				Util.getRandomIndex(0, LiveWallpaperService.CAMERA_WIDTH), LiveWallpaperService.CAMERA_HEIGHT,
				Util.getRandomIndex(100, 600)) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				rocket.setVisible(true);
				flowSprite.animate(new long[] { 200 },
						new int[] { Util.getRandomIndex(0,
								flowSprite.getTileCount() - 1) }, false);
			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				rocket.setVisible(false);
				flowSprite.setVisible(true);
				if (status == STATUS_ROCKET) {
					status = STATUS_FLOWER;
				}
				updateStatus();
			}
		};
		// The modifier stays registered after it finishes, so resetMoveModifier can restart the
		// same instance.
		moveModifier.setAutoUnregisterWhenFinished(false);
		resetRotation();
		registerEntityModifier(moveModifier);
	}

	public void createScaleModifier() {

		// Only the single-tile type takes the fixed 0.1 to 2 range; the flipbook type keeps the
		// scale drawn in the constructor.
		if (type == TYPE_SPRITE) {
			valueScaleMin = SCALE_MIN_VALUE;
			valueScaleMax = SCALE_MAX_VALUE;
		}
		scaleModifier = new ScaleModifier(Util.getRandomIndex(SCALE_TIME_MIN_VALUE,
				SCALE_TIME_MAX_VALUE), valueScaleMin, valueScaleMax) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				flowSprite.setVisible(true);
			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				status = STATUS_ROCKET;
				updateStatus();
			}
		};
		scaleModifier.setAutoUnregisterWhenFinished(false);
		flowSprite.registerEntityModifier(scaleModifier);
		// resetAlphaModifier reads scaleModifier's duration, so it can run only after
		// scaleModifier exists.
		resetAlphaModifier();
	}

	public void createAlphaModifier() {
		// A 0.5 s hold at full alpha; it gives resetAlphaModifier an instance to reset later.
		alphaModifier = new AlphaModifier(0.5f, ALPHA_MAX_VALUE,
				ALPHA_MAX_VALUE);
		alphaModifier.setAutoUnregisterWhenFinished(false);
		flowSprite.registerEntityModifier(alphaModifier);
	}

	public void resetRotation() {
		// The angle comes from the flight's start and end points, so this must follow every move
		// reset.
		rocket.setRotation((float) Util.getAngle(moveModifier.getFromValueA(),
				moveModifier.getFromValueB(), moveModifier.getToValueA(),
				moveModifier.getToValueB()));
	}

	public void updateStatus() {
		switch (status) {
		case STATUS_NULL:
			rocket.setVisible(false);
			createScaleModifier();
			break;
		case STATUS_ROCKET:
			flowSprite.setVisible(false);
			resetMoveModifier();
			break;
		case STATUS_FLOWER:
			rocket.setVisible(false);
			resetScaleModifier();
			break;
		default:
			break;
		}
	}

	public void resetMoveModifier() {
		moveModifier.reset(Util.getRandomIndex(MOVE_MIN_VALUE, MOVE_MAX_VALUE),
				Util.getRandomIndex(0, LiveWallpaperService.CAMERA_WIDTH),
				Util.getRandomIndex(0, LiveWallpaperService.CAMERA_WIDTH), LiveWallpaperService.CAMERA_HEIGHT,
				Util.getRandomIndex(100, 600));
		resetRotation();
	}

	public void resetScaleModifier() {
		flowSprite.setVisible(true);
		if (type == TYPE_ANIMATE_SPRITE) {
			scaleModifier.reset(Util.getRandomIndex(SCALE_TIME_MIN_VALUE,
					SCALE_TIME_MAX_VALUE), valueScaleMin, valueScaleMax);
			// Spread the frames evenly over the scale duration
			long[] time = new long[flowSprite.getTileCount()];
			// For example, a 2.5 s scale gives 2500 / 5 = 500 ms per frame, so frames 0–4 finish
			// as the scale does.
			long frameDuration = (long) (scaleModifier.getDuration() * 1000)
					/ flowSprite.getTileCount();
			Arrays.fill(time, frameDuration);
			flowSprite.animate(time, new int[] { 0, 1, 2, 3, 4 }, false);

		} else {
			scaleModifier.reset(Util.getRandomIndex(SCALE_TIME_MIN_VALUE,
					SCALE_TIME_MAX_VALUE), SCALE_MIN_VALUE,
					SCALE_MAX_VALUE);
		}
		resetAlphaModifier();
	}

	public void resetAlphaModifier() {
		// Fades the flower from 1 to 0 over the scale duration, so it vanishes just as the next
		// flight starts.
		alphaModifier.reset(scaleModifier.getDuration(), ALPHA_MAX_VALUE,
				ALPHA_MIN_VALUE);
	}
}
