/*
 * Callback for subtitle cues, delivered either as a raw list or as a cue set.
 */
package unnamed;

import java.util.List;

public interface CueListener {
    public void onCues(List list);

    public void onCueChanged(CueSet cueSet);
}
