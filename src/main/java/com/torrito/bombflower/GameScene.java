/*
 * Builds the whole wallpaper scene in its constructor: one animated fireworks sprite at the bottom
 * centre of the camera, then ten PhaoHoa entities that each run their own rocket-and-flower cycle.
 * The region array must already hold the FIREWORKS, ROCKET and PHAO entries, because this class
 * and each PhaoHoa index it directly.
 */
package com.torrito.bombflower;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class GameScene extends Scene {
	private TiledTextureRegion[] tiledTextureRegions;
	private AnimatedSprite sprite, sprite2;
	private Engine engine;
	private final int NUMBER_SPRITE = 10;
	private ArrayList<PhaoHoa> sprites;

	public GameScene(TiledTextureRegion[] tiledTextureRegions, Engine engine) {
		this.tiledTextureRegions = tiledTextureRegions;
		this.engine = engine;
		sprites = new ArrayList<>();
		loadScene();
	}

	public void loadScene() {
		sprite = new AnimatedSprite(0, 0, tiledTextureRegions[Game.FIREWORKS_ID],
				engine.getVertexBufferObjectManager());
		// The position uses the unscaled size, since setScale(2) comes later: x = 480 / 2 - width
		// / 2, and y puts the bottom edge on 800.
		sprite.setPosition(LiveWallpaperService.CAMERA_WIDTH / 2 - sprite.getWidth() / 2,
				LiveWallpaperService.CAMERA_HEIGHT - sprite.getHeight());
		attachChild(sprite);
		sprite.animate(100);
		sprite.setScale(2);

		for (int i = 0; i < NUMBER_SPRITE; i++) {
			// The (100, 100) start is overwritten once each entity's move modifier starts its
			// random flight.
			PhaoHoa sprite = new PhaoHoa(100, 100, tiledTextureRegions,
					engine.getVertexBufferObjectManager());
			attachChild(sprite);
			sprites.add(sprite);
		}
	}

}
