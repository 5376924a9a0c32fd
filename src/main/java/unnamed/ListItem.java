package unnamed;

/** A row of the finish list: 0 the header, 1 a suggestion. */
public abstract class ListItem {
    public abstract int getType();
}
