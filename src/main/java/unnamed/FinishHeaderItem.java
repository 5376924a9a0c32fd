package unnamed;

/** The finish list's header row, the slot an ad may fill. */
public class FinishHeaderItem extends ListItem {
    @Override
    public int getType() {
        return 0;
    }
}
