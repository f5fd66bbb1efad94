package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;

import com.selnevo.amaze.model.history.SearchHistoryManager;
import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.play.player.PlayManager;
import com.selnevo.amaze.module.search.SearchActivity;
import com.selnevo.amaze.module.search.SearchMainActivity;
import com.selnevo.amaze.module.search.suggest.SuggestManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTestBase {

    @Test
    public void typingSuggestsWordsAndPickingOneListsTheMatchingVideosAndKeepsTheWord() throws Exception {
        // The history is cleared before the app starts, so the history list checked at the end
        // holds only the word picked here.
        SearchHistoryManager.getInstance().clearHistory();
        MainActivity main = startApp();
        // The next_nav button opens the search page, and next(main) takes the screen that the
        // click started.
        main.findViewById(R.id.next_nav).performClick();
        SearchMainActivity search = next(main);

        ((EditText) search.findViewById(R.id.searchtext)).setText("pian");
        AdapterView<?> suggest = (AdapterView<?>) search.findViewById(R.id.suggest);
        // The condition is checked again and again until it holds, because the rows fill in only
        // after the lookup for "pian" answers. Both the plain word and a video title that contains
        // it are offered.
        runUntil(CLOCK_STEP, () -> rows(suggest, R.id.suggesttext).equals(Arrays.asList("piano", "Autumn Leaves - piano trio")));

        // Row 0 is "piano", so picking it runs a search for that word.
        click(suggest, 0);
        runUntil(CLOCK_STEP, () -> rows(search, R.id.listview, R.id.videotitle).equals(Arrays.asList(
                "Pop ballad, live", "Autumn Leaves - piano trio", "Moonlight Sonata, first movement")));
        // The box now shows the picked suggestion, and the videos tab counts the three rows listed
        // above.
        assertEquals("piano", text(search, R.id.searchtext));
        assertEquals("Videos (3)", text(search, R.id.work));

        // Cancel leaves the results for the search page, whose history now holds the word.
        search.findViewById(R.id.backbtn).performClick();
        // Going back hides the results panel and shows the search page again, and its history list
        // is expected to have gained the word.
        AdapterView<?> history = (AdapterView<?>) search.findViewById(R.id.historyitems);
        runUntil(CLOCK_STEP, () -> rows(history, R.id.text).equals(Arrays.asList("piano")));
        assertEquals(View.GONE, search.findViewById(R.id.searchresult).getVisibility());
    }

    @Test
    public void aPopularTalentIsSearchedAmongUsersAndItsHistoryEntrySearchesUsersAgain() throws Exception {
        SearchHistoryManager.getInstance().clearHistory();
        MainActivity main = startApp();
        // This route opens the search page directly, without going through the main screen's
        // button.
        SearchMainActivity search = open(main, "amaze://gosearch", null);
        AdapterView<?> talents = (AdapterView<?>) search.findViewById(R.id.useritems);
        // There are four talent rows, and the last one is a user's name. Position 3 is tapped
        // below to start a user search.
        runUntil(CLOCK_STEP, () -> rows(talents, R.id.text).equals(Arrays.asList("piano", "guitar", "jazz", "Lin Yue")));
        // The hot words are loaded again on each resume, in place of the earlier ones.
        AdapterView<?> hot = (AdapterView<?>) search.findViewById(R.id.searchitems);
        // The first load is awaited before the hot words are recorded. A pause and a resume then
        // load them again, and equal lists show the new words replaced the old ones. If they were
        // appended, five words would become ten.
        runUntil(CLOCK_STEP, () -> !rows(hot, R.id.text).isEmpty());
        List<String> hotWords = rows(hot, R.id.text);
        controller(search).pause().resume();
        settle();
        assertEquals(hotWords, rows(hot, R.id.text));

        // Tapping position 3 ("Lin Yue") searches among users and not among videos.
        click(talents, 3);
        runUntil(CLOCK_STEP, () -> rows(search, R.id.listview, R.id.name).equals(Arrays.asList("Lin Yue")));
        assertEquals("Users (1)", text(search, R.id.author));
        assertEquals(Arrays.asList("__user__:Lin Yue"), SearchHistoryManager.getInstance().getHistory());
        // The page is finished so that the next open builds a new page that reads the stored
        // history.
        search.finish();

        SearchMainActivity again = open(main, "amaze://gosearch", null);
        AdapterView<?> history = (AdapterView<?>) again.findViewById(R.id.historyitems);
        runUntil(CLOCK_STEP, () -> rows(history, R.id.text).equals(Arrays.asList("Lin Yue")));
        // The history entry searches users again, as the name rows show, and it puts the bare name
        // back into the box.
        click(history, 0);
        runUntil(CLOCK_STEP, () -> rows(again, R.id.listview, R.id.name).equals(Arrays.asList("Lin Yue")));
        assertEquals("Lin Yue", text(again, R.id.searchtext));
    }

    @Test
    public void aWordWithoutSuggestionsIsNotAskedForAgainWhenTheUserTypesOn() throws Exception {
        MainActivity main = startApp();
        SearchMainActivity search = open(main, "amaze://gosearch", null);
        EditText box = (EditText) search.findViewById(R.id.searchtext);
        AdapterView<?> suggest = (AdapterView<?>) search.findViewById(R.id.suggest);

        // "qqz" is a word the test expects to have no suggestions.
        box.setText("qqz");
        // While the answer is awaited the list shows one loading row.
        assertEquals(Arrays.asList("Loading\u2026"), rows(suggest, R.id.suggesttext));
        // Two things must hold before the list is checked: loading is over, and the last query was
        // "qqz". This way the empty list is the answer for that word.
        runUntil(CLOCK_STEP, () -> !SuggestManager.getInstance().isLoading() && "qqz".equals(SuggestManager.getInstance().getQuery()));
        assertEquals(Arrays.asList(), rows(suggest, R.id.suggesttext));

        box.setText("qqzx");
        runUntil(CLOCK_STEP, () -> !SuggestManager.getInstance().isLoading());
        // "qqzx" only extends a word that had no suggestions, so the last query stays "qqz".
        assertEquals("no request for the longer word", "qqz", SuggestManager.getInstance().getQuery());

        // "jaz" does not start with "qqz", so it is asked for and answered.
        box.setText("jaz");
        runUntil(CLOCK_STEP, () -> rows(suggest, R.id.suggesttext).equals(Arrays.asList("jazz")));
    }

    @Test
    public void theResultsRouteShowsTheVideoTabAndTappingAVideoPlaysTheResults() throws Exception {
        MainActivity main = startApp();
        // type=0 opens the results on the videos tab.
        SearchActivity results = open(main, "amaze://search/result?query=guitar&type=0", null);
        runUntil(CLOCK_STEP, () -> rows(results, R.id.list, R.id.videotitle).equals(Arrays.asList("Campfire song",
                "Power chords for beginners", "Acoustic cover: city lights", "Riff of the week #12")));
        assertEquals("Users (0)", text(results, R.id.author));
        // The title wraps the word in typographic quotes.
        assertTrue(viewWithText(results.getWindow().getDecorView(), "\u201cguitar\u201d results") != null);

        // a tap on the screen where the second video shows reaches its row
        layout(results);
        // Child 1 is the second video, so the player should start at position 1.
        tap(results, ((ViewGroup) results.findViewById(R.id.list)).getChildAt(1).findViewById(R.id.videocover));
        Intent play = shadowOf(results).getNextStartedActivity();
        assertEquals("com.selnevo.amaze.module.play.ScrollPlayActivity", play.getComponent().getClassName());
        // The play list's tab id is "__!search__" followed by the word. The position matches the
        // tapped row.
        assertEquals("__!search__guitar", PlayManager.getInstance().getTab().getDisplayId());
        assertEquals(1, PlayManager.getInstance().getPosition());

        // The users tab knows from the counts that there is nothing to fetch and says so.
        results.findViewById(R.id.author).performClick();
        // The users tab counted 0, so it shows the no_result view and its list stays empty.
        runUntil(CLOCK_STEP, () -> results.findViewById(R.id.no_result).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(), rows(results, R.id.list, R.id.name));
    }

    @Test
    public void aTagTappedInThePlayerFindsTheVideosTaggedSoAndNoWordFindsNothing() throws Exception {
        MainActivity main = startApp();
        // The player's tag views pass their label, "#" and all.
        SearchActivity tagged = open(main, "amaze://search/result?query=%23guitar&type=0", null);
        runUntil(CLOCK_STEP, () -> rows(tagged, R.id.list, R.id.videotitle).equals(Arrays.asList("Campfire song",
                "Power chords for beginners", "Acoustic cover: city lights", "Riff of the week #12")));

        // With an empty query, both tabs count zero and no videos are listed.
        SearchActivity none = open(main, "amaze://search/result?query=", null);
        runUntil(CLOCK_STEP, () -> "Videos (0)".equals(text(none, R.id.work)));
        assertEquals("Users (0)", text(none, R.id.author));
        assertEquals(Arrays.asList(), rows(none, R.id.list, R.id.videotitle));
    }

    @Test
    public void aTabParameterWinsOverTypeAndATwiceEncodedWordIsDecoded() throws Exception {
        MainActivity main = startApp();
        // %2520 decodes once to %20 and a second time to a space, which gives "Lin Yue". tab=1
        // opens the users tab even though type=0 is also given.
        SearchActivity results = open(main, "amaze://search/result?query=Lin%2520Yue&tab=1&type=0", null);
        runUntil(CLOCK_STEP, () -> rows(results, R.id.list, R.id.name).equals(Arrays.asList("Lin Yue")));
        assertEquals("Users (1)", text(results, R.id.author));
        // Both tab counts are filled in, not just the count of the tab that is shown.
        assertEquals("Videos (3)", text(results, R.id.work));
    }

    @Test
    public void aWordOfOneLatinAndOneChineseLetterIsRefusedAndTheResultsStay() throws Exception {
        MainActivity main = startApp();
        SearchMainActivity search = open(main, "amaze://gosearch", null);
        EditText box = (EditText) search.findViewById(R.id.searchtext);
        box.setText("drums");
        // The search key action runs the search for "drums" and fills the results.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> drums = Arrays.asList("Rock drum fill challenge", "Swing brushes tutorial", "Street groove jam");
        runUntil(CLOCK_STEP, () -> rows(search, R.id.listview, R.id.videotitle).equals(drums));

        // The word is one Latin letter followed by one other character, and it should be refused.
        box.setText("a\u94a2");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // One second of looper time lets the refusal's toast be posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Enter a longer search term", ShadowToast.getTextOfLatestToast());
        // The refused search leaves the earlier "drums" results in place.
        assertEquals(drums, rows(search, R.id.listview, R.id.videotitle));
    }

    // ------------------------------------------------------------------ helpers

    static void click(AdapterView<?> list, int position) {
        // The row view, its position and the adapter's id are passed as a real tap would pass
        // them, so the list's item-click listener receives the same arguments.
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
    }
}
