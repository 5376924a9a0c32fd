package unnamed;

/** Told each ad display the user-model SDK records. */
public interface DisplayRecordCallback {
    void onDisplayRecord(DisplayRecordRepository repository, DisplayRecord record);
}
