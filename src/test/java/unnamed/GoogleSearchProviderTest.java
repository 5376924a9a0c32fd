package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoogleSearchProviderTest {

    @Test
    public void searchAddressCarriesTheEncodedQueryAndBlankQueriesSuggestNothing() throws InterruptedException {
        assertEquals("https://google.com/search?q=cats", GoogleSearchProvider.INSTANCE.buildSearchUrl("cats"));
        assertEquals("https://google.com/search?q=c%2B%2B+%26+java+%231",
                GoogleSearchProvider.INSTANCE.buildSearchUrl("c++ & java #1"));
        List<String> suggestions = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> GoogleSearchProvider.INSTANCE.fetchSuggestions(" ", 5, continuation));
        assertTrue(suggestions.isEmpty());
    }
}
