/*
 * Runs full-screen video playback on TV. onCreate builds and injects the dependency component,
 * stacks the overlay views on the player view and reads the PlaybackContext from the launching
 * intent. onResume calls startPlayback, which registers the event-bus subscribers, sizes and
 * attaches the video surface, points the media session at this activity, and either reuses the
 * current playback or creates a new one. stopPlayback undoes this work and is called from several
 * lifecycle paths. The isPlayerStarted flag pairs the two calls, so a repeated start or stop does
 * nothing. Gamepad keys and trigger axes drive gamepadController and seekController.
 */
package com.google.android.apps.youtube.tv.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.apps.youtube.tv.application.TvApplication;
import com.google.android.apps.youtube.tv.ui.TvMenu;
import com.google.android.libraries.youtube.player.playability.AgeVerificationDialog;
import com.google.android.libraries.youtube.player.ui.PlayerView;

import java.util.concurrent.Executor;

import unnamed.ActivityComponentBuilder;
import unnamed.ActivityComponents;
import unnamed.ActivityModule;
import unnamed.AgeVerificationStore;
import unnamed.BaseActivity;
import unnamed.Checks;
import unnamed.ControlsOverlay;
import unnamed.DefaultPlayback;
import unnamed.GamepadController;
import unnamed.HasComponent;
import unnamed.InfoOverlay;
import unnamed.InteractionLogger;
import unnamed.LoadingOverlay;
import unnamed.MediaSessionHelper;
import unnamed.MonitorMode;
import unnamed.NerdStatsOverlay;
import unnamed.NewPlaybackEvent;
import unnamed.OverlayEventSubscriber;
import unnamed.OverlayManager;
import unnamed.PlaybackContext;
import unnamed.PlaybackEventSubscriber;
import unnamed.PlaybackMonitor;
import unnamed.PlaybackOrigin;
import unnamed.PlaybackStartedEvent;
import unnamed.PlaybackStoppedEvent;
import unnamed.PlayerActivityComponent;
import unnamed.PlayerActivityEventHandler;
import unnamed.PlayerActivityModule;
import unnamed.PlayerController;
import unnamed.PlayerEventBus;
import unnamed.PlayerEventDispatcher;
import unnamed.PlayerManager;
import unnamed.PlayerOverlay;
import unnamed.PlayerOverlayController;
import unnamed.PlayerServices;
import unnamed.PlayerStateEvent;
import unnamed.PlayerStateSubscriber;
import unnamed.RequestSender;
import unnamed.ResourceReleaser;
import unnamed.ScreenStateReceiver;
import unnamed.SeekController;
import unnamed.SessionEventSubscriber;
import unnamed.StartPlaybackRunnable;
import unnamed.SurfaceController;
import unnamed.TransitionType;
import unnamed.TvUtil;
import unnamed.VideoEventSubscriber;
import unnamed.VideoJumpEvent;
import unnamed.VideoStage;
import unnamed.VideoSurface;
import unnamed.ViewportConfig;
import unnamed.ViewportSize;

public class TvPlayerActivity extends BaseActivity implements HasComponent {
  private PlayerActivityComponent component;
  private PlayerController playerController;
  /**
   * True between a startPlayback and the next stopPlayback; both methods check it first, so
   * subscribers are registered and unregistered at most once per cycle.
   */
  private boolean isPlayerStarted;
  public boolean isInForeground;
  /**
   * Taken from the "PLAYBACK_CONTEXT" extra. It may be null when the intent has no extras, but
   * startPlayback passes it to Checks.checkNotNull before using it.
   */
  public PlaybackContext playbackContext;
  public boolean pendingStart;

  public PlayerManager playerManager;

  public Executor startExecutor;

  public OverlayManager overlayManager;

  public NerdStatsOverlay nerdStatsOverlay;

  public ResourceReleaser resourceReleaser;

  public MediaSessionHelper mediaSession;

  public AgeVerificationStore ageVerificationStore;
  public Executor backgroundExecutor;
  public PlayerEventBus eventBus;
  public RequestSender requestSender;
  public InteractionLogger interactionLogger;
  public SharedPreferences prefs;
  private PlayerServices playerServices;
  private PlayerView playerView;
  private PlayerActivityEventHandler eventHandler;
  public GamepadController gamepadController;
  public PlayerEventDispatcher playerEvents;
  public InfoOverlay infoOverlay;
  public ControlsOverlay controlsOverlay;
  public LoadingOverlay loadingOverlay;
  public SeekController seekController;
  public OverlayEventSubscriber overlayEventSubscriber;
  public PlayerStateSubscriber playerStateSubscriber;
  public PlaybackEventSubscriber playbackEventSubscriber;
  public VideoEventSubscriber videoEventSubscriber;
  public SessionEventSubscriber sessionEventSubscriber;

  @Override
  public final Object provideComponent() {
    return getComponent();
  }

  /**
   * Builds the component once and caches it. The "force_fullscreen" extra is read from whatever
   * intent is current at first build, so later intents do not change it.
   */
  private PlayerActivityComponent getComponent() {
    if (component == null) {
      ActivityComponentBuilder builder = ActivityComponents.builder()
          .appComponent(((TvApplication) getApplication()).getAppComponent());
      builder.activityModule = new ActivityModule(this);
      component = builder.build()
          .playerComponent(new PlayerActivityModule(getIntent().getBooleanExtra("force_fullscreen", false)));
    }
    return component;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must run before the code below, which uses playerManager, overlayManager, prefs and the
    // other fields this call fills.
    getComponent().inject(this);

    // Set layout. Get player view from it.
    setContentView(TvUtil.playerActivityLayout);
    playerView = findViewById(TvUtil.playerViewId);

    TvApplication application = (TvApplication) getApplication();
    playerServices = application.getPlayerServices();
    // Hands this activity's player view to the shared holder from the application's
    // PlayerServices; the layout must contain TvUtil.playerViewId.
    playerServices.getPlayerViewHolder().view = Checks.checkNotNull(playerView);
    eventHandler = new PlayerActivityEventHandler(this);

    // requestVisibleBehind, which onPause uses to keep playing behind other activities, exists
    // only from Lollipop on. Below that, background playback is switched off in both the manager
    // and its settings.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      playerManager.backgroundPlayback = false;
      playerManager.settings.backgroundPlayback = false;
    }

    AgeVerificationDialog ageVerificationDialog = new AgeVerificationDialog(
        this,
        backgroundExecutor,
        requestSender,
        application.getAppServices().getAccountProvider(),
        ageVerificationStore);

    // The same overlayManager fills both of the last two parameters, and the resulting controller
    // is shared by the manager and its controls view.
    PlayerOverlayController overlayController =
        new PlayerOverlayController(playerManager, eventBus, overlayManager, overlayManager);
    overlayManager.playerOverlayController = overlayController;
    overlayManager.controlsView.controller = overlayController;

    if (prefs.getBoolean("nerd_stats_enabled", false)) {
      nerdStatsOverlay.show();
    }

    // Views are added in array order, so later entries draw above earlier ones: the loading
    // overlay is lowest and the info overlay is on top.
    PlayerOverlay[] overlays = new PlayerOverlay[] { loadingOverlay, controlsOverlay, overlayManager, infoOverlay };
    for (PlayerOverlay overlay : overlays) {
      View view = overlay.getView();
      if (view == null) {
        // Each overlay must supply a view; if one does not, onCreate fails with this exception.
        throw new IllegalArgumentException("Overlay " + overlay + " does not provide a View and LayoutParams");
      }
      playerView.addView(view, overlay.getLayoutParams());
    }
    playerController = new PlayerController(this, overlayManager, ageVerificationDialog);

    playbackContext = getPlaybackContext(getIntent());
  }

  @Override
  public void startActivity(Intent intent) {
    // A start request aimed at this same class replaces the playback context instead of opening a
    // new instance. Stopping first clears isPlayerStarted, so the startPlayback that follows is
    // not skipped by its guard.
    if (intent.getComponent() != null
        && TvPlayerActivity.class.getName().equals(intent.getComponent().getClassName())) {
      // Reuse this activity instead of starting a new instance
      this.playbackContext = getPlaybackContext(intent);
      stopPlayback("startActivity");
      startExecutor.execute(new StartPlaybackRunnable(this));
    } else {
      super.startActivity(intent);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Intents carrying nowPlaying=true come from the session PendingIntent built in startPlayback;
    // they leave the current video running. Other intents only stop playback here, and the next
    // onResume starts it again with the new context.
    if (!intent.getBooleanExtra("nowPlaying", false)) {
      // Ignore intents coming from the now-playing session activity
      playbackContext = getPlaybackContext(intent);
      stopPlayback("onNewIntent");
    }
  }

  /**
   * Returns null when there are no extras or no "PLAYBACK_CONTEXT" entry.
   */
  private static PlaybackContext getPlaybackContext(Intent intent) {
    Bundle extras = intent.getExtras();
    if (extras == null) {
      return null;
    } else {
      return (PlaybackContext) extras.get("PLAYBACK_CONTEXT");
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Points the base class's activityLogger at the injected logger each time the activity starts.
    activityLogger = interactionLogger;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Route player events to the controller while resumed
    playerEvents.listener = playerController;

    startPlayback();
  }

  @Override
  public void onPause() {
    // Decides whether to keep playing behind other activities. The state counts as playing while
    // the video loads, follows videoPlayer.isPlaying() once loaded, and is false otherwise or with
    // no playback. For example, a paused video with TvMenu hidden gives visibleBehind=false.
    boolean visibleBehind = true;
    boolean playing;
    if (playerManager.playback != null) {
      if (playerManager.playback.getState().isIn(VideoStage.VIDEO_LOADING)) {
        playing = true;
      } else if (playerManager.playback.getState().isIn(VideoStage.VIDEO_PLAYBACK_LOADED, VideoStage.VIDEO_WATCH_LOADED)) {
        playing = playerManager.videoPlayer.isPlaying();
      } else {
        playing = false;
      }
    } else {
      playing = false;
    }
    if (isFinishing() || !playing && !TvMenu.isShowing()) {
      visibleBehind = false;
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // If the request is not granted, playback is stopped and the activity finishes instead of
      // staying paused with the player held.
      if (!requestVisibleBehind(visibleBehind)) {
        stopPlayback("onPause");
        finish();
      }
    }
    // Cleared before super.onPause so the controller gets player events only while the activity is
    // resumed.
    playerEvents.listener = null;
    super.onPause();
  }

  @Override
  public void onVisibleBehindCanceled() {
    super.onVisibleBehindCanceled();
    // The system withdrew visible-behind, so playback must end here.
    stopPlayback("onVisibleBehindCanceled");
    finish();
  }

  @Override
  protected void onStop() {
    // Stops before super.onStop; if onPause already stopped playback, the isPlayerStarted guard
    // makes this a no-op.
    stopPlayback("onStop");
    super.onStop();
  }


  @Override
  public void onDestroy() {
    resourceReleaser.release();
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled = false;
    switch (keyCode) {
      case KeyEvent.KEYCODE_BUTTON_L1:
        gamepadController.onButtonL1();
        handled = true;
        break;
      case KeyEvent.KEYCODE_BUTTON_R1:
        gamepadController.onButtonR1();
        handled = true;
        break;
      case KeyEvent.KEYCODE_BUTTON_L2:
        gamepadController.onButtonL2();
        handled = true;
        break;
      case KeyEvent.KEYCODE_BUTTON_R2:
        gamepadController.onButtonR2();
        handled = true;
        break;
      case KeyEvent.KEYCODE_BUTTON_START:
        gamepadController.startButton.press();
        handled = true;
        break;
      default:
        break;
    }
    if (handled) {
      overlayManager.hideTimer.restart();
    } else {
      handled = super.onKeyDown(keyCode, event);
    }
    return handled;
  }

  @Override
  public boolean onGenericMotionEvent(MotionEvent event) {
    boolean handled = false;
    if (playerManager.isLocked()) {
      handled = super.onGenericMotionEvent(event);
    } else if (event.getAxisValue(MotionEvent.AXIS_RTRIGGER) > 0.25f) {
      overlayManager.hideTimer.restart();
      seekController.seek(true);
      handled = true;
    } else if (event.getAxisValue(MotionEvent.AXIS_LTRIGGER) > 0.25f) {
      overlayManager.hideTimer.restart();
      seekController.seek(false);
      handled = true;
    } else {
      // Both triggers are released, so an ongoing seek ends. The || below then short-circuits, and
      // super never sees that event.
      if (seekController.isSeeking()) {
        handled = true;
        seekController.stopSeeking();
      }
      handled = handled || super.onGenericMotionEvent(event);
    }
    return handled;
  }

  public final void startPlayback() {
    // The registrations below are undone in reverse order by stopPlayback.
    if (!isPlayerStarted) {
      isPlayerStarted = true;
      eventBus.register(resourceReleaser);
      this.eventBus.register(overlayEventSubscriber);
      this.eventBus.register(playerStateSubscriber);
      this.eventBus.register(playbackEventSubscriber);
      this.eventBus.register(videoEventSubscriber);
      this.eventBus.register(sessionEventSubscriber);
      this.eventBus.register(nerdStatsOverlay, NerdStatsOverlay.class);
      this.eventBus.register(eventHandler);

      // Uses TvUtil's display size if it reports one; otherwise it falls back to the activity's
      // DisplayMetrics in pixels.
      Pair<Integer, Integer> displaySize = TvUtil.getDisplaySize();
      if (displaySize == null) {
        DisplayMetrics metrics = TvUtil.getDisplayMetrics(this);
        displaySize = Pair.create(metrics.widthPixels, metrics.heightPixels);
      }
      VideoSurface surface = playerView.videoSurface;
      // Only the second viewport slot gets the display size; the other three stay
      // ViewportSize.EMPTY.
      ViewportConfig viewportConfig = new ViewportConfig(
          ViewportSize.EMPTY,
          new ViewportSize(displaySize.first, displaySize.second),
              ViewportSize.EMPTY, ViewportSize.EMPTY);
      playerManager.surfaceController.setViewport(viewportConfig);
      Checks.checkMainThread();
      playerManager.surfaceController.setSurface(surface);
      // Attaches the surface to the renderer only when the surface controller still reports no
      // surface after setSurface.
      if (!playerManager.surfaceController.hasSurface) {
        playerManager.renderer.attachSurface(surface);
      }
      if (playerManager.playback != null) {
        playerManager.playback.onSurfaceAttached();
      }
      PlaybackMonitor monitor = playerManager.monitor;
      monitor.mode = MonitorMode.DEFAULT;
      monitor.update();

      SurfaceController surfaceController = this.playerManager.surfaceController;
      // The active flag makes activate run once, even across repeated starts.
      if (!surfaceController.active) {
        surfaceController.active = true;
        surfaceController.activate();
      }
      Context context = mediaSession.context;
      // The session activity reopens this class with nowPlaying=true, which onNewIntent ignores,
      // so selecting the session does not restart the video. FLAG_UPDATE_CURRENT replaces the
      // extras of an existing matching PendingIntent.
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.putExtra("nowPlaying", true);
      intent.setClass(context, getClass());
      PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
      mediaSession.session.setSessionActivity(pendingIntent);
      // Posted after all subscribers are registered, so each of them receives it.
      this.eventBus.post(new PlaybackStartedEvent());

      Checks.checkMainThread();
      Checks.checkNotNull(playbackContext);
      playerManager.events.post(new NewPlaybackEvent());
      playerManager.prepare();
      // Reuse path: if the context names the current video, the playback jumps with a reset
      // sequencer (sameVideo=true); otherwise its stage goes back to NEW. Either way a
      // VideoJumpEvent is published before load.
      if (playerManager.canReuse(playbackContext)) {
        DefaultPlayback playback = playerManager.playback;
        boolean sameVideo;
        if (playback.isCurrentVideo(playbackContext.watchDescriptor.videoId)) {
          playback.setTransition(TransitionType.JUMP);
          playback.sequencer.reset();
          sameVideo = true;
        } else {
          playback.setStage(VideoStage.NEW);
          sameVideo = false;
        }
        playback.events.publish(new VideoJumpEvent(playbackContext.watchDescriptor.videoId));
        playback.load(playbackContext, sameVideo, false);
      } else {
        // New-playback path: releases the old one, builds a new one from the factory, marks
        // navigation origin when requested, and turns autoplay and looping off before starting.
        playerManager.releasePlayback();
        playerManager.playback = playerManager.playbackFactoryProvider.get().create(playbackContext);
        if (playbackContext.watchDescriptor.fromNavigation) {
          playerManager.events.setOrigin(PlaybackOrigin.NAVIGATION);
        }
        playerManager.playbackOptions.setAutoplay(false);
        playerManager.playbackOptions.setLooping(false);
        if (playerManager.playback != null) {
          playerManager.playback.start();
          ScreenStateReceiver receiver = playerManager.screenStateReceiver;
          // The handler is created lazily on the calling thread, which the checks above require to
          // be the main thread. The registered flag keeps the screen on/off receiver from being
          // registered twice.
          if (receiver.handler == null) {
            receiver.handler = new Handler();
          }
          if (!receiver.registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.SCREEN_OFF");
            filter.addAction("android.intent.action.SCREEN_ON");
            receiver.owner.context.registerReceiver(receiver, filter);
            receiver.registered = true;
          }
        }
      }
    }
  }

  public final void stopPlayback(String from) {
    // Runs only after a matching startPlayback.
    if (this.isPlayerStarted) {
      isPlayerStarted = false;
      // Tells the media session playback stopped and points its activity back at the package's
      // MAIN launcher intent instead of this player.
      mediaSession.onYouTubePlayerStateEvent(new PlayerStateEvent(PlayerStateEvent.STOPPED));
      Intent intent = new Intent("android.intent.action.MAIN");
      intent.setPackage("com.google.android.youtube.tv");
      PendingIntent pendingIntent =
          PendingIntent.getActivity(mediaSession.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
      mediaSession.session.setSessionActivity(pendingIntent);

      // Posted before the subscribers are unregistered, so they still receive it.
      this.eventBus.post(new PlaybackStoppedEvent());
      this.playerManager.stop(true);
      this.playerManager.release();
      this.eventBus.unregister(eventHandler);
      this.eventBus.unregister(nerdStatsOverlay);
      this.eventBus.unregister(sessionEventSubscriber);
      this.eventBus.unregister(overlayEventSubscriber);
      this.eventBus.unregister(playerStateSubscriber);
      this.eventBus.unregister(playbackEventSubscriber);
      this.eventBus.unregister(videoEventSubscriber);
      this.eventBus.unregister(resourceReleaser);
    }
  }
}
