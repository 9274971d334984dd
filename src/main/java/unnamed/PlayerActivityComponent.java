/*
 * Wires one TvPlayerActivity by assigning its fields: preferences, executor, server, logger and
 * age store come from the app, while the bus, dispatcher, overlays, manager and subscribers are
 * built new for each activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.apps.youtube.tv.activity.TvPlayerActivity;

public class PlayerActivityComponent {
  private ActivityComponents components;

  PlayerActivityComponent(ActivityComponents components) {
    this.components = components;
  }

  public void inject(TvPlayerActivity activity) {
    AppComponent app = components.app;
    activity.prefs = app.prefs;
    activity.backgroundExecutor = app.backgroundExecutor;
    activity.requestSender = app.server;
    activity.interactionLogger = app.interactionLogger;
    activity.ageVerificationStore = app.ageVerificationStore;
    // The bus and the dispatcher are shared: the dispatcher goes into the manager, and both go
    // into PlaybackEvents, so playbacks publish to this activity's listeners.
    activity.eventBus = new PlayerEventBus();
    activity.playerEvents = new PlayerEventDispatcher();
    activity.loadingOverlay = new LoadingOverlay(activity);
    activity.infoOverlay = new InfoOverlay(activity);
    activity.controlsOverlay = new ControlsOverlay(activity);
    PlayerManager manager = new PlayerManager(app.context, activity.playerEvents, activity.controlsOverlay);
    PlaybackEvents events = new PlaybackEvents(activity.eventBus, activity.playerEvents);
    // The lambda captures manager and events, so each get call builds a new factory bound to this
    // activity's objects.
    manager.playbackFactoryProvider =
        () -> new PlaybackFactory(manager, events, app.server, app.ageVerificationStore);
    activity.playerManager = manager;
    // Order matters here: later lines read fields assigned above, such as
    // overlayManager.controlsView, so moving a line can pass null or throw.
    activity.nerdStatsOverlay = new NerdStatsOverlay(activity, manager);
    activity.overlayManager = new OverlayManager(activity, activity.nerdStatsOverlay);
    activity.mediaSession = new MediaSessionHelper(activity);
    activity.seekController = new SeekController(manager, activity.controlsOverlay);
    activity.gamepadController = new GamepadController(activity.seekController, activity.overlayManager.controlsView);
    activity.resourceReleaser = new ResourceReleaser(activity.mediaSession);
    activity.overlayEventSubscriber = new OverlayEventSubscriber(activity.overlayManager);
    activity.playerStateSubscriber = new PlayerStateSubscriber(activity.mediaSession);
    activity.playbackEventSubscriber = new PlaybackEventSubscriber(activity.loadingOverlay);
    activity.videoEventSubscriber = new VideoEventSubscriber(activity.infoOverlay);
    activity.sessionEventSubscriber = new SessionEventSubscriber(activity.mediaSession);
    // Method reference to post on a new main-looper Handler, so tasks given to startExecutor run
    // later on the main thread.
    activity.startExecutor = new Handler(Looper.getMainLooper())::post;
  }
}
