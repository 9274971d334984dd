package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.apps.youtube.tv.activity.TvPlayerActivity;

public class PlayerActivityComponent {
  private ActivityComponents components;

  PlayerActivityComponent(ActivityComponents components) {
    this.components = components;
  }

  public void inject(TvPlayerActivity a) {
    AppComponent app = components.app;
    a.prefs = app.prefs;
    a.backgroundExecutor = app.backgroundExecutor;
    a.requestSender = app.server;
    a.interactionLogger = app.interactionLogger;
    a.ageVerificationStore = app.ageVerificationStore;
    a.eventBus = new PlayerEventBus();
    a.playerEvents = new PlayerEventDispatcher();
    a.loadingOverlay = new LoadingOverlay(a);
    a.infoOverlay = new InfoOverlay(a);
    a.controlsOverlay = new ControlsOverlay(a);
    PlayerManager manager = new PlayerManager(app.context, a.playerEvents, a.controlsOverlay);
    PlaybackEvents events = new PlaybackEvents(a.eventBus, a.playerEvents);
    manager.playbackFactoryProvider =
        () -> new PlaybackFactory(manager, events, app.server, app.ageVerificationStore);
    a.playerManager = manager;
    a.nerdStatsOverlay = new NerdStatsOverlay(a, manager);
    a.overlayManager = new OverlayManager(a, a.nerdStatsOverlay);
    a.mediaSession = new MediaSessionHelper(a);
    a.seekController = new SeekController(manager, a.controlsOverlay);
    a.gamepadController = new GamepadController(a.seekController, a.overlayManager.controlsView);
    a.resourceReleaser = new ResourceReleaser(a.mediaSession);
    a.overlayEventSubscriber = new OverlayEventSubscriber(a.overlayManager);
    a.playerStateSubscriber = new PlayerStateSubscriber(a.mediaSession);
    a.playbackEventSubscriber = new PlaybackEventSubscriber(a.loadingOverlay);
    a.videoEventSubscriber = new VideoEventSubscriber(a.infoOverlay);
    a.sessionEventSubscriber = new SessionEventSubscriber(a.mediaSession);
    a.startExecutor = new Handler(Looper.getMainLooper())::post;
  }
}
