package unnamed;

/** The finish list's row of a suggestion. */
public class SuggestionItem extends ListItem {
    public final Suggestion suggestion;

    public SuggestionItem(Suggestion suggestion) {
        this.suggestion = suggestion;
    }

    @Override
    public int getType() {
        return 1;
    }
}
