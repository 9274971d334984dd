/*
 * Drives the player and search activities end to end under Robolectric, checking what plays, what
 * the media session and overlays show, which results and suggestions appear, and what gets logged
 * or sent as feedback. Helpers build launch intents, run posted main-looper work, report what the
 * player is playing and collect result titles from the search controller. Several tests advance
 * the main looper by exact amounts, so delayed work runs only when a test idles it, which is how
 * the timing of overlays and debounced searches is checked.
 */
package com.google.android.apps.youtube.tv.activity;

import static android.app.Activity.*;
import static android.media.session.PlaybackState.*;
import static android.os.Looper.getMainLooper;
import static android.speech.RecognizerIntent.*;
import static android.view.KeyEvent.*;
import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.*;
import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.*;
import android.view.MotionEvent.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import com.google.android.apps.youtube.tv.application.TvApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.ExecutorService;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class TvActivitiesTest {
  /**
   * Titles containing the word cats: the first two catalog entries, in catalog order.
   */
  private static final List<String> CATS = Arrays.asList("Funny cats compilation", "Cats and dogs together");

  /**
   * Player intent naming a video in the PLAYBACK_CONTEXT extra; also reused with startActivity to
   * check in-place replay.
   */
  private static Intent intent(String videoId) {
    return new Intent(RuntimeEnvironment.getApplication(), TvPlayerActivity.class)
        .putExtra("PLAYBACK_CONTEXT", new PlaybackContext(videoId, false));
  }

  /**
   * setup() runs create, start, postCreate, resume and visible, so the returned activity has gone
   * through resume.
   */
  private static ActivityController<TvPlayerActivity> play(String videoId) {
    return Robolectric.buildActivity(TvPlayerActivity.class, intent(videoId)).setup();
  }

  /**
   * A null query still gives an ACTION_SEARCH intent, with a null query extra.
   */
  private static ActivityController<TvSearchActivity> search(String query) {
    Intent intent = new Intent(Intent.ACTION_SEARCH).putExtra("query", query);
    return Robolectric.buildActivity(TvSearchActivity.class, intent).setup();
  }

  /**
   * Builds a single-pointer joystick move with both trigger axes set; for example triggers(1, 0)
   * is a full right-trigger press and triggers(0, 0) releases both.
   */
  private static MotionEvent triggers(float right, float left) {
    PointerCoords coords = new PointerCoords();
    coords.setAxisValue(MotionEvent.AXIS_RTRIGGER, right);
    coords.setAxisValue(MotionEvent.AXIS_LTRIGGER, left);
    return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1,
        new PointerProperties[] {new PointerProperties()}, new PointerCoords[] {coords}, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_JOYSTICK, 0);
  }

  /**
   * Gives the loaded id only while playing, so a paused or stopped player reads as null.
   */
  private static String playing(TvPlayerActivity activity) {
    VideoPlayer player = activity.playerManager.videoPlayer;
    return player.isPlaying() ? player.getVideoId() : null;
  }

  /**
   * Clicks the dialog's positive button, runs the UI work it posted, then submits an empty task
   * and waits on it as a barrier behind the background work, and runs the UI work that work
   * posted.
   */
  private static TvPlayerActivity confirmAge(TvPlayerActivity activity) throws Exception {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(getMainLooper()).idle();
    ((ExecutorService) activity.backgroundExecutor).submit(() -> {}).get();
    shadowOf(getMainLooper()).idle();
    return activity;
  }

  private static List<String> titles(TvSearchActivity activity) {
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < activity.searchController.getCount(); i++) {
      titles.add(activity.searchController.getItem(i).title);
    }
    return titles;
  }

  /**
   * Counts log lines under the InteractionLogger tag that equal the message exactly; ShadowLog
   * keeps them for the whole test.
   */
  private static long logged(String message) {
    return ShadowLog.getLogsForTag("InteractionLogger").stream().filter(item -> item.msg.equals(message)).count();
  }

  /**
   * Idles first so the ListView has laid out its children; index counts visible child views, not
   * adapter positions.
   */
  private static View card(TvSearchActivity activity, int index) {
    shadowOf(getMainLooper()).idle();
    return ((ListView) activity.searchFragment.resultsFragment.getView()).getChildAt(index);
  }

  @Test
  public void playerOpensVideo() {
    TvPlayerActivity activity = play("cats1").get();
    assertEquals("cats1", playing(activity));
    assertTrue(activity.mediaSession.session.isActive());
    assertEquals(STATE_PLAYING, activity.mediaSession.state.getState());
    assertEquals(View.GONE, activity.loadingOverlay.getView().getVisibility());
    // Keep-screen-on is set while a video plays.
    assertNotEquals(0, activity.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON);
    // With the display property at 1280x720, a newly launched player puts 720 in its second
    // viewport size.
    ShadowSystemProperties.override("sys.display-size", "1280x720");
    assertEquals(720, play("cats1").get().playerManager.surfaceController.viewport.sizes[1].height);
    // A non-numeric height makes getDisplaySize return null through its NumberFormatException
    // branch.
    ShadowSystemProperties.override("sys.display-size", "1280xhigh");
    assertNull(TvUtil.getDisplaySize());
  }

  @Test
  public void playerStartActivityReplaysInPlace() {
    TvPlayerActivity activity = play("cats1").get();
    VideoPlayer player = activity.playerManager.videoPlayer;
    // R1 is pressed first, so the later position of 0 shows that the replay reset it.
    activity.onKeyDown(KEYCODE_BUTTON_R1, null);
    // Starting the same video from inside the activity replays it in place: position returns to 0
    // and the info overlay shows the id.
    activity.startActivity(intent("cats1"));
    shadowOf(getMainLooper()).idle();
    assertEquals(0, player.getPosition());
    assertEquals("cats1", ((TextView) activity.infoOverlay.getView()).getText().toString());
    activity.startActivity(intent("dog1"));
    // A different video is handled in place too: no new activity is started, and dog1 plays after
    // idling.
    assertNull(shadowOf(activity).getNextStartedActivity());
    shadowOf(getMainLooper()).idle();
    assertEquals("dog1", playing(activity));
    // Both replays leave a single registered broadcast receiver.
    assertEquals(1, shadowOf(activity.getApplication()).getRegisteredReceivers().size());
  }

  @Test
  public void playerNewIntentStopsAndNextResumePlaysIt() {
    ActivityController<TvPlayerActivity> controller = play("cats1");
    // A nowPlaying intent leaves cats1 playing, while a new video intent stops playback until the
    // next resume starts dog1.
    controller.newIntent(new Intent().putExtra("nowPlaying", true));
    assertEquals("cats1", playing(controller.get()));
    controller.newIntent(intent("dog1"));
    assertNull(playing(controller.get()));
    assertEquals("dog1", playing(controller.resume().get()));
  }

  @Test
  public void playerPauseStopsPlaybackAndFinishes() {
    ActivityController<TvPlayerActivity> controller = play("cats1");
    // Pausing finishes the activity, stops playback, deactivates the media session and clears
    // keep-screen-on.
    TvPlayerActivity activity = controller.pause().get();
    assertTrue(activity.isFinishing());
    assertNull(playing(activity));
    assertEquals(STATE_STOPPED, activity.mediaSession.state.getState());
    assertFalse(activity.mediaSession.session.isActive());
    assertEquals(0, activity.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON);
    // Stopping, restarting and resuming the same controller plays cats1 again.
    assertEquals("cats1", playing(controller.stop().restart().resume().get()));
  }

  @Test
  public void playerGamepadTogglesAndSeeks() {
    TvPlayerActivity activity = play("cats1").get();
    View controls = activity.overlayManager.controlsView;
    // Five seconds of posted work run before any key is pressed.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    // START is consumed; the first press pauses and shows the controls, and the second resumes.
    assertTrue(activity.onKeyDown(KEYCODE_BUTTON_START, null));
    assertEquals(STATE_PAUSED, activity.mediaSession.state.getState());
    assertEquals(View.VISIBLE, controls.getVisibility());
    activity.onKeyDown(KEYCODE_BUTTON_START, null);
    activity.onKeyDown(KEYCODE_BUTTON_R1, null);
    activity.onKeyDown(KEYCODE_BUTTON_R2, null);
    activity.onKeyDown(KEYCODE_BUTTON_L1, null);
    // After R1, R2 and L1 the player sits at 10000 ms.
    assertEquals(10000, activity.playerManager.videoPlayer.getPosition());
    // Two L2 presses from 10000 end at 0, not below it.
    activity.onKeyDown(KEYCODE_BUTTON_L2, null);
    activity.onKeyDown(KEYCODE_BUTTON_L2, null);
    assertEquals(0, activity.playerManager.videoPlayer.getPosition());
    // Five more seconds without input hide the controls.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertEquals(View.GONE, controls.getVisibility());
    // BUTTON_A is not consumed by the activity.
    assertFalse(activity.onKeyDown(KEYCODE_BUTTON_A, new KeyEvent(ACTION_DOWN, KEYCODE_BUTTON_A)));
  }

  @Test
  public void playerTriggersSeekOnRelease() {
    TvPlayerActivity activity = play("cats1").get();
    // Two right-trigger events while held move the target from 0 to 20000 ms, shown as "0:20".
    activity.onGenericMotionEvent(triggers(1, 0));
    activity.onGenericMotionEvent(triggers(1, 0));
    assertEquals("0:20", ((TextView) activity.controlsOverlay.getView()).getText().toString());
    // Releasing both triggers is consumed and applies the target; a left press and release then
    // take 20000 back to 10000.
    assertTrue(activity.onGenericMotionEvent(triggers(0, 0)));
    activity.onGenericMotionEvent(triggers(0, 1));
    activity.onGenericMotionEvent(triggers(0, 0));
    assertEquals(10000, activity.playerManager.videoPlayer.getPosition());
    // An activity that is only created, not resumed, does not consume trigger events.
    activity = Robolectric.buildActivity(TvPlayerActivity.class, intent("cats1")).create().get();
    assertFalse(activity.onGenericMotionEvent(triggers(1, 0)));
  }

  @Test
  public void playerNerdStatsFollowPreference() {
    // Stats stay hidden by default; with nerd_stats_enabled true before launch they show, starting
    // with the video id.
    assertEquals(View.GONE, play("cats1").get().nerdStatsOverlay.getView().getVisibility());
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putBoolean("nerd_stats_enabled", true).commit();
    TextView stats = (TextView) play("cats1").get().nerdStatsOverlay.getView();
    assertEquals(View.VISIBLE, stats.getVisibility());
    assertTrue(stats.getText().toString().startsWith("cats1 state 2"));
  }

  /**
   * With no extras at all, setup throws NullPointerException.
   */
  @Test(expected = NullPointerException.class)
  public void playerIntentWithoutExtrasFailsAtStart() {
    Robolectric.buildActivity(TvPlayerActivity.class).setup();
  }

  @Test
  public void confirmedAgePlaysRestrictedVideoThenAndNextTime() throws Exception {
    // Age verification in the local server passes only for a non-null identity, so an account is
    // added first.
    shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("viewer", "com.google"));
    assertEquals("horror1", playing(confirmAge(play("horror1").get())));
    // The second launch plays without asking again, so only one dialog was shown in total.
    assertEquals("horror1", playing(play("horror1").get()));
    assertEquals(1, ShadowDialog.getShownDialogs().size());
  }

  @Test
  public void confirmingAgeWithoutAccountLeavesVideoUnplayed() throws Exception {
    // Without an account, confirming the age leaves no video loaded.
    assertNull(confirmAge(play("horror1").get()).playerManager.videoPlayer.getVideoId());
  }

  /**
   * Counts PlayerStateEvent deliveries; the subclass adds a VideoJumpEvent handler sharing the
   * same counter.
   */
  public static class StateListener {
    int events;

    public void onEvent(PlayerStateEvent event) {
      events++;
    }
  }

  public static class JumpListener extends StateListener {
    public void onEvent(VideoJumpEvent event) {
      events++;
    }
  }

  /**
   * Trace: all gets the jump event (1) and then misses the state event after unregistering;
   * statesOnly, registered only as StateListener, skips the jump and gets the state event (1).
   */
  @Test
  public void eventBusDeliversByRegisteredClassUntilUnregistered() {
    PlayerEventBus bus = new PlayerEventBus();
    JumpListener all = new JumpListener();
    JumpListener statesOnly = new JumpListener();
    bus.register(all);
    bus.register(statesOnly, StateListener.class);
    bus.post(new VideoJumpEvent("cats1"));
    bus.unregister(all);
    bus.post(new PlayerStateEvent(PlayerStateEvent.PLAYING));
    assertEquals(1, all.events);
    assertEquals(1, statesOnly.events);
  }

  @Test
  public void searchIntentShowsMatchingResults() {
    TvSearchActivity activity = search("cats").get();
    assertEquals(CATS, titles(activity));
    // The second visible card shows the second title.
    assertEquals(CATS.get(1), ((TextView) card(activity, 1)).getText().toString());
    // The search box element was logged exactly once.
    assertEquals(1, logged("element SEARCH_BOX on SEARCH_PAGE"));
    // After searching dog, a late response for the old cats query is dropped, leaving dog's three
    // results.
    activity.search("dog");
    new SearchResultsCallback(activity, "cats").onResponse(Arrays.asList(new VideoItem("cats1", CATS.get(0))));
    assertEquals(3, titles(activity).size());
  }

  @Test
  public void searchTypingSuggestsThenSearchesAfterPause() throws Exception {
    TvSearchActivity activity = search(null).get();
    // Typing dog queues a suggestions fetch; waiting on an empty task lets that fetch finish
    // first.
    activity.searchFragment.searchBox.setText("dog");
    ((ExecutorService) activity.searchExecutor).submit(() -> {}).get();
    // At 499 ms, suggestions starting with dog are shown but no search has run yet.
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(499));
    assertEquals("Dog training basics\nDogs at the beach", ((TextView) activity.placeholderView).getText().toString());
    assertTrue(titles(activity).isEmpty());
    // One more millisecond reaches the 500 ms pause, and the search gives three dog results.
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
    assertEquals(3, titles(activity).size());
    activity.searchFragment.searchBox.setText("cats");
    // A keyboard search action submits at once, without waiting for the pause.
    activity.searchFragment.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertEquals(CATS, titles(activity));
    // Searching cats, then retyping cat and cats, still shows the cats results after the pause.
    activity.search("cats");
    activity.searchFragment.searchBox.setText("cat");
    activity.searchFragment.searchBox.setText("cats");
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    assertEquals(CATS, titles(activity));
    // An empty query clears the results.
    activity.search("");
    assertTrue(titles(activity).isEmpty());
    assertEquals(3, logged("element SEARCH_RESULTS on SEARCH_PAGE"));
  }

  @Test
  public void searchByVoicePutsFirstResultInBox() {
    TvSearchActivity activity = search(null).get();
    activity.startVoiceSearch();
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    // The recognizer request carries the search prompt.
    assertEquals("Search videos", started.intent.getStringExtra(EXTRA_PROMPT));
    Intent result = new Intent().putStringArrayListExtra(EXTRA_RESULTS, new ArrayList<>());
    // An empty result list and a cancelled result both leave currentQuery null.
    activity.onActivityResult(started.requestCode, RESULT_OK, result);
    activity.onActivityResult(started.requestCode, RESULT_CANCELED, null);
    assertNull(activity.currentQuery);
    result.getStringArrayListExtra(EXTRA_RESULTS).add("cats");
    // A result with one entry puts it in the box and searches it.
    shadowOf(activity).receiveResult(started.intent, RESULT_OK, result);
    assertEquals("cats", activity.searchFragment.searchBox.getText().toString());
    assertEquals(CATS, titles(activity));
  }

  @Test
  public void searchCardFocusSendsFeedbackOncePerQuery() {
    TvSearchActivity activity = search("cats").get();
    List<?> feedback = ((TvApplication) activity.getApplication()).getAppComponent().server.feedback;
    // Focusing cards for cats and then for "Cats " sends one feedback; focusing under the new
    // query dog sends the second.
    card(activity, 0).requestFocus();
    card(activity, 1).requestFocus();
    activity.search("Cats ");
    card(activity, 0).requestFocus();
    assertEquals(1, feedback.size());
    activity.search("dog");
    card(activity, 0).requestFocus();
    assertEquals(2, feedback.size());
  }

  @Test
  public void searchKeyClearsResultsAndFocusesBox() {
    TvSearchActivity activity = search("cats").get();
    // The search key is consumed, clears the results and focuses the box; submitting cats restores
    // the results.
    assertTrue(activity.onSearchRequested());
    assertTrue(titles(activity).isEmpty());
    assertTrue(activity.searchFragment.searchBox.isFocused());
    activity.onQuerySubmitted("cats");
    assertEquals(CATS, titles(activity));
  }

  @Test
  public void searchFinishingClearsSelectionListener() {
    ActivityController<TvSearchActivity> controller = search("cats");
    SearchResultsFragment results = controller.get().searchFragment.resultsFragment;
    results.setItemSelectionListener(new ItemSelectionListener() {});
    // Finishing, then pausing and stopping, clears the results fragment's selection listener.
    controller.get().finish();
    controller.pause().stop();
    assertNull(results.itemSelectionListener);
  }
}
