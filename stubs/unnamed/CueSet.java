package unnamed;

/** Stand-in for the media player's set of subtitle cues (not served by any registry); used as a type only. */
public class CueSet {
}
