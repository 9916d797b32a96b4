/*
 * Robolectric tests of the app's two wallpapers and the helpers behind them. GifWallpaperService
 * is drawn into a bitmap through a fake surface holder. LiveWallpaperService's fireworks scene is
 * stepped by moving the main looper's clock. TexturesFactory is checked on game.xml, and Util's
 * ranges and angles are checked too. Time passes only through frames(), so how far things have
 * moved follows from how many posted ticks fall inside each span.
 */
package com.torrito.bombflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperStandIn.class)
public class WallpapersTest {
	private static void frames(long millis) {
		// idleFor moves the paused main looper's clock forward and runs each task that falls due,
		// including tasks those tasks post. A self-posting loop therefore runs once for each tick
		// in the span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The wallpaper picker's part: the service and its engine, made visible. */
	private static Scene visibleScene() {
		// The engine and its scene are read from the service after onCreateEngine, so the test
		// expects both to exist by then.
		LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		service.onCreateEngine().onVisibilityChanged(true);
		return service.getEngine().getScene();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void thePickedGifPlaysFrameAfterFrameOverTheSurfaceWhileVisible() throws Exception {
		ListLiveWall list = ScreensTest.openList(ScreensTest.menu());
		// The right image of row 0 names gif2.gif, the file whose pixels are checked below.
		ScreensTest.image(list, 0, R.id.iv_right).performClick();
		ComponentName named = shadowOf(list).getNextStartedActivityForResult().intent
				.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		// The service must be guarded by BIND_WALLPAPER, which the system requires of live
		// wallpaper services.
		assertEquals("android.permission.BIND_WALLPAPER", list.getPackageManager().getServiceInfo(named, 0).permission);

		// The wallpaper picker's part: the named service, its engine, a surface, and visibility.
		WallpaperService.Engine engine = Robolectric.buildService(
				Class.forName(named.getClassName()).asSubclass(WallpaperService.class)).create().get().onCreateEngine();
		Bitmap screen = Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888);
		// lockCanvas returns a Canvas on screen, so whatever draw() paints lands in that bitmap.
		SurfaceHolder surface = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				return new Canvas(screen);
			}
		};
		engine.onSurfaceCreated(surface);
		// Not visible yet, so this only stores the holder and draws nothing.
		engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, 120, 200);
		// Becoming visible draws the first frame synchronously, so the pixels can be checked at
		// once.
		engine.onVisibilityChanged(true);
		// gif2.gif: a square on a dark ground, green, then orange, then purple, 200 ms each.
		assertEquals(0xFF212121, screen.getPixel(0, 0));
		assertEquals(0xFF4CAF50, screen.getPixel(60, 100));
		// After 200 ms, exactly the first posted frame has run, showing the second color.
		frames(200);
		assertEquals(0xFFFF9800, screen.getPixel(60, 100));
		engine.onVisibilityChanged(false);
		// While hidden, no frame is pending, so the color stays the same through 1000 ms.
		frames(1000);
		assertEquals(0xFFFF9800, screen.getPixel(60, 100));
	}

	@Test
	public void fireworksWallpaperBuildsItsSceneAndRunsAtSixteenFramesWhileVisible() {
		LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		WallpaperService.Engine wallpaper = service.onCreateEngine();
		Scene scene = service.getEngine().getScene();
		assertTrue(scene instanceof GameScene);
		// The scene is expected to have 11 children: the fireworks sprite first, fireworks at
		// indexes 1 to 10 as the tests use them, and a PhaoHoa at index 10.
		assertEquals(11, scene.getChildCount());
		AnimatedSprite fireworks = (AnimatedSprite) scene.getChildByIndex(0);
		assertEquals(190, fireworks.getX(), 0);
		assertEquals(720, fireworks.getY(), 0);
		assertEquals(30, fireworks.getTileCount());
		assertTrue(scene.getChildByIndex(10) instanceof PhaoHoa);

		wallpaper.onVisibilityChanged(true);
		// At sixteen frames a second the tick is 1000 / 16 = 62 ms in integer division, so after
		// 61 ms no update has run and child 1 is still at y 100. About 17 ticks (1061 / 62) have
		// run by the next check.
		frames(61);
		assertEquals(100, scene.getChildByIndex(1).getY(), 0);
		frames(1000);
		assertTrue(scene.getChildByIndex(1).getY() > 100);
		int tile = fireworks.getCurrentTileIndex();
		assertTrue(tile > 0);
		wallpaper.onVisibilityChanged(false);
		frames(1000);
		// While hidden, the engine's loop is stopped, so the tile does not change.
		assertEquals(tile, fireworks.getCurrentTileIndex());
	}

	@Test
	public void aFireworkFliesTurnedAlongItsPathThenBloomsAndFadesThereAndFliesAgain() {
		PhaoHoa firework = (PhaoHoa) visibleScene().getChildByIndex(1);
		// One 62 ms tick runs a single update, after which the firework's first flight is read.
		frames(62);
		MoveModifier flight = firework.moveModifier;
		float toX = flight.getToValueA(), toY = flight.getToValueB();
		float dx = toX - flight.getFromValueA(), dy = toY - flight.getFromValueB();
		assertEquals(800, flight.getFromValueB(), 0);
		// The rocket's image points up; turned clockwise by its rotation, it points along (dx, dy).
		double turn = Math.toRadians(firework.rocket.getRotation());
		// With rotation θ clockwise from up, the image points along (sin θ, −cos θ) with y growing
		// downward. Being parallel to (dx, dy) makes sin θ·dy + cos θ·dx zero. Pointing the same
		// way, not the opposite way, makes the dot product sin θ·dx − cos θ·dy positive, as
		// checked next.
		assertEquals(0, Math.sin(turn) * dy + Math.cos(turn) * dx, 1e-3);
		assertTrue(Math.sin(turn) * dx - Math.cos(turn) * dy > 0);

		// Steps one tick at a time, up to 50 ticks (3.1 s), until the rocket hides, which marks
		// the bloom.
		for (int i = 0; i < 50 && firework.rocket.isVisible(); i++) {
			frames(62);
		}
		assertTrue(firework.flowSprite.isVisible());
		assertEquals(toX, firework.getX(), 1e-3);
		assertEquals(toY, firework.getY(), 1e-3);
		// The bloom is then expected to grow and fade over the next second.
		float scale = firework.flowSprite.getScaleX(), alpha = firework.flowSprite.getAlpha();
		frames(1000);
		assertTrue(firework.flowSprite.getScaleX() > scale);
		assertTrue(firework.flowSprite.getAlpha() < alpha);

		// The next hiding of the bloom and showing of the rocket starts a new flight, which begins
		// low on the screen again.
		for (int i = 0; i < 50 && !firework.rocket.isVisible(); i++) {
			frames(62);
		}
		assertFalse(firework.flowSprite.isVisible());
		assertTrue(firework.getY() > 700);
	}

	@Test
	public void texturesFactoryHandsOutRegionsTilesFramesAndRangesOfGameXml() {
		TexturesFactory factory = new TexturesFactory();
		// The Engine built here ignores its options, which is why null is accepted.
		factory.loadSpritesheet(new Engine(null), RuntimeEnvironment.getApplication(), "game.xml");
		assertEquals(600, factory.getRegion(Game.FIREWORKS_ID).getWidth(), 0);
		// The asserts fit 6 columns of 100 px and rows of 80 px: tile 7 is at column 7 % 6 = 1 and
		// row 7 / 6 = 1, so at (100, 80).
		TextureRegion tile = factory.getTiledTextureFromPack(Game.FIREWORKS_ID, 5, 6).getTextureRegion(7);
		assertEquals(100, tile.getTextureX(), 0);
		assertEquals(80, tile.getTextureY(), 0);
		assertEquals(100, tile.getWidth(), 0);
		assertEquals(80, tile.getHeight(), 0);
		TiledTextureRegion all = factory.getTiledTextureFromPack();
		assertEquals(5, all.getTileCount());
		// Without arguments, every region is returned in ID order, and ROCKET_ID's region comes
		// last at index 4.
		assertEquals(factory.getRegion(Game.ROCKET_ID), all.getTextureRegion(4));
		// A range includes both ends, so PHAO_ID then ROCKET_ID gives 2 tiles, with PHAO_ID's
		// first.
		TiledTextureRegion range = factory.getTiledTextureFromPack(Game.PHAO_ID, Game.ROCKET_ID);
		assertEquals(2, range.getTileCount());
		assertEquals(factory.getRegion(Game.PHAO_ID), range.getTextureRegion(0));
	}

	@Test
	public void aSpritesheetThatCannotBeParsedIsLoggedAndLoadsNothing() {
		TexturesFactory factory = new TexturesFactory();
		// A PNG cannot be parsed as XML. The failure is logged once under "Factory", nothing is
		// loaded, and getRegion then throws a NullPointerException.
		factory.loadSpritesheet(new Engine(null), RuntimeEnvironment.getApplication(), "game.png");
		assertEquals(1, ShadowLog.getLogsForTag("Factory").size());
		assertThrows(NullPointerException.class, () -> factory.getRegion(Game.FIREWORKS_ID));
	}

	@Test
	public void currentBackgroundAnswersWhatWasSet() {
		// A visible scene is set up first, so the background is set on a running wallpaper.
		visibleScene();
		LiveWallpaperService.setCurrentBackground(3);
		assertEquals(3, LiveWallpaperService.getCurrentBackground());
	}

	@Test
	public void utilDrawsWithinItsBoundsAndTurnsClockwiseFromUp() {
		boolean sawMin = false, sawMax = false;
		// In 400 draws of 0 to 3, either end stays unseen with probability (3/4)^400, so the
		// sawMin and sawMax check practically never fails by chance.
		for (int i = 0; i < 400; i++) {
			int index = Util.getRandomIndex(0, 3);
			assertTrue(index >= 0 && index <= 3);
			sawMin |= index == 0;
			sawMax |= index == 3;
			float value = Util.getRandomIndex(2f, 3f);
			assertTrue(value >= 2 && value <= 3);
		}
		assertTrue(sawMin && sawMax);
		// Straight up from (100, 800) to (100, 200) is 0, straight right is 90, and up-left gives
		// atan2(-100, 100), which is −45.
		assertEquals(0, Util.getAngle(100, 800, 100, 200), 1e-9);
		assertEquals(90, Util.getAngle(100, 800, 300, 800), 1e-9);
		assertEquals(-45, Util.getAngle(100, 800, 0, 700), 1e-9);
	}
}
